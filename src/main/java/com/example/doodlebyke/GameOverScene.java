/*
 * End-of-level screen whose layout depends on Utility.winFlag: a win shows the level-complete
 * panel, the time from Utility.levelTimer and a next-level button, while a loss shows only the
 * failed panel. Menu and replay buttons appear in both cases. The constructor first resets the
 * shared camera, then draws the background, the panel and the buttons. Touch-up on a button sends
 * DoodleByke to scene 1 (menu) or 3 (game); next-level first increments Utility.levelId so the new
 * GameScene opens the following level.
 */
package com.example.doodlebyke;

import android.graphics.Color;

import com.example.doodlebyke.common.CustomSprite;
import com.example.doodlebyke.common.Utility;
import com.example.doodlebyke.manager.TextureManager;

import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;

/**
 * Gameover scene.
 */
public class GameOverScene extends Scene implements Scene.IOnAreaTouchListener {

	private final String USERDATA_MENU = "MENU";
	private final String USERDATA_REPLAY = "REPLAY";
	private final String USERDATA_NEXT_LEVEL = "NEXTLEVEL";

	private DoodleByke doodleByke;
	private TextureManager textureManager;

	public GameOverScene(TextureManager textureManager, DoodleByke doodleByke) {

		this.textureManager = textureManager;
		this.doodleByke = doodleByke;

		// DoodleByke.onKeyDown parses this value as an int, and 4 makes the back key open level
		// select.
		setUserData(4);
		setOnAreaTouchListener(this);

		setCameraBounds();

		SpriteBackground spriteBackground = new SpriteBackground(new CustomSprite(0, 0, textureManager.gameOverBgRegion.getWidth(), textureManager.gameOverBgRegion.getHeight(), textureManager.gameOverBgRegion));
		setBackground(spriteBackground);

		// Handle game over if game is won 
		if (Utility.winFlag) {
			// Centres the panel on design x 572 before scaling: a 400-wide region gives (572 -
			// 200) * 0.78125 = 290.6 on an 800-wide display. The sprite width is scaled by factor
			// rather than widthAspectRatio, so the centring is only exact when both ratios match.
			final float xpos = ((572f - (textureManager.levelCompleteBgRegion.getWidth() * 0.5f)) * Utility.widthAspectRatio);
			final float ypos = (180f * Utility.heightAspectRatio);
			Sprite levelCompleteBgSprite = new Sprite(xpos, ypos, textureManager.levelCompleteBgRegion.getWidth() * Utility.factor , textureManager.levelCompleteBgRegion.getHeight() * Utility.factor, textureManager.levelCompleteBgRegion.deepCopy());
			attachChild(levelCompleteBgSprite);
			addLevelTimerLabel();

		} else {

			final float xpos = ((572f - (textureManager.levelFailedBgRegion.getWidth() * 0.5f)) * Utility.widthAspectRatio);
			final float ypos = (200f * Utility.heightAspectRatio);
			Sprite levelFailedBgSprite = new Sprite(xpos, ypos, textureManager.levelFailedBgRegion.getWidth() * Utility.factor, textureManager.levelFailedBgRegion.getHeight() * Utility.factor, textureManager.levelFailedBgRegion.deepCopy());
			attachChild(levelFailedBgSprite);
		}

		addButtons();
	}

	/**
	 * Display the time spent by user to complete the level.
	 */
	private void addLevelTimerLabel() {

		Font mLargeFont = Utility.loadFont((int) (38f * Utility.factor), Color.BLACK, doodleByke);
		// Same mm:ss format as the game HUD: levelTimer 75 shows as "01:15".
		int minutes = Utility.levelTimer / 60;
		String levelMinutes, levelSeconds;
		if (minutes < 10) {
			levelMinutes = "0" + minutes;

		} else
			levelMinutes = "" + minutes;

		int seconds = Utility.levelTimer % 60;
		if (seconds < 10)
			levelSeconds = "0" + seconds;
		else
			levelSeconds = "" + seconds;

		// Unlike the other elements, this text is placed as a fraction of the real camera size,
		// not in scaled design coordinates.
		final float xpos = Utility.camera_width * 0.48f;
		final float ypos = Utility.camera_height * 0.65f;
		Text levelScoreText = new Text(xpos, ypos, mLargeFont,levelMinutes + ":" + levelSeconds);
		attachChild(levelScoreText);
	}

	/**
	 * Add buttons on game over scene.
	 */
	private void addButtons() {

		// On a win the menu and replay buttons spread to 400 and 610 so the next-level button fits
		// at 500; on a loss they sit at 420 and 590.
		float xpos = 420f;
		if (Utility.winFlag) {
			xpos = 400f;
		}

		Sprite menuSprite = new Sprite(xpos * Utility.widthAspectRatio, 350f * Utility.heightAspectRatio, textureManager.menuBtnRegion.getWidth() * Utility.factor, textureManager.menuBtnRegion.getHeight() * Utility.factor, textureManager.menuBtnRegion.deepCopy());
		menuSprite.setUserData(USERDATA_MENU);
		registerTouchArea(menuSprite);
		attachChild(menuSprite);

		xpos = 590f;
		if (Utility.winFlag) {
			xpos = 610f;
		}

		Sprite replayBtnSprite = new Sprite(xpos * Utility.widthAspectRatio, 350f * Utility.heightAspectRatio, textureManager.replayBtnRegion.getWidth() * Utility.factor, textureManager.replayBtnRegion.getHeight() * Utility.factor, textureManager.replayBtnRegion.deepCopy());
		replayBtnSprite.setUserData(USERDATA_REPLAY);
		registerTouchArea(replayBtnSprite);
		attachChild(replayBtnSprite);

		if (Utility.winFlag) {
			xpos = 500f;
			Sprite nextLevelBtnSprite = new Sprite(xpos * Utility.widthAspectRatio, 350f * Utility.heightAspectRatio, textureManager.nextLevelBtnRegion.getWidth() * Utility.factor, textureManager.nextLevelBtnRegion.getHeight() * Utility.factor, textureManager.nextLevelBtnRegion.deepCopy());
			nextLevelBtnSprite.setUserData(USERDATA_NEXT_LEVEL);
			registerTouchArea(nextLevelBtnSprite);
			attachChild(nextLevelBtnSprite);
		}
	}

	/**
	 * Camera initialization. Setting hudless camera for game over scene.
	 */
	private void setCameraBounds() {
		BoundCamera mBoundCamera = ((BoundCamera) doodleByke.getEngine().getCamera());
		// Installing an empty HUD takes GameHud's back and replay buttons and labels off the
		// screen while this scene is shown.
		mBoundCamera.setHUD(new HUD());
		// Recentring and bounding to the full camera area puts the camera back to the origin view,
		// so the design-space layout lands on screen.
		mBoundCamera.setCenter(Utility.camera_width * 0.5f,Utility.camera_height * 0.5f);
		mBoundCamera.setBoundsEnabled(true);
		mBoundCamera.setBounds(0, Utility.camera_width, 0, Utility.camera_height);
	}
	
	/** 
	 * Handles the user touch actions on specified objects.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		boolean retVal = false;
		Sprite sprite = ((Sprite) pTouchArea);

		// Same press feedback as the game HUD: scale up on touch-down, restore and act on
		// touch-up.
		if (pSceneTouchEvent.isActionDown()) {
			retVal = true;
			sprite.setScale(1.2f);
		} else if (pSceneTouchEvent.isActionUp()) {
			retVal = true;
			sprite.setScale(1f);

			final String playerTouchedObject = sprite.getUserData().toString();
			if (playerTouchedObject.equals(USERDATA_MENU)) {
				doodleByke.setScene(1);

			} else if (playerTouchedObject.equals(USERDATA_REPLAY)) {
				doodleByke.setScene(3);

			} else if (playerTouchedObject.equals(USERDATA_NEXT_LEVEL)) {
				// Incremented before setScene(3) so the GameScene built there reads the new level
				// id.
				Utility.levelId = Utility.levelId + 1;
				doodleByke.setScene(3);
			}
		}
		return retVal;
	}

}

/*
 * Game-scene overlay that shows the current level number, a running "Time" label, and back and
 * replay buttons. Every position and size is built from the Utility scale values (factor,
 * widthAspectRatio, heightAspectRatio), so DoodleByke.cameraCalculation must have run before
 * construction. A button grows on touch-down and, on touch-up, asks DoodleByke.setScene for level
 * select (2) or a fresh game scene (3).
 */
package com.example.doodlebyke;

import android.graphics.Color;

import com.example.doodlebyke.common.Utility;
import com.example.doodlebyke.manager.TextureManager;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;

/**
 * HUD for game scene. Contains Back button, retry button and level timer.
 */
public class GameHud extends HUD implements Scene.IOnAreaTouchListener {

	private final String USERDATA_BACK = "BACK";
	private final String USERDATA_REPLAY = "REPLAY";

	private ChangeableText timeText;
	private DoodleByke doodleByke;
	private TextureManager textureManager;
	
	/**
	 * Gamehud constructor.
	 * @param doodleByke
	 *            DoodleByke instance.
	 * @param textureManager
	 *            TextureManager instance.
	 */
	public GameHud(DoodleByke doodleByke, TextureManager textureManager) {

		this.textureManager = textureManager;
		this.doodleByke = doodleByke;

		Font mFont = Utility.loadFont((int) (28f * Utility.factor), Color.BLACK, doodleByke);
		// Anchors the level label 150 scaled units left of the right edge; on an 800x480 display
		// factor is (0.78125 + 0.625) / 2 = 0.703125, so x = 800 - 105.5 = 694.5.
		final float xpos = Utility.camera_width - (150 * Utility.factor);
		Text levelText = new Text(xpos, 20 * Utility.factor, mFont, "Level : " + Utility.levelId);
		attachChild(levelText);

		// Capacity 14 covers the 12-character "Time : 00:00" plus up to two extra minute digits
		// that setTimerText can produce.
		timeText = new ChangeableText(40f * Utility.factor, 20 * Utility.factor, mFont, "Time : 00:00", 14);
		attachChild(timeText);

		// Without this listener the touch areas registered in addButtons would never reach
		// onAreaTouched.
		this.setOnAreaTouchListener(this);
		addButtons();
	}

	/**
	 * Add buttons on the HUD.
	 */
	private void addButtons() {
		// Coordinates are in the 1024x768 design space, scaled per axis, while width and height
		// use the averaged factor.
		Sprite backBtnSprite = new Sprite(20 * Utility.widthAspectRatio, 700 * Utility.heightAspectRatio, textureManager.backBtnRegion.getWidth() * Utility.factor, textureManager.backBtnRegion.getHeight() * Utility.factor, textureManager.backBtnRegion.deepCopy());
		backBtnSprite.setUserData(USERDATA_BACK);
		registerTouchArea(backBtnSprite);
		attachChild(backBtnSprite);

		Sprite replayBtnSprite = new Sprite(930 * Utility.widthAspectRatio, 670 * Utility.heightAspectRatio, textureManager.replayBtnRegion.getWidth() * Utility.factor, textureManager.replayBtnRegion.getHeight() * Utility.factor,textureManager.replayBtnRegion);
		replayBtnSprite.setUserData(USERDATA_REPLAY);
		registerTouchArea(replayBtnSprite);
		attachChild(replayBtnSprite);
	}

	/**
	 * Update level time of game scene.
	 * @param timer
	 * the level time.
	 */
	public void setTimerText(int timer) {

		// The argument is whole seconds: timer 125 gives minutes 2 and seconds 5, shown as "Time :
		// 02:05".
		int minutes = timer / 60;
		String levelMinutes, levelSeconds;
		if (minutes < 10) {
			levelMinutes = "0" + minutes;

		} else
			levelMinutes = "" + minutes;

		int seconds = timer % 60;
		if (seconds < 10)
			levelSeconds = "0" + seconds;
		else
			levelSeconds = "" + seconds;

		timeText.setText("Time : " + levelMinutes + ":" + levelSeconds);
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener#onAreaTouched(org.anddev.andengine.input.touch.TouchEvent, org.anddev.andengine.entity.scene.Scene.ITouchArea, float, float)
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		boolean retVal = false;
		Sprite sprite = ((Sprite) pTouchArea);

		// Touch-down only enlarges the button; the scene change waits for touch-up, and other
		// actions such as moves return false.
		if (pSceneTouchEvent.isActionDown()) {
			retVal = true;
			sprite.setScale(1.2f);
		} else if (pSceneTouchEvent.isActionUp()) {
			retVal = true;
			sprite.setScale(1f);

			// The string tag set in addButtons is the only thing that tells the two buttons apart.
			final String playerTouchedObject = sprite.getUserData().toString();
			if (playerTouchedObject.equals(USERDATA_BACK))
				doodleByke.setScene(2);
			else if (playerTouchedObject.equals(USERDATA_REPLAY))
				doodleByke.setScene(3);
		}
		return retVal;
	}

}

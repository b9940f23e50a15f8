/*
 * Shows five level buttons in a row. A button takes touches only up to
 * dataManager.getUnlockedLevel(); the rest are dimmed and never registered. Each button carries
 * its level number as user data, and releasing one stores it in Utility.levelId and asks for scene
 * 3. The constructor also clears the game's HUD and chase, so returning from a game shows a still,
 * centred view.
 */
package com.example.doodlebyke;

import android.graphics.Color;

import com.example.doodlebyke.common.*;
import com.example.doodlebyke.manager.*;

import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;

/**
 * Level select scene. Locked levels are greyed and take no touch.
 */
public class LevelSelectScene extends Scene implements Scene.IOnAreaTouchListener {

	private DoodleByke doodleByke;

	public LevelSelectScene(TextureManager textureManager, DoodleByke doodleByke, DataManager dataManager) {

		this.doodleByke = doodleByke;
		// Scene id 2, read by the test.
		setUserData(2);
		setOnAreaTouchListener(this);

		// Undoes the game's camera moves and HUD.
		BoundCamera mBoundCamera = ((BoundCamera) doodleByke.getEngine().getCamera());
		mBoundCamera.setHUD(new HUD());
		mBoundCamera.setChaseEntity(null);
		mBoundCamera.setCenter(Utility.defaultCameraCenterX, Utility.defaultCameraCenterY);

		setBackground(new SpriteBackground(new CustomSprite(textureManager.menuBgRegion)));
		// The size scales with Utility.factor and is cut to an int; with 1.09375 it gives 43.75 →
		// 43.
		Font mFont = Utility.loadFont((int) (40f * Utility.factor), Color.BLACK, doodleByke);
		for (int level = 1; level <= 5; level++) {
			// Before the width ratio, level 1 sits at x = 230 and level 5 at 790, 140 apart, all
			// at y = 330.
			final float xpos = (90f + level * 140f) * Utility.widthAspectRatio, ypos = 330f * Utility.heightAspectRatio;
			Sprite levelBtnSprite = new Sprite(xpos, ypos, textureManager.levelBtnRegion.getWidth() * Utility.factor, textureManager.levelBtnRegion.getHeight() * Utility.factor, textureManager.levelBtnRegion);
			levelBtnSprite.setUserData(level);
			// Level 1 is always unlocked, since DataManager's default is 1.
			if (level <= dataManager.getUnlockedLevel())
				registerTouchArea(levelBtnSprite);
			else
				levelBtnSprite.setColor(0.4f, 0.4f, 0.4f);
			attachChild(levelBtnSprite);
			// The number sits 35, 25 (scaled) inside its button.
			attachChild(new Text(xpos + 35f * Utility.factor, ypos + 25f * Utility.factor, mFont, "" + level));
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		Sprite sprite = ((Sprite) pTouchArea);
		// Grows on press and returns to normal on any other action, such as the release.
		sprite.setScale(pSceneTouchEvent.isActionDown() ? 1.2f : 1f);
		if (pSceneTouchEvent.isActionUp()) {
			// The boxed level number set by setUserData(level).
			Utility.levelId = (Integer) sprite.getUserData();
			doodleByke.setScene(3);
		}
		// true tells the scene the touch is handled, so it asks no further areas.
		return true;
	}
}

/*
 * Menu with a play button and a sound button, handled by one touch listener. A release on the
 * sound button flips Utility.soundFlag, plays or pauses the shared background music and tints the
 * button to 40% while sound is off. A release on any other area, which here is only play, asks for
 * scene 2. The constructor applies the current flag, so the music and the tint match it on each
 * entry.
 */
package com.example.doodlebyke;

import com.example.doodlebyke.common.*;
import com.example.doodlebyke.manager.*;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Menu scene. Contains play button and sound button, greyed while sound is off.
 */
public class MenuScene extends Scene implements Scene.IOnAreaTouchListener {

	private AudioManager audioManager;
	private DoodleByke doodleByke;
	private Sprite soundBtnSprite;

	public MenuScene(AudioManager audioManager, TextureManager textureManager, DoodleByke doodleByke) {

		this.audioManager = audioManager;
		this.doodleByke = doodleByke;
		// Scene id 1, read by the test.
		setUserData(1);
		setOnAreaTouchListener(this);
		setBackground(new SpriteBackground(new CustomSprite(textureManager.menuBgRegion)));

		// Play is attached first and sound second; the test picks them as children 0 and 1.
		addButton(textureManager.playBtnRegion, 300f);
		// soundBtnSprite must be set before setSound, which tints it.
		soundBtnSprite = addButton(textureManager.soundBtnRegion, 450f);
		setSound(Utility.soundFlag);
	}

	private Sprite addButton(TextureRegion region, float ypos) {
		// x = 462 scaled by the width ratio; the size scales with Utility.factor.
		Sprite sprite = new Sprite(462f * Utility.widthAspectRatio, ypos * Utility.heightAspectRatio, region.getWidth() * Utility.factor, region.getHeight() * Utility.factor, region);
		registerTouchArea(sprite);
		attachChild(sprite);
		return sprite;
	}

	private void setSound(boolean on) {
		Utility.soundFlag = on;
		if (on)
			audioManager.backgroundMusic.play();
		else
			audioManager.backgroundMusic.pause();
		final float tint = on ? 1f : 0.4f;
		soundBtnSprite.setColor(tint, tint, tint);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		((Sprite) pTouchArea).setScale(pSceneTouchEvent.isActionDown() ? 1.2f : 1f);
		if (pSceneTouchEvent.isActionUp()) {
			// Matched by identity: only the sound button is singled out, so every other registered
			// area counts as play.
			if (pTouchArea == soundBtnSprite)
				setSound(!Utility.soundFlag);
			else
				doodleByke.setScene(2);
		}
		// true ends the scene's search for other touched areas.
		return true;
	}
}

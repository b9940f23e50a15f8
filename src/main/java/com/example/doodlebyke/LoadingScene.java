package com.example.doodlebyke;

import com.example.doodlebyke.common.CustomSprite;
import com.example.doodlebyke.manager.TextureManager;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;

/**
 * Loading scene. Shows for a second once the resources are loaded, then the menu.
 */
public class LoadingScene extends Scene {

	public LoadingScene(final DoodleByke doodleByke, TextureManager textureManager) {
		setUserData(0);
		setBackground(new SpriteBackground(new CustomSprite(textureManager.loadingBgRegion)));
		// Not repeating: after 1 s of updates it shows the menu, once.
		registerUpdateHandler(new TimerHandler(1f, false, pTimerHandler -> doodleByke.setScene(1)));
	}
}

package com.example.doodlebyke;

import android.view.Display;
import android.view.KeyEvent;

import com.example.doodlebyke.common.Utility;
import com.example.doodlebyke.manager.AudioManager;
import com.example.doodlebyke.manager.DataManager;
import com.example.doodlebyke.manager.TextureManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Main class of the game. Extends BaseGameActivity. Sets the resolution and creates the data, texture and audio managers.
 */
public class DoodleByke extends BaseGameActivity implements IAccelerometerListener {

	private BoundCamera mCamera;
	private Scene mScene;
	private DataManager dataManager;
	private TextureManager textureManager;
	private AudioManager audioManager;

	/*
	 * Set the resolution.
	 * Return the engine.
	 */
	@Override
	public Engine onLoadEngine() {
		cameraCalculation();
		EngineOptions engineOptions = new EngineOptions(true,ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(Utility.camera_width, Utility.camera_height), mCamera).setNeedsSound(true).setNeedsMusic(true);
		// Touch handlers run on the update thread, so they can swap scenes without racing the
		// engine.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new LimitedFPSEngine(engineOptions, 60);
	}
	
	/**
	 * Calculate the camera dimensions and game resolution.
	 */
	private void cameraCalculation(){
		// The 1024x768 base must be set before the ratios below; it is then overwritten with the
		// real display size, so the ratios always describe the display against this fixed base.
		Utility.camera_width = 1024;
		Utility.camera_height = 768;
		Display display = getWindowManager().getDefaultDisplay();
		float displayWidth = display.getWidth();
		float displayHeight = display.getHeight();
		Utility.widthAspectRatio = (displayWidth / Utility.camera_width);
		Utility.heightAspectRatio = (displayHeight / Utility.camera_height);
		// The average of both ratios scales sizes that must stay uniform, e.g. a 1280x720 display
		// gives 1.25 and 0.9375, so a factor of 1.09375.
		Utility.factor = (Utility.widthAspectRatio + Utility.heightAspectRatio) * 0.5f;
		// The camera covers the whole display in pixels, so its default center is half the display
		// size.
		mCamera = new BoundCamera(0, 0, displayWidth, displayHeight);
		Utility.camera_width = (int)displayWidth;
		Utility.camera_height = (int)displayHeight;
		Utility.defaultCameraCenterX = mCamera.getCenterX();
		Utility.defaultCameraCenterY = mCamera.getCenterY();
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onLoadResources()
	 * Invoked at initialization of the game.
	 * Initialize data manager, texture manager and audio manager.
	 */
	@Override
	public void onLoadResources() {
		dataManager = new DataManager(this);
		textureManager = new TextureManager(this);
		audioManager = new AudioManager(this);
	}

	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onLoadScene()
	 * Loading scene initialization.
	 */
	@Override
	public Scene onLoadScene() {
		mScene = new LoadingScene(this, textureManager);
		return mScene;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onLoadComplete()
	 */
	@Override
	public void onLoadComplete() {
		
	}

	/**
	 * Loads the scene with respective id.
	 * @param sceneId
	 * sceneId which specify scene to be loaded.
	 */
	public void setScene(int sceneId) {

		// The ids match the user data each scene sets for itself (4 for game over), which
		// onKeyDown and onAccelerometerChanged read back.
		switch (sceneId) {
		case 1:
			mScene = new MenuScene(audioManager, textureManager, this);
			getEngine().setScene(mScene);
			break;
		case 2:
			mScene = new LevelSelectScene(textureManager, this, dataManager);
			getEngine().setScene(mScene);
			break;
		case 3:
			mScene = new GameScene(this, textureManager, dataManager, audioManager);
			getEngine().setScene(mScene);
			break;
		case 4:
			mScene = new GameOverScene(textureManager, this);
			getEngine().setScene(mScene);
			break;
		default:
			break;
		}
		// A collection is requested after each switch to reclaim the scene that was just replaced.
		System.gc();
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 * Invoked on game pause.
	 */
	@Override
	protected void onPause() {
		disableAccelerometerSensor();
		// Music is touched only while sound is on; as in onResume, the activity can pause before
		// onLoadResources has created the audio manager.
		if (audioManager != null && Utility.soundFlag) 
			audioManager.backgroundMusic.pause();
		
		System.gc();
		super.onPause();
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 * Invoked on game resume.
	 */
	@Override
	protected void onResume() {
		enableAccelerometerSensor(this);
		// onResume can run before onLoadResources has created the audio manager, hence the null
		// check.
		if (audioManager != null)
			if (Utility.soundFlag)
				audioManager.backgroundMusic.play();
		
		super.onResume();
	}

	/* 
	 * (non-Javadoc)
	 * @see org.anddev.andengine.sensor.accelerometer.IAccelerometerListener#onAccelerometerChanged(org.anddev.andengine.sensor.accelerometer.AccelerometerData)
	 * Apply force on body with respect to rotation of the device. 
	 *  
	 */
	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		if (Utility.isGameStart) {
			// Tilt acts only in the game scene (id 3); the static cycle of GameScene must exist
			// whenever isGameStart is set.
			if (mScene.getUserData().equals(3)) {
				GameScene.cycle.getFrameBody().applyAngularImpulse(pAccelerometerData.getX() * 0.05f);
				// A sharp tilt above 2 overrides the impulse with a direct spin, e.g. x = 4 gives
				// an angular velocity of 2.
				if (Math.abs(pAccelerometerData.getX()) > 2.0f) {
					GameScene.cycle.getFrameBody().setAngularVelocity(pAccelerometerData.getX() * 0.5f);
				
				}
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 * Handles the back key press functionality of the game.
	 */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		boolean retVal = false;
		if (pKeyCode == KeyEvent.KEYCODE_BACK	&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Scene ids are stored as Integer user data; every scene must set one or this parse
			// fails.
			int currentSceneId = Integer.parseInt(mScene.getUserData().toString());
			switch (currentSceneId) {
			case 2:
				setScene(1);
				break;
			case 1:
				finish();
				break;
			case 3:
				setScene(2);
				break;
			case 4:
				setScene(2);
				break;
			default:
				break;
			}
			// The back key is always consumed, even for unknown ids, so the activity closes only
			// from the menu.
			retVal = true;
		} 
		return retVal;
	}

}

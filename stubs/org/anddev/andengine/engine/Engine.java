// Stand-in.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.view.MotionEvent;
import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class Engine implements Runnable {
	protected int fps = 60;
	private BoundCamera camera;
	private Handler handler = new Handler();
	private Scene scene;

	public Engine(EngineOptions options) { camera = options.getCamera(); }

	/**
	 * Each frame is a fixed 1/fps step posted to the main Handler; AndEngine steps by measured
	 * time on its own update thread.
	 */
	public void run() {
		scene.onUpdate(1f / fps);
		camera.onUpdate(1f / fps);
		handler.postDelayed(this, 1000 / fps);
	}

	public void start() { stop(); handler.post(this); }
	public void stop() { handler.removeCallbacks(this); }

	public boolean onTouch(MotionEvent e) {
		return camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(new TouchEvent(e.getAction(), e.getX(), e.getY()))
				|| scene.onSceneTouchEvent(new TouchEvent(e.getAction(), e.getX() + camera.getMinX(), e.getY() + camera.getMinY()));
	}

	public BoundCamera getCamera() { return camera; }
	public Scene getScene() { return scene; }
	public void setScene(Scene scene) { this.scene = scene; }
	public TextureManager getTextureManager() { return new TextureManager(); }
	public FontManager getFontManager() { return new FontManager(); }
	public MusicManager getMusicManager() { return new MusicManager(); }

	public static class TextureManager {
		public void loadTexture(Object texture) { }
	}

	public static class FontManager {
		public void loadFont(Object font) { }
	}
}

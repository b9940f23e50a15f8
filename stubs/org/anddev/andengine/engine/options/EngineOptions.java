// Stand-in.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.BoundCamera;

public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE }

	private BoundCamera camera;

	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, Object resolutionPolicy, BoundCamera camera) { this.camera = camera; }

	public EngineOptions setNeedsSound(boolean needsSound) { return this; }
	public EngineOptions setNeedsMusic(boolean needsMusic) { return this; }
	/**
	 * Returns itself; AndEngine returns a separate TouchOptions object.
	 */
	public EngineOptions getTouchOptions() { return this; }
	public EngineOptions setRunOnUpdateThread(boolean runOnUpdateThread) { return this; }
	public BoundCamera getCamera() { return camera; }
}

// Stand-in.
package org.anddev.andengine.engine;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(org.anddev.andengine.engine.options.EngineOptions options, int fps) {
		super(options);
		this.fps = fps;
	}
}

// Stand-in.
package org.anddev.andengine.engine.handler.timer;

public class TimerHandler implements org.anddev.andengine.engine.handler.IUpdateHandler {
	private float seconds;
	private boolean autoReset;
	private ITimerCallback callback;
	private float elapsed;

	public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	public void onUpdate(float secondsElapsed) {
		// At most one firing per update; AndEngine's fires once per elapsed period.
		if (elapsed < seconds && (elapsed += secondsElapsed) >= seconds) {
			callback.onTimePassed(this);
			if (autoReset)
				elapsed -= seconds;
		}
	}

	public void reset() { elapsed = 0; }

	public interface ITimerCallback {
		void onTimePassed(TimerHandler pTimerHandler);
	}
}

// Stand-in.
package org.anddev.andengine.ui.activity;

import android.hardware.*;
import android.os.Bundle;
import android.view.MotionEvent;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.sensor.accelerometer.*;

/**
 * This stub's onCreate only obtains the engine and sets no content view, so nothing is drawn,
 * unlike AndEngine, whose activity creates a render surface for the engine.
 */
public abstract class BaseGameActivity extends android.app.Activity implements SensorEventListener {
	private Engine engine;
	private IAccelerometerListener accelerometerListener;

	public abstract Engine onLoadEngine();
	public abstract void onLoadResources();
	public abstract Scene onLoadScene();
	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		engine = onLoadEngine();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (engine.getScene() == null) {
			onLoadResources();
			engine.setScene(onLoadScene());
			onLoadComplete();
		}
		engine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		engine.stop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) { return engine.onTouch(e); }

	public Engine getEngine() { return engine; }

	protected void enableAccelerometerSensor(IAccelerometerListener listener) {
		accelerometerListener = listener;
		SensorManager sensors = getSystemService(SensorManager.class);
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	protected void disableAccelerometerSensor() { getSystemService(SensorManager.class).unregisterListener(this); }

	public void onSensorChanged(SensorEvent e) { accelerometerListener.onAccelerometerChanged(new AccelerometerData(e.values)); }

	public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}

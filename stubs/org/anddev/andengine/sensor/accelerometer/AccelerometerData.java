// Stand-in.
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {
	private float[] values;

	public AccelerometerData(float[] values) { this.values = values; }

	public float getX() { return values[0]; }
}

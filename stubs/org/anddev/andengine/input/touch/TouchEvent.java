// Stand-in.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private int action;
	private float x, y;

	public TouchEvent(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public float getX() { return x; }
	public float getY() { return y; }
	public boolean isActionDown() { return action == MotionEvent.ACTION_DOWN; }
	public boolean isActionUp() { return action == MotionEvent.ACTION_UP; }
}

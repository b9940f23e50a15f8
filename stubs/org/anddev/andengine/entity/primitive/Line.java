// Stand-in.
package org.anddev.andengine.entity.primitive;

public class Line extends org.anddev.andengine.entity.Entity {
	/**
	 * The end point and width are dropped, unlike AndEngine.
	 */
	public Line(float x1, float y1, float x2, float y2, float lineWidth) { super(x1, y1); }
}

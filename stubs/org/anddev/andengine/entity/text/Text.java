// Stand-in.
package org.anddev.andengine.entity.text;

public class Text extends org.anddev.andengine.entity.Entity {
	protected String text;

	/**
	 * The font is dropped, so the size stays 0, unlike AndEngine.
	 */
	public Text(float x, float y, org.anddev.andengine.opengl.font.Font font, String text) {
		super(x, y);
		this.text = text;
	}

	public String getText() { return text; }
}

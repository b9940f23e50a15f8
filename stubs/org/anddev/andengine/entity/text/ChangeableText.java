// Stand-in.
package org.anddev.andengine.entity.text;

public class ChangeableText extends Text {
	/**
	 * maximumLength is ignored; AndEngine sizes its buffers by it.
	 */
	public ChangeableText(float x, float y, org.anddev.andengine.opengl.font.Font font, String text, int maximumLength) { super(x, y, font, text); }

	public void setText(String text) { this.text = text; }
}

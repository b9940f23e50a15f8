// Stand-in.
package org.anddev.andengine.opengl.font;

public class Font {
	/**
	 * Arguments are dropped; AndEngine renders glyphs into the texture.
	 */
	public Font(Object texture, android.graphics.Typeface typeface, float size, boolean antiAlias, int color) { }
}

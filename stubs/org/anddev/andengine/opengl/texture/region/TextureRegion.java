// Stand-in.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private int width, height;

	/**
	 * Size only; AndEngine's region also has a texture.
	 */
	public TextureRegion(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public TextureRegion deepCopy() { return new TextureRegion(width, height); }
}

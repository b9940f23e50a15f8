// Stand-in.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
	/**
	 * The size is ignored; AndEngine allocates a texture of this size.
	 */
	public BitmapTextureAtlas(int width, int height) { }
}

// Stand-in.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.io.*;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, android.content.Context context, String path, int x, int y) {
		// Reads only the PNG's size; AndEngine also loads its pixels.
		try (DataInputStream png = new DataInputStream(context.getAssets().open(path))) {
			png.skipBytes(16);
			return new TextureRegion(png.readInt(), png.readInt());
		} catch (IOException e) {
			throw new IllegalArgumentException(path, e);
		}
	}
}

/*
 * Static state that the scenes share and that outlives each scene: camera size and scale factors
 * read by the scenes, the current level (1 by default) and its second count, and the sound,
 * game-started and win flags. loadFont builds a font and registers its atlas and the font with the
 * engine, so callers get it ready to use.
 */
package com.example.doodlebyke.common;

import android.graphics.Typeface;

import com.example.doodlebyke.DoodleByke;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Values shared by the scenes.
 */
public class Utility {

	public static int camera_width, camera_height, levelId = 1, levelTimer;
	public static float widthAspectRatio, heightAspectRatio, factor, defaultCameraCenterX, defaultCameraCenterY;
	public static boolean soundFlag = true, isGameStart, winFlag;

	/**
	 * Loads a font of the default typeface.
	 */
	public static Font loadFont(int size, int color, DoodleByke doodleByke) {
		// Every font gets its own 512 × 512 atlas.
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(512, 512);
		Font font = new Font(fontTexture, Typeface.DEFAULT, size, true, color);
		doodleByke.getEngine().getTextureManager().loadTexture(fontTexture);
		doodleByke.getEngine().getFontManager().loadFont(font);
		return font;
	}
}

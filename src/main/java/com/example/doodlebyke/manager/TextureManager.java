/*
 * Fills every public field by reflection: for each one a new 1024 × 1024 atlas is made, the asset
 * gfx/<field name>.png is loaded into it at 0, 0, the region is stored in the field and the atlas
 * is registered with the engine. All 15 public fields are TextureRegions. So a new image needs
 * only a public field and a matching file, and any public field added here is treated as a texture
 * too.
 */
package com.example.doodlebyke.manager;

import com.example.doodlebyke.DoodleByke;

import org.anddev.andengine.opengl.texture.atlas.bitmap.*;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import java.lang.reflect.Field;

/**
 * Loads each region from the image in assets/gfx named after its field.
 */
public class TextureManager {

	public TextureRegion loadingBgRegion, menuBgRegion, gameBgRegion, gameOverBgRegion, levelCompleteBgRegion, levelFailedBgRegion,
			playBtnRegion, soundBtnRegion, levelBtnRegion, backBtnRegion, replayBtnRegion, menuBtnRegion, nextLevelBtnRegion, frameRegion, wheelRegion;

	public TextureManager(DoodleByke doodleByke) {
		try {
			for (Field field : TextureManager.class.getFields()) {
				BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(1024, 1024);
				// E.g. gameBgRegion reads gfx/gameBgRegion.png.
				field.set(this, BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, doodleByke, "gfx/" + field.getName() + ".png", 0, 0));
				doodleByke.getEngine().getTextureManager().loadTexture(textureAtlas);
			}
		} catch (IllegalAccessException e) {
			// Field.set declares the checked IllegalAccessException, so it is wrapped as
			// unchecked.
			throw new IllegalStateException(e);
		}
	}
}

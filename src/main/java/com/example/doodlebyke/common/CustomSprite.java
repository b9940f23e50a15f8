/*
 * A Sprite at 0, 0 sized to its whole texture region, which the scenes wrap in a SpriteBackground.
 */
package com.example.doodlebyke.common;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Sprite for scene backgrounds.
 */
public class CustomSprite extends Sprite {

	public CustomSprite(float x, float y, float width, float height, TextureRegion textureRegion) {
		super(x, y, width, height, textureRegion);
	}

	public CustomSprite(TextureRegion textureRegion) {
		// Width and height come from the region, so the sprite shows the image at its own pixel
		// size.
		this(0, 0, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion);
	}
}

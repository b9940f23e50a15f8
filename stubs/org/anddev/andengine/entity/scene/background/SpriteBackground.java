// Stand-in.
package org.anddev.andengine.entity.scene.background;

public class SpriteBackground {
	/**
	 * The sprite is dropped; AndEngine draws it as the background.
	 */
	public SpriteBackground(org.anddev.andengine.entity.sprite.Sprite sprite) { }
}

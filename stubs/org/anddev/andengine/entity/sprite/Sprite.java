// Stand-in.
package org.anddev.andengine.entity.sprite;

public class Sprite extends org.anddev.andengine.entity.Entity implements org.anddev.andengine.entity.scene.Scene.ITouchArea {
	public Sprite(float x, float y, float width, float height, org.anddev.andengine.opengl.texture.region.TextureRegion region) {
		super(x, y);
		this.width = width;
		this.height = height;
	}

	public boolean contains(float x, float y) {
		// Unscaled box test; AndEngine tests the transformed shape.
		return x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
	}
}

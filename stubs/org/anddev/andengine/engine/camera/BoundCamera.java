// Stand-in.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.Entity;

public class BoundCamera {
	private float centerX, centerY, width, height;
	private float[] bounds;
	private boolean boundsEnabled;
	private HUD hud;
	private Entity chaseEntity;

	public BoundCamera(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
		setCenter(x + width / 2, y + height / 2);
	}

	public float getMinX() { return centerX - width / 2; }
	public float getMinY() { return centerY - height / 2; }
	public float getCenterX() { return centerX; }
	public float getCenterY() { return centerY; }
	public HUD getHUD() { return hud; }
	/**
	 * Only stores the HUD; AndEngine's camera also hands itself to the HUD.
	 */
	public void setHUD(HUD hud) { this.hud = hud; }
	public void setChaseEntity(Entity entity) { chaseEntity = entity; }
	public void setBoundsEnabled(boolean enabled) { boundsEnabled = enabled; }

	public void setBounds(float minX, float maxX, float minY, float maxY) {
		bounds = new float[] { minX, maxX, minY, maxY };
		setCenter(centerX, centerY);
	}

	public void setCenter(float x, float y) {
		centerX = boundsEnabled ? Math.max(bounds[0] + width / 2, Math.min(bounds[1] - width / 2, x)) : x;
		centerY = boundsEnabled ? Math.max(bounds[2] + height / 2, Math.min(bounds[3] - height / 2, y)) : y;
	}

	public void onUpdate(float seconds) {
		if (chaseEntity != null)
			setCenter(chaseEntity.getX() + chaseEntity.getWidth() / 2, chaseEntity.getY() + chaseEntity.getHeight() / 2);
		if (hud != null)
			hud.onUpdate(seconds);
	}
}

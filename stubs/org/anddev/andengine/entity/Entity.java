// Stand-in.
package org.anddev.andengine.entity;

import java.util.ArrayList;
import org.anddev.andengine.engine.handler.IUpdateHandler;

public class Entity {
	protected float x, y, width, height;
	private Object userData;
	private ArrayList<Entity> children = new ArrayList<>();
	private ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();

	public Entity(float x, float y) { setPosition(x, y); }

	public float getX() { return x; }
	public float getY() { return y; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * AndEngine stores these and draws with them; here they are dropped.
	 */
	public void setRotation(float rotation) { }
	public void setScale(float scale) { }
	public void setColor(float red, float green, float blue) { }
	public Object getUserData() { return userData; }
	public void setUserData(Object userData) { this.userData = userData; }
	public void attachChild(Entity child) { children.add(child); }
	public int getChildCount() { return children.size(); }
	public Entity getChild(int index) { return children.get(index); }
	public void registerUpdateHandler(IUpdateHandler handler) { updateHandlers.add(handler); }

	/**
	 * Only this entity's handlers run; AndEngine's also updates its children.
	 */
	public void onUpdate(float seconds) {
		for (IUpdateHandler handler : updateHandlers)
			handler.onUpdate(seconds);
	}
}

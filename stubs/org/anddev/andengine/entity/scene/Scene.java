// Stand-in.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private ArrayList<ITouchArea> touchAreas = new ArrayList<>();
	private IOnAreaTouchListener listener;

	public Scene() { super(0, 0); }

	public void setBackground(Object background) { }
	public void registerTouchArea(ITouchArea area) { touchAreas.add(area); }
	public void setOnAreaTouchListener(IOnAreaTouchListener listener) { this.listener = listener; }

	public boolean onSceneTouchEvent(TouchEvent e) {
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			Entity area = (Entity) touchAreas.get(i);
			// Only the listener is asked; AndEngine lets the area handle the touch first.
			if (touchAreas.get(i).contains(e.getX(), e.getY()) && listener.onAreaTouched(e, touchAreas.get(i), e.getX() - area.getX(), e.getY() - area.getY()))
				return true;
		}
		return false;
	}

	public interface ITouchArea {
		boolean contains(float x, float y);
	}

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}

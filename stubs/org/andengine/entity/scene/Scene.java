// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

/**
 * The root entity. A touch goes to the registered areas (attached, shown entities) under the point,
 * the top-most drawn first, until one returns true. With binding on, the top-most area under an
 * ACTION_DOWN gets the following MOVE and UP events alone, wherever they fall.
 */
public class Scene extends Entity {
	private final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
	private boolean bindOnActionDown;
	private Entity boundArea;
	private Engine engine;

	public void registerTouchArea(ITouchArea touchArea) {
		touchAreas.add(touchArea);
	}

	public void clearTouchAreas() {
		touchAreas.clear();
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		bindOnActionDown = enabled;
	}

	/** Set by Engine.setScene; ScreenCapture draws through it. */
	public void setEngine(Engine engine) {
		this.engine = engine;
	}

	public Engine getEngine() {
		return engine;
	}

	/** Delivers a touch given in scene (camera) coordinates. */
	public boolean onSceneTouchEvent(TouchEvent event) {
		if (event.isActionDown()) {
			boundArea = null;
		} else if (boundArea != null) {
			Entity area = boundArea;
			if (event.getAction() != TouchEvent.ACTION_MOVE) {
				boundArea = null;
			}
			return deliver(area, event);
		}
		ArrayList<Entity> shown = new ArrayList<Entity>();
		collectShown(this, shown);
		for (int i = shown.size() - 1; i >= 0; i--) {
			Entity area = shown.get(i);
			if (touchAreas.contains(area) && area.contains(event.getX(), event.getY())) {
				if (bindOnActionDown && event.isActionDown() && boundArea == null) {
					boundArea = area;
				}
				if (deliver(area, event)) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean deliver(Entity area, TouchEvent event) {
		float[] rect = area.getSceneRect();
		// AndEngine gets local coordinates through the area's inverse scene transform, so scale
		// and rotation count; here they are only the offset from the scaled rectangle's corner.
		return ((ITouchArea) area).onAreaTouched(event, event.getX() - rect[0], event.getY() - rect[1]);
	}

	private static void collectShown(IEntity entity, ArrayList<Entity> shown) {
		if (entity.isVisible()) {
			shown.add((Entity) entity);
			for (int i = 0; i < entity.getChildCount(); i++) {
				collectShown(entity.getChildByIndex(i), shown);
			}
		}
	}
}

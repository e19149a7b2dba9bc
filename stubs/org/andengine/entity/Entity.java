// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;

import android.graphics.Canvas;

/** A plain entity (a layer when it has no size), drawn with its children in attach order. */
public class Entity implements IEntity {
	private float x, y, width, height;
	private float alpha = 1, scaleX = 1, scaleY = 1, rotation;
	private boolean visible = true;
	private int tag;
	private Entity parent;
	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> modifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Entity(float x, float y, float width, float height) {
		this(x, y);
		this.width = width;
		this.height = height;
	}

	@Override
	public int getTag() {
		return tag;
	}

	@Override
	public void setTag(int tag) {
		this.tag = tag;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public void setX(float x) {
		this.x = x;
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}

	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public float getAlpha() {
		return alpha;
	}

	@Override
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	@Override
	public float getScaleY() {
		return scaleY;
	}

	@Override
	public void setScale(float scale) {
		setScale(scale, scale);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	@Override
	public IEntity getParent() {
		return parent;
	}

	/** An entity has one parent: detach it before attaching it elsewhere. */
	@Override
	public void attachChild(IEntity child) {
		Entity entity = (Entity) child;
		if (entity.parent != null) {
			throw new IllegalStateException("entity already has a parent");
		}
		entity.parent = this;
		children.add(entity);
	}

	@Override
	public boolean detachChild(IEntity child) {
		if (!children.remove(child)) {
			return false;
		}
		((Entity) child).parent = null;
		return true;
	}

	@Override
	public void detachChildren() {
		for (Entity child : children) {
			child.parent = null;
		}
		children.clear();
	}

	@Override
	public int getChildCount() {
		return children.size();
	}

	@Override
	public IEntity getChildByIndex(int index) {
		return children.get(index);
	}

	@Override
	public void registerEntityModifier(IEntityModifier modifier) {
		modifiers.add(modifier);
	}

	@Override
	public void clearEntityModifiers() {
		modifiers.clear();
	}

	/** [left, top, right, bottom] in scene coordinates: parents' offsets added, own scale applied. */
	public float[] getSceneRect() {
		// Ignores rotation and the parents' scale, while AndEngine's sprite hit and collision
		// checks use the corners after the full scene transform.
		float left = x, top = y;
		for (Entity p = parent; p != null; p = p.parent) {
			left += p.x;
			top += p.y;
		}
		float dx = width * (1 - Math.abs(scaleX)) / 2, dy = height * (1 - Math.abs(scaleY)) / 2;
		return new float[] { left + dx, top + dy, left + width - dx, top + height - dy };
	}

	@Override
	public boolean contains(float sceneX, float sceneY) {
		float[] r = getSceneRect();
		return sceneX >= r[0] && sceneX <= r[2] && sceneY >= r[1] && sceneY <= r[3];
	}

	@Override
	public boolean collidesWith(IEntity other) {
		float[] a = getSceneRect(), b = ((Entity) other).getSceneRect();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	/** One engine tick: own modifiers first (finished ones drop out), then the children. */
	public void onUpdate(float secondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(modifiers)) {
			if (modifiers.contains(modifier)) {
				modifier.onUpdate(secondsElapsed, this);
				if (modifier.isFinished()) {
					modifiers.remove(modifier);
				}
			}
		}
		for (Entity child : new ArrayList<Entity>(children)) {
			if (child.parent == this) {
				child.onUpdate(secondsElapsed);
			}
		}
	}

	/** Draws this entity and its children unless hidden; the canvas is in the parent's units. */
	public void onDraw(Canvas canvas) {
		if (!visible) {
			return;
		}
		canvas.save();
		canvas.translate(x, y);
		canvas.scale(scaleX, scaleY, width / 2, height / 2);
		canvas.rotate(rotation, width / 2, height / 2);
		onDrawSelf(canvas);
		for (Entity child : children) {
			child.onDraw(canvas);
		}
		canvas.restore();
	}

	/** Draws this entity alone at (0, 0) with its own alpha. */
	protected void onDrawSelf(Canvas canvas) {
	}
}

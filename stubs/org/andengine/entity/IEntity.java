// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

/**
 * A node of the scene. Positions are the top-left corner relative to the parent, in camera units;
 * scale and rotation (in degrees) work about the entity's centre.
 */
public interface IEntity {
	int getTag();

	void setTag(int tag);

	boolean isVisible();

	void setVisible(boolean visible);

	float getX();

	float getY();

	void setX(float x);

	void setY(float y);

	void setPosition(float x, float y);

	float getWidth();

	float getHeight();

	void setSize(float width, float height);

	float getAlpha();

	void setAlpha(float alpha);

	float getScaleY();

	void setScale(float scale);

	void setScale(float scaleX, float scaleY);

	void setRotation(float rotation);

	IEntity getParent();

	void attachChild(IEntity child);

	boolean detachChild(IEntity child);

	void detachChildren();

	int getChildCount();

	IEntity getChildByIndex(int index);

	void registerEntityModifier(IEntityModifier modifier);

	void clearEntityModifiers();

	/** Whether the scene point lies in this entity's rectangle. */
	boolean contains(float sceneX, float sceneY);

	/** Whether the two rectangles (in scene coordinates, axis-aligned) overlap. */
	boolean collidesWith(IEntity other);
}

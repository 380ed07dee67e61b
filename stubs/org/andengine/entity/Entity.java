// Stand-in for AndEngine's Entity: a node of the scene tree with position, size, scale and rotation
// about its centre, visibility, children, modifiers and update handlers. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {

	protected float mX, mY, mWidth, mHeight;
	private float mScale = 1, mScaleCenterX, mScaleCenterY, mRotation;
	private boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		mScaleCenterX = pWidth / 2;
		mScaleCenterY = pHeight / 2;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	@Override
	public void setX(final float pX) {
		mX = pX;
	}

	@Override
	public void setY(final float pY) {
		mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getScaleX() {
		return mScale;
	}

	@Override
	public void setScale(final float pScale) {
		mScale = pScale;
	}

	public void setScaleCenterY(final float pScaleCenterY) {
		mScaleCenterY = pScaleCenterY;
	}

	@Override
	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	/**
	 * Unlike AndEngine, which throws IllegalStateException when the entity already has a parent,
	 * this adds it again, leaving a twice-attached entity in two child lists.
	 */
	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	/**
	 * AndEngine's also calls each child's onDetached; this only clears the parent link.
	 */
	public void detachChildren() {
		for (final Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/** One frame: the update handlers, the modifiers, then the children. Each may change the lists as it runs. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		for (final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(entityModifier)) {
				entityModifier.onUpdate(pSecondsElapsed, this);
				if (entityModifier.isFinished()) {
					mEntityModifiers.remove(entityModifier);
				}
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Whether the scene point lies on this entity, through each parent's position, scale and rotation. */
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	/** Whether the two entities' bounds overlap in scene coordinates. */
	public boolean collidesWith(final Entity pOther) {
		// Compares axis-aligned boxes around the transformed corners, and edges that only touch do
		// not count; AndEngine's shapes test the rotated outlines themselves, so rotated entities
		// can collide here where they would not there.
		final float[] a = getSceneBounds();
		final float[] b = pOther.getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	private float[] getSceneBounds() {
		final float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int i = 0; i < 4; i++) {
			final float[] corner = convertLocalToSceneCoordinates(i % 2 * mWidth, i / 2 * mHeight);
			bounds[0] = Math.min(bounds[0], corner[0]);
			bounds[1] = Math.min(bounds[1], corner[1]);
			bounds[2] = Math.max(bounds[2], corner[0]);
			bounds[3] = Math.max(bounds[3], corner[1]);
		}
		return bounds;
	}

	/** Local to parent: scale about the scale centre, rotate about the middle, then move to the position. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float x = mScaleCenterX + (pX - mScaleCenterX) * mScale;
		float y = mScaleCenterY + (pY - mScaleCenterY) * mScale;
		final double angle = Math.toRadians(mRotation);
		final float dx = x - mWidth / 2, dy = y - mHeight / 2;
		x = mX + mWidth / 2 + (float) (dx * Math.cos(angle) - dy * Math.sin(angle));
		y = mY + mHeight / 2 + (float) (dx * Math.sin(angle) + dy * Math.cos(angle));
		return mParent == null ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
	}

	/** The inverse of convertLocalToSceneCoordinates; a scale of 0 gives no finite point. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		final double angle = Math.toRadians(mRotation);
		final float dx = parent[0] - mX - mWidth / 2, dy = parent[1] - mY - mHeight / 2;
		final float x = mWidth / 2 + (float) (dx * Math.cos(angle) + dy * Math.sin(angle));
		final float y = mHeight / 2 + (float) (-dx * Math.sin(angle) + dy * Math.cos(angle));
		return new float[] { mScaleCenterX + (x - mScaleCenterX) / mScale, mScaleCenterY + (y - mScaleCenterY) / mScale };
	}
}

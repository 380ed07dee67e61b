// Stand-in for AndEngine's Scene: the root of an entity tree, with its list of touch areas.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mFrontToBack, mBindingOnActionDown, mBindingOnActionMove;
	private Sprite mBoundTouchArea;

	/** An area registered twice is in the list twice; unregistering takes one out. */
	public void registerTouchArea(final Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final Sprite pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	/** The last registered area is asked first. */
	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	/** The first registered area is asked first, the default. */
	public void setOnAreaTouchTraversalBackToFront() {
		mFrontToBack = false;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mBindingOnActionDown = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		mBindingOnActionMove = pEnabled;
	}

	/** Nothing sets a scene touch listener here, so there is nothing to bind. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
	}

	/**
	 * Gives the touch to the areas that contain it, in traversal order, until one takes it. With
	 * binding on, the area that took the DOWN (or a MOVE) gets the following MOVEs and the UP.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			final Sprite boundTouchArea = mBoundTouchArea;
			if (!pSceneTouchEvent.isActionMove()) {
				mBoundTouchArea = null;
			}
			return onAreaTouchEvent(boundTouchArea, pSceneTouchEvent);
		}
		final ArrayList<Sprite> touchAreas = new ArrayList<Sprite>(mTouchAreas);
		if (mFrontToBack) {
			Collections.reverse(touchAreas);
		}
		for (final Sprite touchArea : touchAreas) {
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(touchArea, pSceneTouchEvent)) {
				if (pSceneTouchEvent.isActionDown() && mBindingOnActionDown
						|| pSceneTouchEvent.isActionMove() && mBindingOnActionMove) {
					mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean onAreaTouchEvent(final Sprite pTouchArea, final TouchEvent pSceneTouchEvent) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}

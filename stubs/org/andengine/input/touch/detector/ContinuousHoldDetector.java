// Stand-in for AndEngine's ContinuousHoldDetector: a DOWN starts a hold; while it lasts, frame by frame,
// onHoldStarted is called once, then onHold about every 0.1 s; the UP calls onHoldFinished.
package org.andengine.input.touch.detector;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.input.touch.TouchEvent;

public class ContinuousHoldDetector extends HoldDetector implements IUpdateHandler {

	private static final float TRIGGER_HOLD_INTERVAL_SECONDS = 0.1f;

	private final IHoldDetectorListener mHoldDetectorListener;
	private boolean mHolding, mHoldStarted;
	private float mHoldSeconds, mSecondsSinceTrigger, mHoldX, mHoldY;

	public ContinuousHoldDetector(final IHoldDetectorListener pHoldDetectorListener) {
		mHoldDetectorListener = pHoldDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		mHoldX = pTouchEvent.getX();
		mHoldY = pTouchEvent.getY();
		if (pTouchEvent.isActionDown()) {
			mHolding = true;
			mHoldStarted = false;
			mHoldSeconds = 0;
			mSecondsSinceTrigger = 0;
		} else if (pTouchEvent.isActionUp() && mHolding) {
			mHolding = false;
			// This stub always reports pointer ID 0, unlike AndEngine, which passes the ID of the
			// pointer that made the hold.
			mHoldDetectorListener.onHoldFinished(this, (long) (mHoldSeconds * 1000), 0, mHoldX, mHoldY);
		}
		return true;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (!mHolding) {
			return;
		}
		if (!mHoldStarted) {
			mHoldStarted = true;
			mHoldDetectorListener.onHoldStarted(this, 0, mHoldX, mHoldY);
		}
		mHoldSeconds += pSecondsElapsed;
		mSecondsSinceTrigger += pSecondsElapsed;
		if (mSecondsSinceTrigger >= TRIGGER_HOLD_INTERVAL_SECONDS) {
			mSecondsSinceTrigger -= TRIGGER_HOLD_INTERVAL_SECONDS;
			mHoldDetectorListener.onHold(this, (long) (mHoldSeconds * 1000), 0, mHoldX, mHoldY);
		}
	}
}

// Stand-in for AndEngine's timed entity modifiers: runs for its duration, eased, and tells its listener
// when it starts and finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {

	private final float mDuration;
	private final IEntityModifierListener mEntityModifierListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener,
			final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mEntityModifierListener = pEntityModifierListener;
		mEaseFunction = pEaseFunction;
	}

	/** Sets the entity's value for the share pPercentage of the change (0 at the start, 1 at the end). */
	protected abstract void onSetValue(IEntity pEntity, float pPercentage);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierStarted(this, pEntity);
			}
		}
		final float secondsUsed = Math.max(0, Math.min(pSecondsElapsed, mDuration - mSecondsElapsed));
		mSecondsElapsed += secondsUsed;
		if (mDuration <= 0) {
			onSetValue(pEntity, 1);
		} else {
			onSetValue(pEntity, mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		}
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierFinished(this, pEntity);
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}

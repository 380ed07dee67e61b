// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	/**
	 * Empty is accepted and finished at once; AndEngine throws.
	 */
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float secondsUsed = 0;
		while (mCurrentIndex < mEntityModifiers.length) {
			secondsUsed += mEntityModifiers[mCurrentIndex].onUpdate(pSecondsElapsed - secondsUsed, pEntity);
			if (!mEntityModifiers[mCurrentIndex].isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return mCurrentIndex == mEntityModifiers.length;
	}

	@Override
	public void reset() {
		mCurrentIndex = 0;
		for (final IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}
}

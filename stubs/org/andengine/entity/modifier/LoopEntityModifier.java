// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float secondsUsed = mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
		while (mEntityModifier.isFinished()) {
			mEntityModifier.reset();
			secondsUsed += mEntityModifier.onUpdate(pSecondsElapsed - secondsUsed, pEntity);
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mEntityModifier.reset();
	}
}

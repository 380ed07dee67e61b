// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {

	private final IEntityModifier[] mEntityModifiers;

	/**
	 * Empty is accepted and finished at once; AndEngine throws.
	 */
	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float secondsUsed = 0;
		for (final IEntityModifier entityModifier : mEntityModifiers) {
			secondsUsed = Math.max(secondsUsed, entityModifier.onUpdate(pSecondsElapsed, pEntity));
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		for (final IEntityModifier entityModifier : mEntityModifiers) {
			if (!entityModifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		for (final IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}
}

// Stand-in for AndEngine's RotationModifier (degrees).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {

	private final float mFromRotation, mToRotation;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, null, null);
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		pEntity.setRotation(mFromRotation + (mToRotation - mFromRotation) * pPercentage);
	}
}

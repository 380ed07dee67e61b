// Stand-in for AndEngine's MoveModifier: moves x and y together.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {

	private final float mFromX, mToX, mFromY, mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
			final float pToY, final IEaseFunction pEaseFunction) {
		super(pDuration, null, pEaseFunction);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		pEntity.setX(mFromX + (mToX - mFromX) * pPercentage);
		pEntity.setY(mFromY + (mToY - mFromY) * pPercentage);
	}
}

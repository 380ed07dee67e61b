// Stand-in for AndEngine's EaseBounceInOut: bounces in over the first half and out over the second.
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {

	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pSecondsElapsed / pDuration;
		return p < 0.5f ? EaseBounceIn.getValue(2 * p) / 2 : EaseBounceOut.getValue(2 * p - 1) / 2 + 0.5f;
	}
}

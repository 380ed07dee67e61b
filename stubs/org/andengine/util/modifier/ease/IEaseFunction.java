// Stand-in for AndEngine's ease functions: maps the time passed to the share of the change done.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

	float getPercentage(float pSecondsElapsed, float pDuration);
}

// Stand-in for AndEngine's HoldDetector: the listener a hold is reported to.
package org.andengine.input.touch.detector;

public abstract class HoldDetector {

	public interface IHoldDetectorListener {

		void onHoldStarted(HoldDetector pHoldDetector, int pPointerID, float pHoldX, float pHoldY);

		void onHold(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID, float pHoldX, float pHoldY);

		void onHoldFinished(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID, float pHoldX, float pHoldY);
	}
}

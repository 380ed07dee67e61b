// Stand-in for AndEngine's Debug: writes the game's debug lines to the Android log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {

	private static final String TAG = "AndEngine";

	public static void e(final String pMessage) {
		Log.e(TAG, pMessage);
	}

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, "", pThrowable);
	}
}

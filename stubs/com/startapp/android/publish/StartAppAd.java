// Stand-in for the StartApp ad SDK: there is no ad server here, so no ad loads or shows.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(final Context pContext) {
	}

	public static void init(final Context pContext, final String pDeveloperId, final String pAppId) {
	}

	public void loadAd() {
	}

	public void onBackPressed() {
	}
}

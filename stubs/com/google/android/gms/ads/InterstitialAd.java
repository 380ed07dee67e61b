// Stand-in for Google Mobile Ads' interstitial: there is no ad server here, so it never loads and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public boolean isLoaded() {
		// Always false here, while the real interstitial turns true once an ad has loaded.
		return false;
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public void show() {
	}
}

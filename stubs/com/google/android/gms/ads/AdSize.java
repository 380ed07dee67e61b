// Stand-in for Google Mobile Ads' AdSize: there is no ad service here.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}

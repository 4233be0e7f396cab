// Stand-in for the AdMob SDK: it only logs the ad unit id.
package com.google.android.gms.ads;

public class InterstitialAd
{
	public static void show(String adUnitId)
	{
		android.util.Log.i("AdMob", adUnitId);
	}
}

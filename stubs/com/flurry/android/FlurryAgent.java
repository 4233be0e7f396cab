// Stand-in for the Flurry SDK: it only logs the key.
package com.flurry.android;

public class FlurryAgent
{
	public static void onStartSession(String apiKey)
	{
		android.util.Log.i("Flurry", apiKey);
	}
}

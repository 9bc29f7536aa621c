// Stand-in for the ad SDK: it is not rebuilt here. It logs the activity it is given and each
// placement asked for, under the tag "THAdsManager".
package net.thdl;

import android.app.Activity;
import android.util.Log;

public class THAdsManager
{
	private static final String TAG = "THAdsManager";

	public static void a(Activity activity)
	{
		Log.i(TAG, "init " + activity.getClass().getName());
	}

	public static void b(String placement)
	{
		Log.i(TAG, "load " + placement);
	}
}

// Stand-in for the Unity engine's player: it is not rebuilt here. It holds the current activity
// and writes each message meant for the game's scripts to the log under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String methodName, String message)
	{
		Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
	}
}

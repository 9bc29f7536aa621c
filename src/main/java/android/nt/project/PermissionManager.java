/*
 * Requests an Android runtime permission for Unity when the API level needs it and the permission
 * is not yet held. For storage, an explanation dialog appears first, and its OK or a cancel
 * triggers the system request. For accounts, the request is made at once. The system's answer
 * arrives in NTActivity under request code 0.
 */
package android.nt.project;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nt.permission.Dialog;
import android.nt.system.Utility;
import android.os.Build;

import com.unity3d.player.UnityPlayer;

public class PermissionManager
{
	//UnityからAndroidのバージョンで許可が必要なものは許可をとるようにする

	public static void requestPermission(final String permissionStr, final int permissionType)
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			// 権限があるか判定
			if (!hasPermission(permissionStr))
			{
				// permissionType is an ordinal of Utility.PERMISSION_TYPE: 11 gives
				// READ_EXTERNAL_STORAGE and 6 gives GET_ACCOUNTS. Values outside 0..23 throw, and
				// other types show the dialog with whatever Dialog text remains from earlier.
				final String[] pmsStr = {permissionStr};

				// 権限の連絡文の設定
				switch(Utility.PERMISSION_TYPE.values()[permissionType])
				{
					case READ_EXTERNAL_STORAGE:
					Dialog.title    = Utility.GetString(Utility.STRING.CheckStorageTitle);
					Dialog.message  = Utility.GetString(Utility.STRING.CheckStorageMessage);
					Dialog.positive = Utility.GetString(Utility.STRING.Confirm);
					break;

					case GET_ACCOUNTS:
					UnityPlayer.currentActivity.requestPermissions(pmsStr, 0);
					return;
				}

				// Showした後の挙動(許可を求める)
				Dialog.ShowAlertDialog(new Dialog.IAlert_Event1()
				{
					@Override
					public void OnPositive()
					{
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
						{
							UnityPlayer.currentActivity.requestPermissions(pmsStr, 0);
						}
					}
				});
			}
		}
	}

	/**
	 * Below Android M this reports true without checking; from M on it asks the application
	 * context.
	 */
	public static boolean hasPermission(String permissionStr)
	{
		boolean result = true;

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			Context context = UnityPlayer.currentActivity.getApplicationContext();

			int permission = context.checkCallingOrSelfPermission(permissionStr);

			if(permission != PackageManager.PERMISSION_GRANTED)
			{
				result = false;
			}
		}

		return result;
	}

	static String GetString(String idName)
	{
		Context context = UnityPlayer.currentActivity;
	    int id;
	    id = context.getResources().getIdentifier(idName, "string", context.getPackageName() );

	    return context.getString(id);
	}
}

/*
 * Explains a permission that was not granted, for storage or contacts, and reports the outcome to
 * Unity. Each path sets the shared Dialog fields and shows a one-button dialog. When that dialog
 * is dismissed, it sends a string to the onResult method of the PermissionChecker Unity object.
 * The storage path can also open this app's system settings page.
 */
package android.nt.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.nt.system.Utility;
import android.support.v4.app.ActivityCompat;

import com.unity3d.player.UnityPlayer;

public class Result
{
	/**
	 * These name the Unity receiver object and its method; the strings below are the payloads
	 * passed to it.
	 */
	final static String PermissionChecker = "PermissionChecker";
	final static String OnResult          = "onResult";
	
	final static String Grant             = "grant";
	final static String Deny              = "deny";
	final static String AppInfo           = "info";
	
	protected static void grantCheckStorage()
	{
		// shouldShowRequestPermissionRationale is true after an earlier plain denial. It is false
		// if the permission was never requested or the user chose not to be asked again, and that
		// case sends the user to settings.
		Activity thisActivity = UnityPlayer.currentActivity;
		
		// 許可されなかったとき
		if( ActivityCompat.shouldShowRequestPermissionRationale( thisActivity, Manifest.permission.READ_EXTERNAL_STORAGE ) )
		{
			// 権限が必要な理由を説明する

			Dialog.title    = Utility.GetString( Utility.STRING.DenyStorageTitle );
			Dialog.message  = Utility.GetString( Utility.STRING.DenyStorageMessage );
			Dialog.positive = Utility.GetString( Utility.STRING.Confirm );

			Dialog.ShowAlertDialog( new Dialog.IAlert_Event1()
			{
				@Override
				public void OnPositive()
				{
					UnityPlayer.UnitySendMessage( PermissionChecker, OnResult, Deny );
				}
			} );
		}
		else
		{
			// 設定画面から許可するよう案内する

			Dialog.title    = Utility.GetString( Utility.STRING.DenyStorageTitle );
			// Joins the two resource strings with a blank line between them.
			Dialog.message  = String.format( "%s\n\n%s", Utility.GetString( Utility.STRING.DenyStorageMessage ),
							                               Utility.GetString( Utility.STRING.PersistentMessage ) );
			Dialog.positive = Utility.GetString( Utility.STRING.DetailSetting );
			Dialog.negative = Utility.GetString( Utility.STRING.Confirm );

			// The one-button overload maps a cancel to OnPositive, so closing this dialog by any
			// means also sends "info" and opens settings.
			Dialog.ShowAlertDialog( new Dialog.IAlert_Event1()
			{
				@Override
				public void OnPositive()
				{
					UnityPlayer.UnitySendMessage( PermissionChecker, OnResult, AppInfo );
					openApplicationDetailsSettings();
				}
			} );
		}
	}
	
	//連絡先
	protected static void grantCheckContacts()
	{
		// Checks GET_ACCOUNTS; both branches end by sending "deny", and the rationale branch does
		// so only once its dialog is dismissed.
		Activity thisActivity = UnityPlayer.currentActivity;
		
		// 許可されなかったとき
		if( ActivityCompat.shouldShowRequestPermissionRationale( thisActivity, Manifest.permission.GET_ACCOUNTS ) )
		{
			// 権限が必要な理由を説明する

			Dialog.title    = Utility.GetString( Utility.STRING.DenyContactsTitle );
			Dialog.message  = Utility.GetString( Utility.STRING.DenyContactsMessage );
			Dialog.positive = Utility.GetString( Utility.STRING.Confirm );

			Dialog.ShowAlertDialog( new Dialog.IAlert_Event1()
			{
				@Override
				public void OnPositive()
				{
					UnityPlayer.UnitySendMessage( PermissionChecker, OnResult, Deny );
				}
			} );
		}
		else
		{
			UnityPlayer.UnitySendMessage( PermissionChecker, OnResult, Deny );
		}
	}
	
	/**
	 * Opens the system app details screen through a package: URI built from the activity's package
	 * name.
	 */
	static void openApplicationDetailsSettings()
	{
		Intent intent;
		Activity activity = UnityPlayer.currentActivity;
		Uri uri = Uri.fromParts( "package", activity.getPackageName(), null );

		intent = new Intent();
		intent.setAction( android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
		intent.setData( uri );

		activity.startActivity( intent );
	}
}

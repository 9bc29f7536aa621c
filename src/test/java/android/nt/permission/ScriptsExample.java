/*
 * Plays one scripted session in a single test that prints its results rather than asserting them.
 * The session asks for storage through its explaining dialog, feeds a denied answer back into the
 * activity, runs both Result checks, and then sweeps the DeviceOptions and dataload queries.
 * ShadowLog.stream sends logged lines to standard output next to the printed values, so the run
 * reads as one transcript. Order matters, because pressOk acts on whichever dialog was shown last.
 */
package android.nt.permission;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.nt.project.NTActivity;
import android.nt.project.PermissionManager;
import android.nt.system.Utility;
import android.os.Looper;

import jp.co.norvitra.dataload.dataload;
import jp.co.norvitra.deviceoptions.DeviceOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's example: Android starts the game's activity, then this plays the game's scripts.
 * It sits in Result's package because the scripts reach Result's methods through JNI.
 * Run it with: mvn -q test -Dtest=ScriptsExample
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptsExample
{
	private static void pressOk()
	{
		// Prints the dialog as title | message | [positive text] before clicking its positive
		// button.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage()
				+ " | [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void play()
	{
		ShadowLog.stream = System.out;
		NTActivity activity = Robolectric.buildActivity(NTActivity.class).setup().get();

		String storage = Manifest.permission.READ_EXTERNAL_STORAGE;
		// The enum ordinal is passed as the permission-type code.
		PermissionManager.requestPermission(storage, Utility.PERMISSION_TYPE.READ_EXTERNAL_STORAGE.ordinal());
		// Tapping OK on the explaining dialog triggers the request, which
		// getLastRequestedPermission then reports.
		pressOk();
		System.out.println("asked for: " + shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		// Request code 0 with PERMISSION_DENIED is the answer NTActivityTest expects to be
		// forwarded as NotPermit.
		activity.onRequestPermissionsResult(0, new String[] { storage }, new int[] { PackageManager.PERMISSION_DENIED });
		// Nothing granted the permission through the shadow, so this prints false.
		System.out.println("storage granted: " + PermissionManager.hasPermission(storage));

		// The storage check shows a dialog that must be tapped. Without a rationale the contacts
		// check shows none, so no pressOk follows it.
		Result.grantCheckStorage();
		pressOk();
		Result.grantCheckContacts();

		DeviceOptions options = DeviceOptions.instance();
		// setContext comes before the queries that follow.
		options.setContext(activity);
		System.out.println("disk size: " + DeviceOptions.getDiskSize(0));
		System.out.println("android id: " + options.getAndroidId(activity));
		System.out.println("currency: " + options.getCurrencyCode(activity));
		System.out.println("time zone: " + options.getTimeZone(activity));
		System.out.println("locale: " + options.getLocaleCountryCode(activity) + ", country: " + options.getCountryCode(activity));
		System.out.println("battery: " + options.getBatteryLevel(activity));
		System.out.println("install id: " + options.getUUID(activity));
		System.out.println("copied: " + options.copyToClipboard(activity, "id", "FRIEND-1234"));
		options.closeSoftwareKeyboard(activity);
		// Uses a non-empty sender id; DeviceOptionsTest expects an empty one to return null.
		System.out.println("push token: " + options.getDeviceToken(activity, "123456789012"));
		System.out.println("advertising id: " + options.getGAID(activity));
		System.out.println("free bytes: " + dataload.microsd());
		System.out.println("su starts: " + dataload.root(activity, activity.getPackageName()));
	}
}

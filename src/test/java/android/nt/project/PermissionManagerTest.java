/*
 * Exercises PermissionManager's static request, check and string lookup against a fresh
 * NTActivity. Storage is expected to show an explaining dialog first and to request only after its
 * positive button. Contacts is expected to be requested at once. In both cases the request carries
 * code 0, the code NTActivityTest shows being forwarded. Grants are made through the application
 * shadow.
 */
package android.nt.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.nt.system.Utility;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest
{
	private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
	private static final String CONTACTS = Manifest.permission.GET_ACCOUNTS;

	private NTActivity activity;

	@Before
	public void start()
	{
		activity = Robolectric.buildActivity(NTActivity.class).setup().get();
	}

	@Test
	public void storageIsExplainedThenRequestedWithCodeZero()
	{
		PermissionManager.requestPermission(STORAGE, Utility.PERMISSION_TYPE.READ_EXTERNAL_STORAGE.ordinal());

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Utility.GetString(Utility.STRING.CheckStorageTitle), shadowOf(dialog).getTitle().toString());
		assertEquals(Utility.GetString(Utility.STRING.CheckStorageMessage), shadowOf(dialog).getMessage().toString());
		// Showing the dialog alone makes no request.
		assertNull(shadowOf(activity).getLastRequestedPermission());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs anything the click queued before the request is read.
		shadowOf(Looper.getMainLooper()).idle();

		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(0, request.requestCode);
		assertEquals(STORAGE, request.requestedPermissions[0]);
	}

	@Test
	public void grantedStorageIsLeftAloneContactsAreRequestedAtOnce()
	{
		shadowOf(activity.getApplication()).grantPermissions(STORAGE);
		PermissionManager.requestPermission(STORAGE, Utility.PERMISSION_TYPE.READ_EXTERNAL_STORAGE.ordinal());
		// An already granted permission leads to no request.
		assertNull(shadowOf(activity).getLastRequestedPermission());

		PermissionManager.requestPermission(CONTACTS, Utility.PERMISSION_TYPE.GET_ACCOUNTS.ordinal());
		// The latest dialog is null after both calls, so neither the granted storage nor the
		// contacts request showed a dialog.
		assertNull(ShadowDialog.getLatestDialog());
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(0, request.requestCode);
		assertEquals(CONTACTS, request.requestedPermissions[0]);
	}

	@Test
	public void hasPermissionFollowsTheGrant()
	{
		// Permissions start ungranted under Robolectric, so this is false until the grant below.
		assertFalse(PermissionManager.hasPermission(STORAGE));
		shadowOf(activity.getApplication()).grantPermissions(STORAGE);
		assertTrue(PermissionManager.hasPermission(STORAGE));
	}

	@Test(expected = Resources.NotFoundException.class)
	public void getStringFindsResourcesByNameAndRefusesUnknownOnes()
	{
		// A name found by both lookups must give the same text. An unknown name must end the test
		// with NotFoundException.
		assertEquals(Utility.GetString(Utility.STRING.Confirm), PermissionManager.GetString(Utility.STRING.Confirm));
		PermissionManager.GetString("no_such_string");
	}
}

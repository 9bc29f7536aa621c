/*
 * Checks what Result's grantCheckStorage and grantCheckContacts do, with and without a rationale,
 * switched through the package manager shadow. Each case takes the latest AlertDialog and compares
 * its title, message and positive-button text with Utility's named strings. It then clicks
 * positive and reads what was logged under the "Unity" tag through NTActivityTest.logged. Storage
 * without a rationale must also have started the app-settings intent.
 */
package android.nt.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nt.project.NTActivity;
import android.nt.project.NTActivityTest;
import android.nt.system.Utility;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultTest
{
	private Activity activity;

	@Before
	public void start()
	{
		// The activity is kept so a test can read the intents it started and its package name.
		activity = Robolectric.buildActivity(NTActivity.class).setup().get();
	}

	/**
	 * The rationale flag is false unless set here, so tests that skip this helper cover the
	 * no-rationale path.
	 */
	private void showRationale(String permission)
	{
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
	}

	private AlertDialog dialogShowing(String title, String message)
	{
		// Takes the most recently shown AlertDialog. Title and message come back as CharSequence,
		// so both are turned into strings before comparing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	private static void click(AlertDialog dialog)
	{
		// Idling lets the button's handler finish before the test looks at the log or the started
		// intents.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void storageWithRationaleExplainsThenDenies()
	{
		showRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
		Result.grantCheckStorage();

		AlertDialog dialog = dialogShowing(Utility.GetString(Utility.STRING.DenyStorageTitle),
				Utility.GetString(Utility.STRING.DenyStorageMessage));
		// With a rationale, the single button reads Confirm.
		assertEquals(Utility.GetString(Utility.STRING.Confirm), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		click(dialog);

		assertEquals(Collections.singletonList("PermissionChecker.onResult(deny)"), NTActivityTest.logged("Unity"));
	}

	@Test
	public void storageWithoutRationaleSendsInfoAndOpensTheAppSettings()
	{
		Result.grantCheckStorage();

		// Without a rationale, the message is the deny text, a blank line, then the persistent
		// text. The button reads DetailSetting and the negative button is hidden.
		AlertDialog dialog = dialogShowing(Utility.GetString(Utility.STRING.DenyStorageTitle),
				Utility.GetString(Utility.STRING.DenyStorageMessage) + "\n\n" + Utility.GetString(Utility.STRING.PersistentMessage));
		assertEquals(Utility.GetString(Utility.STRING.DetailSetting), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		click(dialog);

		// One click sends "info" rather than "deny".
		assertEquals(Collections.singletonList("PermissionChecker.onResult(info)"), NTActivityTest.logged("Unity"));
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		// Data of the form "package:" plus the package name points the settings screen at this
		// app's own details page.
		assertEquals("package:" + activity.getPackageName(), settings.getDataString());
	}

	@Test
	public void contactsWithRationaleExplainsThenDenies()
	{
		showRationale(Manifest.permission.GET_ACCOUNTS);
		Result.grantCheckContacts();

		click(dialogShowing(Utility.GetString(Utility.STRING.DenyContactsTitle),
				Utility.GetString(Utility.STRING.DenyContactsMessage)));

		assertEquals(Collections.singletonList("PermissionChecker.onResult(deny)"), NTActivityTest.logged("Unity"));
	}

	@Test
	public void contactsWithoutRationaleDenyAtOnce()
	{
		Result.grantCheckContacts();

		// No dialog was shown at all: getLatestDialog is null and the deny message was sent at
		// once.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(Collections.singletonList("PermissionChecker.onResult(deny)"), NTActivityTest.logged("Unity"));
	}
}

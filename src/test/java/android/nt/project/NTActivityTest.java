/*
 * Checks NTActivity's start-up and how it forwards permission answers, reading the results from
 * Robolectric's captured log. The logged helper is also used by ResultTest to read what was
 * written under a tag.
 */
package android.nt.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NTActivityTest
{
	/** The messages that the stand-ins logged under this tag, in order. */
	public static List<String> logged(String tag)
	{
		// Keeps only the message text of each entry for the tag, in the order logged. The list is
		// empty if nothing was logged.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void launcherStartsTheGameAndHandsItToTheAdSdk()
	{
		Context context = RuntimeEnvironment.getApplication();
		// The manifest's launcher entry has to resolve to NTActivity itself.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(NTActivity.class.getName(), launch.getComponent().getClassName());

		NTActivity activity = Robolectric.buildActivity(NTActivity.class, launch).setup().get();

		assertSame(activity, UnityPlayer.currentActivity);
		// Expects init with the activity's class name first, then a load of the "reward"
		// placement.
		assertEquals(Arrays.asList("init " + NTActivity.class.getName(), "load reward"), logged("THAdsManager"));
	}

	@Test
	public void answerToRequestZeroReachesUnityOthersAreIgnored()
	{
		NTActivity activity = Robolectric.buildActivity(NTActivity.class).setup().get();
		String[] asked = { "android.permission.GET_ACCOUNTS" };

		// Traced: code 0 granted gives OnPermit, code 0 denied gives NotPermit, and code 0 with an
		// empty result array also gives NotPermit. Code 1 logs nothing, so three messages in all.
		activity.onRequestPermissionsResult(0, asked, new int[] { PackageManager.PERMISSION_GRANTED });
		activity.onRequestPermissionsResult(0, asked, new int[] { PackageManager.PERMISSION_DENIED });
		activity.onRequestPermissionsResult(0, asked, new int[0]);
		activity.onRequestPermissionsResult(1, asked, new int[] { PackageManager.PERMISSION_GRANTED });

		assertEquals(Arrays.asList("UniAndroidPermission.OnPermit()", "UniAndroidPermission.NotPermit()",
				"UniAndroidPermission.NotPermit()"), logged("Unity"));
	}
}

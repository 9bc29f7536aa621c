// Replacement for the one member of the support library's ActivityCompat that the code calls:
// the Activity's own answer on API 23 and later, false below, where there is no rationale.
package android.support.v4.app;

import android.app.Activity;
import android.os.Build;

public class ActivityCompat
{
	public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			return activity.shouldShowRequestPermissionRationale(permission);
		}
		return false;
	}
}

/*
 * Checks dataload's two static queries. One is the free space on external storage once it is
 * mounted, where read-only counts. The other is whether su can be started, compared with whether
 * an su binary exists on the machine running the test.
 */
package jp.co.norvitra.dataload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataloadTest
{
	@Test
	public void freeSpaceOfExternalStorageWhenMounted()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		// Creating the directory on disk gives the free-space query a real path to measure.
		Environment.getExternalStorageDirectory().mkdirs();

		assertTrue(dataload.microsd() > 0);
	}

	@Test
	public void rootWhenSuCanBeStarted()
	{
		Context context = RuntimeEnvironment.getApplication();
		// The expected result depends on the host machine, so the test passes both where su exists
		// and where it does not.
		boolean su = new File("/bin/su").exists() || new File("/usr/bin/su").exists();

		assertEquals(su, dataload.root(context, context.getPackageName()));
	}
}

/*
 * Checks DeviceOptions' queries against values planted through Robolectric: locale qualifiers, a
 * secure setting, the default time zone, the storage state, a sticky battery broadcast, and the
 * clipboard and input-method shadows. Every test uses the object returned by instance(), and
 * readsTheDeviceFacts calls setContext before querying. The default time zone is process-wide, so
 * it is saved when the test instance is built and put back after each test.
 */
package jp.co.norvitra.deviceoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.nt.project.NTActivity;
import android.os.Environment;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceOptionsTest
{
	private final Context context = RuntimeEnvironment.getApplication();
	private final DeviceOptions options = DeviceOptions.instance();
	/**
	 * Captured before any test changes the zone, so restoreZone always has the starting value.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone()
	{
		TimeZone.setDefault(zone);
	}

	@Test
	@Config(qualifiers = "en-rUS")
	public void readsTheDeviceFacts()
	{
		options.setContext(context);
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		// Phoenix keeps no daylight saving, so its offset is -07:00 all year. That lets the
		// expected "MST -07:00:00" hold on any date.
		TimeZone.setDefault(TimeZone.getTimeZone("America/Phoenix"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Environment.getExternalStorageDirectory().mkdirs();
		// A sticky broadcast stays available after it is sent, so a later read finds level 42
		// without a live battery.
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));

		assertEquals("a1b2c3d4e5f60718", options.getAndroidId(context));
		assertEquals("USD", options.getCurrencyCode(context));
		assertEquals("MST -07:00:00", options.getTimeZone(context));
		assertEquals("en_US", options.getLocaleCountryCode(context));
		assertEquals("US", options.getCountryCode(context));
		assertEquals(42, options.getBatteryLevel(context));
		assertTrue(DeviceOptions.getDiskSize(0) > 0);
	}

	@Test
	public void batteryAndDiskAreZeroWithoutTheirSource()
	{
		// No battery broadcast was sent and storage is unmounted, so both queries are expected to
		// fall back to 0.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);

		assertEquals(0, options.getBatteryLevel(context));
		assertEquals(0, DeviceOptions.getDiskSize(0));
	}

	@Test(expected = IllegalArgumentException.class)
	@Config(qualifiers = "en")
	public void currencyNeedsACountry()
	{
		// With "en" the locale has a language but no country, and getCurrencyCode is expected to
		// throw IllegalArgumentException.
		options.getCurrencyCode(context);
	}

	@Test
	public void installIdIsMadeOnceAndKept()
	{
		// The first call creates the id. The second must return the same value, which is also
		// stored in the "INSTALLATION" preferences under the key "INSTALLATION".
		String id = options.getUUID(context);

		assertNotNull(id);
		assertEquals(id, options.getUUID(context));
		assertEquals(id, context.getSharedPreferences("INSTALLATION", Context.MODE_PRIVATE).getString("INSTALLATION", null));
	}

	@Test
	public void copiesTextToTheClipboard()
	{
		assertTrue(options.copyToClipboard(context, "code", "FRIEND-1234"));

		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("FRIEND-1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void hidesTheSoftKeyboard()
	{
		Activity activity = Robolectric.buildActivity(NTActivity.class).setup().get();
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first so that closing it has a visible effect to check.
		keyboard.showSoftInput(activity.getWindow().getDecorView(), 0);

		assertNull(options.closeSoftwareKeyboard(activity));
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}

	@Test
	public void pushTokenNeedsAContextAndASender()
	{
		// A non-empty sender gives a token, an empty sender gives null, and a null context throws
		// IllegalStateException.
		assertNotNull(options.getDeviceToken(context, "123456789012"));
		assertNull(options.getDeviceToken(context, ""));
		assertThrows(IllegalStateException.class, () -> options.getDeviceToken(null, "123456789012"));
	}

	@Test
	public void advertisingIdComesFromTheService() throws Exception
	{
		// The expected value is read from the same advertising-id service, and throws Exception
		// covers the exceptions getAdvertisingIdInfo declares.
		assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(context).getId(), options.getGAID(context));
	}
}

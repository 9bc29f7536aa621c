/*
 * Device queries for the caller: free storage, Android ID, currency, time zone, a stored UUID,
 * locale, clipboard, battery level, push token and advertising ID. Several methods swallow
 * failures and return a default such as null, "" or 0. A static singleton and a static context are
 * kept, but the query methods use only the Context passed to them.
 */
package jp.co.norvitra.deviceoptions;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceOptions
{
	/**
	 * Every constructor call sets this, so a later new DeviceOptions() replaces the instance that
	 * instance() returns.
	 */
	private static DeviceOptions Instance = null;
	public static Context context;

	public void setContext(Context ctx){
		context = ctx;
	}

	private static void debugCode(String title, String code)
	{
	}

	public DeviceOptions()
	{
		Instance = this;
	}

	public static DeviceOptions instance()
	{
		if(Instance == null)
		{
			Instance = new DeviceOptions();
		}
		return Instance;
	}

	/**
	 * Returns free bytes of external storage when it is mounted, including read-only, and 0
	 * otherwise.
	 */
	private static long getMemSize()
	{
	 	long freeByteSize = 0;
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			freeByteSize = Environment.getExternalStorageDirectory().getFreeSpace();
		}

		return freeByteSize;
	}

	public static long getDiskSize(int _id)
	{
		return getMemSize();
	}

	public String getAndroidId(Context _context) {
		return Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Currency.getInstance throws IllegalArgumentException when the locale's country is not a
	 * supported ISO 3166 code, and that exception reaches the caller.
	 */
	public String getCurrencyCode(Context _context)
	{
		Locale current = _context.getResources().getConfiguration().locale;
		return Currency.getInstance(current).getCurrencyCode();
	}

	/**
	 * Builds "<zone abbreviation> <raw offset>": in Tokyo, "14:03:22 JST" yields JST and an offset
	 * of 32400000 ms gives 09:00:00, so the result is "JST 09:00:00". Any exception returns that
	 * same default.
	 */
	public  String getTimeZone(Context _context)
	{
		String time = "JST 09:00:00";
		try
		{
			TimeZone timezone = TimeZone.getDefault();
			timezone = Calendar.getInstance(timezone).getTimeZone();
			Date now = new Date();
			Format fmt_time = new SimpleDateFormat("HH:mm:ss z");

			String datas[] = fmt_time.format(now).split(" ",0);

			// Formatting the absolute offset as a UTC instant turns milliseconds into hours and
			// minutes, so +5:30 gives 05:30:00 and -5h gives -05:00:00. getRawOffset excludes
			// daylight saving time.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:00");
			simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			long millis = timezone.getRawOffset();
			String formatted = (millis < 0 ? "-" : "") + simpleDateFormat.format(Math.abs(millis));

			time = datas[1] + " " + formatted;
		}catch (Exception e)
		{

		}
		return time;
	}

	/* Closing to Software Keyboard */
	public String closeSoftwareKeyboard(Context _context)
	{
		View v = ((Activity)_context).getWindow().getDecorView();

		InputMethodManager inputMethodManager = (InputMethodManager)_context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

		return null;
	}

	/**
	 * Throws on a null context; an IOException from GCM registration is swallowed and yields null.
	 */
	public String getDeviceToken(Context _context, String senderId)
	{

		String registrationId = null;

		if (_context == null)
		    throw new IllegalStateException("GrowthPush is not initialized.");

		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(_context);
		try {
		    registrationId = gcm.register(senderId);
		} catch (IOException e) {
		}
		return registrationId;

	}

	/**
	 * Reads the ID stored under INSTALLATION, creating and committing a random UUID the first
	 * time. Later calls return the same value until app data is cleared.
	 */
	public String getUUID(Context _context)
	{
		String uuid = null;
		String INSTALLATION = "INSTALLATION";

		if (uuid == null)
		{
			final SharedPreferences prefs = _context.getSharedPreferences( INSTALLATION, Context.MODE_PRIVATE);
			uuid = prefs.getString(INSTALLATION, null);

			if (uuid == null)
			{
				uuid = UUID.randomUUID().toString();

				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(INSTALLATION, uuid);
				editor.commit();
			}
		}

		return uuid;
	}

	/**
	 * Returns the full locale string such as ja_JP, and "ja" only on an exception.
	 */
	public String getLocaleCountryCode(Context _context) {
		String s = "ja";
		try {
			s = _context.getResources().getConfiguration().locale.toString();
		}catch (Exception e)
			{}
		
		return s;
	}

	public boolean copyToClipboard(Context _context, String _label, String _text) {
		boolean flag = false;

		try
		{
			ClipboardManager clipboardManager = (ClipboardManager) _context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(_label, _text);
			clipboardManager.setPrimaryClip(clip);
			
			flag = true;
		}
		catch (Exception e) {}

		return flag;
	}

	/**
	 * A null receiver just returns the last sticky battery intent. The raw EXTRA_LEVEL is returned
	 * unscaled: -1 if the extra is absent, and 0 if anything throws.
	 */
	public int getBatteryLevel(Context _context)
	{
		int level = 0;

		try{

			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

			Intent batteryStatus = _context.registerReceiver(null, ifilter);

			level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

		}catch(Exception e)
		{

		}
		return level;
	}

	/**
	 * Uses the default JVM locale rather than _context; the result can be an empty string.
	 */
	public String getCountryCode(Context _context){
		String countryCode = null;

		try {
			countryCode= Locale.getDefault().getCountry();

		}catch (Exception e){

		}
		return countryCode;
	}

	/**
	 * Returns "" when Play services is unavailable or needs repair, or on an IOException; other
	 * exceptions propagate.
	 */
	public String getGAID(Context _context){
		String advertisingId = "";

		try {

			AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(_context);
			advertisingId = adInfo.getId();

		}catch(GooglePlayServicesNotAvailableException e){
		}catch(GooglePlayServicesRepairableException e){
		}catch(IOException e){
		}

		return advertisingId;
	}
}

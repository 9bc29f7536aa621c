/*
 * Looks up the app's string resources by name, and lists the resource names and permission kinds
 * shared with the other classes.
 */
package android.nt.system;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

public final class Utility
{
	/**
	 * getIdentifier returns 0 when no string has this name, and getString(0) then throws
	 * Resources.NotFoundException.
	 */
	public static String GetString( String idName )
	{
		Context context = UnityPlayer.currentActivity;
	    int id;
	    id = context.getResources().getIdentifier( idName, "string", context.getPackageName() );

	    return context.getString( id );		
	}
	
	/**
	 * These are resource names, not display text; each must match a string resource in the app
	 * package.
	 */
	public static final class STRING
	{
		public static final String Confirm = "confirm";
		public static final String Exit    = "exit";
		
		public static final String CheckContactsTitle   = "check_contacts_title";
		public static final String CheckContactsMessage = "check_contacts_message";
		
		public static final String CheckStorageTitle    = "check_storage_title";
		public static final String CheckStorageMessage  = "check_storage_message";
		
		public static final String DenyContactsTitle    = "denied_contacts_title";
		public static final String DenyContactsMessage  = "contacts_message";
		
		public static final String DenyStorageTitle     = "denied_storage_title";
		public static final String DenyStorageMessage   = "storage_message";
		public static final String PersistentMessage    = "persistent_message";
		
		public static final String DetailSetting        = "details_settings";
	}

	/**
	 * Callers pass these as ordinals, so inserting or reordering entries changes which permission
	 * a given number selects.
	 */
	public enum PERMISSION_TYPE
	{
		ACCESS_COARSE_LOCATION,
		ACCESS_FINE_LOCATION,
		ADD_VOICEMAIL,
		BODY_SENSORS,
		CALL_PHONE,
		CAMERA,
		GET_ACCOUNTS,
		PROCESS_OUTGOING_CALLS,
		READ_CALENDAR,
		READ_CALL_LOG,
		READ_CONTACTS,
		READ_EXTERNAL_STORAGE,
		READ_PHONE_STATE,
		READ_SMS,
		RECEIVE_MMS,
		RECEIVE_SMS,
		RECEIVE_WAP_PUSH,
		RECORD_AUDIO,
		SEND_SMS,
		USE_SIP,
		WRITE_CALENDAR,
		WRITE_CALL_LOG,
		WRITE_CONTACTS,
		WRITE_EXTERNAL_STORAGE;
	}
}

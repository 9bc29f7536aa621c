/*
 * Builds and shows Android alert dialogs on the current Unity activity, with one, two or three
 * buttons. Callers first set the shared static text fields and then call a ShowAlertDialog
 * overload. The listener type chosen at compile time decides how many buttons appear and which
 * callback a cancel triggers. The fields keep their values between calls, so a label that is not
 * reset carries over from the previous dialog.
 */
package android.nt.permission;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

public class Dialog 
{
	/**
	 * Heading and body text, read by GetBaseAlertBuilder each time a dialog is built.
	 */
	public static String title    = "";
	public static String message  = "";
	
	/**
	 * Button labels; each overload reads only the labels of the buttons it adds.
	 */
	public static String positive = "";
	public static String neutral  = "";
	public static String negative = "";
	
	/**
	 * Returns a builder bound to UnityPlayer.currentActivity with the current title and message,
	 * leaving buttons and listeners to the caller.
	 */
	static AlertDialog.Builder GetBaseAlertBuilder()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
		builder.setTitle(title);
		builder.setMessage(message);
		
		return builder;
	}
	
	/**
	 * Being cancelable lets a back press or outside touch close the dialog as a cancel, which each
	 * overload routes to one of its callbacks.
	 */
	static void Show(AlertDialog.Builder builder)
	{
		builder.setCancelable(true);
		builder.show();
	}
	
	/**
	 * Each interface adds one callback to its parent, so Java picks the ShowAlertDialog overload
	 * that matches the static type of the argument.
	 */
	public interface IAlert_Event1
	{
		public void OnPositive();
	}
	
	public interface IAlert_Event2 extends IAlert_Event1
	{
		public void OnNegative();
	}
	
	public interface IAlert_Event3 extends IAlert_Event2
	{
		public void OnNeutral();
	}
	
	
	/**
	 * One-button form: OK and cancel both call OnPositive, so the caller sees a single outcome
	 * however the dialog closes.
	 */
	public static void ShowAlertDialog(final IAlert_Event1 alert_event) 
	{
		AlertDialog.Builder builder = GetBaseAlertBuilder();
		
		builder.setPositiveButton(positive, new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				alert_event.OnPositive();
			}
		});
		
		// cancelling counts as positive
		builder.setOnCancelListener( new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				alert_event.OnPositive();
			}
		} );
		
		Show(builder);
	}

	/**
	 * Two-button form: a cancel is reported through OnNegative, the same as pressing the negative
	 * button.
	 */
	public static void ShowAlertDialog(final IAlert_Event2 alert_event) 
	{
		AlertDialog.Builder builder = GetBaseAlertBuilder();
		
		builder.setPositiveButton(positive, new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				alert_event.OnPositive();
			}
		});

		builder.setNegativeButton(negative, new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				alert_event.OnNegative();
			}
		});

		// cancel
		builder.setOnCancelListener( new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				alert_event.OnNegative();
			}
		} );

		Show(builder);
	}

	/**
	 * Three-button form: neutral is reached only by its own button, and a cancel again goes to
	 * OnNegative.
	 */
	public static void ShowAlertDialog(final IAlert_Event3 alert_event)
	{
		AlertDialog.Builder builder = GetBaseAlertBuilder();

		builder.setPositiveButton(positive, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				alert_event.OnPositive();
			}
		});

		builder.setNeutralButton(neutral, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				alert_event.OnNeutral();
			}
		});

		builder.setNegativeButton(negative, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				alert_event.OnNegative();
			}
		});

		// cancel
		builder.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				alert_event.OnNegative();
			}
		});

		Show(builder);
	}
}

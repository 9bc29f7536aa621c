/*
 * Checks, under Robolectric, which buttons Dialog's static ShowAlertDialog overloads show and
 * which callback a button tap or a cancel reaches. Before each test, start sets Dialog's static
 * text fields. Each test casts one Listener to the one-, two- or three-callback interface, and
 * that static type picks the overload. It then taps or cancels the latest AlertDialog and finally
 * compares the ordered list of recorded callbacks.
 */
package android.nt.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.nt.project.NTActivity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogTest
{
	/** Records the callbacks in the order they come. */
	private static class Listener implements Dialog.IAlert_Event3
	{
		/**
		 * JUnit makes a new test instance for each test method, so this list starts empty in every
		 * test and holds only that test's callbacks.
		 */
		final List<String> calls = new ArrayList<>();

		@Override public void OnPositive() { calls.add("positive"); }
		@Override public void OnNegative() { calls.add("negative"); }
		@Override public void OnNeutral()  { calls.add("neutral"); }
	}

	private final Listener listener = new Listener();

	@Before
	public void start()
	{
		// Runs NTActivity through create, start and resume before any dialog is shown. The Dialog
		// fields are static, so each test sets them again here.
		Robolectric.buildActivity(NTActivity.class).setup();
		Dialog.title    = "Title";
		Dialog.message  = "Message";
		Dialog.positive = "Yes";
		Dialog.negative = "No";
		Dialog.neutral  = "Later";
	}

	private static AlertDialog latest()
	{
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idling the main looper runs whatever the click queued there, so the listener has been called
	 * before the next dialog is shown or the list is checked.
	 */
	private static void press(int which)
	{
		latest().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Cancel stands for a back press or an outside tap. The tests expect it to reach positive with
	 * one button and negative with two or three.
	 */
	private static void cancel()
	{
		latest().cancel();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void oneButtonShowsOnlyPositiveAndCancelCountsAsPositive()
	{
		// One button: positive is visible and the other two are GONE. The tap adds "positive", and
		// the later cancel adds "positive" again, giving two entries.
		Dialog.ShowAlertDialog((Dialog.IAlert_Event1) listener);
		assertEquals("Message", shadowOf(latest()).getMessage().toString());
		assertEquals("Yes", latest().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(View.GONE, latest().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		assertEquals(View.GONE, latest().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		press(DialogInterface.BUTTON_POSITIVE);

		Dialog.ShowAlertDialog((Dialog.IAlert_Event1) listener);
		cancel();

		assertEquals(Arrays.asList("positive", "positive"), listener.calls);
	}

	@Test
	public void twoButtonsRouteCancelToNegative()
	{
		// Two buttons: the tap on positive, the tap on negative and the cancel record positive,
		// negative, negative in that order.
		Dialog.ShowAlertDialog((Dialog.IAlert_Event2) listener);
		assertEquals("No", latest().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals(View.GONE, latest().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		press(DialogInterface.BUTTON_POSITIVE);

		Dialog.ShowAlertDialog((Dialog.IAlert_Event2) listener);
		press(DialogInterface.BUTTON_NEGATIVE);

		Dialog.ShowAlertDialog((Dialog.IAlert_Event2) listener);
		cancel();

		assertEquals(Arrays.asList("positive", "negative", "negative"), listener.calls);
	}

	@Test
	public void threeButtonsFireNeutralOnlyOnItsTap()
	{
		// Three buttons: neutral is recorded only for its own tap. The cancel goes to negative, as
		// with two buttons.
		Dialog.ShowAlertDialog(listener);
		assertEquals("Later", latest().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		press(DialogInterface.BUTTON_NEUTRAL);

		Dialog.ShowAlertDialog(listener);
		press(DialogInterface.BUTTON_NEGATIVE);

		Dialog.ShowAlertDialog(listener);
		cancel();

		assertEquals(Arrays.asList("neutral", "negative", "negative"), listener.calls);
	}
}

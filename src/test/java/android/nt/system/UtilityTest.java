/*
 * Checks two things about string resources. Each static constant in Utility.STRING must name a
 * string that resolves to non-empty text. Each field of the generated R.string class must hold the
 * same id that the resources report for its name.
 */
package android.nt.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.nt.project.NTActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import jp.talveren.narutoblazing.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest
{
	@Test
	public void everyNamedStringExistsUnderItsFixedId() throws IllegalAccessException
	{
		Activity activity = Robolectric.buildActivity(NTActivity.class).setup().get();

		// Each constant's value is a resource name, passed as is to GetString.
		for (Field name : Utility.STRING.class.getFields())
		{
			// Robolectric gives classes under android.* an instance field of its own: only the constants count.
			if (Modifier.isStatic(name.getModifiers()))
				assertFalse(name.getName(), Utility.GetString((String) name.get(null)).isEmpty());
		}
		for (Field id : R.string.class.getFields())
		{
			// getIdentifier returns 0 for an unknown name, so a field without a matching resource
			// fails on this equality.
			assertEquals(id.getName(), id.getInt(null),
					activity.getResources().getIdentifier(id.getName(), "string", activity.getPackageName()));
		}
	}
}

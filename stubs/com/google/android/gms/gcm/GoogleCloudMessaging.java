// Stand-in for Play Services' push service: a registration id is computed from the app's package
// name and the sender ids, and an empty sender id is refused with IOException, as the service does.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleCloudMessaging
{
	private final String packageName;

	private GoogleCloudMessaging(Context context)
	{
		packageName = context.getPackageName();
	}

	public static GoogleCloudMessaging getInstance(Context context)
	{
		return new GoogleCloudMessaging(context);
	}

	public String register(String... senderIds) throws IOException
	{
		if (senderIds == null || senderIds.length == 0)
		{
			throw new IOException("No sender id");
		}
		for (String senderId : senderIds)
		{
			if (senderId == null || senderId.isEmpty())
			{
				throw new IOException("Empty sender id");
			}
		}
		String senders = String.join(",", senderIds);
		// Computed locally from the package and senders; the real service issues the id.
		return UUID.nameUUIDFromBytes((packageName + ":" + senders).getBytes(StandardCharsets.UTF_8)).toString();
	}
}

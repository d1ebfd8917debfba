package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Google Play services' GoogleCloudMessaging, for running the game off-device:
 * register answers at once (callers run it on a background thread) with an id that is stable for
 * this app and these sender ids.
 */
public class GoogleCloudMessaging {
	private static GoogleCloudMessaging instance;

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null) {
			Context app = context.getApplicationContext();
			instance = new GoogleCloudMessaging(app != null ? app : context);
		}
		return instance;
	}

	public String register(String... senderIds) throws IOException {
		if (senderIds == null || senderIds.length == 0) {
			throw new IOException("INVALID_SENDER");
		}
		StringBuilder key = new StringBuilder(context.getPackageName()).append(':');
		for (int i = 0; i < senderIds.length; i++) {
			if (senderIds[i] == null || senderIds[i].isEmpty()) {
				throw new IOException("INVALID_SENDER");
			}
			if (i > 0) {
				key.append(',');
			}
			key.append(senderIds[i]);
		}
		UUID uuid = UUID.nameUUIDFromBytes(key.toString().getBytes(StandardCharsets.UTF_8));
		return "APA91" + uuid.toString().replace("-", "");
	}
}

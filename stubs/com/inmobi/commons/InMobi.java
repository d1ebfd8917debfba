package com.inmobi.commons;

import android.app.Activity;

/** Stand-in for the InMobi SDK's InMobi entry point, for running the game off-device: it only keeps the property id. */
public final class InMobi {
	private static String propertyId;

	private InMobi() {
	}

	public static void initialize(Activity activity, String id) {
		propertyId = id;
	}
}

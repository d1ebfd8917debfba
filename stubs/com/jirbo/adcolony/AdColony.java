package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the AdColony SDK's (2.x) AdColony entry point, for running the game off-device:
 * configure marks the zones ready when an app id is given; while paused (no current activity) no
 * video can play.
 */
public final class AdColony {
	private static Activity currentActivity;
	private static final Set<String> configuredZones = new HashSet<String>();
	private static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();

	private AdColony() {
	}

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		currentActivity = activity;
		if (appId == null || appId.isEmpty() || zoneIds == null) {
			return;
		}
		for (String zone : zoneIds) {
			if (zone != null && !zone.isEmpty()) {
				configuredZones.add(zone);
			}
		}
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
		v4vcListeners.add(listener);
	}

	public static void pause() {
		currentActivity = null;
	}

	public static void resume(Activity activity) {
		currentActivity = activity;
	}

	static boolean isZoneReady(String zoneId) {
		return currentActivity != null && configuredZones.contains(zoneId);
	}

	static List<AdColonyV4VCListener> v4vcListeners() {
		return new ArrayList<AdColonyV4VCListener>(v4vcListeners);
	}
}

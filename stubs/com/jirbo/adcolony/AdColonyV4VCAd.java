package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdColony SDK's AdColonyV4VCAd (rewarded video), for running the game off-device:
 * when ready, show plays it to its end and every V4VC listener is paid on the main looper
 * Integer.getInteger("adcolony.reward", 10) "credits".
 */
public class AdColonyV4VCAd {
	private final String zoneId;

	public AdColonyV4VCAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public boolean isReady() {
		return AdColony.isZoneReady(zoneId);
	}

	public void show() {
		if (!isReady()) {
			return;
		}
		final AdColonyV4VCReward reward = new AdColonyV4VCReward(true, "credits", Integer.getInteger("adcolony.reward", 10));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (AdColonyV4VCListener l : AdColony.v4vcListeners()) {
					l.onAdColonyV4VCReward(reward);
				}
			}
		});
	}
}

package com.jirbo.adcolony;

/** Stand-in for the AdColony SDK's AdColonyVideoAd, for running the game off-device: ready when its zone is configured and the app is not paused. */
public class AdColonyVideoAd {
	private final String zoneId;

	public AdColonyVideoAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public boolean isReady() {
		return AdColony.isZoneReady(zoneId);
	}

	/** Plays the video when ready; there is nothing to report. */
	public void show() {
	}
}

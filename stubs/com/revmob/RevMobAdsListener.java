package com.revmob;

/** Stand-in for the RevMob SDK's RevMobAdsListener, for running the game off-device. */
public interface RevMobAdsListener {
	void onRevMobAdClicked();

	void onRevMobAdDismiss();

	void onRevMobAdDisplayed();

	void onRevMobAdNotReceived(String message);

	void onRevMobAdReceived();

	void onRevMobSessionIsStarted();

	void onRevMobSessionNotStarted(String message);
}

package com.jirbo.adcolony;

/** Stand-in for the AdColony SDK's AdColonyV4VCListener, for running the game off-device. */
public interface AdColonyV4VCListener {
	void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}

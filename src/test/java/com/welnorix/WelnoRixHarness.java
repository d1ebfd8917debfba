package com.welnorix;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvirix.root.GameHarness;

import org.robolectric.RuntimeEnvironment;

/** The game launched, with the library's state at hand. */
public abstract class WelnoRixHarness extends GameHarness {

	protected IP_master master;

	protected void launchGame() {
		launch();
		master = IP_adMaster.instance.ipmasterref;
	}

	/** The game launched and its ads loaded, as the game's loadWelnoRixAds does once per process. */
	protected void launchWithAds(boolean allNetworks) throws Exception {
		launchGame();
		master.setInMobiEnabled(allNetworks);
		master.setRevmob(allNetworks);
		master.setUnomerEnabled(allNetworks);
		IP_master.hasLoadAdsBeenCalled = false;
		callFromGame("loadWelnoRixAds");
		waitFor(() -> IP_adMaster.ADMOB_INTERSTITIAL.isLoaded());
	}

	protected static SharedPreferences libraryPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.ss.bike.surfers", Context.MODE_PRIVATE);
	}

	protected static int count(String counter, int field) {
		return Integer.parseInt(counter.split(",")[field]);
	}
}

package com.welnorix;

import android.app.Activity;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.fullscreen.RevMobFullscreen;

/**
 * Connector keeping the RevMob session, its listener and the current fullscreen ad in static
 * fields.
 */
public class IP_connector_revmob {
	
	/**
	*Class Name
	**/
	private static final String LOG_TAG = "ICE_PANEL_LOG :: REVMOB :: ";
	
	/**
	*Reference to an object of RevMob class
	**/
	public static RevMob revmob;
	
	/**
	*Reference to an object of RevMobFullscreen Class
	**/
	public static RevMobFullscreen fullscreen;
	
	/**
	*Reference to an object of RevMobAdsListener Class
	**/
	public static RevMobAdsListener revmobListener;
	
	/**
	*Function to init object for RevMob
	*
	*@param yourMainActivityThatCallsWelnoRix
	*			Reference to the User Activity/App
	**/
	public void init(final Activity yourMainActivityThatCallsWelnoRix){
	
		RevMob.start(yourMainActivityThatCallsWelnoRix);
		revmobListener = new RevMobAdsListener(){
			 
			public void onRevMobAdClicked() {
				ShowMessages.showMessage("REVMOB CLICKED", 0);
				IP_adMaster.cnt_revmob = IP_adMaster.setValueOfCounter("cnt_revmob", IP_adMaster.cnt_revmob, IP_adMaster.CLICKS);
				IP_adMaster.cnt_welnorix = IP_adMaster.setValueOfCounter("cnt_welnorix", IP_adMaster.cnt_welnorix, IP_adMaster.CLICKS);
			}

			public void onRevMobAdDismiss() {
				ShowMessages.showMessage("REVMOB DISMISSED", 0);
			}

			public void onRevMobAdDisplayed() {
				ShowMessages.showMessage("REVMOB SHOWN", 0);
				// Prepare the next fullscreen ad once the current one is shown
				fullscreen = revmob.createFullscreen(yourMainActivityThatCallsWelnoRix, revmobListener);
			}

			public void onRevMobAdNotReceived(String message) {
				// revmob_loaded follows the last ad result: cleared when no ad arrives, set when
				// one is received.
				IP_adMaster.revmob_loaded = false;
				ShowMessages.showMessage("REVMOB FAILED", 0);
			}

			public void onRevMobAdReceived() {
				IP_adMaster.revmob_loaded = true;

				ShowMessages.showMessage("REVMOB LOADED", 0);
			}

			public void onRevMobEulaIsShown() {

			}

			public void onRevMobEulaWasAcceptedAndDismissed() {

			}

			public void onRevMobEulaWasRejected() {

			}

			public void onRevMobSessionIsStarted() {

			}

			public void onRevMobSessionNotStarted(String message) {

			}

		};
		// The session is kept in revmob; the fullscreen ad is created from it with the same
		// listener so its events reach the handlers above.
		revmob = RevMob.startWithListener(yourMainActivityThatCallsWelnoRix, revmobListener);
		fullscreen = revmob.createFullscreen(yourMainActivityThatCallsWelnoRix, revmobListener);

	}
	
	/**
	*Function to show RevMob interstitial ad
	*/
	public void showInterstitial(){
		// Shows whichever fullscreen object is current, which onRevMobAdDisplayed and
		// loadInterstitial replace.
		fullscreen.show();	
	}
	
	/**
	 * Function to pre-load RevMob interstitial ad
	 * 
	 */
	public void loadInterstitial(Activity act){
		// Replaces the current fullscreen object with a new one built for the given activity.
		fullscreen = revmob.createFullscreen(act, revmobListener);
	}
}

package com.welnorix;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.jirbo.adcolony.AdColonyVideoAd;

/**
 * Connector that configures AdColony with the interstitial and rewarded zones, shows their videos
 * when ready and reports completed rewarded videos to the master.
 */
public class IP_connector_adcolony {

	/**
	 * Class Name
	 **/
	private static final String LOG_TAG = "ICE_PANEL_LOG :: ADCOLONY :: ";

	/**
	 * Reference to Master Class
	 **/
	public static IP_master ipmasterref;

	/**
	 * Function to init object for AdColony
	 *
	 * @param appActivity
	 * 			Reference to the User Activity/App.
	 * @param ipmaster
	 * 			Reference to IP_master Class.
	 */
	public void init(Activity appActivity, IP_master ipmaster) {
		ipmasterref = ipmaster;
		AdColony.configure(appActivity, "version:" + IP_adUnitIDs.APP_VERSION + ",store:google", IP_adUnitIDs.ADCOLONY_APP_ID,
				IP_adUnitIDs.ADCOLONY_INTERSTITIAL_ZONE_ID, IP_adUnitIDs.ADCOLONY_REWARDED_ZONE_ID);
		AdColony.addV4VCListener(new AdColonyV4VCListener() {
			public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
				ShowMessages.showMessage(LOG_TAG + "REWARDED VIDEO COMPLETED :: " + reward.success() + " :: " + reward.amount(), 0);
				if (reward.success()) {
					IP_adMaster.cnt_adcolony = IP_adMaster.setValueOfCounter("cnt_adcolony", IP_adMaster.cnt_adcolony, IP_adMaster.CLICKS);
					IP_adMaster.cnt_welnorix = IP_adMaster.setValueOfCounter("cnt_welnorix", IP_adMaster.cnt_welnorix, IP_adMaster.CLICKS);
					ipmasterref.onRewardedVideoCompletion(IP_adUnitIDs.TYPE_ADCOLONY_REWARDED_VIDEO, reward.amount());
				}
			}
		});
	}

	/**
	 * Function to show the video of a zone when it is ready
	 *
	 * @param act
	 * 			Reference to the User Activity/App.
	 * @param rewarded
	 * 			true for the rewarded zone, false for the interstitial zone
	 * @return
	 * 		True if a video is shown.
	 */
	public boolean checkZonesAndShowAdIfAvailable(Activity act, boolean rewarded) {
		if (rewarded) {
			AdColonyV4VCAd ad = new AdColonyV4VCAd(IP_adUnitIDs.ADCOLONY_REWARDED_ZONE_ID);
			if (ad.isReady()) {
				ad.show();
				return true;
			}
		} else {
			AdColonyVideoAd ad = new AdColonyVideoAd(IP_adUnitIDs.ADCOLONY_INTERSTITIAL_ZONE_ID);
			if (ad.isReady()) {
				ad.show();
				return true;
			}
		}
		ShowMessages.showMessage(LOG_TAG + "NO VIDEO READY", 0);
		return false;
	}

	public void onPause() {
		AdColony.pause();
	}

	public void onResume(Activity act) {
		AdColony.resume(act);
	}
}

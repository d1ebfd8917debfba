package com.common;

import android.app.AlarmManager;

import com.welnorix.IP_adUnitIDs;

/**
 * The game's settings: links, ids and keys. Publisher values are placeholders to fill in.
 */
public class GlobalVariables {

	// Our other game: installing it earns a reward
	public static final String OUR_AD_PACKAGE_NAME = "YOUR_OTHER_GAME_PACKAGE_NAME";
	public static final String OUR_GAME_AD_LINK = "market://details?id=" + OUR_AD_PACKAGE_NAME;
	public static final String OUR_GAME_AD_BROWSER_LINK = "https://play.google.com/store/apps/details?id=" + OUR_AD_PACKAGE_NAME;

	// This game's store page
	public static final String GOOGLE_PLAY_LINK = "market://details?id=com.ss.bike.surfers";
	public static final String GOOGLE_PLAY_BROWSER_LINK = "https://play.google.com/store/apps/details?id=com.ss.bike.surfers";

	public static final String FACEBOOK_LINK = "https://www.facebook.com/YOUR_FACEBOOK_PAGE";

	public static final String FLURRY_KEY_ANDROID = "YOUR_FLURRY_KEY";

	// Time between two reminder notifications, in milliseconds
	public static final long NOTIFICATIN_INTERVAL = AlarmManager.INTERVAL_DAY;

	// In-app billing: the store's public key and the products, in the order the game asks for them
	public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	public static final String[] IN_APP_PRODUCT_IDS = { "YOUR_PRODUCT_ID_1", "YOUR_PRODUCT_ID_2", "YOUR_PRODUCT_ID_3" };

	// Where a player's order id is checked when a purchase was not delivered
	public static final String ORDER_CHECK_URL = "http://www.game-studio.example/orders/check-order-id.php";

	/**
	 * Sets this game's ids for the WelnoRix library; call it before IP_master is made.
	 */
	public static void setWelnoRixIDs() {
		IP_adUnitIDs.APP_ID = "YOUR_WELNORIX_APP_ID";
		IP_adUnitIDs.APP_VERSION = "1.0";
		IP_adUnitIDs.GCM_PROJECT_ID = "YOUR_GCM_SENDER_ID";
		IP_adUnitIDs.NETWORK_STAT_UPLOAD_FREQ = 10;
		IP_adUnitIDs.DEFAULT_NETWORK_LIST = IP_adUnitIDs.TYPE_ADMOB_BANNER + "+" + IP_adUnitIDs.TYPE_CHARTBOOST_INTERSTITIAL + "+"
				+ IP_adUnitIDs.TYPE_ADMOB_INTERSTITIAL + "+" + IP_adUnitIDs.TYPE_ADCOLONY_INTERSTITIAL_VIDEO + "+"
				+ IP_adUnitIDs.TYPE_ADMOB_BANNER + "+" + IP_adUnitIDs.TYPE_CHARTBOOST_INTERSTITIAL + "+"
				+ IP_adUnitIDs.TYPE_ADMOB_INTERSTITIAL + "+" + IP_adUnitIDs.TYPE_ADCOLONY_INTERSTITIAL_VIDEO + "+"
				+ IP_adUnitIDs.TYPE_ADMOB_BANNER + "+" + IP_adUnitIDs.TYPE_CHARTBOOST_INTERSTITIAL;

		IP_adUnitIDs.ADMOB_BANNER_300X250_ID = "YOUR_ADMOB_BANNER_ID";
		IP_adUnitIDs.ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
		IP_adUnitIDs.INMOBI_BANNER_300x250_ID = "YOUR_INMOBI_BANNER_ID";
		IP_adUnitIDs.INMOBI_INTERSTITIAL_ID = "YOUR_INMOBI_INTERSTITIAL_ID";
		IP_adUnitIDs.CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
		IP_adUnitIDs.CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
		IP_adUnitIDs.MOPUB_BANNER_KEY = "YOUR_MOPUB_BANNER_KEY";
		IP_adUnitIDs.REVMOB_INTERSTITIAL_ID = "YOUR_REVMOB_APP_ID";
		IP_adUnitIDs.ADCOLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";
		IP_adUnitIDs.ADCOLONY_INTERSTITIAL_ZONE_ID = "YOUR_ADCOLONY_INTERSTITIAL_ZONE";
		IP_adUnitIDs.ADCOLONY_REWARDED_ZONE_ID = "YOUR_ADCOLONY_REWARDED_ZONE";
		IP_adUnitIDs.UNOMER_PUBLISHER_KEY = "YOUR_UNOMER_PUBLISHER_KEY";
	}
}

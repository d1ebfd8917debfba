package com.welnorix;

/**
 * Network names used in network lists, and the app's ids and settings, set by the app before IP_master is made.
 */
public class IP_adUnitIDs {

	// Network names
	public static final String TYPE_ADMOB_BANNER = "ADMOB_BANNER";
	public static final String TYPE_ADMOB_INTERSTITIAL = "ADMOB_INTERSTITIAL";
	public static final String TYPE_INMOBI_BANNER = "INMOBI_BANNER";
	public static final String TYPE_INMOBI_INTERSTITIAL = "INMOBI_INTERSTITIAL";
	public static final String TYPE_CHARTBOOST_INTERSTITIAL = "CHARTBOOST_INTERSTITIAL";
	public static final String TYPE_CHARTBOOST_REWARDED_VIDEO_AD = "CHARTBOOST_REWARDED_VIDEO_AD";
	public static final String TYPE_MOPUB_BANNER = "MOPUB_BANNER";
	public static final String TYPE_REVMOB_INTERSTITIAL = "REVMOB_INTERSTITIAL";
	public static final String TYPE_ADCOLONY_INTERSTITIAL_VIDEO = "ADCOLONY_INTERSTITIAL_VIDEO";
	public static final String TYPE_ADCOLONY_REWARDED_VIDEO = "ADCOLONY_REWARDED_VIDEO";
	public static final String TYPE_UNOMER_SURVEY = "UNOMER_SURVEY";

	// The app on the WelnoRix panel
	public static String APP_ID = "";
	public static String APP_VERSION = "";
	public static String DEFAULT_NETWORK_LIST = "";
	public static String GCM_PROJECT_ID = "";
	// Network attempts between two uploads of the counters
	public static int NETWORK_STAT_UPLOAD_FREQ = 10;

	// Ids and keys of the ad networks
	public static String ADMOB_BANNER_300X250_ID = "";
	public static String ADMOB_INTERSTITIAL_ID = "";
	public static String INMOBI_BANNER_300x250_ID = "";
	public static String INMOBI_INTERSTITIAL_ID = "";
	public static String CHARTBOOST_APP_ID = "";
	public static String CHARTBOOST_APP_SIGNATURE = "";
	public static String MOPUB_BANNER_KEY = "";
	public static String REVMOB_INTERSTITIAL_ID = "";
	public static String ADCOLONY_APP_ID = "";
	public static String ADCOLONY_INTERSTITIAL_ZONE_ID = "";
	public static String ADCOLONY_REWARDED_ZONE_ID = "";
	public static String UNOMER_PUBLISHER_KEY = "";
}

package com.welnorix;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Abstract entry point: the app subclasses it to receive ad and notification callbacks;
 * construction creates the ad and notification masters for the given activity.
 */
public abstract class IP_master {
	//Master Class for Ice Panel
	
	/**
	 * Reference to the User Activity/App.
	 */
	Activity yourMainActivityThatCallsWelnoRix;
	
	/**
	 * Reference to IP_adMaster class.
	 */
	public IP_adMaster ipAdMaster;
	
	/**
	 * Reference to IP_notificationMaster class.
	 */
	public IP_notificationMaster ipNotifMaster;
	
	/**
	 * Variable to keep track of how many times the call has happened
	 */
	public static int ipcall = 0;

	/**
	 * Variable to keep track of call type
	 */
	public static int calltype = 0;
	
	/**
	 * Variable to keep track of notification type
	 */
	public static String notificationType = "";

	/**
	 * Variable to keep track of function name to be called when the notification gets clicked
	 */
	public static String notificationFunctionName = "";
	
	/**
	 * User default key
	 */
	public static String notificationUserDefaultKey = "";

	/**
	 * User default value
	 */
	public static String notificationUserDefaultValue = "";

	/**
	 * User defined parameter1
	 */
	public static String notificationParam1 = "";

	/**
	 * User defined parameter2
	 */
	public static String notificationParam2 = "";

	/**
	 * User defined parameter3
	 */
	public static String notificationParam3 = "";

	/**
	 * Variable that discards any request to call loadAds after the first time
	 */
	static boolean hasLoadAdsBeenCalled = false;
	
	/**
	 * Constructor of this class
	 * 
	 * @param act
	 * 			Reference to the User Activity/App.
	 */
	public IP_master(Activity act){
		yourMainActivityThatCallsWelnoRix = act;
		// The ad master receives this instance as well as the activity.
		ipAdMaster = new IP_adMaster(yourMainActivityThatCallsWelnoRix,this);
		ipNotifMaster = new IP_notificationMaster(yourMainActivityThatCallsWelnoRix);
	}
	
	
	/**
	 * Method to set value of message level when using IceLib from outside Activity
	 * @param msgLvl
	 * 			Value for message level
	 */
	public static void setMsgLevel(int msgLvl){
		ShowMessages.setMessageLevel(msgLvl);
	}

	/**
	 * Method to add AdMob as one of the Ad networks. Add only if this flag is set to true
	 * @param enableFlag
	 * 			true : If you want to show AdMob ad
	 * 			false : If you do not want to show AdMob ad
	 */
	// Enable AdMob
	public void setAdmobEnabled(boolean enableFlag){
		// These flags only switch a network on; passing false leaves an earlier enabled network
		// enabled.
		if(enableFlag)
		ipAdMaster.admob_enabled = 1;
	}

	/**
	 * Method to add InMobi as one of the Ad networks. Add only if this flag is set to true
	 * @param enableFlag
	 * 			true : If you want to show InMobi ad
	 * 			false : If you do not want to show InMobi ad
	 */
	// Enable InMobi
	public void setInMobiEnabled(boolean enableFlag){
		if(enableFlag)
			ipAdMaster.inmobi_enabled = 1;
	}

	/**
	 * Method to add Unomer as one of the Ad networks. Add only if this flag is set to true
	 * @param enableFlag
	 * 			true : If you want to show Unomer as an interstitial ad
	 * 			false : If you do not want to show Unomer as an interstitial ad
	 */
	//Enable Unomer
	public void setUnomerEnabled(boolean enableFlag){
		if(enableFlag)
			ipAdMaster.unomer_enabled = 1;
	}
	/**
	 * Method to add RevMob as one of the Ad networks. Add only if this flag is set to true
	 * @param enableFlag
	 * 			true : If you want to show RevMob as an interstitial ad
	 * 			false : If you do not want to show RevMob as an interstitial ad
	 */
	//Enable RevMOb
	public void setRevmob(boolean enableFlag){
		if(enableFlag)
			ipAdMaster.revmob_enabled = 1;
	}
	/**
	 * Method to add Chartboost as one of the Ad networks. Add only if this flag is set to true
	 * @param enableFlag
	 * 			true : If you want to show Chartboost as an interstitial ad
	 * 			false : If you do not want to show Chartboost as an interstitial ad
	 */
	//Enable Chartboost
	public void setChartboost(boolean enableFlag){
		if(enableFlag)
			ipAdMaster.chartboost_enabled = 1;
	}
	
	/**
	 * Method to add AdColony as one of the Ad networks. Add only if this flag is set to true
	 * @param enableFlag
	 * 			true : If you want to show AdColony ads
	 * 			false : If you do not want to show AdColony ads
	 */
	//Enable AdColony
	public void setAdcolony(boolean enableFlag){
		if(enableFlag)
			ipAdMaster.adcolony_enabled = 1;
	}

	/**
	 * Method that returns the banner ad that is available for the device at the time.
	 * @return
	 * 			The type of the Ad that is displayed
	 */
	public String showAds(){
			// Returns the ad type string chosen by the ad master.
			return ipAdMaster.showAds();
	}

	/**
	 * Method to show a specific Ad with the given type
	 * @param adtype
	 * 			The type of the Ad to show
	 */
	public void showSpecificAds(String adtype){
		ipAdMaster.showAdForANetwork(adtype);
	}
	
	/**
	 * Method to send registration to WelnoRix Server
	 * 
	 */
	public void getRegistered(){
		ipAdMaster.getRegistered();
		// Background registration starts only while threadRunningForAutoRequest is 0.
		if(IP_notificationMaster.threadRunningForAutoRequest == 0) {
			IP_notificationMaster.registerInBackground();
		}
	}
	
	/**
	 * Method call that initiated all the variables and lets the Ad caching begin from the server
	 * 
	 */
	public void loadAds(){
		// hasLoadAdsBeenCalled is static, so ads load once per process across all IP_master
		// instances; it is set only after ipAdMaster.loadAds returns, so an exception there lets a
		// later call try again.
		if(!hasLoadAdsBeenCalled) {
			System.out.println("DEBUGG :: CALLING LOAD ADS");
			ipAdMaster.loadAds();
			hasLoadAdsBeenCalled = true;
		}
	}

	/**
	 * Method to set small icon
	 */
	public void setNotificationSmallIcon(int icon){
		ipNotifMaster.setSmallIcon(icon);
	}

	public void sendoutNotification(String functionName,String userDefaultKey, String userDefaultValue, String title, String msg, String notifType, String imgName, String iconName, String param1, String param2, String param3){
		// All notification fields pass unchanged to the notification master.
		ipNotifMaster.sendNotification(functionName,userDefaultKey,userDefaultValue, title, msg, notifType,imgName,iconName,param1,param2,param3);
	}

	/**
	 * Method to be called when the apps Activity gets paused
	 * 
	 */	
	public void onPause(){
		ipAdMaster.onPause();
	}

	/**
	 * Method to be called when the apps Activity gets resumed
	 * 
	 */	
	public void onResume(){
		ipAdMaster.onResume();
	}

	/**
	 * Method that sends a heartbeat to specify the app is up and running
	 * 
	 */
	public static void clockHeartBeat() {
		// Static, so it needs no IP_master instance.
		IP_adMaster.sendHeartBeat();
	}
	
	/**
	 * Callback method that is called once the ad is shown.
	 * 
	 * @param adType
	 * 			Type of ad that has been shown
	 */
	abstract public void onInterstitialAdShown(String adType);
	
	/**
	 * Callback method that is called once a video ad is completed.
	 * 
	 * @param adType
	 * 			Type of ad that has been shown
	 * 
	 * @param Points
	 * 			Points to be awarded to the user
	 */
	abstract public void onRewardedVideoCompletion(String adType, int Points);
	
	/**
	 * Callback method that is called when a rectangle ad is shown.
	 * 
	 * @param adType
	 * 			Type of ad that has been shown
	 * 
	 * @param adView
	 * 			View of the ad that is shown
	 */
	abstract public void onRectangleAdShown(String adType, RelativeLayout adView);
	
	/**
	 * Callback method that is called when an ad is loaded.
	 * 
	 * @param adType
	 * 			Type of ad that has been shown
	 */
	abstract public void onAdLoaded(String adType);
	
	/**
	 * Callback method that is called when an ad fails to load
	 * 
	 * @param adType
	 * 			Type of ad that has been shown
	 */
	abstract public void onAdFailedToLoad(String adType);
	
	/**
	 * Callback method that is called when an ad is clicked
	 * 
	 * @param adType
	 * 			Type of ad that has been shown
	 */
	abstract public void onAdClicked(String adType);
	
	/**
	 * Callback method that is called when an ad is dismissed
	 * 
	 * @param adType
	 * 			Type of ad that has been shown
	 */
	abstract public void onAdDissmissed(String adType);

	/**
	 * Callback method that is called when a notification is received
	 *
	 * @param notificationType
	 *            Type of notification(s)
	 * @param msg
	 *            Notification message
	 */
	abstract public void onReceivingNotification(String notificationType, String msg);
}

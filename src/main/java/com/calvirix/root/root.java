/*
 * Hosts the game's native engine inside an Android activity and connects it to ads, in-app
 * purchases, local and push notifications, and outbound links. onCreate sets the static act, the
 * hidden ad popup layer and the IP_master instance. The static helpers that native code calls rely
 * on these, so they only work after a non-duplicate onCreate has run. Ad-reward and notification
 * callbacks on IP_master pass data back into the engine through the native methods declared at the
 * end. Lifecycle events and billing results are forwarded to IP_master and InAppManager, and
 * several helpers post their work to the UI thread through act.runOnUiThread.
 */
package com.calvirix.root;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.common.AdPopup;
import com.common.CommonTools;
import com.common.GlobalVariables;
import com.common.InAppManager;
import com.common.MySharedPreference;
import com.common.NotificationService;
import com.diwublog.AnalyticX.AnalyticXBridge;
import com.welnorix.IP_adUnitIDs;
import com.welnorix.IP_master;
import com.welnorix.IP_notificationMaster;
import com.ss.bike.surfers.R;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class root extends Cocos2dxActivity implements android.view.View.OnClickListener {

	static {
		// The library is loaded in the static initializer so the native methods below can be
		// resolved before any instance or static helper calls them.
		System.loadLibrary("cocos2dcpp");
	}

	public static final String  TAG   = "Commando Vs Zombies";
	/**
	 * Set only in the non-duplicate branch of onCreate. Every static helper that shows UI or
	 * starts an activity dereferences it.
	 */
	public static Activity act;
	private static RelativeLayout adContainer;
	private static AdPopup adPop;
	static IP_master ipMaster;
	Context context;
	private static boolean isAdmobReceived = false;
	private static boolean isAdBannerShown = false;

	public static String ad_type = "";
	public static boolean adLoadStatus = false;

	/**
	 * Lets showWelnoRixAds skip showing an ad the first time it is called.
	 */
	static boolean first_appearance_on_home_screen = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = getApplicationContext();

		//Checks the activity being used, if is is old one then exit 
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			// Setup is skipped for this duplicate instance, so act, adPop and ipMaster keep
			// pointing to the instance that was already running.
			finish();
		}
		else
		{
			AnalyticXBridge.sessionContext = getApplicationContext();

			act = this;
			CommonTools.initCommonTools(act);

			// adContainer must exist before alignComponents, because alignComponents adds the
			// popup to it.
			adContainer = new RelativeLayout(context);

			alignComponents();

			// This check also runs in onResume, so the reward can be sent to native code again on
			// each resume while the package stays installed.
			if(checkOtherAppInstall(GlobalVariables.OUR_AD_PACKAGE_NAME))
				nativeRewardUserForDownloadingOurOtherApplication();

			MySharedPreference.initSharedPref(act);

			MySharedPreference.setIsApplicationPro(true);

			// The key is absent only before the counter has ever been saved. A first launch
			// therefore schedules the repeating alarm and sets the reward counter to 1.
			if(!MySharedPreference.contains("day_counter")){
				startNotificationService(1);	//First Notification at install.
				MySharedPreference.setRewardCounter(1);
			}

			InAppManager.initInApp(act);

			GlobalVariables.setWelnoRixIDs();

			// An anonymous subclass supplies the ad and notification callbacks. Only the
			// rectangle-shown, rewarded-video and notification callbacks do more than print.
			ipMaster = new IP_master(act){

				public void onAdLoaded(String adType) {
					System.out.println("INSIDE APP :: " + "WELNORIX :: onAdLoaded :: "+ adType);
				}

				public void onInterstitialAdShown(String adType) {
					System.out.println("INSIDE APP :: "+ "WELNORIX :: onInterStitialAdShown :: " + adType);
				}

				public void onRectangleAdShown(String adType,RelativeLayout adView) {
					System.out.println("INSIDE APP :: " + "WELNORIX ::: onRectangleAdShown :: "+ adType);
					// The ad view goes into the popup created in alignComponents, which must have
					// run earlier in onCreate.
					makeAdContainerVisible(adView);
				}

				public void onAdClicked(String adType) {
					System.out.println("INSIDE APP :: "+ "WELNORIX :: onAdClicked :: " + adType);
				}

				public void onAdDissmissed(String adType) {
					System.out.println("INSIDE APP :: "+ "WELNORIX :: onAdDismissed :: " + adType);
				}

				public void onAdFailedToLoad(String adType) {
					System.out.println("INSIDE APP :: "+ "WELNORIX :: onAdFailed :: " + adType);
				}

				public void onRewardedVideoCompletion(String adType, int rewardAmount) {
					System.out.println("INSIDE APP :: "+ "WELNORIX :: onRewardedVideoCompletion :: " + adType + " Amount ::" + rewardAmount);
					nativeRewardUserForVideoAd(rewardAmount);
				}

				public void onReceivingNotification(String notificationType,String action){
					System.out.println("INSIDE APP :: "+ "WELNORIX :: onReceivingNotification :: " + notificationType + " :: action :: " + action);
					// Reads the notification fields that
					// IP_notificationMaster.onReceiveOfNotifcation stored as statics on IP_master,
					// not the callback's own parameters.
					nativeOurcallFromGCM(IP_master.notificationType, IP_master.notificationFunctionName, IP_master.notificationUserDefaultKey, IP_master.notificationUserDefaultValue, IP_master.notificationParam1, IP_master.notificationParam2, IP_master.notificationParam3);
					System.out.println("GOODIE :: root.java :: param 3 = " + IP_master.notificationParam3);
					// The shared fields are reset after delivery so a later callback does not
					// resend stale values.
					IP_master.notificationFunctionName = "NONE";
					IP_master.notificationUserDefaultKey = "";
					IP_master.notificationUserDefaultValue = "";
					IP_master.notificationParam1 = "";
					IP_master.notificationParam2 = "";
					IP_master.notificationParam3 = "";
				};

			};

			ipMaster.setAdcolony(true);
			ipMaster.setAdmobEnabled(true);
			ipMaster.setChartboost(true);
			IP_notificationMaster.notification_small_icon = R.drawable.app_icon;


			System.out.println("DEBUGG :: GETTING :: LAYOUT TO ATTACH");
		}

	}

	public static void registerOnWelnoRix() {
		ipMaster.getRegistered();
	}

	private static void loadWelnoRixAds() {
		act.runOnUiThread(new Runnable() {

			public void run() {
				ipMaster.loadAds();
			}
		});
	}

	private static void showVideoAdOnDemand() {
		System.out.println("######### DEBUG :: Video on demand called");

		act.runOnUiThread(new Runnable() {

			public void run() {
				ipMaster.showSpecificAds(IP_adUnitIDs.TYPE_CHARTBOOST_REWARDED_VIDEO_AD);
			}
		});

	}

	private static void videoAdFailed() {
		System.out.println("######### DEBUG :: Video Ad failed to load");
		nativeVideoAdFailed();
	}

	public static boolean showWelnoRixAds() {

		// The first call only flips the flag and shows nothing. Every later call posts showAds to
		// the UI thread. The method returns true in both cases.
		if(!first_appearance_on_home_screen) {
			first_appearance_on_home_screen = true;
			return true;
		}

		act.runOnUiThread(new Runnable() {

			public void run() {
				ipMaster.showAds();
			}
		});

		return true;
	}

	public static void makeAdContainerVisible(RelativeLayout bannerAddView) {

		// Needs adPop to be non-null, which holds only after onCreate has called alignComponents.
		adPop.adContatinerLayout.addView(bannerAddView);

		adPop.setVisibility(View.VISIBLE);
		adPop.putAdBoxInCenter();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// ipMaster is created only in onCreate's non-duplicate branch, and this call and the one
		// in onPause rely on it.
		ipMaster.onResume();

		if(checkOtherAppInstall(GlobalVariables.OUR_AD_PACKAGE_NAME))
			nativeRewardUserForDownloadingOurOtherApplication();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	public void onClick(View v) {
	}

	public void onPause() {
		super.onPause();
		ipMaster.onPause();
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests an RGB565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	public void showAds(Context context){

	}

	public static void sendNotification(String functionName, String userDefaultKey, String userDefaultValue, String title, String msg, String notifType, String imgName, String iconName, String param1, String param2, String param3) {
		System.out.println("########## DEBUG :: Going to send notification ");
		ipMaster.sendoutNotification(functionName, userDefaultKey, userDefaultValue, title, msg, notifType, imgName, iconName, param1, param2, param3);
		System.out.println("########## DEBUG :: After calling notification ");
	}

	private void alignComponents(){

		int width = CommonTools.SCREEN_WIDTH;
		int height = CommonTools.SCREEN_HEIGHT;

		adPop = new AdPopup(context);

		RelativeLayout.LayoutParams contentViewParam = new RelativeLayout.LayoutParams(width, height);

		adContainer.addView(adPop);

		// The popup starts hidden and becomes visible only when makeAdContainerVisible receives an
		// ad view.
		adPop.setVisibility(View.INVISIBLE);

		addContentView(adContainer, contentViewParam);
	}

	public static void setNotification(int messageNumber) {

		// Alarm scheduling is posted to the UI thread because native code may call this from
		// another thread.
		act.runOnUiThread(new Runnable() {

			public void run() {
				startNotificationService(messageNumber);
			}
		});

	}

	private static void startNotificationService(int messageNumber){

		// Stores messageNumber before scheduling, for later reading through MySharedPreference.
		MySharedPreference.setRewardCounter(messageNumber);

		Intent myIntent = new Intent(act, NotificationService.class);
		// Uses request code 0 and the same intent on every call, so each call yields an equal
		// PendingIntent and replaces the alarm that was scheduled before.
		PendingIntent pendingIntent = PendingIntent.getService(act, 0, myIntent, 0);
		AlarmManager alarmManager = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
		// The first alarm fires one interval after now, then repeats every interval, and wakes the
		// device.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + GlobalVariables.NOTIFICATIN_INTERVAL, GlobalVariables.NOTIFICATIN_INTERVAL , pendingIntent); 
	}

	public static int getElapsedTime() {

		// Converts milliseconds since boot to whole seconds. For example, 90500 ms becomes 90.
		return (int) (SystemClock.elapsedRealtime()/1000);
	}

	/********************************* in App *************************************/

	public static void startInAppPurchaseWithSku(int itemId){
		InAppManager.startInAppPurchaseWithSku(itemId);
	}

	public static void sendConsumptionRequestBeforePurchase(){
		InAppManager.sendConsumptionRequestBeforePurchase();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// InAppManager always sees the result first. The superclass gets it only when mHelper
		// exists and does not handle it, and it is not called at all when mHelper is null.
		InAppManager.onActivityResult(requestCode, resultCode, data);

		// Pass on the activity result to the helper for handling
		if (InAppManager.mHelper != null){
			if (!InAppManager.mHelper.handleActivityResult(requestCode, resultCode, data)) {
				// not handled, so handle it ourselves (here's where you'd
				// perform any handling of activity results not related to in-app
				// billing...
				super.onActivityResult(requestCode, resultCode, data);
			}
			else {
				Log.d("HuamnsVsZombies", "onActivityResult handled by IABUtil.");
			}
		}
	}

	/****************************************************************/
	public static void uploadApplicationHeartBeatCount() {
		IP_master.clockHeartBeat();
	}

	static void postOrderIdsOnUrl(final String orderId) {
		
		act.runOnUiThread(new Runnable() {

			public void run() {
				
				// An empty id only shows a prompt and sends no request.
				if (orderId.equals("")) {
					alert("Please enter your order id.");
				}
				else {
					String orderIds = MySharedPreference.getOrderIdsAsString();
					
			        ArrayList<String> alOfOrder = MySharedPreference.getOrderIds();
			        
			        // The id is upper-cased before the lookup, so a lowercase entry matches an
			        // upper-case stored id.
			        if (alOfOrder.contains(orderId.toUpperCase())) {
			        	
			        	alert("We have checked the system and it appears that this purchase has already been delivered " +
			        	        "successfully. If you still feel that its a mistake please write to us at " +
			        	        "support@game-studio.example");
			        }
			        else {

						// Token of two letters, a three digit number and a letter
						char c1 = (char) ((Math.random() * 26) + 'A');
						char c2 = (char) ((Math.random() * 26) + 'A');
						// Math.random() is below 1, so the number lies between 100 and 998. A
						// sample token is "KQ457M".
						int  num = (int)  ((Math.random() * (999 - 100)) + 100);
						char c3 = (char) ((Math.random() * 26) + 'A');

						// Each empty string forces string concatenation. Without it, c1 + c2 would
						// add the two char codes as integers.
						String token = c1 + "" + c2 + "" + num + "" + c3;

						String urlParameters = "myorderid=" + orderId + "&orderlist=" + orderIds + "&token=" + token;
						// Sets the shared static URL and body that makeAPostRequest reads, so the
						// request uses these values only if nothing else changes them first.
						IP_notificationMaster.targetURL = GlobalVariables.ORDER_CHECK_URL;
						IP_notificationMaster.urlParameters = urlParameters;
						// The dialog shows the response body, whose lines makeAPostRequest joins
						// with '\r'. If the request throws, makeAPostRequest returns null.
						alert(IP_notificationMaster.makeAPostRequest());
						
			        }
					
				}
			}
		});

	}

	/**
	 * Must run on the UI thread with act set, since it builds and shows a dialog on act.
	 */
	static void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(act);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

	//Sends the user to the home screen
	public static void closeApp(){
		System.out.println("BACKK BUTTON PRESSED IN JAVA");

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		// Brings up the launcher without finishing this activity.
		act.startActivity(intent);
	}

	public boolean checkOtherAppInstall(String packageName){

		PackageManager mPm = getPackageManager();
		PackageInfo info = null;
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed.
			// info then stays null and the method returns false.
			info = mPm.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return info != null;
	}

	public static void openPlayStoreOurGameDownloadLink(){
		try {
			act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalVariables.OUR_GAME_AD_LINK)));
		} catch (ActivityNotFoundException e) {
			// Falls back to the browser URL when no installed app can handle the first link.
			act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalVariables.OUR_GAME_AD_BROWSER_LINK)));		}
	}

	public static Object getFlurryId() {
		return GlobalVariables.FLURRY_KEY_ANDROID;
	}

	public static void openFacebookLink() {

		act.runOnUiThread(new Runnable() {

			public void run() {
				act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalVariables.FACEBOOK_LINK)));
			}
		});

	}

	public static void openGooglePlayLink(){
		try {
			act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalVariables.GOOGLE_PLAY_LINK)));
		} catch (ActivityNotFoundException e) {
			// Falls back to the browser URL when no installed app can handle the store link.
			act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalVariables.GOOGLE_PLAY_BROWSER_LINK)));		}

	}

	/***********************************************
	 * Native Calls
	 **************************************************/

	private static native void nativeRewardUserForVideoAd(int rewardPoints);

	private static native void nativeVideoAdFailed();

	private static native void nativeSetAdmobShownVarFalse(int id);

	private static native void nativeRewardUserForDownloadingOurOtherApplication();

	/**
	 * Public, unlike the other native methods, and called from the IP_master notification callback
	 * in onCreate.
	 */
	public static native void nativeOurcallFromGCM(String notifType, String functionName, String userDefaultKey, String userDefaultValue, String param1, String param2, String param3);
	
	class MyJavaScriptInterface {

		public void processHTML(String html) {
			
		}
	}
}

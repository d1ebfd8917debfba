package com.welnorix;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class IP_notificationMaster extends Activity {

	public static GoogleCloudMessaging gcm;
	static Activity yourMainActivityThatCallsWelnoRix;
	static IP_adMaster adMaster;

	/** Defines logging activity tag*/
	private static final String LOG_TAG = "ICE_PANEL_LOG :: ";

	/** Key for the app version property */
	private static final String PROPERTY_APP_VERSION = "ip_appVersion";

	public static final String PROPERTY_REG_ID = "ip_registration_id";

	private static int resendRequestAfterTime = 15000;

	public static int threadRunningForAutoRequest = 0;

	//To be used next to notification icon in task bar
	public static int notification_small_icon = android.R.drawable.star_big_on;	//Default icon

	static String responseOfRequest = "NOTHING_FOUND";
	public static String targetURL = "";
	public static String urlParameters = "";

	public static String regid = "NOTHING_FOUND";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * PUBLIC METHOD
	 * If developer wants to set its own icon then it should do so by calling setSmallIcon(R.drawable.<icon_name>)
	 * @param ico: icon resource id starting from R.drawable....
	 */
	public void setSmallIcon(int ico) {
		notification_small_icon = ico;
	}

	/** 
	 * PUBLIC METHOD 
	 * This method must be called before calling any other method.
	 * It registers at gcm.
	 * @param activityThisClassIsCalledFrom is the activity that creates object of this class.
	 */
	public IP_notificationMaster(Activity activityThisClassIsCalledFrom) {

		yourMainActivityThatCallsWelnoRix = activityThisClassIsCalledFrom;

		gcm = GoogleCloudMessaging.getInstance(yourMainActivityThatCallsWelnoRix);

		registerInBackground(); //We need registeration of notified device
	}

	/**
	 * PUBLIC METHOD :: Please do not call it, its just for apps only
	 * It is called when any GCM request is received on gcm intent service
	 * @param notifType is the type of notification,
	 * @param functionName is the name of function that is to be called on android side.
	 * @param userDefaultKey is the key of user default that is going to be stored on android side.
	 * @param userDefaultValue is the value of user default that is going to be stored on android side.
	 * @param param1 is a general purpose parameter that can be used to send values from backend panel to android.
	 * @param param2 is a general purpose parameter that can be used to send values from backend panel to android.
	 * @param param3 is a general purpose parameter that can be used to send values from backend panel to android.
	 */
	public static void onReceiveOfNotifcation(String notifType, String functionName, String userDefaultKey, String userDefaultValue, String param1, String param2, String param3) {

		IP_master.ipcall = 1;
		IP_master.calltype = 2;
		IP_master.notificationType = notifType;
		IP_master.notificationFunctionName = functionName;
		IP_master.notificationUserDefaultKey = userDefaultKey;
		IP_master.notificationUserDefaultValue = userDefaultValue;
		IP_master.notificationParam1 = param1;
		IP_master.notificationParam2 = param2;
		IP_master.notificationParam3 = param3;

		yourMainActivityThatCallsWelnoRix.onBackPressed();
	}

	/**
	 * Hands the notification data to GCMNotificationIntentService.sendNotification.
	 * @param title 			is the title of the notification.
	 * @param msg 				is the message of the notification.
	 * @param notifType     	is the type of push notification.
	 * @param imgName 			is the name of the image resource.
	 * @param iconName 			is the name of the icon resource.
	 * @param param1 			is a general purpose parameter that can be used to send values from backend panel to android.
	 * @param param2 			is a general purpose parameter that can be used to send values from backend panel to android.
	 * @param param3 			is a general purpose parameter that can be used to send values from backend panel to android.
	 * @return the result of GCMNotificationIntentService.sendNotification
	 */
	public boolean sendNotification(String functionName, String userDefaultKey, String userDefaultValue, String title, String msg, String notifType, String imgName, String iconName, String param1, String param2, String param3) {
		return GCMNotificationIntentService.sendNotification(functionName, userDefaultKey, userDefaultValue, title, msg, notifType, imgName, iconName, param1, param2, param3);
	}

	/**
	 * Registers the application with GCM servers asynchronously.
	 * <p>
	 * Uploads the registration ID to the server, or retries later with a growing delay
	 * if no registration ID is available.
	 */
	public static void registerInBackground() {

		new AsyncTask<Object, Object, Object>() {
			protected Object doInBackground(Object... params) {
				try {
					IP_notificationMaster.responseOfRequest = gcm.register(IP_adUnitIDs.GCM_PROJECT_ID);
					ShowMessages.showMessage("############## DEBUG :: REG ID :: " + IP_notificationMaster.responseOfRequest, 0);
				}
				catch (IOException e) {
					ShowMessages.showMessage("############## DEBUG :: REG ID EXCEPTION :: ", 0);
					//On exception just don't do anything:
					e.printStackTrace();
				}
				// Persist the regID - that's it
				if(!IP_notificationMaster.responseOfRequest.equals("NOTHING_FOUND")) {

					regid = IP_notificationMaster.responseOfRequest;
					uploadRegisterationIdOnServer(regid);
					threadRunningForAutoRequest = 0;
				}
				else if(!regid.equals("NOTHING_FOUND")) {
					uploadRegisterationIdOnServer(regid);
					threadRunningForAutoRequest = 0;
				}
				else {
					//Run again after sometime
					try  {
						threadRunningForAutoRequest = 1;
						resendRequestAfterTime = resendRequestAfterTime + 5000;
						Thread.sleep(resendRequestAfterTime);
						registerInBackground();
					}
					catch (InterruptedException ex) { threadRunningForAutoRequest = 0; }
				}
				
				return null;
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
	}

	/**
	 * This method uploads the registeration data to store in server.
	 * @param registrationId is the registeration identity
	 */
	private static void uploadRegisterationIdOnServer(String registrationId) {

		targetURL = "http://www.push-backend.example/panel/action/do-register-for-notification.php";
		try {
			String android_id = Settings.Secure.getString(yourMainActivityThatCallsWelnoRix.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID); 
			urlParameters = "app_id=" + URLEncoder.encode(IP_adUnitIDs.APP_ID, "UTF-8") + "&regid=" + URLEncoder.encode(registrationId, "UTF-8") + "&device_id=" + URLEncoder.encode(android_id, "UTF-8"); 

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		String registrationResponse = makeAPostRequest();
		ShowMessages.showMessage("######## DEBUG :: NOTIFICATION REGISTRATION REQUEST  :: " + urlParameters, 0);
		ShowMessages.showMessage("######## DEBUG :: NOTIFICATION REGISTRATION RESPONSE :: " + registrationResponse, 0);
	}

	public static String makeAPostRequest() {

		ShowMessages.showMessage("########### DEBUG :: Inside uploading of registration for notification", 0);
		URL url;
		HttpURLConnection connection = null;
		try {
			// Create connection
			url = new URL(targetURL);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			connection.setRequestProperty("Content-Length", Integer.toString(urlParameters.getBytes().length));
			connection.setRequestProperty("Content-Language", "en-US");  

			connection.setUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);

			// Send request
			DataOutputStream wr = new DataOutputStream (
					connection.getOutputStream ());
			wr.writeBytes (urlParameters);
			wr.flush ();
			wr.close ();

			// Get Response 
			InputStream is = connection.getInputStream();
			BufferedReader rd = new BufferedReader(new InputStreamReader(is));
			String line;
			StringBuffer response = new StringBuffer(); 
			int cnt = 0; 
			while((line = rd.readLine()) != null) {
				if(cnt > 0)
					response.append('\r');
				cnt++;
				response.append(line);
			}
			rd.close();
			return response.toString();

		} catch (Exception e) {
			e.printStackTrace();
			return null;

		} finally {

			if(connection != null) {
				connection.disconnect(); 
			}
		}
	}
}

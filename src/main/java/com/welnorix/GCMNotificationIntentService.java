/*
 * Reads the push message's fields from the intent extras, each defaulting to "", and posts a
 * notification. If the activity stored in IP_notificationMaster is alive and IP_adMaster has an
 * instance, the same fields are then passed on that activity's UI thread to IP_notificationMaster
 * and to the master's listener. serviceContext keeps the latest service as the context that
 * sendNotification falls back on when no activity is stored.
 */
package com.welnorix;

import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

/**
 * Started by a push message: shows it as a notification and, while the app runs, hands it to the app.
 */
public class GCMNotificationIntentService extends IntentService {

	/**
	 * Every push notification uses this id, so a new message replaces the one still shown.
	 */
	public static final int NOTIFICATION_ID = 2001;

	/**
	 * Static, so it outlives this call. It is set before sendNotification, which needs a context
	 * when no activity is stored.
	 */
	static Context serviceContext;

	public GCMNotificationIntentService() {
		super("GCMNotificationIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		// An intent without extras carries no message, so nothing is shown or forwarded.
		if (extras == null)
			return;
		serviceContext = this;

		final String functionName = extras.getString("functionName", "");
		final String userDefaultKey = extras.getString("userDefaultKey", "");
		final String userDefaultValue = extras.getString("userDefaultValue", "");
		final String msg = extras.getString("msg", "");
		final String notifType = extras.getString("notifType", "");
		final String param1 = extras.getString("param1", "");
		final String param2 = extras.getString("param2", "");
		final String param3 = extras.getString("param3", "");

		// title, imgName and iconName matter only to the notification, so they are read inline and
		// not captured for the UI-thread work.
		sendNotification(functionName, userDefaultKey, userDefaultValue, extras.getString("title", ""), msg, notifType, extras.getString("imgName", ""), extras.getString("iconName", ""), param1, param2, param3);

		final Activity app = IP_notificationMaster.yourMainActivityThatCallsWelnoRix;
		// onHandleIntent runs on a worker thread, so the callbacks go through runOnUiThread. A
		// finishing activity gets nothing.
		if (app != null && !app.isFinishing() && IP_adMaster.instance != null) {
			app.runOnUiThread(new Runnable() {
				public void run() {
					IP_notificationMaster.onReceiveOfNotifcation(notifType, functionName, userDefaultKey, userDefaultValue, param1, param2, param3);
					IP_adMaster.instance.ipmasterref.onReceivingNotification(notifType, msg);
				}
			});
		}
	}

	/**
	 * Posts a notification that opens the app.
	 * @return whether the notification was posted
	 */
	public static boolean sendNotification(String functionName, String userDefaultKey, String userDefaultValue, String title, String msg, String notifType, String imgName, String iconName, String param1, String param2, String param3) {
		// The running activity is preferred. With neither an activity nor a service seen, nothing
		// can be posted.
		Context context = IP_notificationMaster.yourMainActivityThatCallsWelnoRix != null ? IP_notificationMaster.yourMainActivityThatCallsWelnoRix : serviceContext;
		if (context == null)
			return false;
		try {
			// The package's launch intent opens the app's main screen. FLAG_UPDATE_CURRENT updates
			// the existing pending intent with request code 0 instead of creating another.
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			Notification.Builder builder = new Notification.Builder(context)
					.setSmallIcon(IP_notificationMaster.notification_small_icon)
					.setContentTitle(title)
					.setContentText(msg)
					.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT))
					.setAutoCancel(true);

			// getIdentifier returns 0 when no drawable has that name, for instance an empty
			// iconName, and then no large icon is set.
			int icon = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
			if (icon != 0)
				builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
			int picture = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
			// A matching drawable switches the notification to the big picture style, with msg
			// repeated as its summary.
			if (picture != 0)
				builder.setStyle(new Notification.BigPictureStyle().bigPicture(BitmapFactory.decodeResource(context.getResources(), picture)).setSummaryText(msg));

			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
			ShowMessages.showMessage("NOTIFICATION SENT :: " + notifType + " :: " + functionName, 0);
			return true;
		} catch (Exception e) {
			// Any failure while building or posting returns false instead of throwing to the
			// caller.
			e.printStackTrace();
			return false;
		}
	}
}

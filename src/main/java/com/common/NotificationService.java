/*
 * Posts one reminder notification each time it is started, then stops itself. The text comes from
 * the reward counter stored in MySharedPreference, and tapping the notification opens root.
 */
package com.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calvirix.root.root;
import com.ss.bike.surfers.R;

/**
 * Started by the game's repeating alarm: shows the reminder for the stored reward counter.
 */
public class NotificationService extends Service {

	public static final int NOTIFICATION_ID = 1001;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The alarm can start this service while the game is not running, so the preferences are
		// opened here before the counter is read.
		MySharedPreference.initSharedPref(this);

		PendingIntent openGame = PendingIntent.getActivity(this, 0, new Intent(this, root.class), 0);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.app_icon)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.reminder_text, MySharedPreference.getRewardCounter()))
				.setContentIntent(openGame)
				.setAutoCancel(true)
				.build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);

		stopSelf(startId);
		// After being killed, the service is not restarted by the system; the next alarm starts it
		// again.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

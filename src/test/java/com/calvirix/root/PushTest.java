/*
 * Checks push handling after a launch through GameHarness. The registration id must be uploaded to
 * the panel, and a notification the game raises must carry its title, text and the app icon. A GCM
 * receive intent must both post a notification and be passed on to the game. Posted notifications
 * are read back from Robolectric's shadow NotificationManager.
 */
package com.calvirix.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ss.bike.surfers.R;
import com.welnorix.GCMNotificationIntentService;
import com.welnorix.IP_master;
import com.welnorix.IP_notificationMaster;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushTest extends GameHarness {

	/**
	 * Takes the first notification the shadow manager recorded; each test posts one, so index 0 is
	 * the one under test, and the list lookup throws if nothing was posted.
	 */
	private Notification posted(root game) {
		NotificationManager notifications = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(notifications).getAllNotifications().get(0);
	}

	@Test
	public void launchUploadsTheGcmRegistrationIdToThePushBackend() throws Exception {
		launch();
		// waitFor polls until the panel holds a request on that path, since reading it straight
		// after launch could give null.
		waitFor(() -> panel.last("path", "/panel/action/do-register-for-notification.php") != null);
		Map<String, String> registration = panel.last("path", "/panel/action/do-register-for-notification.php");
		assertEquals("YOUR_WELNORIX_APP_ID", registration.get("app_id"));
		assertEquals(DEVICE_ID, registration.get("device_id"));
		assertTrue(registration.get("regid").startsWith("APA91"));
		// The uploaded regid must equal the one the library keeps, not merely look well-formed.
		assertEquals(IP_notificationMaster.regid, registration.get("regid"));
	}

	@Test
	public void gameNotificationShowsTitleMessageAndTheAppIcon() {
		root game = launch();
		// Only the fourth and fifth arguments, title and message, are checked against the posted
		// notification.
		root.sendNotification("openShop", "key", "value", "Daily bonus", "Your bonus is ready", "bonus", "", "", "1", "2", "3");

		Notification notification = posted(game);
		assertEquals("Daily bonus", shadowOf(notification).getContentTitle());
		assertEquals("Your bonus is ready", shadowOf(notification).getContentText());
		assertEquals(R.drawable.app_icon, notification.getSmallIcon().getResId());
	}

	@Test
	public void pushMessageIsShownAndHandedToTheGame() throws Exception {
		root game = launch();
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Gift").putExtra("msg", "50 coins for you")
				.putExtra("notifType", "gift").putExtra("functionName", "giveCoins").putExtra("userDefaultKey", "coins")
				.putExtra("userDefaultValue", "50").putExtra("param1", "a").putExtra("param2", "b").putExtra("param3", "c");
		// The intent service is driven directly with the action GCM delivers, and idle() lets the
		// posted work run before the checks.
		Robolectric.buildIntentService(GCMNotificationIntentService.class, push).create().handleIntent();
		idle();

		assertEquals("50 coins for you", shadowOf(posted(game)).getContentText());
		// The extras must reach the game in the order notifType, functionName, userDefaultKey,
		// userDefaultValue, param1, param2, param3, and exactly once.
		assertEquals(1, printed("GAME :: nativeOurcallFromGCM(gift, giveCoins, coins, 50, a, b, c)"));
		// After the hand-over, the library's stored function name and last param are expected back
		// at NONE and "", so they don't carry over to a later push.
		assertEquals("NONE", IP_master.notificationFunctionName);
		assertEquals("", IP_master.notificationParam3);
	}
}

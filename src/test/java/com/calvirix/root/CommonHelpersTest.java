/*
 * Checks root's helper calls by launching the activity through GameHarness and reading
 * Robolectric's shadows. The tests cover the reward for the other game, the reminder alarm and its
 * notification, store links with their browser fallback, and closing to the home screen. The link
 * test relies on intents resolving only where answer registered a handler.
 */
package com.calvirix.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.common.GlobalVariables;
import com.common.MySharedPreference;
import com.common.NotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CommonHelpersTest extends GameHarness {

	/**
	 * The exact line root prints when it gives the reward; printed counts its occurrences.
	 */
	private static final String REWARD_CALL = "GAME :: nativeRewardUserForDownloadingOurOtherApplication()";

	@Test
	public void installedOtherGameIsRewardedOnStartAndResume() {
		launch();
		// Without the other game installed, launching must not print the reward.
		assertEquals(0, printed(REWARD_CALL));

		PackageInfo other = new PackageInfo();
		other.packageName = GlobalVariables.OUR_AD_PACKAGE_NAME;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
		launch();
		// The count includes the first launch's 0, so the second launch alone must print it twice,
		// once on start and once on resume.
		assertEquals(2, printed(REWARD_CALL));
	}

	@Test
	public void setNotificationStoresTheCounterAndItsAlarmShowsTheReminder() throws Exception {
		root game = launch();
		// The call runs by reflection and then idles the main looper, so the alarm is already
		// scheduled when the assertions run.
		callFromGame("setNotification", 5);

		assertEquals(5, MySharedPreference.getRewardCounter());
		AlarmManager alarms = (AlarmManager) game.getSystemService(Context.ALARM_SERVICE);
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		// The alarm's PendingIntent is unwrapped to the intent it will send, which must target
		// NotificationService.
		Intent fired = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(NotificationService.class.getName(), fired.getComponent().getClassName());

		// Starting the service with that intent does what the alarm would. The reminder text must
		// then carry the stored counter, 5.
		Robolectric.buildService(NotificationService.class, fired).create().startCommand(0, 1);
		NotificationManager notifications = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
		assertTrue(shadowOf(reminder).getContentText().toString().contains("day 5 reward"));
		// Tapping the reminder must open root.
		assertEquals(root.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void storeLinksFallBackToTheBrowserWhenNoStoreAppAnswers() throws Exception {
		root game = launch();
		Application app = RuntimeEnvironment.getApplication();
		// With activity checking on, starting an intent that nothing resolves fails, so only links
		// registered through answer can open.
		shadowOf(app).checkActivities(true);
		// Only the https links answer at this point, so the market links fail and both methods
		// must fall back to the browser.
		answer(GlobalVariables.GOOGLE_PLAY_BROWSER_LINK);
		answer(GlobalVariables.OUR_GAME_AD_BROWSER_LINK);

		root.openGooglePlayLink();
		assertEquals(GlobalVariables.GOOGLE_PLAY_BROWSER_LINK, shadowOf(game).getNextStartedActivity().getDataString());
		root.openPlayStoreOurGameDownloadLink();
		assertEquals(GlobalVariables.OUR_GAME_AD_BROWSER_LINK, shadowOf(game).getNextStartedActivity().getDataString());

		// Now the market links resolve as well, and the store links must be used directly.
		answer(GlobalVariables.GOOGLE_PLAY_LINK);
		answer(GlobalVariables.OUR_GAME_AD_LINK);
		answer(GlobalVariables.FACEBOOK_LINK);
		root.openGooglePlayLink();
		assertEquals(GlobalVariables.GOOGLE_PLAY_LINK, shadowOf(game).getNextStartedActivity().getDataString());
		root.openPlayStoreOurGameDownloadLink();
		assertEquals(GlobalVariables.OUR_GAME_AD_LINK, shadowOf(game).getNextStartedActivity().getDataString());
		root.openFacebookLink();
		// The Facebook start is recorded only after the main looper runs.
		idle();
		assertEquals(GlobalVariables.FACEBOOK_LINK, shadowOf(game).getNextStartedActivity().getDataString());
	}

	private static void answer(String link) {
		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new ActivityInfo();
		// Deriving the package name from the link's hash keeps each registered handler distinct.
		viewer.activityInfo.packageName = "viewer." + Math.abs(link.hashCode());
		viewer.activityInfo.name = "Viewer";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), viewer);
	}

	@Test
	public void closeAppGoesToTheHomeScreen() {
		root game = launch();
		root.closeApp();
		Intent home = shadowOf(game).getNextStartedActivity();
		// closeApp must start the launcher's home intent.
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}

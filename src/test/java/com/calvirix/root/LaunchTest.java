/*
 * Launches the game through GameHarness and checks what the first start sets up. It expects the ad
 * popup attached but invisible, the reward counter at 1, a repeating reminder alarm that targets
 * NotificationService, the billing helper, and the library's per-network switches. A second launch
 * must keep a reward counter already changed and still leave exactly one scheduled alarm.
 */
package com.calvirix.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;

import com.common.AdPopup;
import com.common.GlobalVariables;
import com.common.InAppManager;
import com.common.MySharedPreference;
import com.common.NotificationService;
import com.ss.bike.surfers.R;
import com.welnorix.IP_adUnitIDs;
import com.welnorix.IP_notificationMaster;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

public class LaunchTest extends GameHarness {

	@Test
	public void firstLaunchSetsUpTheGameAndALaterOneKeepsTheReminder() throws Exception {
		root game = launch();

		AdPopup popup = staticField(root.class, "adPop");
		assertNotNull(popup.getParent());
		assertEquals(View.INVISIBLE, popup.getVisibility());
		assertEquals(1, MySharedPreference.getRewardCounter());
		AlarmManager alarms = (AlarmManager) game.getSystemService(Context.ALARM_SERVICE);
		// Robolectric records the alarms that were scheduled; the saved intent behind the alarm's
		// operation shows which component it fires.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		assertEquals(GlobalVariables.NOTIFICATIN_INTERVAL, alarm.getIntervalMs());
		assertEquals(NotificationService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertNotNull(InAppManager.mHelper);
		assertEquals("YOUR_WELNORIX_APP_ID", IP_adUnitIDs.APP_ID);
		assertEquals(1, root.ipMaster.ipAdMaster.adcolony_enabled);
		assertEquals(1, root.ipMaster.ipAdMaster.admob_enabled);
		assertEquals(1, root.ipMaster.ipAdMaster.chartboost_enabled);
		assertEquals(0, root.ipMaster.ipAdMaster.inmobi_enabled);
		assertEquals(R.drawable.app_icon, IP_notificationMaster.notification_small_icon);

		// Setting 4 before relaunching tells keeping the stored value apart from resetting it to
		// 1. The alarm count of 1 shows the reminder was not added a second time.
		MySharedPreference.setRewardCounter(4);
		launch();
		assertEquals(4, MySharedPreference.getRewardCounter());
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
	}
}

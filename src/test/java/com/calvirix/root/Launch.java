package com.calvirix.root;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

/**
 * The app's start (README): Robolectric stands for the device. The servers' stand-in comes up, the device gets its
 * ANDROID_ID, Android launches the game's activity and its main looper runs for a few seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		PanelServer panel = PanelServer.start("1", "ADMOB_BANNER+CHARTBOOST_INTERSTITIAL", "DEFAULT+DEFAULT+DEFAULT");
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "launcher-device");
		Robolectric.buildActivity(root.class).create().start().resume().visible();
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50))
			shadowOf(Looper.getMainLooper()).idle();
		System.out.println("PANEL STAND-IN RECEIVED :: " + panel.received);
		panel.stop();
	}
}

/*
 * Base class for the Robolectric tests. Before each test it starts the panel server if none exists
 * yet, clears what the server received, and fixes the device id. It also reapplies the app's
 * WelnoRix ids and resets static counters and flags in IP_adMaster, IP_notificationMaster and
 * root, since static state would otherwise carry into the next test. It copies System.out into a
 * buffer so tests can count printed lines. It also offers helpers to launch root, run the main
 * looper and call root's static methods.
 */
package com.calvirix.root;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.common.GlobalVariables;
import com.welnorix.IP_adMaster;
import com.welnorix.IP_notificationMaster;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import panel.PanelServer;

/** Runs the app as Android would, with the servers' stand-in on a loopback port; captures what is printed. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {

	public static final String DEVICE_ID = "test-device-42";
	protected static PanelServer panel;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream stdout;
	protected ActivityController<root> game;

	@Before
	public void startHost() throws Exception {
		// panel is static, so the server started by the first test is reused by later ones; only
		// its received list is cleared.
		if (panel == null)
			panel = PanelServer.start("1", "ADMOB_BANNER+CHARTBOOST_INTERSTITIAL", "DEFAULT+DEFAULT+DEFAULT");
		panel.received.clear();
		// A fixed ANDROID_ID gives every run the same known device id.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
		GlobalVariables.setWelnoRixIDs();
		// Restores the overriders to DEFAULT+DEFAULT+DEFAULT in case an earlier test changed them.
		IP_adMaster.updateOverRidersAfterAsync("DEFAULT+DEFAULT+DEFAULT");
		IP_adMaster.resetAllCounters();
		IP_adMaster.counter_of_network_list = 0;
		IP_adMaster.master_counter = 0;
		root.first_appearance_on_home_screen = false;
		IP_notificationMaster.threadRunningForAutoRequest = 0;
		stdout = System.out;
		// The PrintStream writes everything into the buffer. Only println(String) is also echoed
		// to the real output.
		System.setOut(new PrintStream(printed, true) {
			@Override
			public void println(String line) {
				super.println(line);
				stdout.println(line);
			}
		});
	}

	@After
	public void restoreOutput() {
		// Without this, the next test would save this wrapper as its stdout and chain the two
		// buffers.
		System.setOut(stdout);
	}

	/** Android starts the game's activity. */
	protected root launch() {
		// setup() drives the activity through create, start, resume and visible, as a real launch
		// would.
		game = Robolectric.buildActivity(root.class).setup();
		return game.get();
	}

	/** How many times the text was printed since the test began. */
	protected int printed(String text) {
		// Limit -1 keeps trailing empty pieces, so n occurrences always give n+1 pieces: "aXbX"
		// split on X gives 3, count 2. quote makes the parentheses in
		// "nativeInAppPurchaseCompleted(1)" match literally.
		return printed.toString().split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}

	/** Runs the main looper until the condition holds (background tasks post their results there). */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 10 seconds; the assert then fails the test with this message.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Calls one of root's static methods as the game's C++ does over JNI. */
	protected static Object callFromGame(String method, Object... args) throws Exception {
		// Takes the first declared method with that name, whatever its parameters; args must fit
		// it or invoke throws. A null receiver works because the method is static.
		for (Method m : root.class.getDeclaredMethods())
			if (m.getName().equals(method)) {
				m.setAccessible(true);
				Object result = m.invoke(null, args);
				idle();
				return result;
			}
		throw new NoSuchMethodException(method);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T staticField(Class<?> owner, String name) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(null);
	}
}

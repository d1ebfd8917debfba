/*
 * Checks the library's traffic with the panel server after a launch. It covers user registration
 * and the list and overriders it answers, counter uploads once the master counter passes the
 * upload frequency, and heart beats. It also covers message levels, validation of a fetched
 * network list, and how counter fields increment. The panel records each request as a map of
 * fields, found with last(key, value), and answers with the fields the test sets before the call.
 * Library state is read from IP_adMaster's statics and from the preferences file named after the
 * package.
 */
package com.welnorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvirix.root.root;

import java.util.Map;

import org.junit.Test;

public class PanelTest extends WelnoRixHarness {

	private static final String PUSH = "/panel/action/do-register-for-notification.php";
	private static final String LIST = "INMOBI_BANNER+ADMOB_INTERSTITIAL+ADMOB_BANNER";

	@Test
	public void registrationStoresTheAnsweredListAndARegisteredDeviceReloadsIt() throws Exception {
		launchGame();
		// The launch's push registration is awaited and the recorded requests are cleared, so
		// later lookups only see what registerOnWelnoRix sends.
		waitFor(() -> panel.last("path", PUSH) != null);
		panel.received.clear();
		panel.networkListVersion = "7";
		panel.adNetworks = LIST;
		panel.overriders = "ADMOB_BANNER+DEFAULT+DEFAULT";
		root.registerOnWelnoRix();

		// The stored ip_userRegisteredStatus of "1" is the sign that the registration answer was
		// applied, so the list and overriders can be checked after it.
		waitFor(() -> "1".equals(libraryPrefs().getString("ip_userRegisteredStatus", "")));
		Map<String, String> registration = panel.last("purpose", "user registration");
		assertEquals("YOUR_WELNORIX_APP_ID", registration.get("app_id"));
		assertEquals(DEVICE_ID, registration.get("device_id"));
		assertEquals("com.ss.bike.surfers", registration.get("app_package_name"));
		assertEquals(LIST, IP_adMaster.network_list);
		assertEquals("ADMOB_BANNER", IP_adMaster.overrider_network_pri_1);
		assertEquals("7", libraryPrefs().getString("ip_networkListVersion", ""));
		assertEquals("ADMOB_BANNER+DEFAULT+DEFAULT", libraryPrefs().getString("ip_overriders", ""));
		waitFor(() -> panel.last("path", PUSH) != null);

		// Overriders are reset in memory before the relaunch, so finding ADMOB_BANNER again shows
		// they were reloaded from ip_overriders.
		IP_adMaster.updateOverRidersAfterAsync("DEFAULT+DEFAULT+DEFAULT");
		launchGame();
		assertEquals(LIST, IP_adMaster.network_list);
		assertEquals("ADMOB_BANNER", IP_adMaster.overrider_network_pri_1);
		// The in-memory list is changed before registering again; a registered device is expected
		// to restore LIST and send only the push request, no user registration.
		master.ipAdMaster.updateNetworkList("ADMOB_BANNER");
		panel.received.clear();
		root.registerOnWelnoRix();
		assertEquals(LIST, IP_adMaster.network_list);
		waitFor(() -> panel.last("path", PUSH) != null);
		assertNull(panel.last("purpose", "user registration"));
	}

	@Test
	public void countersReachThePanelPastTheUploadFrequencyAndOnlyANewListVersionReplacesTheList() throws Exception {
		launchWithAds(false);
		master.ipAdMaster.updateNetworkList("UNOMER_SURVEY");
		panel.networkListVersion = "9";
		panel.adNetworks = LIST;
		panel.overriders = "ADMOB_INTERSTITIAL+DEFAULT+DEFAULT";
		// At exactly NETWORK_STAT_UPLOAD_FREQ one show does not upload yet; the second show passes
		// the frequency and uploads.
		IP_adMaster.master_counter = IP_adUnitIDs.NETWORK_STAT_UPLOAD_FREQ;
		master.showAds();
		assertNull(panel.last("purpose", "upload counters"));

		master.showAds();
		waitFor(() -> LIST.equals(IP_adMaster.network_list));
		Map<String, String> upload = panel.last("purpose", "upload counters");
		// Counters are joined with #:#. The welnorix entry comes first with 2 requests from the
		// two shows, followed by the AdMob banner counter with its unit id.
		assertTrue(upload.get("counters").startsWith("2,0,0,WELNORIX,WELNORIX_COUNTER#:#0,0,0,ADMOB_BANNER,YOUR_ADMOB_BANNER_ID#:#"));
		// The upload carries the version held before the answer, 0. The answer's version 9 then
		// replaces the list, stores the version and resets welnorix to zeros.
		assertEquals("0", upload.get("network_list_version"));
		assertEquals("0,0,0,WELNORIX,WELNORIX_COUNTER", IP_adMaster.cnt_welnorix);
		assertEquals("ADMOB_INTERSTITIAL", IP_adMaster.overrider_network_pri_1);
		assertEquals("9", libraryPrefs().getString("ip_networkListVersion", ""));

		panel.adNetworks = "ADMOB_BANNER";
		// One above the frequency makes a single show upload. The answer keeps version 9 with a
		// different list, so LIST must stay, and the welnorix reset marks the upload as done.
		IP_adMaster.master_counter = IP_adUnitIDs.NETWORK_STAT_UPLOAD_FREQ + 1;
		master.showAds();
		waitFor(() -> IP_adMaster.cnt_welnorix.startsWith("0,"));
		assertEquals("9", panel.last("purpose", "upload counters").get("network_list_version"));
		assertEquals(LIST, IP_adMaster.network_list);
	}

	@Test
	public void heartBeatReachesThePanel() throws Exception {
		launchGame();
		root.uploadApplicationHeartBeatCount();
		waitFor(() -> panel.last("purpose", "heart beat") != null);
		assertEquals(DEVICE_ID, panel.last("purpose", "heart beat").get("device_id"));
		assertEquals("1.0", panel.last("purpose", "heart beat").get("app_version"));

		// push registration that keeps failing and waits to retry holds up no panel post
		waitFor(() -> panel.last("path", PUSH) != null);
		IP_adUnitIDs.GCM_PROJECT_ID = "";
		IP_notificationMaster.responseOfRequest = IP_notificationMaster.regid = "NOTHING_FOUND";
		root.registerOnWelnoRix();
		// The retry thread must be running before the heart beat is sent.
		waitFor(() -> IP_notificationMaster.threadRunningForAutoRequest == 1);
		panel.received.clear();
		root.uploadApplicationHeartBeatCount();
		waitFor(() -> panel.last("purpose", "heart beat") != null);
	}

	@Test
	public void messageLevelShowsOnlyMoreImportantMessages() {
		// At level 2 a level-1 message is printed with the ## WELNORIX :: prefix and a level-2
		// message is not, so only levels below the set one appear.
		IP_master.setMsgLevel(2);
		ShowMessages.showMessage("important", 1);
		ShowMessages.showMessage("chatter", 2);
		IP_master.setMsgLevel(1);
		assertEquals(1, printed("## WELNORIX :: important"));
		assertEquals(0, printed("chatter"));
	}

	@Test
	public void networkListNeedsTenNamesAndThenFetchesTheOverriders() throws Exception {
		launchGame();
		// Nine plus-separated names are rejected and the default list stays. A tenth name gets the
		// list accepted and starts a fetch of the overriders.
		String nine = "A+B+C+D+E+F+G+H+I";
		IP_adMaster.updateNetworkListAfterUploadResponse(nine);
		assertEquals(IP_adUnitIDs.DEFAULT_NETWORK_LIST, IP_adMaster.network_list);

		panel.overriders = "ADMOB_BANNER+INMOBI_BANNER+ADMOB_INTERSTITIAL";
		IP_adMaster.updateNetworkListAfterUploadResponse(nine + "+J");
		assertEquals(nine + "+J", IP_adMaster.network_list);
		waitFor(() -> "ADMOB_INTERSTITIAL".equals(IP_adMaster.overrider_network_pri_3));
		assertEquals("INMOBI_BANNER", IP_adMaster.overrider_network_pri_2);
		// The overriders request is found by the package name and must carry no q field.
		assertNull(panel.last("app_package_name", "com.ss.bike.surfers").get("q"));

		// An answer with only two names leaves the third overrider unchanged.
		IP_adMaster.updateOverRidersAfterAsync("ADMOB_BANNER+ADMOB_BANNER");
		assertEquals("ADMOB_INTERSTITIAL", IP_adMaster.overrider_network_pri_3);
	}

	@Test
	public void counterFieldsCountSeparately() {
		// CLICKS is field 2 and REQUESTS field 0. Each call raises only its own field by one and
		// keeps the rest, name and id included.
		assertEquals("0,0,1,ADMOB_BANNER,id", IP_adMaster.setValueOfCounter("cnt", "0,0,0,ADMOB_BANNER,id", IP_adMaster.CLICKS));
		assertEquals("3,1,1,ADMOB_BANNER,id", IP_adMaster.setValueOfCounter("cnt", "2,1,1,ADMOB_BANNER,id", IP_adMaster.REQUESTS));
	}
}

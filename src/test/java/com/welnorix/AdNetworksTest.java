/*
 * Exercises the library's ad rotation after a launch. It covers loading ads once per process, the
 * centred popup for banners, the order in which showAds picks networks, wrapping of the list
 * position, on-demand video rewards, clicks on every network and the pause rule for AdColony.
 * Counters are comma-separated strings whose fields count(...) reads by index. A network counts as
 * shown when the welnorix impression field rises by exactly one.
 */
package com.welnorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.RelativeLayout;

import com.calvirix.root.root;
import com.common.AdPopup;
import com.common.CommonTools;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class AdNetworksTest extends WelnoRixHarness {

	/** Whether the network's ad was shown when asked for it. */
	private boolean shown(String network) {
		// Reads the welnorix impressions before and after one showSpecificAds call, running posted
		// work in between; a show that fails or counts twice gives false.
		int impressions = count(IP_adMaster.cnt_welnorix, IP_adMaster.IMPRESSIONS);
		master.showSpecificAds(network);
		idle();
		return count(IP_adMaster.cnt_welnorix, IP_adMaster.IMPRESSIONS) == impressions + 1;
	}

	@Test
	public void loadWelnoRixAdsStartsTheEnabledNetworksOncePerProcess() throws Exception {
		launchWithAds(false);
		AdView banner = IP_adMaster.ADMOB_BANNER_300X250_ADVIEW;
		assertEquals(IP_adUnitIDs.ADMOB_BANNER_300X250_ID, banner.getAdUnitId());
		// Both connectors must point back at the master the harness took from
		// IP_adMaster.instance.
		assertSame(master, IP_connector_chartboost.ipmasterref);
		assertSame(master, IP_connector_adcolony.ipmasterref);

		// A second loadWelnoRixAds in the same process must keep the same AdView instance, so the
		// networks are not set up again.
		callFromGame("loadWelnoRixAds");
		assertSame(banner, IP_adMaster.ADMOB_BANNER_300X250_ADVIEW);
	}

	@Test
	public void showWelnoRixAdsPutsAFilledBannerInTheCentredPopupAfterTheFirstHomeScreen() throws Exception {
		launchWithAds(false);
		master.ipAdMaster.updateNetworkList(IP_adUnitIDs.TYPE_ADMOB_BANNER);
		// The first call returns true but is expected to leave every welnorix counter at 0; only
		// the second call fills and shows the popup.
		assertTrue(root.showWelnoRixAds());
		idle();
		assertEquals("0,0,0,WELNORIX,WELNORIX_COUNTER", IP_adMaster.cnt_welnorix);

		root.showWelnoRixAds();
		idle();
		AdPopup popup = staticField(root.class, "adPop");
		assertEquals(View.VISIBLE, popup.getVisibility());
		RelativeLayout shownAd = (RelativeLayout) popup.adContatinerLayout.getChildAt(0);
		assertSame(IP_adMaster.ADMOB_BANNER_300X250_ADVIEW, shownAd.getChildAt(0));
		RelativeLayout.LayoutParams box = (RelativeLayout.LayoutParams) popup.adContatinerLayout.getLayoutParams();
		// Centring is checked twice: by the layout rule, and by a real measure and layout at the
		// stored screen size. The box must match the banner's minimum size and have equal margins
		// left and right, top and bottom.
		assertEquals(RelativeLayout.TRUE, box.getRules()[RelativeLayout.CENTER_IN_PARENT]);
		View window = game.get().getWindow().getDecorView();
		window.measure(MeasureSpec.makeMeasureSpec(CommonTools.SCREEN_WIDTH, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(CommonTools.SCREEN_HEIGHT, MeasureSpec.EXACTLY));
		window.layout(0, 0, CommonTools.SCREEN_WIDTH, CommonTools.SCREEN_HEIGHT);
		View adBox = popup.adContatinerLayout;
		assertEquals(IP_adMaster.ADMOB_BANNER_300X250_ADVIEW.getMinimumWidth(), adBox.getWidth());
		assertEquals(IP_adMaster.ADMOB_BANNER_300X250_ADVIEW.getMinimumHeight(), adBox.getHeight());
		assertEquals(adBox.getLeft(), popup.getWidth() - adBox.getRight());
		assertEquals(adBox.getTop(), popup.getHeight() - adBox.getBottom());
		// The prefix 1,1,0 means one request in field 0 and no click in field 2, for both the
		// banner and the welnorix total.
		assertTrue(IP_adMaster.cnt_admob_banner.startsWith("1,1,0,"));
		assertTrue(IP_adMaster.cnt_welnorix.startsWith("1,1,0,"));

		// With only a survey in the list and surveys switched off by launchWithAds(false), showAds
		// runs out of networks and reports FAILED_ALL_AD_NETWORKS.
		master.ipAdMaster.updateNetworkList(IP_adUnitIDs.TYPE_UNOMER_SURVEY);
		assertEquals("FAILED_ALL_AD_NETWORKS", master.showAds());
	}

	@Test
	public void showAdsTriesTheOverridersFirstThenTheListInTurn() throws Exception {
		launchWithAds(false);
		// UNOMER_SURVEY is skipped because surveys are off, so each call returns the next network
		// it showed. The third call wraps past the end and past the survey back to
		// ADCOLONY_INTERSTITIAL_VIDEO.
		master.ipAdMaster.updateNetworkList("UNOMER_SURVEY+ADCOLONY_INTERSTITIAL_VIDEO+ADMOB_INTERSTITIAL");
		assertEquals("ADCOLONY_INTERSTITIAL_VIDEO", master.showAds());
		assertEquals("ADMOB_INTERSTITIAL", master.showAds());
		idle();
		assertEquals("ADCOLONY_INTERSTITIAL_VIDEO", master.showAds());

		// The overriders name a disabled survey first and ADMOB_INTERSTITIAL second, so the
		// interstitial is picked ahead of wherever the list position stands.
		IP_adMaster.updateOverRidersAfterAsync("UNOMER_SURVEY+ADMOB_INTERSTITIAL+DEFAULT");
		assertEquals("ADMOB_INTERSTITIAL", master.showAds());
	}

	@Test
	public void aListShorterThanThePositionReachedStartsAgainAtItsFirstNetwork() throws Exception {
		launchWithAds(false);
		// Position 6 is past the end of a two-name list, so showAds restarts at index 0 and shows
		// ADMOB_INTERSTITIAL.
		IP_adMaster.counter_of_network_list = 6;
		master.ipAdMaster.updateNetworkList("ADMOB_INTERSTITIAL+UNOMER_SURVEY");
		assertEquals("ADMOB_INTERSTITIAL", master.showAds());

		IP_adMaster.counter_of_network_list = 6;
		// showSpecificAds also resets an out-of-range position; afterwards the position is
		// expected to be 1.
		master.showSpecificAds(IP_adUnitIDs.TYPE_UNOMER_SURVEY);
		assertEquals(1, IP_adMaster.counter_of_network_list);
	}

	@Test
	public void videoOnDemandIsCachedThenShownAndRewardsTheGame() throws Exception {
		launchWithAds(false);
		// Two calls are needed, because the Chartboost stub's first show only starts caching. The
		// reward of 10 is that stub's default chartboost.reward, and the prefix 2,1,1 requires two
		// requests in field 0.
		callFromGame("showVideoAdOnDemand");
		callFromGame("showVideoAdOnDemand");
		waitFor(() -> printed("GAME :: nativeRewardUserForVideoAd(10)") == 1);
		assertTrue(IP_adMaster.cnt_chartboost_video.startsWith("2,1,1,"));

		// videoAdFailed must reach the game as nativeVideoAdFailed exactly once.
		callFromGame("videoAdFailed");
		assertEquals(1, printed("GAME :: nativeVideoAdFailed()"));
	}

	@Test
	public void everyEnabledNetworkShowsAndItsClicksAndCompletionsCount() throws Exception {
		// With every optional network switched on, each listed type must show once. Chartboost
		// gets two tries because its first show may only start caching.
		launchWithAds(true);
		for (String network : new String[] { IP_adUnitIDs.TYPE_ADMOB_INTERSTITIAL, IP_adUnitIDs.TYPE_INMOBI_BANNER, IP_adUnitIDs.TYPE_INMOBI_INTERSTITIAL,
				IP_adUnitIDs.TYPE_REVMOB_INTERSTITIAL, IP_adUnitIDs.TYPE_ADCOLONY_INTERSTITIAL_VIDEO, IP_adUnitIDs.TYPE_UNOMER_SURVEY })
			assertTrue(network, shown(network));
		assertTrue(shown(IP_adUnitIDs.TYPE_CHARTBOOST_INTERSTITIAL) || shown(IP_adUnitIDs.TYPE_CHARTBOOST_INTERSTITIAL));
		assertTrue(shown(IP_adUnitIDs.TYPE_ADCOLONY_REWARDED_VIDEO));
		assertTrue(printed("GAME :: nativeRewardUserForVideoAd(10)") > 0);
		assertTrue(count(IP_adMaster.cnt_adcolony, IP_adMaster.CLICKS) > 0);
		assertEquals(1, count(IP_adMaster.cnt_unomer, IP_adMaster.CLICKS));

		// Clicks are fired straight on the views and listeners, and each network's CLICKS field
		// must then read exactly 1.
		IP_adMaster.ADMOB_BANNER_300X250_ADVIEW.performClick();
		IP_connector_inmobi.INMOBI_BANNER_300x250.performClick();
		IP_adMaster.ADMOB_INTERSTITIAL.getAdListener().onAdLeftApplication();
		IP_connector_revmob.revmobListener.onRevMobAdClicked();
		assertEquals(1, count(IP_adMaster.cnt_admob_banner, IP_adMaster.CLICKS));
		assertEquals(1, count(IP_adMaster.cnt_inmobi_banner, IP_adMaster.CLICKS));
		assertEquals(1, count(IP_adMaster.cnt_admob_interstitial, IP_adMaster.CLICKS));
		assertEquals(1, count(IP_adMaster.cnt_revmob, IP_adMaster.CLICKS));
	}

	@Test
	public void pausedGameShowsNoAdColonyVideoUntilResumed() throws Exception {
		launchWithAds(false);
		// A paused game must count no AdColony impression; after resume the same call must count
		// one.
		game.pause();
		assertFalse(shown(IP_adUnitIDs.TYPE_ADCOLONY_INTERSTITIAL_VIDEO));
		game.resume();
		assertTrue(shown(IP_adUnitIDs.TYPE_ADCOLONY_INTERSTITIAL_VIDEO));
	}
}

package com.welnorix;

import android.app.Activity;
import android.view.View;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

/**
 * Connector holding one InMobi interstitial and one 300x250 banner in static fields shared by all
 * instances.
 */
public class IP_connector_inmobi {
		
	 /**
	 * Class Name
	 **/ 
	private static final String LOG_TAG = "ICE_PANEL_LOG :: INMOBI :: ";
	
	 /**
	 * Reference to an object of IMBanner class 
	 **/
	public static IMBanner INMOBI_BANNER_300x250;
	
	 /**
	 * Reference to an object of IMInterstitial class 
	 **/ 
	public static IMInterstitial INMOBI_INTERSTITIAL;
	
	/**
	 * Function to init object for InMobi
	 * 
	 * @param appActivity
	 * 			Reference to the User Activity/App.
	 * 
	 */
	
	public void init( Activity appActivity){
		
		// Init the InMobi SDK
		InMobi.initialize(appActivity, IP_adUnitIDs.INMOBI_BANNER_300x250_ID);
		
		// Init data required for InMobi Interstitial Ad
		INMOBI_INTERSTITIAL = new IMInterstitial(appActivity, IP_adUnitIDs.INMOBI_INTERSTITIAL_ID);
		INMOBI_INTERSTITIAL.loadInterstitial();
		INMOBI_INTERSTITIAL.setIMInterstitialListener(new IMInterstitialListener()
		{
		@Override
		public void onShowInterstitialScreen(IMInterstitial interstitial) {
		ShowMessages.showMessage("##### DEBUG :: INMOBI INTERSTITIAL :: SHOW AD", 0);
		}	

		@Override
		public void onLeaveApplication(IMInterstitial interstitial) {
		ShowMessages.showMessage("##### DEBUG :: INMOBI INTERSTITIAL :: LEAVING APPLICATION", 0);
		}

		@Override
		public void onDismissInterstitialScreen(IMInterstitial interstitial) {
		ShowMessages.showMessage("##### DEBUG :: INMOBI INTERSTITIAL :: AD DISMISSED", 0);
		}

		@Override
		public void onInterstitialLoaded(IMInterstitial interstitial) {
			ShowMessages.showMessage("##### DEBUG :: INMOBI INTERSTITIAL :: AD LOADED", 0);
		}

		@Override
		public void onInterstitialInteraction(IMInterstitial interstitial,
		Map<String, String> params) {
			// An interaction is counted as a click: the InMobi interstitial counter and the
			// overall WelnoRix counter both rise.
			ShowMessages.showMessage("##### DEBUG :: INMOBI INTERSTITIAL :: AD CLICKED", 0);
			IP_adMaster.cnt_inmobi_interstitial = IP_adMaster.setValueOfCounter("cnt_inmobi_interstitial", IP_adMaster.cnt_inmobi_interstitial, IP_adMaster.CLICKS);
			IP_adMaster.cnt_welnorix = IP_adMaster.setValueOfCounter("cnt_welnorix", IP_adMaster.cnt_welnorix, IP_adMaster.CLICKS);
		}

		@Override
		public void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode) {
			ShowMessages.showMessage("##### DEBUG :: INMOBI INTERSTITIAL :: AD FAILED TO LOAD :: Error :: " + errorCode, 0);
		}

		});	
		ShowMessages.showMessage("######### DEBUG :: INSIDE INMOBI BANNER CREATION", 0);
		INMOBI_BANNER_300x250 = new IMBanner(appActivity, IP_adUnitIDs.INMOBI_BANNER_300x250_ID, IMBanner.INMOBI_AD_UNIT_300X250);

		INMOBI_BANNER_300x250.setKeywords("movie,songs,films,happy,year,bollywoood,actor,actress");
		INMOBI_BANNER_300x250.loadBanner();

		INMOBI_BANNER_300x250.setIMBannerListener(new IMBannerListener() {

		@Override
		public void onBannerInteraction(IMBanner banner, Map<String,String> params) {
		ShowMessages.showMessage("##### DEBUG :: INMOBI INTERACTION", 0);
		// Banner interactions use a separate counter from interstitials, but add to the same
		// overall WelnoRix counter.
		IP_adMaster.cnt_inmobi_banner = IP_adMaster.setValueOfCounter("cnt_inmobi_banner", IP_adMaster.cnt_inmobi_banner, IP_adMaster.CLICKS);
		IP_adMaster.cnt_welnorix = IP_adMaster.setValueOfCounter("cnt_welnorix", IP_adMaster.cnt_welnorix, IP_adMaster.CLICKS);
		}

		@Override
		public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
		ShowMessages.showMessage("##### DEBUG :: INMOBI FAILED :: Error Code :: " + errorCode, 0);
		// inmobi_banner_loaded follows the latest banner request: cleared on failure, set on
		// success.
		IP_adMaster.inmobi_banner_loaded = false;
		}

		@Override
		public void onBannerRequestSucceeded(IMBanner banner) {
		ShowMessages.showMessage("##### DEBUG :: INMOBI SUCCESS", 0);
		IP_adMaster.inmobi_banner_loaded = true;
		}	

		@Override
		public void onDismissBannerScreen(IMBanner banner) {
		ShowMessages.showMessage("##### DEBUG :: INMOBI DISMISSED", 0);

		}

		@Override
		public void onLeaveApplication(IMBanner banner) 
		{ 
		ShowMessages.showMessage("##### DEBUG :: INMOBI LEAVE APPLICATION", 0);

		}

		@Override
		public void onShowBannerScreen(IMBanner banner) 
		{ 
		ShowMessages.showMessage("##### DEBUG :: INMOBI SHOWING BANNER", 0);
		}
		});
			// The tag carries the banner's ad type along with the view.
			INMOBI_BANNER_300x250.setTag(IP_adUnitIDs.TYPE_INMOBI_BANNER);
	}
			
	/**
	 * Function to show InMobi banner 
	 * 
	 * @return
	 * 		Associated view
	 */	
	public View showAd(){
		// Returns the same banner view on every call; it is null until init has run.
		return INMOBI_BANNER_300x250;
	}
	
	/**
	 * Function to request InMobi banner
	 * 
	 */
	public void loadAd() {
		// Requests a new banner into the existing view; the result arrives in the listener set in
		// init.
		INMOBI_BANNER_300x250.loadBanner();
	}
	
	/**
	 * Function to query if an interstitial ad is ready.
	 * 
	 * @return 
	 * 		True if an interstitial ad is ready.
	 * 		False if an interstitial ad is not ready.
	 */
	public boolean isInterstitialReady(){
		// Only the READY state counts; any other state, including one still loading, reports not
		// ready.
		return INMOBI_INTERSTITIAL.getState() == IMInterstitial.State.READY;
	}
	
	/**
	 * Function to show interstitial
	 */
	
	public void showInterstitial(){
		INMOBI_INTERSTITIAL.show();		
	}
	
	/**
	 * Function to load interstitial
	 */
	
	public void loadInterstitial(){
		INMOBI_INTERSTITIAL.loadInterstitial();
	}
}

/*
 * Connects the Chartboost SDK to the ad framework and forwards its events. init stores the
 * IP_master, starts the SDK with the app ID and signature from IP_adUnitIDs, installs a delegate,
 * then calls onCreate; getChartboostStarted later forwards onStart. The delegate logs each event
 * through ShowMessages at level 0 and approves every request and display. Interstitial clicks and
 * completed rewarded videos raise counters in IP_adMaster, and a completed video also passes its
 * reward to the stored master. The cache, check and show methods all use the location "Default",
 * so they refer to the same placement.
 */
package com.welnorix;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Instances hold no state of their own; the master reference is static, so every delegate callback
 * uses whichever IP_master the most recent init stored.
 */
public class IP_connector_chartboost {
	
	 /**
	 * Class Name
	 **/
	private static final String LOG_TAG = "ICE_PANEL_LOG :: CHARTBOOST :: ";
	
	/**
	 * Reference to Master Class
	 **/
	public static IP_master ipmasterref;
	
	/**
	 * Function to init object for CHARTBOOST
	 * 
	 * @param appActivity
	 * 			Reference to the User Activity/App.
	 * @param ipmaster
	 * 			Reference to IP_master Class.	
	 */
	
	public void init( Activity appActivity, IP_master ipmaster ){
		// The null check only prints which case holds; init carries on and hands the activity to
		// the SDK either way.
		if(appActivity != null){
			System.out.println("DEBUGG :: APP ACTIVITY is NOT NULL");
		}else{
			System.out.println("DEBUGG :: APP ACTIVITY is NULL");
		}
		// Stored before the delegate is installed because didCompleteRewardedVideo reads it; a
		// later init replaces the target of reward callbacks.
		ipmasterref = ipmaster;
		// The SDK is started first, before the delegate is set and before onCreate.
		Chartboost.startWithAppId(appActivity, IP_adUnitIDs.CHARTBOOST_APP_ID, IP_adUnitIDs.CHARTBOOST_APP_SIGNATURE);
	    Chartboost.setDelegate(new ChartboostDelegate() {

			@Override
			public boolean shouldRequestInterstitial( String location ) {
				// Returning true lets the SDK go ahead with each interstitial request for any
				// location.
				ShowMessages.showMessage("SHOULD REQUEST INTERSTITIAL '" + (location != null ? location : "null"), 0);
		        return true;
			}
			
			@Override
			public boolean shouldDisplayInterstitial( String location ) {
				// Likewise, true approves the display of every interstitial, with no check of
				// location.
				ShowMessages.showMessage("SHOULD DISPLAY INTERSTITIAL '" + (location != null ? location : "null"), 0);
				return true;
			}
			
			@Override
			public void didCacheInterstitial( String location ) {
				ShowMessages.showMessage("DID CACHE INTERSTITIAL '" + (location != null ? location : "null"), 0);
			}

			@Override
			public void didFailToLoadInterstitial( String location, CBError.CBImpressionError error ) {
				ShowMessages.showMessage("DID FAIL TO LOAD INTERSTITIAL '" + (location != null ? location : "null") + " Error: " + error.name(), 0);
			}

			@Override
			public void didDismissInterstitial( String location ) {
				ShowMessages.showMessage("DID DISMISS INTERSTITIAL: " + (location != null ? location : "null"), 0);
				
		    }

			@Override
			public void didCloseInterstitial( String location ) {
				ShowMessages.showMessage("DID CLOSE INTERSTITIAL: " + (location != null ? location : "null"), 0);
				
			}

			// A click raises both the Chartboost interstitial counter and the overall WelnoRix
			// counter; setValueOfCounter returns the new value, which is stored back into the
			// static field.
			@Override
			public void didClickInterstitial( String location ) {
				IP_adMaster.cnt_chartboost_interstitial = IP_adMaster.setValueOfCounter("cnt_chartboost_interstitial", IP_adMaster.cnt_chartboost_interstitial, IP_adMaster.CLICKS);
				IP_adMaster.cnt_welnorix = IP_adMaster.setValueOfCounter("cnt_welnorix", IP_adMaster.cnt_welnorix, IP_adMaster.CLICKS);
				ShowMessages.showMessage("DID CLICK INTERSTITIAL: " + (location != null ? location : "null"), 0);
			}

			@Override
			public void didDisplayInterstitial( String location ) {
				ShowMessages.showMessage("DID DISPLAY INTERSTITIAL: " + (location != null ? location : "null"), 0);
			}

			@Override
			public boolean shouldRequestMoreApps( String location ) {
				// More Apps requests and displays are approved the same way; no More Apps event
				// touches a counter.
				ShowMessages.showMessage("SHOULD REQUEST MORE APPS: " + (location != null ? location : "null"), 0);
				return true;
			}

			@Override
			public boolean shouldDisplayMoreApps( String location ) {
				ShowMessages.showMessage("SHOULD DISPLAY MORE APPS: " + (location != null ? location : "null"), 0);
				return true;
			}

			@Override
			public void didFailToLoadMoreApps( String location, CBError.CBImpressionError error ) {
				ShowMessages.showMessage("DID FAIL TO LOAD MOREAPPS " + (location != null ? location : "null") + " Error: " + error.name(), 0);
				
			}

			@Override
			public void didCacheMoreApps( String location ) {
				ShowMessages.showMessage("DID CACHE MORE APPS: " + (location != null ? location : "null"), 0);
				
			}

			@Override
			public void didDismissMoreApps( String location ) {
				ShowMessages.showMessage("DID DISMISS MORE APPS " + (location != null ? location : "null"), 0);
				
			}

			@Override
			public void didCloseMoreApps( String location ) {
				ShowMessages.showMessage("DID CLOSE MORE APPS: " + (location != null ? location : "null"), 0);
			}

			@Override
			public void didClickMoreApps( String location ) {
				ShowMessages.showMessage("DID CLICK MORE APPS: " + (location != null ? location : "null"), 0);
				
			}

			@Override
			public void didDisplayMoreApps( String location ) {
				ShowMessages.showMessage("DID DISPLAY MORE APPS: " + (location != null ? location : "null"), 0);
				
			}

			@Override
			public void didFailToRecordClick( String uri, CBError.CBClickError error ) {
				// This callback reports the click's uri rather than a location.
				ShowMessages.showMessage("DID FAILED TO RECORD CLICK " + (uri != null ? uri : "null") + ", error: " + error.name(), 0);
				
			}

		    @Override
	        public boolean shouldDisplayRewardedVideo(String location) {
	            // Rewarded video display is approved unconditionally, as interstitials are.
	            ShowMessages.showMessage(String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", (location != null ? location : "null")), 0);
	            return true;
	        }
		    
		    @Override
	        public void didCacheRewardedVideo(String location) {
	            ShowMessages.showMessage(String.format("DID CACHE REWARDED VIDEO: '%s'", (location != null ? location : "null")), 0);
	        }
		    
		    @Override
	        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
	            ShowMessages.showMessage(String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", (location != null ? location : "null"), error.name()), 0);
	        }
		    
		    @Override
	        public void didDismissRewardedVideo(String location) {
	            ShowMessages.showMessage(String.format("DID DISMISS REWARDED VIDEO '%s'", (location != null ? location : "null")), 0);
	        }
		    
		    @Override
	        public void didCloseRewardedVideo(String location) {
	            ShowMessages.showMessage(String.format("DID CLOSE REWARDED VIDEO '%s'", (location != null ? location : "null")), 0);
	        }
		    
		    @Override
	        public void didClickRewardedVideo(String location) {
	            ShowMessages.showMessage(String.format("DID CLICK REWARDED VIDEO '%s'", (location != null ? location : "null")), 0);
	        }
		    
		    @Override
	        public void didCompleteRewardedVideo(String location, int reward) {
	            ShowMessages.showMessage(String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", (location != null ? location : "null"), reward), 0);
	            // Completion, not a click, drives the video counter; CLICKS is passed for both
	            // this counter and the overall one, and each returned value is written back to its
	            // static field.
	            IP_adMaster.cnt_chartboost_video = IP_adMaster.setValueOfCounter("cnt_chartboost_video", IP_adMaster.cnt_chartboost_video, IP_adMaster.CLICKS);
				IP_adMaster.cnt_welnorix = IP_adMaster.setValueOfCounter("cnt_welnorix", IP_adMaster.cnt_welnorix, IP_adMaster.CLICKS);
		        // Runs after both counters are updated and forwards the SDK's reward unchanged: a
		        // reward of 10 reaches onRewardedVideoCompletion as Points 10, tagged with the
		        // Chartboost rewarded-video type.
		        ipmasterref.onRewardedVideoCompletion(IP_adUnitIDs.TYPE_CHARTBOOST_REWARDED_VIDEO_AD, reward);
	        }
		    
		    @Override
	        public void didDisplayRewardedVideo(String location) {
	            ShowMessages.showMessage(String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location), 0);
	        }
		    
		    @Override
	        public void willDisplayVideo(String location) {
	            ShowMessages.showMessage(String.format("WILL DISPLAY VIDEO '%s", location), 0);
	        }
		});

		// Called last, once the SDK is started and the delegate set; getChartboostStarted supplies
		// the matching onStart afterwards.
		Chartboost.onCreate(appActivity);

	}
	
	/**
	 * Function to start the Chartboost session
	 * 
	 * @param act
	 * 			Reference to the User Activity/App.
	 * 
	 */
	public void getChartboostStarted(Activity act){
		// Forwards the activity's start to the SDK; it follows init, which has already passed
		// onCreate.
		Chartboost.onStart(act);
	}
	
	/**
	 * Function to query if an interstitial ad is ready.
	 * 
	 * @return 
	 * 		True if an interstitial ad is ready.
	 * 		False if an interstitial ad is not ready.
	 */
	
	public boolean isInterstitialReady(){
		// True only when an interstitial is already cached for "Default", the placement that
		// cacheInterstitial fills.
		return Chartboost.hasInterstitial("Default");
	}
	
	/**
	 * Function to show interstitial
	 */
	public void showInterstitial(){
		// Shows from the same "Default" placement that isInterstitialReady checks, so callers can
		// check readiness first.
		Chartboost.showInterstitial("Default");		
	}
	
	/**
	 * Function to cache interstitial
	 */
	public void cacheInterstitial(){
		// Fetches into "Default"; the delegate's didCacheInterstitial or didFailToLoadInterstitial
		// reports the outcome.
		Chartboost.cacheInterstitial("Default");		
	}

	/**
	 * Function to query if a rewarded video ad is ready.
	 * 
	 * @return 
	 * 		True if a rewarded video ad is ready.
	 * 		False if a rewarded video ad is not ready.
	 */
	public boolean isRewardedVideoReady(){
		// True only when a rewarded video is cached for "Default", the placement
		// cacheRewardedVideo fills.
		return Chartboost.hasRewardedVideo("Default");
	}

	/**
	 * Function to show rewarded video
	 */
	public void showRewardedVideo(){
		// Plays from "Default"; a completed view ends in didCompleteRewardedVideo, which passes
		// the reward on to the master.
		Chartboost.showRewardedVideo("Default");		
	}
	
	/**
	 * Function to cache rewarded video
	 */
	public void cacheRewardedVideo(){
		// Fetches into "Default"; the delegate's didCacheRewardedVideo or
		// didFailToLoadRewardedVideo reports the outcome.
		Chartboost.cacheRewardedVideo("Default");		
	}
}

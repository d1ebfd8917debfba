/*
 * Cache state lives in two static sets keyed by location, and every show plays as two posted
 * steps: display, then close.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK's static Chartboost entry point, for running the game off-device.
 * Caching answers on the main looper: it fails when the app id or signature is empty, otherwise the
 * location is cached. Showing plays the ad and the user closes it; a rewarded video plays to its end
 * and pays Integer.getInteger("chartboost.reward", 10).
 */
public final class Chartboost {
	private static String appId;
	private static String appSignature;
	private static Activity activity;
	private static ChartboostDelegate delegate;
	private static final Set<String> cachedInterstitials = new HashSet<String>();
	private static final Set<String> cachedRewardedVideos = new HashSet<String>();

	private Chartboost() {
	}

	public static void startWithAppId(Activity act, String id, String signature) {
		activity = act;
		appId = id;
		appSignature = signature;
	}

	public static void setDelegate(ChartboostDelegate d) {
		delegate = d;
	}

	public static void onCreate(Activity act) {
		activity = act;
	}

	public static void onStart(Activity act) {
		activity = act;
	}

	private static boolean started() {
		return appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty();
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static void cacheInterstitial(final String location) {
		post(new Runnable() {
			@Override
			public void run() {
				ChartboostDelegate d = delegate;
				if (!started()) {
					if (d != null) {
						d.didFailToLoadInterstitial(location, CBError.CBImpressionError.INTERNAL);
					}
				} else if (d == null || d.shouldRequestInterstitial(location)) {
					cachedInterstitials.add(location);
					if (d != null) {
						d.didCacheInterstitial(location);
					}
				}
			}
		});
	}

	public static boolean hasInterstitial(String location) {
		return cachedInterstitials.contains(location);
	}

	public static void showInterstitial(final String location) {
		if (!cachedInterstitials.contains(location)) {
			cacheInterstitial(location);
			return;
		}
		ChartboostDelegate d = delegate;
		if (d != null && !d.shouldDisplayInterstitial(location)) {
			return;
		}
		cachedInterstitials.remove(location);
		post(new Runnable() {
			@Override
			public void run() {
				if (delegate != null) {
					delegate.didDisplayInterstitial(location);
				}
			}
		});
		post(new Runnable() {
			@Override
			public void run() {
				if (delegate != null) {
					delegate.didCloseInterstitial(location);
					delegate.didDismissInterstitial(location);
				}
			}
		});
	}

	public static void cacheRewardedVideo(final String location) {
		post(new Runnable() {
			@Override
			public void run() {
				ChartboostDelegate d = delegate;
				if (!started()) {
					if (d != null) {
						d.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNAL);
					}
				} else {
					cachedRewardedVideos.add(location);
					if (d != null) {
						d.didCacheRewardedVideo(location);
					}
				}
			}
		});
	}

	public static boolean hasRewardedVideo(String location) {
		return cachedRewardedVideos.contains(location);
	}

	public static void showRewardedVideo(final String location) {
		if (!cachedRewardedVideos.contains(location)) {
			cacheRewardedVideo(location);
			return;
		}
		ChartboostDelegate d = delegate;
		if (d != null && !d.shouldDisplayRewardedVideo(location)) {
			return;
		}
		cachedRewardedVideos.remove(location);
		// The payout comes from a system property defaulting to 10, unlike the SDK, where the
		// reward amount is configured on the Chartboost side.
		final int reward = Integer.getInteger("chartboost.reward", 10);
		post(new Runnable() {
			@Override
			public void run() {
				if (delegate != null) {
					delegate.willDisplayVideo(location);
					delegate.didDisplayRewardedVideo(location);
				}
			}
		});
		post(new Runnable() {
			@Override
			public void run() {
				if (delegate != null) {
					delegate.didCompleteRewardedVideo(location, reward);
					delegate.didCloseRewardedVideo(location);
					delegate.didDismissRewardedVideo(location);
				}
			}
		});
	}
}

package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revmob.ads.fullscreen.RevMobFullscreen;

/**
 * Stand-in for the RevMob SDK's RevMob session, for running the game off-device. The real SDK reads
 * its app id from the manifest meta-data; here there is no id, so sessions start and ads always fill.
 */
public class RevMob {
	private static RevMob session;

	private RevMob() {
	}

	public static RevMob start(Activity activity) {
		if (session == null) {
			session = new RevMob();
		}
		return session;
	}

	public static RevMob startWithListener(Activity activity, final RevMobAdsListener listener) {
		RevMob s = start(activity);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRevMobSessionIsStarted();
				}
			}
		});
		return s;
	}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		return new RevMobFullscreen(listener);
	}
}

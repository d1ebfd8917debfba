package com.revmob.ads.fullscreen;

import android.os.Handler;
import android.os.Looper;

import com.revmob.RevMobAdsListener;

/**
 * Stand-in for the RevMob SDK's RevMobFullscreen, for running the game off-device: it starts loading
 * when created and is received on the main looper; show displays it and the user dismisses it.
 */
public class RevMobFullscreen {
	private final RevMobAdsListener listener;
	private boolean received;

	public RevMobFullscreen(RevMobAdsListener listener) {
		this.listener = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				received = true;
				if (RevMobFullscreen.this.listener != null) {
					RevMobFullscreen.this.listener.onRevMobAdReceived();
				}
			}
		});
	}

	public void show() {
		if (!received) {
			return;
		}
		Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRevMobAdDisplayed();
				}
			}
		});
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRevMobAdDismiss();
				}
			}
		});
	}
}

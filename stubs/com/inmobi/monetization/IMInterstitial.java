/*
 * State runs LOADING, then READY or INIT, ACTIVE on show and INIT after dismissal.
 */
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the InMobi SDK's IMInterstitial, for running the game off-device: loading answers on
 * the main looper (READY unless the id is empty); show opens it and the user dismisses it.
 */
public class IMInterstitial {
	public enum State {
		INIT, LOADING, READY, ACTIVE
	}

	private final String id;
	private State state = State.INIT;
	private IMInterstitialListener listener;

	public IMInterstitial(Activity activity, String id) {
		this.id = id;
	}

	public State getState() {
		return state;
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		state = State.LOADING;
		final boolean fill = id != null && !id.isEmpty();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				state = fill ? State.READY : State.INIT;
				IMInterstitialListener l = listener;
				if (l == null) {
					return;
				}
				if (fill) {
					l.onInterstitialLoaded(IMInterstitial.this);
				} else {
					l.onInterstitialFailed(IMInterstitial.this, IMErrorCode.INVALID_REQUEST);
				}
			}
		});
	}

	public void show() {
		if (state != State.READY) {
			return;
		}
		state = State.ACTIVE;
		Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onShowInterstitialScreen(IMInterstitial.this);
				}
			}
		});
		// Dismissal follows display at once; the real SDK waits for the user to close it.
		main.post(new Runnable() {
			@Override
			public void run() {
				state = State.INIT;
				if (listener != null) {
					listener.onDismissInterstitialScreen(IMInterstitial.this);
				}
			}
		});
	}
}

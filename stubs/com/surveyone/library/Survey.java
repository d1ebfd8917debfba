package com.surveyone.library;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Unomer SDK's Survey, for running the game off-device: a fetch succeeds on the
 * main looper unless the publisher key is empty; a shown survey is answered, completed and closed.
 */
public class Survey {
	private final String publisherKey;
	private final UnomerListener listener;
	private boolean ready;

	public Survey(Activity activity, String publisherKey, UnomerListener listener) {
		this.publisherKey = publisherKey;
		this.listener = listener;
	}

	public void fetchSurvey() {
		if (listener != null) {
			listener.unomerSurveyFetchStarted();
		}
		final boolean fill = publisherKey != null && !publisherKey.isEmpty();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (fill) {
					ready = true;
				}
				if (listener == null) {
					return;
				}
				if (fill) {
					listener.unomerSurveyFetchSuccess();
				} else {
					listener.unomerSurveyFetchFailed("empty publisher key");
				}
			}
		});
	}

	public boolean isSurveyReady() {
		return ready;
	}

	public void showSurvey() {
		if (!ready) {
			return;
		}
		ready = false;
		Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.unomerSurveyDisplayed();
				}
			}
		});
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.unomerSurveyComplete();
					listener.unomerSurveyClosed();
				}
			}
		});
	}
}

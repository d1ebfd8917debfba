package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's AdView, for running the game off-device: a green 300x250 dp box.
 * loadAd answers on the main looper (fills unless the unit id is empty); a click opens the ad and
 * leaves the application.
 */
public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0, 160, 80));
		float density = context.getResources().getDisplayMetrics().density;
		setMinimumWidth(Math.round(300 * density));
		setMinimumHeight(Math.round(250 * density));
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AdListener l = adListener;
				if (l != null) {
					l.onAdOpened();
					l.onAdLeftApplication();
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth(Math.round(adSize.getWidth() * density));
		setMinimumHeight(Math.round(adSize.getHeight() * density));
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		final boolean fill = adUnitId != null && !adUnitId.isEmpty();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AdListener l = adListener;
				if (l == null) {
					return;
				}
				if (fill) {
					l.onAdLoaded();
				} else {
					l.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				}
			}
		});
	}
}

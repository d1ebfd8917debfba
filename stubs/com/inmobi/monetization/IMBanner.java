package com.inmobi.monetization;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the InMobi SDK's IMBanner, for running the game off-device: an orange box (size 10
 * is 300x250 dp). loadBanner answers on the main looper (succeeds unless the id is empty); a click
 * reports an interaction and shows the banner screen.
 */
public class IMBanner extends View {
	public static final int INMOBI_AD_UNIT_300X250 = 10;

	private final String id;
	private String keywords;
	private IMBannerListener listener;

	public IMBanner(Activity activity, String id, int adSize) {
		super(activity);
		this.id = id;
		setBackgroundColor(Color.rgb(255, 140, 0));
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth(Math.round(300 * density));
		setMinimumHeight(Math.round(250 * density));
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IMBannerListener l = listener;
				if (l != null) {
					Map<String, String> params = new HashMap<String, String>();
					params.put("action", "click");
					l.onBannerInteraction(IMBanner.this, params);
					l.onShowBannerScreen(IMBanner.this);
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setIMBannerListener(IMBannerListener listener) {
		this.listener = listener;
	}

	public void loadBanner() {
		final boolean fill = id != null && !id.isEmpty();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				IMBannerListener l = listener;
				if (l == null) {
					return;
				}
				if (fill) {
					l.onBannerRequestSucceeded(IMBanner.this);
				} else {
					l.onBannerRequestFailed(IMBanner.this, IMErrorCode.INVALID_REQUEST);
				}
			}
		});
	}
}

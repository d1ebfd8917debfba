package com.common;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The popup that holds a rectangle ad: a screen-sized layout with the ad box inside.
 */
public class AdPopup extends RelativeLayout {

	public RelativeLayout adContatinerLayout;

	public AdPopup(Context context) {
		super(context);
		setLayoutParams(new RelativeLayout.LayoutParams(CommonTools.SCREEN_WIDTH, CommonTools.SCREEN_HEIGHT));
		adContatinerLayout = new RelativeLayout(context);
		addView(adContatinerLayout, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Centres the ad box on the screen.
	 */
	public void putAdBoxInCenter() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adContatinerLayout.getLayoutParams();
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		adContatinerLayout.setLayoutParams(params);
	}
}

package com.common;

import android.app.Activity;
import android.util.DisplayMetrics;

public class CommonTools {

	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;

	/**
	 * Reads the size of the screen the game runs on.
	 * @param act the game's activity
	 */
	public static void initCommonTools(Activity act) {
		DisplayMetrics metrics = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		SCREEN_WIDTH = metrics.widthPixels;
		SCREEN_HEIGHT = metrics.heightPixels;
	}
}

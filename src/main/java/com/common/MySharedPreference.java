/*
 * Wraps one private preferences file in static methods. initSharedPref must run first, because
 * every other method reads the shared sharedPref field. Order ids are kept as a single
 * comma-joined string, which getOrderIds splits back into a list.
 */
package com.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The game's stored settings: pro flag, reminder counter and the order ids already delivered.
 */
public class MySharedPreference {

	private static final String PREF_NAME = "game_preferences";
	private static final String KEY_PRO = "is_application_pro";
	private static final String KEY_REWARD_COUNTER = "day_counter";
	private static final String KEY_ORDER_IDS = "order_ids";

	private static SharedPreferences sharedPref;

	public static void initSharedPref(Context context) {
		sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static boolean contains(String key) {
		return sharedPref.contains(key);
	}

	public static void setIsApplicationPro(boolean isPro) {
		sharedPref.edit().putBoolean(KEY_PRO, isPro).commit();
	}

	public static void setRewardCounter(int counter) {
		sharedPref.edit().putInt(KEY_REWARD_COUNTER, counter).commit();
	}

	public static int getRewardCounter() {
		// Returns 1 when no counter was ever stored.
		return sharedPref.getInt(KEY_REWARD_COUNTER, 1);
	}

	/**
	 * @return the delivered order ids, upper-case, comma separated
	 */
	public static String getOrderIdsAsString() {
		return sharedPref.getString(KEY_ORDER_IDS, "");
	}

	public static ArrayList<String> getOrderIds() {
		ArrayList<String> orderIds = new ArrayList<String>();
		// Splitting "" would give one empty string, so an empty store returns an empty list
		// instead.
		if (!getOrderIdsAsString().equals(""))
			orderIds.addAll(Arrays.asList(getOrderIdsAsString().split(",")));
		return orderIds;
	}

	public static void addOrderId(String orderId) {
		String orderIds = getOrderIdsAsString();
		// Ids are upper-cased and appended without a duplicate check: adding "gpa.2" to "GPA.1"
		// stores "GPA.1,GPA.2".
		orderIds = orderIds.equals("") ? orderId.toUpperCase() : orderIds + "," + orderId.toUpperCase();
		sharedPref.edit().putString(KEY_ORDER_IDS, orderIds).commit();
	}
}

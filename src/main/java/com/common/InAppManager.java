/*
 * Runs Google Play billing for consumable products. initInApp builds the helper and records
 * whether setup succeeded; the two public requests post their work to the UI thread and do nothing
 * until that setup has succeeded. A new purchase and an inventory query both end in consumeAsync,
 * so every owned purchase passes through the same consume listener. Only after a successful
 * consume is the order id stored, the sku reported through IP_adMaster and the game told its
 * product index over JNI. initInApp must run before any other call, since act and mHelper start
 * null.
 */
package com.common;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.welnorix.IP_adMaster;

import java.util.Arrays;

/**
 * In-app purchases: buys a product, consumes it, records its order id and hands it to the game.
 */
public class InAppManager {

	private static final String TAG = "InAppManager";
	static final int RC_REQUEST = 10001;

	public static IabHelper mHelper;
	static Activity act;
	/**
	 * Written by the setup callback and read on the UI thread. Each init resets it, so a new
	 * helper is not used before its own setup finishes.
	 */
	static boolean setupDone = false;

	public static void initInApp(Activity activity) {
		act = activity;
		setupDone = false;
		mHelper = new IabHelper(activity, GlobalVariables.BASE64_PUBLIC_KEY);
		mHelper.enableDebugLogging(true);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished: " + result);
				// A failed setup leaves later purchases logged and skipped, and consumption
				// requests silently ignored.
				setupDone = result.isSuccess();
			}
		});
	}

	/**
	 * Buys the product at this index of GlobalVariables.IN_APP_PRODUCT_IDS.
	 */
	public static void startInAppPurchaseWithSku(final int itemId) {
		act.runOnUiThread(new Runnable() {
			public void run() {
				if (!setupDone) {
					Log.d(TAG, "Billing is not set up, purchase of item " + itemId + " not started");
					return;
				}
				// itemId indexes IN_APP_PRODUCT_IDS directly, so with three ids a value outside 0
				// to 2 throws ArrayIndexOutOfBoundsException. The result comes back to
				// purchaseFinishedListener.
				mHelper.launchPurchaseFlow(act, GlobalVariables.IN_APP_PRODUCT_IDS[itemId], RC_REQUEST, purchaseFinishedListener, "");
			}
		});
	}

	/**
	 * Consumes the products that are still owned, so that they are delivered and can be bought again.
	 */
	public static void sendConsumptionRequestBeforePurchase() {
		act.runOnUiThread(new Runnable() {
			public void run() {
				if (setupDone)
					mHelper.queryInventoryAsync(gotInventoryListener);
			}
		});
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data + ")");
	}

	static IabHelper.QueryInventoryFinishedListener gotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (result.isFailure()) {
				Log.d(TAG, "Failed to query inventory: " + result);
				return;
			}
			// Each owned purchase is consumed on its own, and each success is delivered exactly as
			// a new purchase would be.
			for (Purchase purchase : inventory.getAllPurchases())
				mHelper.consumeAsync(purchase, consumeFinishedListener);
		}
	};

	static IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (result.isFailure()) {
				Log.d(TAG, "Error purchasing: " + result);
				return;
			}
			// Delivery waits for the consume result, so a product that fails to consume is not
			// handed to the game.
			mHelper.consumeAsync(purchase, consumeFinishedListener);
		}
	};

	static IabHelper.OnConsumeFinishedListener consumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isFailure()) {
				Log.d(TAG, "Error while consuming: " + result);
				return;
			}
			MySharedPreference.addOrderId(purchase.getOrderId());
			IP_adMaster.inappAlert(purchase.getSku());
			// The sku is mapped back to its position, so the second id gives 1; an sku missing
			// from the list gives -1.
			nativeInAppPurchaseCompleted(Arrays.asList(GlobalVariables.IN_APP_PRODUCT_IDS).indexOf(purchase.getSku()));
		}
	};

	private static native void nativeInAppPurchaseCompleted(int itemId);
}

/*
 * Purchase outcomes follow the static paid flag, and each helper holds one pending purchase. The
 * owned map is shared by all helpers, so inventory queries and consumes see purchases made through
 * any of them.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the in-app billing helper (IabHelper), for running the game off-device.
 * The store answers UNPAID unless a test calls IabHelper.setPaid(true): an unpaid purchase flow ends
 * as "User canceled.". Owned purchases are static (the store keeps them for the account);
 * setPaid(false) clears them. Results are posted to the main looper, except the purchase flow,
 * which completes inside handleActivityResult.
 */
public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private static boolean paid;
	private static final Map<String, Purchase> owned = new LinkedHashMap<String, Purchase>();
	private static final Random random = new Random();

	private boolean pending;
	private String pendingSku;
	private int pendingRequestCode;
	private OnIabPurchaseFinishedListener pendingListener;
	private String pendingPayload;

	/**
	 * Both arguments are ignored here, unlike the library's helper, which keeps the key to verify
	 * signed purchase data.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	/** Whether the store charges the purchase (true) or the user backs out (false, the default). false also clears owned purchases. */
	public static synchronized void setPaid(boolean isPaid) {
		paid = isPaid;
		if (!isPaid) {
			owned.clear();
		}
	}

	public void enableDebugLogging(boolean enable) {
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
				}
			}
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		pending = true;
		pendingSku = sku;
		pendingRequestCode = requestCode;
		pendingListener = listener;
		pendingPayload = extraData;
		act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
	}

	/**
	 * resultCode and data are ignored here and the outcome follows only the paid flag, whereas the
	 * library's helper reads purchase data and signature from the returned intent.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (!pending || requestCode != pendingRequestCode) {
			return false;
		}
		pending = false;
		OnIabPurchaseFinishedListener listener = pendingListener;
		pendingListener = null;
		Purchase purchase = null;
		synchronized (IabHelper.class) {
			if (paid) {
				String orderId = "GPA." + String.format("%04d-%04d-%04d-%05d", random.nextInt(10000), random.nextInt(10000), random.nextInt(10000), random.nextInt(100000));
				purchase = new Purchase(pendingSku, orderId, pendingPayload);
				owned.put(pendingSku, purchase);
			}
		}
		if (listener != null) {
			if (purchase != null) {
				listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
			} else {
				listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled."), null);
			}
		}
		return true;
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				Inventory inv;
				synchronized (IabHelper.class) {
					inv = new Inventory(new ArrayList<Purchase>(owned.values()));
				}
				if (listener != null) {
					listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv);
				}
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				boolean removed;
				synchronized (IabHelper.class) {
					removed = purchase != null && owned.remove(purchase.getSku()) != null;
				}
				IabResult result = removed
						? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
						: new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned.");
				if (listener != null) {
					listener.onConsumeFinished(purchase, result);
				}
			}
		});
	}

	public void dispose() {
		pending = false;
		pendingListener = null;
	}
}

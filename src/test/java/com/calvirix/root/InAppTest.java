/*
 * Drives purchases end to end through root's static entry points and the panel server, answering
 * the store's purchase screen by hand in storeAnswers. IabHelper.setPaid decides whether an
 * answered purchase counts as paid, and is reset after every test. The last test checks root's
 * messages for order-id checks.
 */
package com.calvirix.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.util.IabHelper;
import com.common.GlobalVariables;
import com.common.InAppManager;
import com.common.MySharedPreference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class InAppTest extends GameHarness {

	@After
	public void storeUnpaid() {
		// setPaid is static, so a paid store would otherwise leak into the next test.
		IabHelper.setPaid(false);
	}

	/** The store's purchase screen answers. */
	private static void storeAnswers(root game) {
		// Takes the screen root started for result and returns RESULT_OK to it; setPaid alone
		// decides whether that is a payment.
		ShadowActivity.IntentForResult purchase = shadowOf(game).getNextStartedActivityForResult();
		shadowOf(game).receiveResult(purchase.intent, Activity.RESULT_OK, new Intent());
		idle();
	}

	@Test
	public void unpaidPurchaseDeliversNothing() {
		root game = launch();
		// Lets billing setup finish before the purchase is requested.
		idle();
		root.startInAppPurchaseWithSku(1);
		idle();
		storeAnswers(game);

		// An unpaid answer must store no order id and never reach the game.
		assertEquals(0, MySharedPreference.getOrderIds().size());
		assertEquals(0, printed("nativeInAppPurchaseCompleted"));
	}

	@Test
	public void paidPurchaseIsConsumedRecordedReportedAndHandedToTheGame() throws Exception {
		IabHelper.setPaid(true);
		root game = launch();
		idle();
		root.startInAppPurchaseWithSku(1);
		idle();
		storeAnswers(game);

		// The report goes out on a background task, so the test waits until the panel has it.
		waitFor(() -> panel.last("purpose", "inapp data") != null);
		assertEquals(GlobalVariables.IN_APP_PRODUCT_IDS[1], panel.last("purpose", "inapp data").get("inapp_item"));
		assertEquals(1, MySharedPreference.getOrderIds().size());
		String orderId = MySharedPreference.getOrderIds().get(0);
		// addOrderId upper-cases what it stores.
		assertEquals(orderId.toUpperCase(), orderId);
		// 1 is the bought sku's position in IN_APP_PRODUCT_IDS.
		assertEquals(1, printed("GAME :: nativeInAppPurchaseCompleted(1)"));

		// a product bought earlier and still owned is consumed before the next purchase
		InAppManager.mHelper.launchPurchaseFlow(game, GlobalVariables.IN_APP_PRODUCT_IDS[2], 7, (result, purchase) -> { }, "");
		storeAnswers(game);
		// The purchase made on the helper with an empty listener left product 2 owned and
		// unconsumed. This call must now consume it and deliver it.
		root.sendConsumptionRequestBeforePurchase();
		idle();
		idle();
		assertEquals(1, printed("GAME :: nativeInAppPurchaseCompleted(2)"));
		assertEquals(2, MySharedPreference.getOrderIds().size());
		// each purchase is reported once (the panel gets the reports in order)
		waitFor(() -> panel.last("inapp_item", GlobalVariables.IN_APP_PRODUCT_IDS[2]) != null);
		// received is filled from the server's thread, so it is read under its lock.
		synchronized (panel.received) {
			// The first product is still reported exactly once after the second purchase.
			assertEquals(1, panel.received.stream().filter(r -> GlobalVariables.IN_APP_PRODUCT_IDS[1].equals(r.get("inapp_item"))).count());
		}
	}

	private static String alerted() {
		idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void orderIdCheckAnswersEmptyDeliveredAndOtherIds() {
		launch();
		root.postOrderIdsOnUrl("");
		// Empty input gets this prompt.
		assertEquals("Please enter your order id.", alerted());

		MySharedPreference.addOrderId("GPA.1111");
		// Lower-case input matches the stored upper-case id.
		root.postOrderIdsOnUrl("gpa.1111");
		assertTrue(alerted().contains("already been delivered"));

		root.postOrderIdsOnUrl("GPA.2222");
		assertEquals("No payment was found for order id GPA.2222.", alerted());
		// For an unknown id, the panel receives the typed id as myorderid and the stored ids as
		// orderlist.
		assertEquals("GPA.1111", panel.last("myorderid", "GPA.2222").get("orderlist"));
	}
}

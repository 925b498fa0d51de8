package com.selmevan.deepface.faceswap.reface;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import billing.PlayStore;

/**
 * Test code alone: puts a purchase into the billing stand-in's store (billing.PlayStore), which
 * the app never fills, so a test can run the app as a paying user.
 */
public final class TestPurchases {
    /** purchaseState as the store's JSON carries it: 4 is pending, the app reads any other value as purchased. */
    public static void add(String purchaseToken, String productId, int purchaseState, boolean acknowledged)
            throws JSONException {
        JSONObject json = new JSONObject().put("purchaseToken", purchaseToken).put("productId", productId)
                .put("purchaseState", purchaseState).put("acknowledged", acknowledged);
        PlayStore.purchases.add(new Purchase(json.toString(), ""));
    }
}

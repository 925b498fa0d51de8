package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's Purchase (Play Billing is not served): the purchase's JSON as the store
 * sends it (keys purchaseToken, productId, purchaseState, acknowledged), read by the app through
 * field {@code c}.
 */
public final class Purchase {
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }
}

package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult (Play Billing is not served): a response code and its
 * debug message. The app reads the code through the field.
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}

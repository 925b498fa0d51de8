package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in for Play Billing's ProxyBillingActivity (Play Billing is not served), which shows the
 * store's purchase screen from its BUY_INTENT extra. The store behind the stand-in
 * (billing.PlayStore) sells nothing and hands out no buy intent, so no flow reaches it; started
 * anyway, it closes at once.
 */
public class ProxyBillingActivity extends Activity {
    // Receives the alternative-billing-only dialog's result (none here; billing/BillingHandler reads it).
    public ResultReceiver t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

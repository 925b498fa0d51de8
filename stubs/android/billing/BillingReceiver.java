// Stand-in for Play Billing's internal purchases-updated receiver, as BroadcastRegistrar drives it:
// registered once, it hands each broadcast's result to the listener (the stand-in store sends none).
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Collections;

import internal.BillingLogger;

public final class BillingReceiver extends BroadcastReceiver {
    public final BroadcastRegistrar registrar;
    public final PurchasesUpdatedListener listener;
    public final AlternativeBillingHandler alternativeHandler;
    public boolean registered;

    public BillingReceiver(BroadcastRegistrar registrar, PurchasesUpdatedListener listener, AlternativeBillingHandler alternativeHandler) {
        this.registrar = registrar;
        this.listener = listener;
        this.alternativeHandler = alternativeHandler;
    }

    public synchronized void register(Context context, IntentFilter filter) {
        if (!registered) {
            context.registerReceiver(this, filter);
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onPurchasesUpdated(BillingLogger.resultFromIntent(intent, "BillingBroadcastManager"), Collections.emptyList());
    }
}

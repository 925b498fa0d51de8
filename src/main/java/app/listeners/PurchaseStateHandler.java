/*
 * Handles two unrelated asynchronous results, depending on the owner. As a purchases response
 * listener it needs a SettingBillingSetupListener owner; it mirrors the subscription state into
 * the pref_is_perchase preference and queues a matching UI update on the settings activity. As a
 * task continuation it records whether a Crashlytics report was enqueued and deletes the report
 * file on success.
 */
package app.listeners;

import android.util.Log;

import app.util.AppPreferences;
import billing.PurchasesResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import crashlytics.Logger;
import reports.QueuedReport;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.List;

public final class PurchaseStateHandler implements PurchasesResponseListener, Continuation {
    public final Object owner;

    @Override // billing.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        // The owner must be the SettingBillingSetupListener that issued the query, or this cast
        // fails.
        SettingBillingSetupListener settingBillingSetupListener = (SettingBillingSetupListener) owner;
        // A non-zero response code leaves the preference and the UI untouched.
        if (billingResult.responseCode == 0) {
            if (purchases != null && !purchases.isEmpty()) {
                // Each purchase overwrites the preference and posts its own runnable, so with
                // several purchases the last one decides the stored value. An acknowledged
                // purchase gives 1; a null or unacknowledged one gives 0.
                for (Purchase purchase : (List<Purchase>) purchases) {
                    if (purchase == null || !purchase.isAcknowledged()) {
                        AppPreferences.getInstance(settingBillingSetupListener.activity).savePref("pref_is_perchase", "0");
                        settingBillingSetupListener.activity.runOnUiThread(new SettingUnacknowledgedRunnable(settingBillingSetupListener, 2));
                    } else {
                        AppPreferences.getInstance(settingBillingSetupListener.activity).savePref("pref_is_perchase", "1");
                        settingBillingSetupListener.activity.runOnUiThread(new SettingPurchasedRunnable(settingBillingSetupListener, 1));
                    }
                }
                return;
            }
            // No purchases at all, whether the list is null or empty, stores 0 and posts the
            // no-purchase update.
            AppPreferences.getInstance(settingBillingSetupListener.activity).savePref("pref_is_perchase", "0");
            settingBillingSetupListener.activity.runOnUiThread(new SettingNoPurchaseRunnable(settingBillingSetupListener, 1));
        }
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        boolean enqueued;
        if (task.isSuccessful()) {
            QueuedReport report = (QueuedReport) task.getResult();
            Logger logger = Logger.DEFAULT;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getReportId());
            File file = report.getReportFile();
            // The file is deleted only after a successful enqueue. A failed delete is logged as a
            // warning, and the report still counts as enqueued.
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        // Returns a boxed Boolean: true after a successful enqueue, false otherwise.
        return enqueued;
    }

    public PurchaseStateHandler(Object owner) {
        this.owner = owner;
    }

}

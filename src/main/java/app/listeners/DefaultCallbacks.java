/*
 * Stateless singletons that plug into four unrelated callback interfaces: a purchase listener, an
 * event-store function that turns a failure into a database-open exception, a report JSON element
 * parser and a task continuation. No method reads instance state, so instance and instance2 behave
 * the same and either can be handed to any of these interfaces.
 */
package app.listeners;

import android.util.JsonReader;

import billing.PurchasesUpdatedListener;
import com.android.billingclient.api.BillingResult;
import com.selmevan.deepface.faceswap.reface.activity.SplashActivityNew;
import eventstore.EventStore;
import network.NetworkConfig;
import reportjson.ReportJsonParser;
import shared.StoreConfig;
import storage.DatabaseOpenException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class DefaultCallbacks implements PurchasesUpdatedListener, EventStore.Function, ReportJsonParser.ObjectParser, Continuation {
    public static final DefaultCallbacks instance = new DefaultCallbacks();
    public static final DefaultCallbacks instance2 = new DefaultCallbacks();

    @Override // billing.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        int i = SplashActivityNew.DEFAULT_FLAG;
    }

    @Override // eventstore.EventStore.Function
    public final Object apply(Object obj) {
        // The argument must be a Throwable, or this cast fails with ClassCastException before the
        // exception below is built.
        Throwable cause = (Throwable) obj;
        StoreConfig config = EventStore.CONFIG;
        // This method never returns normally: the given cause is wrapped, so callers of the store
        // see a DatabaseOpenException that carries the original failure.
        throw new DatabaseOpenException("Timed out while trying to open db.", cause);
    }

    @Override // reportjson.ReportJsonParser.ObjectParser
    public final Object parse(JsonReader jsonReader) {
        // The whole read is delegated to ReportJsonParser.parseElement, so the reader's position
        // afterward is whatever that method leaves.
        return ReportJsonParser.parseElement(jsonReader);
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        Object obj = NetworkConfig.INSTANCE;
        // The task's outcome is not inspected, and every completion yields the boxed Integer 403.
        return 403;
    }
}

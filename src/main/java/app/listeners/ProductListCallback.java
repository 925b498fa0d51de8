/*
 * Stateless singletons that implement three callback interfaces: a purchase listener, a
 * cursor-advance function and a report JSON entry parser. No method reads instance state, so
 * instance, instance2 and instance3 behave the same.
 */
package app.listeners;

import android.database.Cursor;
import android.util.JsonReader;

import billing.PurchasesUpdatedListener;
import com.android.billingclient.api.BillingResult;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;
import eventstore.EventStore;
import reportjson.ReportJsonParser;

import java.io.IOException;
import java.util.List;

public final class ProductListCallback implements PurchasesUpdatedListener, EventStore.Function, ReportJsonParser.ObjectParser {
    public static final ProductListCallback instance = new ProductListCallback();
    public static final ProductListCallback instance2 = new ProductListCallback();
    public static final ProductListCallback instance3 = new ProductListCallback();

    @Override // billing.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        int i = PremiumActivity.DEFAULT_FLAG;
    }

    @Override // eventstore.EventStore.Function
    public final Object apply(Object obj) {
        // Advances the cursor one row and returns, as a boxed Boolean, whether a row exists.
        // Repeated calls walk the rows until false.
        return ((Cursor) obj).moveToNext();
    }

    @Override // reportjson.ReportJsonParser.ObjectParser
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Parsing is delegated wholly to ReportJsonParser.parseEntry, and its IOException passes
        // through to the caller.
        return ReportJsonParser.parseEntry(jsonReader);
    }
}

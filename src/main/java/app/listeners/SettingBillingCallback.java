/*
 * Stateless singleton used by the settings screen as a purchase update listener and as a report
 * JSON item parser. The parser hands the reader to ReportJsonParser.parseItem.
 */
package app.listeners;

import android.util.JsonReader;

import billing.PurchasesUpdatedListener;
import com.android.billingclient.api.BillingResult;
import com.selmevan.deepface.faceswap.reface.activity.SettingActivity;
import reportjson.ReportJsonParser;

import java.io.IOException;
import java.util.List;

public final class SettingBillingCallback implements PurchasesUpdatedListener, ReportJsonParser.ObjectParser {
    public static final SettingBillingCallback instance = new SettingBillingCallback();

    @Override // billing.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        int i = SettingActivity.DEFAULT_FLAG;
    }

    @Override // reportjson.ReportJsonParser.ObjectParser
    public final Object parse(JsonReader jsonReader) throws IOException {
        // An IOException from parseItem propagates unchanged.
        return ReportJsonParser.parseItem(jsonReader);
    }

}

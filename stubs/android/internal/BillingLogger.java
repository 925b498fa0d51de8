package internal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;

/**
 * Stand-in for Play Billing's internal logger (Play Billing is not served). It also reads the
 * response code and debug message from the store's answer bundle (keys RESPONSE_CODE and
 * DEBUG_MESSAGE; a missing answer counts as error 6).
 */
public final class BillingLogger {
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String DEBUG_MESSAGE = "DEBUG_MESSAGE";

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static int getResponseCode(Bundle answer, String tag) {
        if (answer == null) {
            logError(tag, "The store sent no answer.");
            return 6;
        }
        return answer.getInt(RESPONSE_CODE, 6);
    }

    public static String getDebugMessage(Bundle answer, String tag) {
        return answer == null ? "" : answer.getString(DEBUG_MESSAGE, "");
    }

    // The result a store activity or broadcast sent back in its intent's extras.
    public static BillingResult resultFromIntent(Intent intent, String tag) {
        Bundle answer = intent == null ? null : intent.getExtras();
        return BillingResults.of(getResponseCode(answer, tag), getDebugMessage(answer, tag));
    }
}

package reportjson;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stand-in for Crashlytics' report JSON parser (not served), called by the unreached library half
 * of app.listeners.DefaultCallbacks, ProductListCallback and SettingBillingCallback; plain bodies
 * that parse nothing.
 */
public final class ReportJsonParser {
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    public static Object parseElement(JsonReader reader) {
        return null;
    }

    public static Object parseEntry(JsonReader reader) throws IOException {
        return null;
    }

    public static Object parseItem(JsonReader reader) throws IOException {
        return null;
    }
}

package app.solrilix;

import android.content.SharedPreferences;

// Stand-in for Firebase-ML's shared-preferences holder: the preferences and the app's persistence key.
public final class ConfigProvider {
    public final SharedPreferences preferences;
    public final String persistenceKey;

    public ConfigProvider(SharedPreferences preferences, String persistenceKey) {
        this.preferences = preferences;
        this.persistenceKey = persistenceKey;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}

/*
 * Passing no Handler means onChange is delivered without posting to a Looper; every change calls
 * g5_2.g().
 */
package app.shared;

import android.database.ContentObserver;

import app.shared.g5_2;

public final class LocaleObserver extends ContentObserver {
    public LocaleObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean z) {
        g5_2.g();
    }
}

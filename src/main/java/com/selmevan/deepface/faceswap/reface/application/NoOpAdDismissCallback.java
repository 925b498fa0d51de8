/*
 * Dismissal callback that does nothing, for callers needing no follow-up.
 */
package com.selmevan.deepface.faceswap.reface.application;

public final class NoOpAdDismissCallback implements MyApplication.AdDismissCallback {
    @Override
    public final void onAdDismissed() {
    }
}

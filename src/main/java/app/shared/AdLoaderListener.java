package app.shared;

import listener.OnStartOrResumeListener;

/**
 * GenerateFaceActivity's download start listener; it does nothing.
 */
public final class AdLoaderListener implements OnStartOrResumeListener {
    @Override
    public void onStartOrResume() {
    }
}

package events;

import listener.OnPauseListener;

/**
 * GenerateFaceActivity's download pause listener; it does nothing.
 */
public final class DownloadPauseListener implements OnPauseListener {
    @Override
    public void onPause() {
    }
}

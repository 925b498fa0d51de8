package events;

import listener.DownloadProgress;
import listener.OnProgressListener;

/**
 * GenerateFaceActivity's download progress listener; it does nothing.
 */
public final class DownloadProgressListener implements OnProgressListener {
    @Override
    public void onProgress(DownloadProgress progress) {
    }
}

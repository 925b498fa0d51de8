package common;

import listener.DownloadProgress;
import listener.OnProgressListener;

/**
 * GenerateFaceActivity's download progress listener; it does nothing.
 */
public final class ImmutableLists implements OnProgressListener {
    @Override
    public void onProgress(DownloadProgress progress) {
    }
}

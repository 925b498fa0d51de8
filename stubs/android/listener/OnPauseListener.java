// Stand-in for PRDownloader's OnPauseListener (com.downloader); this stand-in never pauses.
package listener;

public interface OnPauseListener {
    void onPause();
}

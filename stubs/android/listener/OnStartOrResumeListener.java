// Stand-in for PRDownloader's OnStartOrResumeListener (com.downloader).
package listener;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}

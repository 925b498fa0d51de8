// Stand-in for PRDownloader's OnDownloadListener (com.downloader).
package listener;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}

// Stand-in for PRDownloader's OnProgressListener (com.downloader).
package listener;

public interface OnProgressListener {
    void onProgress(DownloadProgress progress);
}

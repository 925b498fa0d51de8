// Stand-in for PRDownloader's Error (com.downloader): why a download failed.
package listener;

public class DownloadError {
    public final Exception cause;

    public DownloadError(Exception cause) {
        this.cause = cause;
    }
}

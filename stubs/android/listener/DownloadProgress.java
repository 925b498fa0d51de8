// Stand-in for PRDownloader's Progress (com.downloader): bytes written so far and the total (-1 if unknown).
package listener;

public class DownloadProgress {
    public final long currentBytes;
    public final long totalBytes;

    public DownloadProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}

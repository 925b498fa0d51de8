// Stand-in for PRDownloader's DownloadRequest (com.downloader): the URL and the file dirPath/fileName it is saved to.
package download;

public class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}

// Stand-in for PRDownloader (com.downloader): downloads a request's URL into dirPath/fileName with
// HttpURLConnection on a background thread and reports start, progress, completion or error on the main thread.
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listener.DownloadError;
import listener.DownloadProgress;
import listener.OnDownloadListener;
import listener.OnPauseListener;
import listener.OnProgressListener;
import listener.OnStartOrResumeListener;

public class DownloadTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final DownloadRequest request;
    public OnStartOrResumeListener onStartOrResumeListener;
    /**
     * Stored but never called: this task has no pause or resume, unlike PRDownloader, whose
     * requests can be paused and later resumed.
     */
    public OnPauseListener onPauseListener;
    public OnProgressListener onProgressListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    public void start(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            onStartOrResumeListener.onStartOrResume();
        }
        EXECUTOR.execute(() -> {
            try {
                download();
                mainHandler.post(listener::onDownloadComplete);
            } catch (IOException e) {
                mainHandler.post(() -> listener.onError(new DownloadError(e)));
            }
        });
    }

    private void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            long total = connection.getContentLengthLong();
            File dir = new File(request.dirPath);
            dir.mkdirs();
            // The file is opened afresh and written from byte zero, so any earlier partial file is
            // overwritten; PRDownloader resumes a partial download from where it stopped.
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, request.fileName))) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (onProgressListener != null) {
                        DownloadProgress progress = new DownloadProgress(done, total);
                        mainHandler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}

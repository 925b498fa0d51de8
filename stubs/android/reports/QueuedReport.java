package reports;

import java.io.File;

/** Stand-in for Crashlytics' queued report (not served), read by app.listeners.PurchaseStateHandler's library half. */
public interface QueuedReport {
    String getReportId();

    File getReportFile();
}

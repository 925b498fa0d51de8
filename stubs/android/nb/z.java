package nb;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Messaging's proxy-notification setting (not served), under the minified
 * name used by app.listeners.MultiTaskRunnable's library half: there is no proxy to tell, so the
 * task completes at once.
 */
public final class z {
    public static void a(Context context, boolean enabled, TaskCompletionSource source) {
        source.trySetResult(null);
    }
}

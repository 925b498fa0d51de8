/*
 * Hands each scheduled operation to Tasks.call on the app's BackgroundExecutor.
 */
package internal;

import app.solrilix.BackgroundExecutor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// Stand-in for Firebase-ML's task executor: runs scheduled operations on BackgroundExecutor's thread.
public final class TaskExecutors {
    public static final Object lock = new Object();
    private static final TaskExecutors instance = new TaskExecutors();

    public static TaskExecutors getInstance() {
        return instance;
    }

    public <R> Task<R> schedule(ManagedOperation<R> operation) {
        return Tasks.call(BackgroundExecutor.INSTANCE, operation);
    }
}

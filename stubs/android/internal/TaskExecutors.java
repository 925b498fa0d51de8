package internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in for Firebase-ML's task executor: runs scheduled operations on one background thread.
public final class TaskExecutors {
    public static final Object lock = new Object();
    private static final TaskExecutors instance = new TaskExecutors();
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static TaskExecutors getInstance() {
        return instance;
    }

    public <R> Task<R> schedule(ManagedOperation<R> operation) {
        return Tasks.call(executor, operation);
    }
}

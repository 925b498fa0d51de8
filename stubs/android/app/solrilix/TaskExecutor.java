package app.solrilix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in for Firebase-ML's task executor: runs work on one background thread.
public final class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public <T> Task<T> submit(Callable<T> callable) {
        return Tasks.call(executor, callable);
    }

    public void enqueue(Runnable runnable) {
        executor.execute(runnable);
    }
}

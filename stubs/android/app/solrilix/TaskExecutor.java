package app.solrilix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

// Stand-in for Firebase-ML's task executor: runs work on BackgroundExecutor's thread.
public final class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public <T> Task<T> submit(Callable<T> callable) {
        return Tasks.call(BackgroundExecutor.INSTANCE, callable);
    }

    public void enqueue(Runnable runnable) {
        BackgroundExecutor.INSTANCE.execute(runnable);
    }
}

package internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in for Firebase-ML's background queue: one background thread.
public enum TaskQueue implements Executor {
    INSTANCE;

    private final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}

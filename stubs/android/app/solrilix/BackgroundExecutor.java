package app.solrilix;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in for Firebase-ML's background executor: one background thread.
public enum BackgroundExecutor implements Executor {
    INSTANCE;

    private final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}

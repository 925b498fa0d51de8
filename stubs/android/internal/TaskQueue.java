package internal;

import app.solrilix.BackgroundExecutor;

import java.util.concurrent.Executor;

// Stand-in for Firebase-ML's background queue: the one background thread of BackgroundExecutor.
public enum TaskQueue implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable runnable) {
        BackgroundExecutor.INSTANCE.execute(runnable);
    }
}

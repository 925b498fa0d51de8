package internal;

import app.solrilix.ServiceProvider;

import java.io.Closeable;
import java.io.IOException;

// Stand-in for Firebase-ML's detector base: its task manager and operation.
public abstract class BaseDetector<T> implements Closeable {
    public final TaskDispatcher dispatcher = new TaskDispatcher();
    public final Operation<T, FrameInput> operation;

    protected BaseDetector(ServiceProvider context, Operation<T, FrameInput> operation) {
        this.operation = operation;
    }

    /**
     * Empty here; Firebase-ML's detectors release their model resources on close.
     */
    @Override
    public void close() throws IOException {
    }
}

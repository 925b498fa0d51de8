/*
 * call just runs the operation on its input, leaving the dispatcher and task untouched.
 */
package internal;

import java.util.concurrent.Callable;

// Stand-in for Firebase-ML's scheduled task: runs the operation on its input.
public final class ManagedOperation<R> implements Callable<R> {
    public final TaskDispatcher dispatcher;
    public final DetectorTask task;
    public final Operation<R, FrameInput> operation;
    public final FrameInput input;

    public ManagedOperation(TaskDispatcher dispatcher, DetectorTask task, Operation<R, FrameInput> operation,
            FrameInput input) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.operation = operation;
        this.input = input;
    }

    @Override
    public R call() throws Exception {
        return operation.run(input);
    }
}

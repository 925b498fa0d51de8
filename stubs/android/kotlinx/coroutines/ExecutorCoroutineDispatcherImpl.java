// Stand-in for kotlinx-coroutines' internal ExecutorCoroutineDispatcherImpl: a dispatcher over the given Executor.
package kotlinx.coroutines;

import java.util.concurrent.Executor;

public class ExecutorCoroutineDispatcherImpl extends CoroutineDispatcher {
    public final Executor executor;

    public ExecutorCoroutineDispatcherImpl(Executor executor) {
        this.executor = executor;
    }
}

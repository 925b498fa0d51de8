// Stand-in for kotlinx-coroutines' internal DispatcherExecutor: an Executor backed by a dispatcher.
package kotlinx.coroutines;

import java.util.concurrent.Executor;

public abstract class DispatcherExecutor implements Executor {
    public CoroutineDispatcher dispatcher;
}

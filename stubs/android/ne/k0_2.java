// Stand-in for kotlinx-coroutines' internal DispatcherExecutor: an Executor backed by a dispatcher.
package ne;

import java.util.concurrent.Executor;

public abstract class k0_2 implements Executor {
    public w_2 dispatcher;
}

// Stand-in for kotlinx-coroutines' internal ExecutorCoroutineDispatcherImpl: a dispatcher over the given Executor.
package ne;

import java.util.concurrent.Executor;

public class u0_2 extends w_2 {
    public final Executor executor;

    public u0_2(Executor executor) {
        this.executor = executor;
    }
}

// Stand-in for AdMob's internal background executor.
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newCachedThreadPool();
}

// Stand-in for AdMob's internal background executor.
package q7;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class l60 {
    public static final Executor b = Executors.newCachedThreadPool();
}

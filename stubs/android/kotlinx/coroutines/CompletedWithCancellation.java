// Stand-in for kotlinx-coroutines' internal CompletedWithCancellation: a result with its cancellation handler.
package kotlinx.coroutines;

import kotlin.jvm.functions.Function1;

public class CompletedWithCancellation {
    public final Object result;
    public final Function1 onCancellation;

    public CompletedWithCancellation(Object result, Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}

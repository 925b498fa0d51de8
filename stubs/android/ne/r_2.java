// Stand-in for kotlinx-coroutines' internal CompletedWithCancellation: a result with its cancellation handler.
package ne;

import kotlin.jvm.functions.Function1;

public class r_2 {
    public final Object result;
    public final Function1 onCancellation;

    public r_2(Object result, Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}

// Stand-in for kotlinx-coroutines' internal CompletedExceptionally: a completion state holding its cause.
package kotlinx.coroutines;

public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}

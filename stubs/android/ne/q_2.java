// Stand-in for kotlinx-coroutines' internal CompletedExceptionally: a completion state holding its cause.
package ne;

public class q_2 {
    public final Throwable a;

    public q_2(Throwable cause) {
        this.a = cause;
    }
}

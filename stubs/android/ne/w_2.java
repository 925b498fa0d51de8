// Stand-in for kotlinx-coroutines' CoroutineDispatcher (no member is used).
package ne;

public abstract class w_2 {
}

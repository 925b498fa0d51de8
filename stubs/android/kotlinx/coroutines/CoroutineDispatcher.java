// Stand-in for kotlinx-coroutines' CoroutineDispatcher (no member is used).
package kotlinx.coroutines;

public abstract class CoroutineDispatcher {
}

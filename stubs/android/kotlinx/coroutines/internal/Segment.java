// Stand-in for kotlinx-coroutines' internal Segment: a list node with an id that can be removed.
package kotlinx.coroutines.internal;

public abstract class Segment extends ConcurrentLinkedListNode {
    public long id;

    public abstract boolean isRemoved();

    public abstract void remove();
}

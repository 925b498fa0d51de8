// Stand-in for kotlinx-coroutines' internal ConcurrentLinkedListNode: a node with an atomically set next link.
package kotlinx.coroutines.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConcurrentLinkedListNode {
    public volatile Object next;

    public static final AtomicReferenceFieldUpdater NEXT = AtomicReferenceFieldUpdater.newUpdater(ConcurrentLinkedListNode.class, Object.class, "next");
}

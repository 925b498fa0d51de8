// Stand-in for kotlinx-coroutines' internal ConcurrentLinkedListNode: a node with an atomically set next link.
package se;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class c_2 {
    public volatile Object next;

    public static final AtomicReferenceFieldUpdater q = AtomicReferenceFieldUpdater.newUpdater(c_2.class, Object.class, "next");
}

package internal;

import java.util.Collection;

/** Stand-in for the immutable list shaded into Play Billing (Play Billing is not served): a fixed copy. */
public final class ImmutableList {
    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    public static ImmutableList copyOf(Collection elements) {
        return new ImmutableList(elements.toArray());
    }

    public boolean isEmpty() {
        return elements.length == 0;
    }

    public int size() {
        return elements.length;
    }

    public Object get(int index) {
        return elements[index];
    }

    public ImmutableListIterator listIterator(int index) {
        return new ImmutableListIterator(elements, index);
    }
}

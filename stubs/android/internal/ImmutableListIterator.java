package internal;

import java.util.NoSuchElementException;

/** Stand-in for the iterator of the immutable list shaded into Play Billing (Play Billing is not served). */
public final class ImmutableListIterator {
    private final Object[] elements;
    private int position;

    ImmutableListIterator(Object[] elements, int position) {
        this.elements = elements;
        this.position = position;
    }

    public boolean hasNext() {
        return position < elements.length;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elements[position++];
    }
}

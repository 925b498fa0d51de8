package collect;

import java.util.List;

/** Stand-in for the immutable-list factories shaded into Play Billing (Play Billing is not served). */
public final class ImmutableLists {
    public static List of(Object element) {
        return List.of(element);
    }

    public static List listOf(Object[] elements) {
        return List.of(elements);
    }
}

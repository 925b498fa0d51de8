package internal;

/** Stand-in for the argument checks shaded into Play Billing (Play Billing is not served). */
public final class Preconditions {
    public static Object checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}

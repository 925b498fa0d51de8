package v5;

/** Stand-in for a datatransport store (not served), under the minified name used by app.listeners.PurchasesQueryCallback's library half. */
public interface c_2 {
    Object b();
}

// Stand-in for datatransport's event priority (BillingHandler's scheduler config).
package transport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}

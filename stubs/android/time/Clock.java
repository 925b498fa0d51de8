// Stand-in for the datatransport clock that BillingHandler's scheduler config takes.
package time;

public interface Clock {
    long getTime();
}

// Stand-in for AdMob's internal error parcels (BillingHandler): the error's message stands for the
// parcel.
package adutil;

public final class ErrorParcels {
    public static Object fromThrowable(Throwable error) {
        return String.valueOf(error.getMessage());
    }
}

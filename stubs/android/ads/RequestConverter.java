// Stand-in for AdMob's internal request converter: the request data as the parcel sent to the
// ad manager.
package ads;

import android.content.Context;

public final class RequestConverter {
    public static final RequestConverter instance = new RequestConverter();

    public Object toParcel(Context context, AdRequestData request) {
        return request;
    }
}

// Stand-in for AdMob's internal request converter: the request data as the parcel sent to the
// ad manager.
package g6;

import android.content.Context;

public final class z3_2 {
    public static final z3_2 a = new z3_2();

    public Object a(Context context, j2_2 request) {
        return request;
    }
}

/*
 * Pairs an int landmark type with one Point position, both set once in the constructor; toString
 * renders them through ToStringHelper.
 */
package vision.face;

import com.google.android.gms.common.internal.Objects;

import vision.Point;

@Deprecated
public final class FaceLandmark {

    public final int type;

    public final Point position;

    public FaceLandmark(int type, Point position) {
        this.type = type;
        this.position = position;
    }

    @Override
    public String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("type", this.type);
        helper.add("position", this.position);
        return helper.toString();
    }
}

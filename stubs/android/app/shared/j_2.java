// Stand-in for the minified number value of the RouteTable copy.
package app.shared;

public final class j_2 implements q_2 {
    public final Double value;

    public j_2(Double value) {
        this.value = value;
    }

    @Override
    public Double d() {
        return value;
    }
}

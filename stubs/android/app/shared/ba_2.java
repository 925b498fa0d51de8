// Stand-in for the minified value that wraps the running operation for the RouteTable copy's
// routes; it is not a number.
package app.shared;

public final class ba_2 implements q_2 {
    public final d_2 operation;

    public ba_2(d_2 operation) {
        this.operation = operation;
    }

    @Override
    public Double d() {
        return Double.NaN;
    }
}

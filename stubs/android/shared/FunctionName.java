// Stand-in for an Analytics script function name (FunctionRegistry copy).
package shared;

public final class FunctionName {
    public final String name;

    public FunctionName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

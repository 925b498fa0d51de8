// Stand-in for the Analytics script checks the FunctionRegistry copy runs: an environment is needed.
package shared;

import java.util.Objects;

import runtime.Environment;

public final class Validation {
    public static void check(Environment environment) {
        Objects.requireNonNull(environment);
    }
}

// Stand-in for the Analytics script environment the FunctionRegistry copy hands to its functions.
package runtime;

public class Environment {
}

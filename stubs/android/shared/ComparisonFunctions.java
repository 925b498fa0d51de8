// Stand-in for one of the Analytics script function groups the FunctionRegistry copy registers
// (it names no function here).
package shared;

public class ComparisonFunctions extends FunctionGroup {
}

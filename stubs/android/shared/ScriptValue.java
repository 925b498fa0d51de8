// Stand-in for an Analytics script value (FunctionRegistry copy).
package shared;

public interface ScriptValue {
}

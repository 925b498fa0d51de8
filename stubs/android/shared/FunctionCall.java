// Stand-in for an Analytics script call value (FunctionRegistry copy): a function name and its
// arguments.
package shared;

import java.util.ArrayList;

public class FunctionCall implements ScriptValue {
    public final String name;
    public final ArrayList<ScriptValue> arguments;

    public FunctionCall(String name, ArrayList<ScriptValue> arguments) {
        this.name = name;
        this.arguments = arguments;
    }
}

// Stand-in for an Analytics script function group (FunctionRegistry copy): the names it answers;
// invoke supports no command here.
package shared;

import java.util.ArrayList;
import java.util.List;

import runtime.Environment;

public class FunctionGroup {
    public final ArrayList<FunctionName> names = new ArrayList<>();

    public ScriptValue invoke(String name, Environment environment, List<ScriptValue> arguments) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}

/*
 * Holds two objects whose roles depend on the constructor used. Built with mode 6, it is a
 * function table: register maps every name of a function group to that group in first, and resolve
 * evaluates a call by name, sending unknown names to the fallback group in second. Other modes
 * hold a billing result with its list, two locales, or ready-made maps, counters and queues.
 */
package billing;

import androidx.collection.ArrayMap;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import runtime.Environment;

import shared.ArithmeticFunctions;
import shared.ComparisonFunctions;
import shared.ControlFunctions;
import shared.FallbackFunctions;
import shared.FunctionCall;
import shared.FunctionGroup;
import shared.FunctionName;
import shared.LogicFunctions;
import shared.ObjectFunctions;
import shared.ScriptValue;
import shared.StringFunctions;
import shared.Validation;
import shared.VariableFunctions;

public final class FunctionRegistry {

    public Object first;

    public Object second;

    public FunctionRegistry(com.android.billingclient.api.BillingResult result, List list) {
        this.first = list;
        this.second = result;
    }

    public FunctionRegistry(Locale locale, Locale locale2) {
        this.first = locale;
        this.second = locale2;
    }

    /**
     * Mode 6 registers seven groups in this order, and put overwrites, so if two groups share a
     * name the later group wins.
     */
    public FunctionRegistry(int i) {
        if (i == 2) {
            this.first = new AtomicReference<>();
            this.second = new ArrayMap<>();
            return;
        } else if (i == 4) {
            this.first = new ConcurrentHashMap<>();
            this.second = new AtomicInteger(0);
            return;
        } else if (i != 5) {
            if (i != 6) {
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                return;
            }
            this.first = new HashMap<>();
            this.second = new FallbackFunctions();
            register(new ArithmeticFunctions());
            register(new ComparisonFunctions());
            register(new ControlFunctions());
            register(new LogicFunctions());
            register(new ObjectFunctions());
            register(new StringFunctions());
            register(new VariableFunctions());
            return;
        }
        this.first = new ConcurrentHashMap<>(16, 0.75f, 10);
        this.second = new ReferenceQueue<>();
    }

    /**
     * Picks second when z is true and first otherwise; the cast holds only when the chosen field
     * is a Map, as with the default mode's two HashMaps.
     */
    public final Map select(boolean z) {
        return (Map) (z ? this.second : this.first);
    }

    /**
     * Each name is keyed by its toString form, and registering a group again simply rewrites the
     * same entries.
     */
    public final void register(FunctionGroup function) {
        for (FunctionName name : (ArrayList<FunctionName>) function.names) {
            String key = name.toString();
            ((Map) this.first).put(key, function);
        }
    }

    /**
     * Values that are not calls come back unchanged. A call is looked up by its name, and a name
     * never registered goes to the fallback group together with that same name, the environment
     * and the arguments.
     */
    public final ScriptValue resolve(Environment environment, ScriptValue value) {
        Validation.check(environment);
        if (!(value instanceof FunctionCall)) {
            return value;
        }
        FunctionCall call = (FunctionCall) value;
        ArrayList<ScriptValue> list = call.arguments;
        String str = call.name;
        FunctionGroup group;
        if (((Map) this.first).containsKey(str)) {
            group = (FunctionGroup) ((Map) this.first).get(str);
        } else {
            group = (FallbackFunctions) this.second;
        }
        return group.invoke(str, environment, list);
    }
}

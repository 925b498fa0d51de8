// Stand-in for an AdMob-internal configuration flag: a name and its default value.
package ads;

public class ConfigFlag {
    public final String name;
    public final Object defaultValue;

    public ConfigFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

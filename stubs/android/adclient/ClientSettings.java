// Stand-in for AdMob's internal client settings: flags read as their defaults (no flag server).
package adclient;

import ads.ConfigFlag;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(ConfigFlag flag) {
            return flag.defaultValue;
        }
    }
}

package h3;

import app.solrilix.ConfigProvider;

// Stand-in for a minified Firebase-ML runnable queued when the stats logger starts (its work is unknown).
public final class u_2 implements Runnable {
    public final ConfigProvider settings;
    public final int type;

    public u_2(ConfigProvider settings, int type) {
        this.settings = settings;
        this.type = type;
    }

    @Override
    public void run() {
    }
}

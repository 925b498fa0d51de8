package i6;

import app.solrilix.ModelStatsLogger;
import app.solrilix.StatsEvent;
import app.solrilix.StatsMetric;

// Stand-in for a minified Firebase-ML runnable: builds the stats event and hands it to the logger's listener.
public final class y_2 implements Runnable {
    public final ModelStatsLogger logger;
    public final StatsEvent.Builder builder;
    public final StatsMetric metric;
    public final int type;

    public y_2(ModelStatsLogger logger, StatsEvent.Builder builder, StatsMetric metric, int type) {
        this.logger = logger;
        this.builder = builder;
        this.metric = metric;
        this.type = type;
    }

    @Override
    public void run() {
        logger.eventListener.onLogEvent(builder.build());
    }
}

package logging;

import app.solrilix.ModelStatsLogger;

import internal.DetectionRequest;
import internal.EventType;

// Stand-in for a Firebase-ML logging runnable: builds the detector-creation event (it is sent nowhere here).
public final class LogDetectionTask implements Runnable {
    public final ModelStatsLogger logger;
    public final DetectionRequest.Builder builder;
    public final EventType eventType;
    public final int count;

    public LogDetectionTask(ModelStatsLogger logger, DetectionRequest.Builder builder, EventType eventType, int count) {
        this.logger = logger;
        this.builder = builder;
        this.eventType = eventType;
        this.count = count;
    }

    @Override
    public void run() {
        builder.build();
    }
}

// Stand-in for datatransport's AutoValue SchedulerConfig: a clock and a value per priority.
package scheduling;

import java.util.Map;

import time.Clock;
import transport.Priority;

public final class AutoValue_SchedulerConfig extends SchedulerConfig {
    public final Clock clock;
    public final Map<Priority, SchedulerConfig.ConfigValue> values;

    public AutoValue_SchedulerConfig(Clock clock, Map<Priority, SchedulerConfig.ConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }
}

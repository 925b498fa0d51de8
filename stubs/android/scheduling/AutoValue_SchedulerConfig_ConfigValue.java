// Stand-in for datatransport's AutoValue SchedulerConfig.ConfigValue: a delta and flags.
package scheduling;

import java.util.Collections;
import java.util.Set;

public final class AutoValue_SchedulerConfig_ConfigValue extends SchedulerConfig.ConfigValue {
    public final long delta;
    public final Set flags;

    AutoValue_SchedulerConfig_ConfigValue(long delta, Set flags) {
        this.delta = delta;
        this.flags = flags;
    }

    public static final class Builder extends SchedulerConfig.ConfigValue.Builder {
        public long delta;
        public Set flags = Collections.emptySet();

        @Override
        public Builder setDelta(long delta) {
            this.delta = delta;
            return this;
        }

        @Override
        public Builder c() {
            return this;
        }

        @Override
        public SchedulerConfig.ConfigValue build() {
            // An unset delta builds as 0 here, while a generated AutoValue builder throws
            // IllegalStateException for a missing required property.
            return new AutoValue_SchedulerConfig_ConfigValue(delta, flags);
        }
    }
}

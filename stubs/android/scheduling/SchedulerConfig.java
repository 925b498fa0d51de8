// Stand-in for datatransport's SchedulerConfig, as BillingHandler builds it: per-priority values
// with a delta, built through the AutoValue builder.
package scheduling;

public abstract class SchedulerConfig {
    public enum Flag {
        DEVICE_IDLE
    }

    public abstract static class ConfigValue {
        public static Builder builder() {
            return new AutoValue_SchedulerConfig_ConfigValue.Builder();
        }

        public abstract static class Builder {
            public abstract Builder setDelta(long delta);

            // The second setting BillingHandler makes (its meaning is not known); kept by nothing.
            public abstract Builder c();

            public abstract ConfigValue build();
        }
    }
}

package app.solrilix;

// Stand-in for Firebase-ML's logged metric names.
public enum StatsMetric {
    ON_DEVICE_FACE_DETECT
}

/*
 * Logs on-device face detection statistics as StatsEvent messages, allowing at most one event per
 * metric every 30 seconds and only when the model type permits it. A Firebase component built in
 * the static block needs four dependencies: a ServiceProvider, a Context, a ConfigProvider and an
 * EventListener. Instances come from the CreateInstance cache, and getInstance fetches the one for
 * key 1. The constructor captures app identity and version strings and starts setup work on
 * TaskExecutor. logDetection fills nested latency, config, model, image and result data into
 * builders and hands the final StatsEvent builder to BackgroundExecutor.
 */
package app.solrilix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class ModelStatsLogger {
    public static ArrayList sharedList;
    public static final GmsLogger logger = new GmsLogger("SolriLixLogger");
    public static final Component<?> component;

    static {
        Component.Builder builder;
        builder = Component.builder(CreateInstance.class);
        // All four dependencies are declared required, so the factory receives each of them when
        // the component is created.
        builder.add(Dependency.required(ServiceProvider.class));
        builder.add(Dependency.required(Context.class));
        builder.add(Dependency.required(ConfigProvider.class));
        builder.add(Dependency.required(EventListener.class));
        builder.factory(ValidationUtil.LOOKUP);
        component = builder.build();
    }

    /**
     * Maps a metric to the elapsed-realtime millisecond time it was last logged; logDetection
     * reads and updates it for rate limiting.
     */
    public final HashMap lastLogTimes = new HashMap<>();
    /**
     * Chooses which rule isLoggingEnabled applies.
     */
    public final int modelType;
    public final String appId;
    public final String projectId;
    public final String apiKey;
    public final String packageName;
    public final String appVersion;
    public final ConfigProvider settings;
    public final EventListener eventListener;
    public final Task modelManager;

    public static ModelStatsLogger getInstance(ServiceProvider faceCropHelper) {
        // Asks the cache for key 1; create turns that key into the modelType of a new logger.
        return (ModelStatsLogger) faceCropHelper.get(CreateInstance.class).get(1);
    }

    public interface EventListener {
        void onLogEvent(StatsEvent message);
    }

    public static final class CreateInstance extends InstanceCache {
        public final ServiceProvider config;
        public final Context context;
        public final ConfigProvider settings;
        public final EventListener listener;

        public CreateInstance(ServiceProvider config, Context context, ConfigProvider settings, EventListener listener) {
            super(0);
            this.config = config;
            this.context = context;
            this.settings = settings;
            this.listener = listener;
        }

        @Override
        public final Object create(Object type) {
            // The cache key is unboxed as the model type, so a key that is not an Integer throws
            // ClassCastException.
            return new ModelStatsLogger(this.config, context, settings, listener, (Integer) type);
        }
    }

    public ModelStatsLogger(ServiceProvider config, Context context, ConfigProvider settings, EventListener listener, int modelType) {
        // Stays empty if the package lookup below fails, so appVersion is never null.
        String version = "";
        this.modelType = modelType;
        FirebaseApp app = config.app;
        String value;
        // Each of the three Firebase option strings falls back to an empty string when there is no
        // app or the option is null.
        if (app != null) {
            value = app.getOptions().getApplicationId();
            if (value == null) {
                value = "";
            }
        } else {
            value = "";
        }

        this.appId = value;
        app = config.app;
        if (app != null) {
            value = app.getOptions().getProjectId();
            if (value == null) {
                value = "";
            }
        } else {
            value = "";
        }

        this.projectId = value;
        app = config.app;
        if (app != null) {
            value = app.getOptions().getApiKey();
            if (value == null) {
                value = "";
            }
        } else {
            value = "";
        }

        this.apiKey = value;
        this.packageName = context.getPackageName();
        try {
            // Stores versionCode as a decimal string; for example, version code 42 becomes "42".
            version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            CommonUtils.logger.log("CommonUtils", "Exception thrown when trying to get app version " + e);
        }

        this.appVersion = version;
        this.settings = settings;
        this.eventListener = listener;
        // Submits the SETUP work when the logger is constructed and keeps its Task.
        this.modelManager = (Task) TaskExecutor.getInstance().submit(StatsTasks.SETUP);
        TaskExecutor.getInstance().enqueue(new h3.u_2(settings, 1));
    }

    public final void logDetection(DetectionStats detectionLogStats) {
        StatsMetric metricName = StatsMetric.ON_DEVICE_FACE_DETECT;
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the 30-second
        // window.
        long currentTime = SystemClock.elapsedRealtime();
        // When logging is disabled, the method returns before recording a time, so the last logged
        // time is left unchanged.
        if (!isLoggingEnabled()) {
            return;
        }
        // At most one event per metric every 30 seconds
        if (lastLogTimes.get(metricName) == null || currentTime - (Long) lastLogTimes.get(metricName) > TimeUnit.SECONDS.toMillis(30)) {
            // The time is recorded before the event is built, and the window test is strictly
            // greater-than. For example, after a log at 10000 ms, a call at 40000 ms is skipped
            // because 30000 is not greater than 30000, while a call at 40001 ms logs.
            lastLogTimes.put(metricName, currentTime);
            FaceDetectionStats detection = (FaceDetectionStats) detectionLogStats;
            DetectorSession cacheInstance = detection.session;
            long latencyMillis = detection.latencyMillis;
            int numPatchesDetected = detection.numPatchesDetected;
            int mlModelType = detection.mlModelType;
            int inputImageType = detection.inputImageType;
            DetectionResult result = detection.result;

            GeneratedMessage.GeneratedBuilder imageInfo = FaceDetectionEvent.newBuilder();
            GeneratedMessage.GeneratedBuilder latencyBuilder = LatencyInfo.newBuilder();
            // Every setter below is guarded the same way: after a builder has been built, its
            // instance may be shared with the built message, so it is copied and the flag is
            // cleared before any further mutation.
            if (latencyBuilder.isBuilt) {
                latencyBuilder.copyOnWrite();
                latencyBuilder.isBuilt = false;
            }

            LatencyInfo.setLatencyMillis((LatencyInfo) latencyBuilder.instance, latencyMillis);
            if (latencyBuilder.isBuilt) {
                latencyBuilder.copyOnWrite();
                latencyBuilder.isBuilt = false;
            }

            LatencyInfo.setNumPatchesDetected((LatencyInfo) latencyBuilder.instance, numPatchesDetected);
            // The cold-call flag is read from shared DetectorSession state at log time, not from
            // the stats object.
            boolean coldCall = DetectorSession.coldCall.get();
            if (latencyBuilder.isBuilt) {
                latencyBuilder.copyOnWrite();
                latencyBuilder.isBuilt = false;
            }

            LatencyInfo.setColdCall((LatencyInfo) latencyBuilder.instance, coldCall);
            if (latencyBuilder.isBuilt) {
                latencyBuilder.copyOnWrite();
                latencyBuilder.isBuilt = false;
            }

            LatencyInfo.applyBackgroundDefault((LatencyInfo) latencyBuilder.instance);
            if (latencyBuilder.isBuilt) {
                latencyBuilder.copyOnWrite();
                latencyBuilder.isBuilt = false;
            }

            LatencyInfo.applyLowMemoryDefault((LatencyInfo) latencyBuilder.instance);
            if (imageInfo.isBuilt) {
                imageInfo.copyOnWrite();
                imageInfo.isBuilt = false;
            }

            // The latency message is completed only after all five of its setters have run, and
            // then it is attached to the event.
            FaceDetectionEvent.setLatencyInfo((FaceDetectionEvent) imageInfo.instance, (LatencyInfo) (GeneratedMessage) latencyBuilder.build());
            // The configuration comes from the session's options at log time.
            ConfigMessage config = cacheInstance.options.toProto();
            if (imageInfo.isBuilt) {
                imageInfo.copyOnWrite();
                imageInfo.isBuilt = false;
            }

            FaceDetectionEvent.setConfig((FaceDetectionEvent) imageInfo.instance, config);
            if (imageInfo.isBuilt) {
                imageInfo.copyOnWrite();
                imageInfo.isBuilt = false;
            }

            FaceDetectionEvent.setMlModelType((FaceDetectionEvent) imageInfo.instance, mlModelType);
            if (imageInfo.isBuilt) {
                imageInfo.copyOnWrite();
                imageInfo.isBuilt = false;
            }

            FaceDetectionEvent.setInputImageType((FaceDetectionEvent) imageInfo.instance, inputImageType);
            ResultInfo datatypeHelper = ResultConverter.toProto(result);
            if (imageInfo.isBuilt) {
                imageInfo.copyOnWrite();
                imageInfo.isBuilt = false;
            }

            FaceDetectionEvent.setResult((FaceDetectionEvent) imageInfo.instance, datatypeHelper);
            // The event is built only after latency, config, model type, image type and result
            // have all been set.
            FaceDetectionEvent event = (FaceDetectionEvent) (GeneratedMessage) imageInfo.build();
            StatsEvent.Builder statsBuilder = StatsEvent.newBuilder();
            if (statsBuilder.isBuilt) {
                statsBuilder.copyOnWrite();
                statsBuilder.isBuilt = false;
            }

            StatsEvent.setFaceDetectionEvent((StatsEvent) statsBuilder.instance, event);
            // Passes this logger, the unbuilt StatsEvent builder and the metric to the background
            // executor, so the remaining work runs off the caller's thread.
            BackgroundExecutor.INSTANCE.execute(new i6.y_2(this, statsBuilder, metricName, 1));
        }
    }

    /**
     * Types 3, 4 and 5 always log. Type 1 reads the vision preference and type 2 the model
     * preference, both keyed by persistenceKey and defaulting to true when unset. Any other type
     * returns false. For example, type 1 with persistenceKey "abc" reads logging_vision_abc.
     */
    public final boolean isLoggingEnabled() {
        int type = this.modelType;
        boolean enabled;
        if (type != 1) {
            if (type != 2) {
                return type == 3 || type == 4 || type == 5;
            }
            ConfigProvider settingsInstance = this.settings;
            // The preference read runs while holding the lock on the shared settings object.
            synchronized (settingsInstance) {
                enabled = settingsInstance.getPreferences().getBoolean(String.format("logging_%s_%s", "model", settingsInstance.persistenceKey), true);
            }
            return enabled;
        }

        ConfigProvider settingsInstance = this.settings;
        synchronized (settingsInstance) {
            enabled = settingsInstance.getPreferences().getBoolean(String.format("logging_%s_%s", "vision", settingsInstance.persistenceKey), true);
        }
        return enabled;
    }
}

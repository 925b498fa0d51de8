/*
 * Builds a face detector from options and turns input images into scheduled detection tasks. The
 * constructor wraps the options' config in a DetectorConfig and then a DetectionRequest, and
 * queues a face-create log event. detect converts an InputImage into a FrameRequest once and
 * caches it on the image. Raw bytes in YV12 are rewritten to NV21, while a bitmap is used as it
 * is. Frames under 32 pixels on either side fail at once. Other frames go through the dispatcher,
 * which loads the task when it is listed as active and schedules a ManagedOperation whose Task is
 * returned.
 */
package vision.face;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import com.google.android.gms.common.internal.Preconditions;

import exceptions.MlException;

import frame.FrameRequest;

import internal.BaseDetector;
import app.solrilix.ConfigMessage;
import internal.DetectionRequest;
import internal.DetectorConfig;
import internal.DetectorManager;
import internal.DetectorTask;
import internal.EventType;
import internal.FrameInput;
import app.solrilix.GeneratedMessage;
import internal.ManagedOperation;
import app.solrilix.ModelStatsLogger;
import internal.Nv21Converter;
import internal.Operation;
import app.solrilix.ServiceProvider;
import internal.TaskDispatcher;
import internal.TaskExecutors;
import internal.TaskQueue;

import logging.LogDetectionTask;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import vision.ImageMetadata;
import vision.InputImage;

@Deprecated
public final class FaceDetector extends BaseDetector<List<Face>> {

    public static final HashMap cache = new HashMap<>();

    public FaceDetector(
            ServiceProvider context,
            FaceDetectorOptions faceDetectorOptions
    ) {
        // The DetectorTask built from the same context and options goes to BaseDetector; detect
        // later casts its operation to DetectorTask.
        super(context, new DetectorTask(context, faceDetectorOptions));
        GeneratedMessage.GeneratedBuilder detectorConfigBuilder = DetectorConfig.newBuilder();
        ConfigMessage config = faceDetectorOptions.getConfig();
        // A builder already marked built gets copyOnWrite and a cleared flag before its instance
        // is written to directly below.
        if (detectorConfigBuilder.isBuilt) {
            detectorConfigBuilder.copyOnWrite();
            detectorConfigBuilder.isBuilt = false;
        }
        DetectorConfig.setConfig((DetectorConfig) detectorConfigBuilder.instance, config);
        DetectorConfig detectorConfig = (DetectorConfig) detectorConfigBuilder.build();
        ModelStatsLogger logger = ModelStatsLogger.getInstance(context);
        DetectionRequest.Builder detectionRequestBuilder = DetectionRequest.newBuilder();
        if (detectionRequestBuilder.isBuilt) {
            detectionRequestBuilder.copyOnWrite();
            detectionRequestBuilder.isBuilt = false;
        }
        // The request builder itself, not a built request, is what LogDetectionTask receives.
        DetectionRequest.setDetectorConfig((DetectionRequest) detectionRequestBuilder.instance, detectorConfig);
        EventType eventType = EventType.ON_DEVICE_FACE_CREATE;
        // read only for its side effect of loading TaskExecutors
        Object lock = TaskExecutors.lock;
        // Logging runs on TaskQueue, so the constructor only enqueues the event and does not wait
        // for it.
        TaskQueue.INSTANCE.execute(new LogDetectionTask(logger, detectionRequestBuilder, eventType, 1));
    }

    public final Task<List<Face>> detect(InputImage image) {
        FrameRequest frame;
        // Locking the image makes concurrent detect calls on one image convert and cache its frame
        // only once, since this block rewrites image.imageData, image.metadata and image.frame.
        synchronized (image) {
            if (image.frame == null) {
                FrameRequest.Builder frameBuilder = new FrameRequest.Builder();
                if (image.imageData != null) {
                    // These defaults stand unless changed below: rotation 2 keeps frameRotation at
                    // 2, and a YV12 format keeps frameFormat at YV12.
                    int frameFormat = ImageFormat.YV12;
                    int imageFormat = image.metadata.format;
                    int frameRotation = 2;
                    // Raw data must be NV21 or YV12, and any other format throws before anything
                    // is converted.
                    if (imageFormat != ImageFormat.NV21) {
                        if (image.metadata.format != ImageFormat.YV12) {
                            throw new IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12");
                        }
                        // YV12 data is converted to NV21 and the metadata updated to match
                        ByteBuffer buffer = image.imageData;
                        ((Buffer) buffer).rewind();
                        // The buffer is rewound first, so the copy always covers index 0 up to the
                        // limit, even if an earlier read left the position at the end.
                        int limit = buffer.limit();
                        byte[] bytes = new byte[limit];
                        buffer.get(bytes, 0, limit);
                        // The image's own data is replaced, so later users of this InputImage see
                        // the NV21 bytes.
                        image.imageData = ByteBuffer.wrap(Nv21Converter.yv12ToNv21(bytes));
                        int width = image.metadata.width;
                        Preconditions.checkArgument(width > 0, "Image buffer width should be positive.");
                        int height = image.metadata.height;
                        Preconditions.checkArgument(height > 0, "Image buffer height should be positive.");
                        int rotation = image.metadata.rotation;
                        Preconditions.checkArgument(rotation == 0 || rotation == 1 || rotation == 2 || rotation == 3);
                        // Width and height must be positive and rotation in 0..3 before the
                        // metadata is rebuilt with the NV21 format.
                        image.metadata = new ImageMetadata(width, height, rotation, ImageFormat.NV21);
                    }
                    ByteBuffer buffer = image.imageData;
                    int width = image.metadata.width;
                    int height = image.metadata.height;
                    int format = image.metadata.format;
                    // NV21 maps to NV21, YV12 keeps the YV12 default, and any other format becomes
                    // 0.
                    if (format != ImageFormat.NV21) {
                        if (format != ImageFormat.YV12) {
                            frameFormat = 0;
                        }
                    } else {
                        frameFormat = ImageFormat.NV21;
                    }
                    frameBuilder.setImageData(buffer, width, height, frameFormat);
                    int rotation = image.metadata.rotation;
                    // Rotations 0, 1 and 3 map to the same value, 2 keeps the default of 2, and
                    // any other value throws IllegalArgumentException; NV21 input reaches this
                    // check without the earlier Preconditions check.
                    if (rotation != 0) {
                        if (rotation != 1) {
                            if (rotation != 2) {
                                if (rotation != 3) {
                                    throw new IllegalArgumentException("Invalid rotation: " + rotation);
                                }
                                frameRotation = 3;
                            }
                        } else {
                            frameRotation = 1;
                        }
                    } else {
                        frameRotation = 0;
                    }
                    frameBuilder.frame.metadata.rotation = frameRotation;
                } else {
                    // On the bitmap path only the bitmap, width and height are set; rotation and
                    // format stay as the builder left them.
                    Bitmap bitmap = image.getBitmap();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    FrameRequest builtFrame = frameBuilder.frame;
                    builtFrame.bitmap = bitmap;
                    FrameRequest.Metadata metadata = builtFrame.metadata;
                    metadata.width = width;
                    metadata.height = height;
                }
                long timestamp = image.timestamp;
                FrameRequest builtFrame = frameBuilder.frame;
                builtFrame.metadata.timestamp = timestamp;
                // This throws if the builder ends up with neither image data nor a bitmap.
                if (builtFrame.imageData == null && builtFrame.bitmap == null) {
                    throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
                }
                // Later detect calls on this image reuse this frame, including the timestamp from
                // the first call.
                image.frame = builtFrame;
            }
            frame = image.frame;
        }
        FrameRequest.Metadata metadata = frame.metadata;
        Task<List<Face>> result;
        // Both sides must be at least 32; for example, 640x24 yields a failed Task with
        // MlException code 3 and is not thrown.
        if (metadata.width >= 32 && metadata.height >= 32) {
            TaskDispatcher dispatcher = this.dispatcher;
            Operation<List<Face>, FrameInput> operation = this.operation;
            FrameInput input = new FrameInput(frame);
            // Locks are taken in the order dispatcher, then manager, and the task is loaded only
            // when it is already in activeTasks.
            synchronized (dispatcher) {
                Preconditions.checkNotNull(operation, "Operation can not be null");
                TaskDispatcher.logger.debug("MLTaskManager", "Execute task");
                DetectorTask task = (DetectorTask) operation;
                DetectorManager manager = dispatcher.detectorManager;
                synchronized (manager) {
                    if (manager.activeTasks.contains(task)) {
                        manager.load(task);
                    }
                }
                // The returned Task comes from scheduling a ManagedOperation that carries the
                // dispatcher, task, operation and frame input.
                result = TaskExecutors.getInstance().schedule(new ManagedOperation(dispatcher, task, operation, input));
            }
        } else {
            result = Tasks.forException(new MlException("Image width and height should be at least 32!", 3));
        }
        return result;
    }

    @Override
    public final void close() throws IOException {
        // Closing is left entirely to BaseDetector.
        super.close();
    }
}

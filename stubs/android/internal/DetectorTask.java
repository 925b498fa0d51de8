package internal;

import app.solrilix.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

import vision.face.Face;
import vision.face.FaceDetectorOptions;

// Stand-in for Firebase-ML's face detector task. Its on-device model is not available here, so it finds no faces.
public final class DetectorTask implements Operation<List<Face>, FrameInput> {
    public final ServiceProvider context;
    public final FaceDetectorOptions options;

    public DetectorTask(ServiceProvider context, FaceDetectorOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public List<Face> run(FrameInput input) {
        return new ArrayList<>();
    }
}

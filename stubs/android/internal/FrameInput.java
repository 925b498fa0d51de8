package internal;

import frame.FrameRequest;

// Stand-in for Firebase-ML's detector input: one frame.
public final class FrameInput {
    public final FrameRequest frame;

    public FrameInput(FrameRequest frame) {
        this.frame = frame;
    }
}

package imaging;

import billing.BillingEventReporter;

// Stand-in for an ML Kit internal: an image frame's format and rotation, taken from its builder.
public final class ImageFrame {
    public final ImageFormat format;
    public final int rotation;

    public ImageFrame(BillingEventReporter builder) {
        this.format = builder.format;
        this.rotation = builder.rotation;
    }
}

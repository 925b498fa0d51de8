package billing;

import imaging.ImageFormat;

// Stand-in for a merged library-internal class. FaceCropHelper's unreached ML Kit copy uses it as an image frame
// builder (format, rotation).
public class BillingEventReporter {
    public ImageFormat format;
    public int rotation;
}

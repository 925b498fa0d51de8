package com.google.mlkit.vision.common.internal;

import com.google.android.gms.common.internal.GmsLogger;

// Stand-in for ML Kit's MobileVisionBase (not served): only its logger, used by FaceCropHelper's unreached copy.
public class MobileVisionBase {
    public static final GmsLogger LOGGER = new GmsLogger("MobileVisionBase", "");
}

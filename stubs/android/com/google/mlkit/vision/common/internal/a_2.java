// Stand-in for ML Kit's internal MultiFlavorDetectorCreator: holds the registered detector creators.
package com.google.mlkit.vision.common.internal;

import java.util.Set;

public class a_2 {
    public final Set registrations;

    public a_2(Set registrations) {
        this.registrations = registrations;
    }

    // Stand-in for one detector-creator registration.
    public static class a_3 {
    }
}

// Stand-in for firebase-common 20.3's ExecutorsRegistrar (the served 20.1.0 lacks it), as the
// EnumDescriptions copy uses it: a lazily made background scheduled executor.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(() -> Executors.newSingleThreadScheduledExecutor());
}

/*
 * Routes process lifecycle events to MyApplication: only ON_START, delivered with onAny false,
 * leads to a call to onMoveToForeground, and every other event or onAny dispatch does nothing.
 * When a MethodCallsLogger is supplied, its approval gates the call; with a null logger the call
 * always goes through.
 */
package com.selmevan.deepface.faceswap.reface.application;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger;
        if (logger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }

        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasLogger) {
                    // Skip when the method was already called for this event
                    if (!logger.approveCall("onMoveToForeground", 1)) {
                        return;
                    }
                }

                this.mReceiver.onMoveToForeground();
            }
        }

    }
}

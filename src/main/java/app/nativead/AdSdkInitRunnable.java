package app.nativead;

import android.app.Activity;

import java.util.Objects;

import x7.h1_2;
import x7.l1_2;
import x7.o1_2;

/**
 * Gets consent information for the owner's activity. Then queues the update request on the
 * requester's executor, with the owner's load and error listeners attached.
 */
public final class AdSdkInitRunnable implements Runnable {

    public final ConsentManager owner;

    public AdSdkInitRunnable(ConsentManager outer) {
        this.owner = outer;
    }

    @Override
    public final void run() {
        ConsentManager outer2 = owner;
        Objects.requireNonNull(outer2);
        x9.e.a_2 builder = new x9.e.a_2();
        builder.a = false;
        x9.e requestParameters = new x9.e(builder);
        h1_2 instance = x7.a_2.a(outer2.activity).b();
        // Stored on the owner before the request starts, so the listeners can read it when the
        // request completes.
        outer2.consentInformation = instance;
        Activity activity = outer2.activity;
        ConsentLoadListener loadListener = new ConsentLoadListener(outer2);
        ConsentErrorListener errorListener = new ConsentErrorListener(outer2);
        // Set under instance.c's lock before the update task is queued.
        synchronized (instance.c) {
            instance.d = true;
        }
        o1_2 requester = instance.b;
        Objects.requireNonNull(requester);
        l1_2 updateTask = new l1_2(requester, activity, requestParameters, loadListener, errorListener);
        requester.c.execute(updateTask);
    }
}

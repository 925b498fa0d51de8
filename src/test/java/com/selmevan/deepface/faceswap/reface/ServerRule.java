package com.selmevan.deepface.faceswap.reface;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selmevan.deepface.faceswap.reface.application.MyApplication;

import app.util.AppPreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.FaceSwapServer;

/**
 * Test rule: starts the replacement server once, points MyApplication.apiBaseUrl at it, and lets
 * the app run on Robolectric's main looper while its network work finishes.
 */
public final class ServerRule extends ExternalResource {
    public static FaceSwapServer server;

    @Override
    protected void before() throws IOException {
        if (server == null) {
            server = FaceSwapServer.start();
        }
        MyApplication.apiBaseUrl = server.baseUrl();
        AppPreferences.instance = null; // each test has a new Application and preference files
        // Frames run only as the clock advances (settle), so the app's endless animations (the
        // intro strip's auto-scroll) cannot keep one idle() call busy forever.
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper, 100 ms of its clock at a time, until done holds or 10 s have passed. */
    public static boolean settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    /** An address that takes connections but answers none, until it closes two seconds on. */
    public static String silentAddress() throws IOException {
        ServerSocket silent = new ServerSocket(0);
        new Thread(() -> {
            try {
                Thread.sleep(2000);
                silent.close();
            } catch (InterruptedException | IOException ignored) {
            }
        }).start();
        return "http://127.0.0.1:" + silent.getLocalPort() + "/result.jpg";
    }

    /** Creates, starts and resumes the activity the intent names, and draws it. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // its first frames: layout
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the activity starts another one, and launches that one. */
    public static Activity next(Activity from) {
        if (!settle(() -> shadowOf(from).peekNextStartedActivity() != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return launch(shadowOf(from).getNextStartedActivity());
    }
}

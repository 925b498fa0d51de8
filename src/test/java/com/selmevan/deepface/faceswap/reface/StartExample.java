/*
 * Launches the app's launcher activity against the test server, waits for it to start the next
 * screen, and prints that screen's visible text.
 */
package com.selmevan.deepface.faceswap.reface;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): starts the replacement server, launches the manifest's launcher
 * intent, lets the app route and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // The rule has already pointed the API base URL at the server before this launch.
        Activity launcher = ServerRule.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // next advances the looper in 100 ms steps until an activity is started. The splash's
        // three-second animation therefore takes about thirty steps, well within the 10 s limit.
        Activity screen = ServerRule.next(launcher);
        System.out.println("Server: " + ServerRule.server.baseUrl());
        System.out.println("Launched " + launcher.getClass().getSimpleName() + ", reached " + screen.getClass().getSimpleName() + ":");
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first in child order and prints each shown TextView that has text,
     * indented. Buttons are TextViews, so their labels print too.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

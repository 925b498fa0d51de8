/*
 * Checks that the application puts its saved locale back after a configuration change switches the
 * resources to French.
 */
package com.selmevan.deepface.faceswap.reface.application;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void theSavedLocaleIsAppliedAgainOnAConfigurationChange() {
        Application app = RuntimeEnvironment.getApplication();
        // The locale in effect before the change stands in as the saved one the application should
        // restore.
        Locale saved = app.getResources().getConfiguration().getLocales().get(0);
        Configuration system = new Configuration(app.getResources().getConfiguration());
        system.setLocale(Locale.FRANCE);
        // The resources are switched to French first, so the locale has really changed when
        // onConfigurationChanged runs.
        app.getResources().updateConfiguration(system, app.getResources().getDisplayMetrics());

        app.onConfigurationChanged(system);

        assertEquals(saved, app.getResources().getConfiguration().getLocales().get(0));
    }
}

/*
 * Checks under Robolectric that the package's launcher entry resolves to SplashActivity, and that
 * starting it in a fresh test environment opens LoginActivity next.
 */
package com.cylera.soluiptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherWithoutCodeOpensLogin() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.cylera.soluiptv");
        // Resolves the MAIN/LAUNCHER intent against the manifest, the way a home screen would.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcher);
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // Reads the activity the splash asked to start, without actually launching it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

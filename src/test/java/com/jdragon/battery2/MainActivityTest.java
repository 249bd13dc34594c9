/*
 * Launches MainActivity with the package's launch intent and checks that the bar starts VISIBLE.
 * After insets with the input method visible are dispatched to the bar's parent layout, the bar
 * must become GONE. The main looper is idled in between because the activity posts the hiding work
 * instead of doing it during dispatch.
 */
package com.jdragon.battery2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as its launcher does: the nav bar hides once the keyboard shows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchHidesNavBarWhenKeyboardShows() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Pinning the package name makes a changed application id fail here, before the activity
        // is built.
        assertEquals("com.jdragon.battery2", context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, activity.navBar.getVisibility());

        ((View) activity.navBar.getParent()).dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setVisible(WindowInsets.Type.ime(), true).build());
        // The posted job runs only once the looper is idled, so the visibility is read after this.
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, activity.navBar.getVisibility());
    }
}

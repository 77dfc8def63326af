/*
 * Runs as a test but asserts nothing. After two seconds of main-looper time it prints the tab
 * titles, the texts that ReadingScreensTest.texts collects from the window, and the texts of the
 * latest dialog if one is still showing.
 */
package com.sy.am.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.sy.am.ui.activity.my.ReadingScreensTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app: launches HomeActivity under Robolectric and prints what its window shows.
 * Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Advances the looper clock two seconds so delayed posts have run before anything is
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("== HomeActivity ==");
        for (int i = 0; i < home.tabs.getTabCount(); i++) {
            System.out.println("[tab] " + home.tabs.getTabAt(i).getText());
        }
        for (String text : ReadingScreensTest.texts(home.getWindow().getDecorView())) {
            System.out.println(text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that has already been dismissed, so it is printed
        // only while it is still showing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog ==");
            for (String text : ReadingScreensTest.texts(dialog.getWindow().getDecorView())) {
                System.out.println(text);
            }
        }
    }
}

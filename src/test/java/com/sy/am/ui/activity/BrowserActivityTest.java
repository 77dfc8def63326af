/*
 * Follows the agreement entry from SettingActivity into BrowserActivity and checks that back steps
 * through the WebView history before it finishes the activity. Robolectric's ShadowWebView records
 * the loaded URL and keeps a history list, which the test fills as if a link on the page had been
 * followed.
 */
package com.sy.am.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.shenyang.student.high.school.classification.composition.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Sends both halves of a back key press, down and then up, through dispatchKeyEvent as a
     * device would.
     */
    private static void back(BrowserActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void settingsOpenThePageAndBackWalksItsHistoryBeforeClosing() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.sb_setting_agreement).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        // The page address travels in the url extra, and the same Intent then starts
        // BrowserActivity.
        String page = intent.getStringExtra("url");
        assertEquals("file:///android_asset/agreement.html", page);

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(browser.browserView);
        // The page is loaded during setup, from the url extra.
        assertEquals(page, web.getLastLoadedUrl());

        // The page's link to the privacy page was followed.
        web.pushEntryToHistory(page);
        web.pushEntryToHistory("file:///android_asset/privacy.html");
        back(browser);
        // With two history entries, back calls goBack once and the activity stays open.
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(page, browser.browserView.getUrl());
        assertFalse(browser.isFinishing());

        // At the first entry there is nothing left to go back to, so back finishes the activity.
        back(browser);
        assertTrue(browser.isFinishing());
    }
}

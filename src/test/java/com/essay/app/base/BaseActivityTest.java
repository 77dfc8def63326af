/*
 * Checks that the callback form of startActivityForResult on the app's activities passes the
 * result code and the same Intent to its callback, exactly once. Robolectric's shadow records the
 * started Intent and then feeds a result back through receiveResult, as if BrowserActivity had
 * finished.
 */
package com.essay.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sy.am.ui.activity.AboutActivity;
import com.sy.am.ui.activity.BrowserActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void resultReachesItsCallbackOnce() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<Intent> received = new ArrayList<>();
        Intent intent = new Intent(activity, BrowserActivity.class);
        // Takes a lambda instead of a request code; the assertion inside it runs only when a
        // result arrives.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            assertEquals(Activity.RESULT_OK, resultCode);
            received.add(data);
        });
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());

        Intent data = new Intent().putExtra("file", "a.jpg");
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        assertEquals(1, received.size());
        // assertSame: the callback gets the very Intent object that was passed in.
        assertSame(data, received.get(0));

        // the callback is dropped once it has been called
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        assertEquals(1, received.size());
    }
}

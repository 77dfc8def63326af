/*
 * Checks that SettingItem.Builder fires its show, cancel and dismiss listeners in order, and that
 * DismissButtonListener closes the dialog from a click in the content view. The main looper is
 * idled after each action because Android's Dialog delivers these listener callbacks through
 * posted messages.
 */
package com.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import app.ui.callback.DismissButtonListener;

import com.sy.am.ui.activity.AboutActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingItemTest {

    @Test
    public void clickCancelAndDismissReachTheirListeners() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Button button = new Button(activity);
        // Given a framework id so that setOnClickListener below can target it by that id.
        button.setId(android.R.id.button1);
        List<String> events = new ArrayList<>();
        SettingItem.Builder<?> builder = new SettingItem.Builder<>(activity)
                .setContentView(button)
                .setOnClickListener(android.R.id.button1, DismissButtonListener.instance)
                .addOnShowListener(dialog -> events.add("show"))
                .addOnCancelListener(dialog -> events.add("cancel"))
                .addOnDismissListener(dialog -> events.add("dismiss"));

        builder.show();
        ShadowLooper.idleMainLooper();
        assertTrue(builder.isShowing());
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(builder.isShowing());
        // A button dismissal reports dismiss without cancel.
        assertEquals("[show, dismiss]", events.toString());

        // Cleared so the second round checks its own sequence; the same builder can be shown again
        // after a dismissal.
        events.clear();
        builder.show();
        // cancel on the underlying Dialog reports cancel and then dismiss.
        builder.getDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertFalse(builder.isShowing());
        assertEquals("[show, cancel, dismiss]", events.toString());
    }
}

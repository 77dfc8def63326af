/*
 * Drives two demo screens under Robolectric and moves the main looper forward by hand through
 * idle. For StatusActivity, choose reopens the state menu through initData and taps a row, and
 * hint reads the first text inside the status layout to tell which state is showing. The test
 * walks through loading, error with retry, a custom empty text and the plain empty state. For
 * DialogActivity it tells the custom dialog's button and cancel routes apart by their toasts.
 */
package com.sy.am.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shenyang.student.high.school.classification.composition.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Depth-first in child index order; returns the first TextView text found, or null when the
     * tree holds none.
     */
    private static String hint(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = hint(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Opens the state menu and taps the row at position. */
    private static void choose(StatusActivity activity, int position) {
        // initData opens the state menu, and idle(0) runs only what is due now without moving the
        // clock, so the menu shows but delayed state changes do not yet run.
        activity.initData();
        idle(0);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        RecyclerView list = menu.findViewById(R.id.rv_menu_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Rows are reached by adapter position after a fixed layout; the test uses positions 0 to
        // 3.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    @Test
    public void eachStatusStateShows() {
        StatusActivity activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
        choose(activity, 0);
        assertTrue(activity.statusLayout.isShow());
        assertEquals(activity.getString(R.string.status_layout_loading), hint(activity.statusLayout));
        // Within 2600 ms of looper time the loading state clears by itself.
        idle(2600);
        assertFalse(activity.statusLayout.isShow());

        choose(activity, 1);
        assertEquals(activity.getString(R.string.status_layout_error), hint(activity.statusLayout));
        // Retry: loading, then empty.
        activity.statusLayout.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.status_layout_loading), hint(activity.statusLayout));
        idle(2600);
        // After the retry's loading period the layout shows the no-data state.
        assertEquals(activity.getString(R.string.status_layout_no_data), hint(activity.statusLayout));

        // Position 3 shows the custom empty text 暂无订单; choosing position 2 afterwards shows the
        // default no-data text again.
        choose(activity, 3);
        assertEquals("暂无订单", hint(activity.statusLayout));
        choose(activity, 2);
        assertEquals(activity.getString(R.string.status_layout_no_data), hint(activity.statusLayout));
    }

    @Test
    public void customDialogButtonDismissesAndCancelIsReported() {
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();
        // Each click on btn_dialog_custom builds a new dialog, so it is fetched again as the
        // latest.
        activity.findViewById(R.id.btn_dialog_custom).performClick();
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_custom_ok).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        // Dismissing through the OK button is reported by the Dialog 销毁了 toast.
        assertEquals("Dialog 销毁了", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_dialog_custom).performClick();
        idle(0);
        dialog = ShadowDialog.getLatestDialog();
        // Reset before cancel, so showedToast checks only what cancel produced.
        ShadowToast.reset();
        dialog.cancel();
        idle(0);
        // Cancel shows its own toast, Dialog 取消了, and also closes the dialog.
        assertTrue(ShadowToast.showedToast("Dialog 取消了"));
        assertFalse(dialog.isShowing());
    }
}

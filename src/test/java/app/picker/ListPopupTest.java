/*
 * Checks that ListPopup passes a tapped row's position and text to its item listener and then
 * closes itself. The popup is anchored on the activity's authorView, and the main looper is idled
 * so the show takes effect. The popup's RecyclerView is then measured and laid out by hand so its
 * rows exist as child views before one of them is clicked.
 */
package app.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.am.ui.activity.AboutActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListPopupTest {

    @Test
    public void chosenItemReachesTheListener() {
        // setup() takes the activity through create, start and resume, so authorView is attached
        // to a window and can anchor the popup.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<Object> chosen = new ArrayList<>();
        ListPopup popup = new ListPopup(activity).setItems("图文阅读", "字号", "字间距");
        // The listener appends the position and then the value, so a single click leaves a
        // two-element list in that order.
        popup.setItemListener((p, position, value) -> {
            chosen.add(position);
            chosen.add(value);
        });
        popup.show(activity.authorView);
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());

        RecyclerView list = (RecyclerView) popup.contentView;
        // The list is laid out at a fixed 480 by 800 so the three rows are bound to child views;
        // child index 1 is then the second item, 字号.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView second = (TextView) list.getChildAt(1);
        assertEquals("字号", second.getText().toString());
        second.performClick();

        assertEquals("[1, 字号]", chosen.toString());
        // Choosing a row also dismisses the popup.
        assertFalse(popup.isShowing());
    }
}

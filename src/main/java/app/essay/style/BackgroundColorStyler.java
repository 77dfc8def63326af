/*
 * Applies a background color chosen in a settings dialog to one RelativeLayout. The dialog reports
 * the chosen index, a fixed chain maps indices 0 to 10 to color resources, and ViewHelper applies
 * the color using the stored context. Any other index changes nothing, and canceling is left to
 * the shared default handler.
 */
package app.essay.style;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ui.dialog.DialogItemListenerDefaults;
import app.ui.dialog.DialogItemListener;
import app.util.ViewHelper;
import com.common.base.SettingItem;

import com.shenyang.student.high.school.classification.composition.R;

/**
 * Holds the target layout and the context needed to resolve color resources. Both are fixed at
 * construction.
 */
public final class BackgroundColorStyler implements DialogItemListener {
    public final RelativeLayout layout;
    public final Context context;

    /**
     * Only the index selects the color; the item argument is not read.
     */
    @Override
    public final void onItemSelected(SettingItem item, int index, Object value) {
        RelativeLayout view = layout;
        Context ctx = context;

        // value must be a String or null, or this cast throws ClassCastException before any color
        // is applied.
        String label = (String) value;

        // The order runs red, orange, yellow, green, green cyan, blue, purple, black, white, gold
        // and gray, so index 4 gives green cyan and index 11 does nothing.
        if (index == 0) {
            ViewHelper.setLayoutBackgroundColor(ctx, R.color.red, view);

        } else if (index == 1) {
            ViewHelper.setLayoutBackgroundColor(ctx, R.color.orange, view);

        } else if (index == 2) {
            ViewHelper.setLayoutBackgroundColor(ctx, R.color.yellow, view);
        } else if (index == 3) {
            ViewHelper.setLayoutBackgroundColor(ctx, R.color.green, view);
        }else if (index == 4) {
            ViewHelper.setLayoutBackgroundColor(ctx, R.color.green_cyan, view);

        } else if (index == 5) {
            ViewHelper.setLayoutBackgroundColor(ctx, R.color.blue, view);

        }else if (index == 6) {
            ViewHelper.setLayoutBackgroundColor(ctx, R.color.purple, view);

        }else if (index == 7) {
            ViewHelper.setLayoutBackgroundColor(ctx, R.color.black, view);

        }else if (index == 8) {
            ViewHelper.setLayoutBackgroundColor(ctx, R.color.white, view);

        }else if (index == 9) {
            ViewHelper.setLayoutBackgroundColor(ctx, R.color.gold, view);

        }else if (index == 10) {
            ViewHelper.setLayoutBackgroundColor(ctx, R.color.gray, view);
        }
    }

    /**
     * The layout and context are stored as given, with no null check; a null one fails only when a
     * color is applied.
     */
    public BackgroundColorStyler(RelativeLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    public void onCancel(SettingItem item) {
        // Cancel behavior is whatever the shared default handler does for this listener and item.
        DialogItemListenerDefaults.onCancel(this, item);
    }
}

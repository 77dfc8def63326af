/*
 * Sets the text color of one TextView from a dialog choice. The chosen index 0 to 10 picks a color
 * resource through a fixed chain, and ViewHelper resolves and applies it with the stored context.
 * Any other index leaves the color unchanged, and canceling uses the shared default handler.
 */
package app.essay.style;

import android.content.Context;
import android.widget.TextView;

import app.ui.dialog.DialogItemListenerDefaults;
import app.ui.dialog.DialogItemListener;
import app.util.ViewHelper;
import com.common.base.SettingItem;

import com.shenyang.student.high.school.classification.composition.R;

/**
 * Stores the target view and the context used to resolve colors; both are fixed at construction.
 */
public final class TextColorStyler implements DialogItemListener {
    public final TextView textView;
    public final Context context;

    @Override
    public final void onItemSelected(SettingItem item, int index, Object value) {
        TextView view = textView;
        Context ctx = context;

        // value must be a String or null, or the cast throws before the color changes.
        String label = (String) value;

        // Uses the same eleven-color order as the background and highlight stylers, so index 8
        // makes the text white.
        if (index == 0) {
            ViewHelper.setTextColorRes(ctx, R.color.red, view);

        } else if (index == 1) {
            ViewHelper.setTextColorRes(ctx, R.color.orange, view);

        } else if (index == 2) {
            ViewHelper.setTextColorRes(ctx, R.color.yellow, view);
        } else if (index == 3) {
            ViewHelper.setTextColorRes(ctx, R.color.green, view);
        }else if (index == 4) {
            ViewHelper.setTextColorRes(ctx, R.color.green_cyan, view);

        } else if (index == 5) {
            ViewHelper.setTextColorRes(ctx, R.color.blue, view);

        }else if (index == 6) {
            ViewHelper.setTextColorRes(ctx, R.color.purple, view);

        }else if (index == 7) {
            ViewHelper.setTextColorRes(ctx, R.color.black, view);

        }else if (index == 8) {
            ViewHelper.setTextColorRes(ctx, R.color.white, view);

        }else if (index == 9) {
            ViewHelper.setTextColorRes(ctx, R.color.gold, view);

        }else if (index == 10) {
            ViewHelper.setTextColorRes(ctx, R.color.gray, view);
        }
    }


    /**
     * No null checks, so a null view or context surfaces only when a color is applied.
     */
    public TextColorStyler(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onCancel(SettingItem item) {
        // Cancel is handed to the shared default handler.
        DialogItemListenerDefaults.onCancel(this, item);
    }
}

package app.essay.style;

import android.content.Context;
import android.widget.TextView;

import app.ui.dialog.DialogItemListenerDefaults;
import app.ui.dialog.DialogItemListener;
import app.util.ViewHelper;
import com.common.base.SettingItem;

import com.shenyang.student.high.school.classification.composition.R;

/**
 * Colours the text view's own background, unlike BackgroundColorStyler, which colours the layout.
 */
public final class TextHighlightStyler implements DialogItemListener {
    public final TextView textView;
    public final Context context;

    @Override
    public final void onItemSelected(SettingItem item, int index, Object value) {
        TextView view = textView;
        Context ctx = context;

        // Casts the value to String; a non-String value throws before any change is made.
        String label = (String) value;

        // Indexes 0 to 10 follow the shared palette order; any other index leaves the current
        // background in place.
        if (index == 0) {
            ViewHelper.setTextViewBackgroundColor(ctx, R.color.red, view);

        } else if (index == 1) {
            ViewHelper.setTextViewBackgroundColor(ctx, R.color.orange, view);

        } else if (index == 2) {
            ViewHelper.setTextViewBackgroundColor(ctx, R.color.yellow, view);
        } else if (index == 3) {
            ViewHelper.setTextViewBackgroundColor(ctx, R.color.green, view);
        }else if (index == 4) {
            ViewHelper.setTextViewBackgroundColor(ctx, R.color.green_cyan, view);

        } else if (index == 5) {
            ViewHelper.setTextViewBackgroundColor(ctx, R.color.blue, view);

        }else if (index == 6) {
            ViewHelper.setTextViewBackgroundColor(ctx, R.color.purple, view);

        }else if (index == 7) {
            ViewHelper.setTextViewBackgroundColor(ctx, R.color.black, view);

        }else if (index == 8) {
            ViewHelper.setTextViewBackgroundColor(ctx, R.color.white, view);

        }else if (index == 9) {
            ViewHelper.setTextViewBackgroundColor(ctx, R.color.gold, view);

        }else if (index == 10) {
            ViewHelper.setTextViewBackgroundColor(ctx, R.color.gray, view);
        }
    }

    public TextHighlightStyler(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onCancel(SettingItem item) {
        DialogItemListenerDefaults.onCancel(this, item);
    }
}

/*
 * Switches the typeface of one TextView when a font is chosen in a settings dialog. Index 0
 * restores the system default, indices 1 to 3 load a font file from the app's assets, and any
 * other index changes nothing.
 */
package app.essay.style;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import app.ui.dialog.DialogItemListenerDefaults;
import app.ui.dialog.DialogItemListener;
import com.common.base.SettingItem;

/**
 * Stores the target view and the context whose assets supply the font files.
 */
public final class TextFontStyler implements DialogItemListener {
    public final TextView textView;
    public final Context context;

    @Override
    public final void onItemSelected(SettingItem item, int index, Object value) {
        TextView view = textView;
        Context ctx = context;

        // value must be a String or null, or the cast throws before the font changes.
        String label = (String) value;

        if (index == 0) {
            view.setTypeface(Typeface.DEFAULT);
        } else if (index == 1) {
            // Loads a new Typeface from assets on every selection, and createFromAsset throws a
            // RuntimeException if the file is absent.
            Typeface newFont = Typeface.createFromAsset(ctx.getAssets(), "fonts/fangzheng-beiwei-kaishu.TTF");
            view.setTypeface(newFont);
        } else if (index == 2) {
            Typeface newFont = Typeface.createFromAsset(ctx.getAssets(), "fonts/FZXKK.TTF");
            view.setTypeface(newFont);

        } else if (index == 3) {
            Typeface newFont = Typeface.createFromAsset(ctx.getAssets(), "fonts/fangzhengkangti.TTF");

            view.setTypeface(newFont);
        }
    }

    /**
     * The view and context are stored without checks.
     */
    public TextFontStyler(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onCancel(SettingItem item) {
        // Delegates to DialogItemListenerDefaults, which receives this listener and the item.
        DialogItemListenerDefaults.onCancel(this, item);
    }
}

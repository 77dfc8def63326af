/*
 * Sets the text size of one TextView from a dialog choice, going from 14 to 26 sp in steps of 2.
 * An index outside 0 to 6 leaves the size unchanged.
 */
package app.essay.style;

import android.widget.TextView;

import app.ui.dialog.DialogItemListenerDefaults;
import app.ui.dialog.DialogItemListener;
import com.common.base.SettingItem;

public final class TextSizeStyler implements DialogItemListener {
    public final TextView textView;

    /**
     * setTextSize(float) uses sp, and the size is 14 plus twice the index, so index 3 gives 20 sp.
     */
    @Override
    public final void onItemSelected(SettingItem item, int index, Object value) {
        TextView view = textView;
        // value must be a String or null, or the cast throws before any size is set.
        String text = ((String) value);
        if (index == 0) {
            view.setTextSize(14f);
        } else if (index == 1) {
            view.setTextSize(16f);
        } else if (index == 2) {
            view.setTextSize(18f);
        } else if (index == 3) {
            view.setTextSize(20f);
        } else if (index == 4) {
            view.setTextSize(22f);
        } else if (index == 5) {
            view.setTextSize(24f);
        } else if (index == 6) {
            view.setTextSize(26f);
        }
    }

    /**
     * Only the view is needed, since sizes are literal values rather than resources.
     */
    public TextSizeStyler(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onCancel(SettingItem item) {
        DialogItemListenerDefaults.onCancel(this, item);
    }
}

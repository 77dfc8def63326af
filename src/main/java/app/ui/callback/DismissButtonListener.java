/*
 * Shared click listener that dismisses the item it was clicked on. It casts the view to Button
 * first, so a view that is not a Button throws ClassCastException.
 */
package app.ui.callback;

import android.view.View;
import android.widget.Button;

import com.common.base.SettingItem;

public final class DismissButtonListener implements SettingItem.OnClickListener {
    public static final DismissButtonListener instance = new DismissButtonListener();
    @Override public final void onClick(SettingItem item, View view) {
        Button button = (Button)view;
        item.dismiss();
    }
}

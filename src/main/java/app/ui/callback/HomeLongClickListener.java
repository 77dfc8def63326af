/*
 * Shared long-click listener that returns true, consuming every long click so no default
 * long-click handling follows.
 */
package app.ui.callback;

import android.view.View;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public static final HomeLongClickListener instance = new HomeLongClickListener();
    @Override public final boolean onLongClick(View view) {
        return true;
    }
}

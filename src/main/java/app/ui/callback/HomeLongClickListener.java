package app.ui.callback;

import android.view.View;

import com.sy.am.ui.activity.HomeActivity;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public static final HomeLongClickListener instance = new HomeLongClickListener();
    /**
     * Always returns true, so the long press is consumed.
     */
    @Override public final boolean onLongClick(View view) {
        int i = HomeActivity.longClickValue;
        return true;
    }
}

/*
 * Maps a choice in a dialog list to one state of the status screen. The states are loading that
 * turns into complete after 2.5 seconds, an error with a retry listener, the empty state, or a
 * custom layout with an order icon and a fixed message. Positions other than 0 to 3 do nothing.
 */
package app.ui.callback;

import android.content.Context;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.StatusActivity;

import app.ui.dialog.DialogItemListener;
import app.ui.dialog.DialogItemListenerDefaults;

import java.util.Objects;

public final class StatusActionListener implements DialogItemListener {
    public final StatusActivity activity;

    @Override 
    public final void onItemSelected(SettingItem dialog, int position, Object value) {
        Objects.requireNonNull(activity);
        // Read the nested checks from the outside in: 0 loads, 1 shows the error, 2 shows empty,
        // and 3 shows the custom layout.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position == 3) {
                        Context context = activity.getContext();
                        activity.showLayout(context.getDrawable(R.drawable.status_order_ic), "\u6682\u65e0\u8ba2\u5355", null);
                        return;
                    }
                    return;
                }
                activity.showEmpty();
                return;
            }
            activity.showError(new StatusRetryClickListener(activity));
            return;
        }
        activity.showLoading();
        // The 2500 ms delay holds the loading view for 2.5 seconds before showComplete runs on the
        // activity.
        activity.postDelayed(() -> activity.showComplete(), 2500L);
    }

    public StatusActionListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onCancel(SettingItem dialog) {
        // Cancel handling goes to the shared default.
        DialogItemListenerDefaults.onCancel(this, dialog);
    }
}

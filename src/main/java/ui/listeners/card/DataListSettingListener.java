/*
 * Stores the image-reading choice made in a dialog list for the data list screen, then confirms it
 * with a toast.
 */
package ui.listeners.card;

import com.common.base.SettingItem;
import com.hjq.toast.ToastUtils;

import app.ui.dialog.DialogItemListener;
import app.ui.dialog.DialogItemListenerDefaults;
import app.text.util.AppUtils;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.my.Data1ListActivity;

public final class DataListSettingListener implements DialogItemListener {
    public final Data1ListActivity activity;

    @Override 
    public final void onItemSelected(SettingItem dialog, int position, Object value) {
        String text = (String) value;
        // Position 0 turns the setting on. Any other position turns it off, so every entry after
        // the first maps to off.
        if (position == 0) {
            AppUtils.setOpenImage(activity, true);
        } else {
            AppUtils.setOpenImage(activity, false);
        }
        // The same confirmation toast shows after either branch.
        ToastUtils.show(R.string.setting_image_read_set_end);
    }

    public DataListSettingListener(Data1ListActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onCancel(SettingItem dialog) {
        DialogItemListenerDefaults.onCancel(this, dialog);
    }
}

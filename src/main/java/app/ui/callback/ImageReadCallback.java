/*
 * Applies the no-image mode choice from the settings dialog. Position 0 shows the open text and
 * calls setOpenImage with true; any other position shows the close text and passes false.
 */
package app.ui.callback;

import com.common.base.SettingItem;
import app.text.util.AppUtils;
import app.ui.dialog.DialogItemListener;
import app.ui.dialog.DialogItemListenerDefaults;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.SettingActivity;

/**
 *    desc   : 无图模式
 */
public final class ImageReadCallback implements DialogItemListener {

    public final SettingActivity activity;
    public ImageReadCallback(SettingActivity activity) { this.activity = activity;}
    @Override public void onCancel(SettingItem dialog) {
        DialogItemListenerDefaults.onCancel(this, dialog);
    }
    @Override public final void onItemSelected(SettingItem dialog, int position, Object o) {
        SettingActivity settingActivity = activity;
        String text = (String)o;
        // Only 0 takes the open branch; 1, 2 or a negative position all take the close branch.
        if (position == 0) {
            settingActivity.imageReadBar.setRightText(R.string.setting_image_read_open);
            AppUtils.setOpenImage(settingActivity, true);
        } else {
            settingActivity.imageReadBar.setRightText(R.string.setting_image_read_close);
            AppUtils.setOpenImage(settingActivity, false);
        }
    }

}

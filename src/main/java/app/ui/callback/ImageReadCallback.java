package app.ui.callback;

import com.common.base.SettingItem;
import app.text.util.AppUtils;
import com.essay.app.ui.dialog.DialogItemListener;
import com.essay.app.ui.dialog.StyleBinder;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.SettingActivity;

/**
 *    desc   : 无图模式
 */
public final class ImageReadCallback implements DialogItemListener {

    public final SettingActivity activity;
    public ImageReadCallback(SettingActivity activity) { this.activity = activity;}
    @Override public void onShow(SettingItem dialog) {
        StyleBinder.bind(this, dialog);
    }
    @Override public final void onSelected(SettingItem dialog, int position, Object o) {
        SettingActivity settingActivity = activity;
        String text = (String)o;
        // Position 0 turns images on. Every other position, including out-of-range ones, turns
        // them off.
        if (position == 0) {
            settingActivity.imageReadBar.b(R.string.setting_image_read_open);
            AppUtils.setOpenImage(settingActivity, true);
        } else {
            settingActivity.imageReadBar.b(R.string.setting_image_read_close);
            AppUtils.setOpenImage(settingActivity, false);
        }
    }

}

/*
 * Applies the reading mode chosen in settings. Positions 0 and 1 set the bar's right text. The
 * position plus one, clamped to 1 or 2, is stored in AppSettings.readModel and in preferences.
 */
package app.ui.callback;

import android.content.Context;

import com.common.base.SettingItem;
import app.essay.config.AppSettings;
import app.ui.dialog.DialogItemListener;
import app.ui.dialog.DialogItemListenerDefaults;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.SettingActivity;

import java.util.Objects;

/**
 *    desc   : 阅读模式
 */
public final class ReadModelCallback implements DialogItemListener {

    public final SettingActivity activity;
    public ReadModelCallback(SettingActivity activity) { this.activity = activity;}
    @Override public void onCancel(SettingItem dialog) {
        DialogItemListenerDefaults.onCancel(this, dialog);
    }

    @Override public final void onItemSelected(SettingItem dialog, int position, Object o) {
        SettingActivity settingActivity = activity;
        String text = (String)o;
        // 进行空判断
        Objects.requireNonNull(settingActivity);
        // Positions other than 0 or 1 leave the bar's text unchanged.
        if (position == 0) {
            settingActivity.readModelBar.setRightText(R.string.setting_read_model_list);
        } else if (position == 1) {
            settingActivity.readModelBar.setRightText(R.string.setting_read_model_card);
        }
        // For example, 0 stores 1 and 1 stores 2, while 2 gives 3, which is out of range and falls
        // back to 1.
        int level1 = position + 1;
        if (!(level1 <= 2 && level1 >= 1)) {
            level1 = 1;
        }
        AppSettings.readModel = level1;
        // commit writes synchronously, so the value is saved before the method returns.
        settingActivity.getSharedPreferences("sy-ReadModel", Context.MODE_PRIVATE).edit().putInt("sy-ReadModel", level1).commit();
    }
}

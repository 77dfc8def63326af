/*
 * Applies the font size picked in the settings dialog. It shows the chosen label on the font size
 * bar, stores a clamped index in AppSettings and in preferences, and then shows a tip dialog.
 */
package app.ui.callback;

import android.content.Context;

import com.common.base.SettingItem;
import app.essay.config.AppSettings;
import app.ui.dialog.DialogItemListener;
import app.ui.dialog.DialogItemListenerDefaults;
import app.ui.dialog.TipDialog;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.SettingActivity;

/**
 *    desc   : 字体大小
 */
public final class FontSizeCallback implements DialogItemListener {

    public final SettingActivity activity;
    public FontSizeCallback(SettingActivity activity) { this.activity = activity;}

    @Override public void onCancel(SettingItem dialog) {
        DialogItemListenerDefaults.onCancel(this, dialog);
    }
    /**
     * Casting o to String throws ClassCastException if the dialog supplies an item that is not a
     * String.
     */
    @Override public final void onItemSelected(SettingItem dialog, int position, Object o) {
        SettingActivity settingActivity = activity;
        String text = (String)o;
        settingActivity.fontSizeBar.getRightView().setText(text);
        // AppSettings.fontIndex briefly holds the raw position before being replaced by the clamped value.
        AppSettings.fontIndex = position;
        int fontIndex = position;
        // Positions 0 to 3 are kept; anything else, such as 5 or -1, falls back to 1.
        if (!(position <= 3 && position >= 0)) {
            fontIndex = 1;
        }

        AppSettings.fontIndex = fontIndex;
        // commit writes synchronously, so the index is saved before the tip dialog is shown.
        settingActivity.getSharedPreferences("sy-TEXT_FONT", Context.MODE_PRIVATE).edit().putInt("sy-TEXT_FONT", fontIndex).commit();
        TipDialog tipDialog = new TipDialog(settingActivity);
        tipDialog.titleView.setText(settingActivity.getString(R.string.setting_ok_up));
        tipDialog.confirmView.setText(settingActivity.getString(R.string.setting_know));
        tipDialog.setListener(null);
        tipDialog.show();
    }
}

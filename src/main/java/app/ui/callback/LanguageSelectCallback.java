/*
 * Applies the language chosen in the settings dialog. It shows the label on the language bar, maps
 * the position to a locale and records the position through AppUtils. It then shows a tip dialog
 * when LocaleUtils.setLocale returned true, or a toast otherwise.
 */
package app.ui.callback;

import com.common.base.SettingItem;
import com.common.locale.LocaleUtils;
import com.hjq.toast.ToastUtils;
import app.text.util.AppUtils;
import app.ui.dialog.DialogItemListener;
import app.ui.dialog.DialogItemListenerDefaults;
import app.ui.dialog.TipDialog;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.SettingActivity;

import java.util.Locale;

/**
 *    desc   : 语言
 */
public final class LanguageSelectCallback implements DialogItemListener {

    public final SettingActivity activity;
    public LanguageSelectCallback(SettingActivity activity) { this.activity = activity;}

    @Override public void onCancel(SettingItem dialog) {
        DialogItemListenerDefaults.onCancel(this, dialog);
    }

    @Override public final void onItemSelected(SettingItem dialog, int position, Object o) {
        SettingActivity settingActivity = activity;
        String text = (String)o;
        settingActivity.languageBar.getRightView().setText(text);
        boolean changed = false;
        // Position 0 selects Locale.CHINA, 1 selects Locale.TAIWAN and 2 selects Locale.ENGLISH.
        // Any other position sets no locale and leaves changed false.
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    changed = LocaleUtils.setLocale(settingActivity, Locale.ENGLISH);
                }
            } else {
                changed = LocaleUtils.setLocale(settingActivity, Locale.TAIWAN);
            }
        } else {
            changed = LocaleUtils.setLocale(settingActivity, Locale.CHINA);
        }
        // This runs for every position, including those that set no locale, so a position of 5 is
        // still passed to setLanguage.
        AppUtils.setLanguage(position, settingActivity);
        // For example, picking 2 when setLocale returns true shows the tip dialog and returns
        // early; a false result shows the setting_ok toast instead.
        if (changed) {
            TipDialog tipDialog = new TipDialog(settingActivity);
            tipDialog.titleView.setText(settingActivity.getString(R.string.setting_ok_up));
            tipDialog.confirmView.setText(settingActivity.getString(R.string.setting_know));
            tipDialog.setListener(null);
            tipDialog.show();
            return;
        }
        ToastUtils.show(settingActivity.getString(R.string.setting_ok));
    }
}

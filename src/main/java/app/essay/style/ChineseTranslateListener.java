/*
 * Handles the two buttons of the translate dialog opened from TextOptionsListener. Both buttons
 * pass that listener's context and text to AppUtils.translateAndShowResult and differ only in the
 * first two flags.
 */
package app.essay.style;

import app.text.util.AppUtils;
import app.ui.dialog.DialogButtonListener;
import com.common.base.SettingItem;

public class ChineseTranslateListener implements DialogButtonListener {
    public final TextOptionsListener target;

    public ChineseTranslateListener(TextOptionsListener textOptionsListener) {
        this.target = textOptionsListener;
    }

    @Override
    public void onPositive(SettingItem settingItem) {
        // Confirm sends flags true, false; cancel below sends false, true.
        AppUtils.translateAndShowResult(target.context, target.text, true, false, true);
    }

    @Override
    public void onNegative(SettingItem settingItem) {
        AppUtils.translateAndShowResult(target.context, target.text, false, true, true);
    }
}

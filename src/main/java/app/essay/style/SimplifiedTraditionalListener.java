/*
 * Handles the buttons of the simplified/traditional dialog opened from TextOptionsListener,
 * showing a conversion of its text through MessageMenus.
 */
package app.essay.style;

import app.ui.dialog.DialogButtonListener;
import com.common.base.SettingItem;

public class SimplifiedTraditionalListener implements DialogButtonListener {
    public final TextOptionsListener target;

    public SimplifiedTraditionalListener(TextOptionsListener textOptionsListener) {
        this.target = textOptionsListener;
    }

    @Override
    public void onPositive(SettingItem settingItem) {
        // Confirm passes false as the first flag and cancel passes true; the second flag is true
        // for both.
        MessageMenus.showTranslateResultDialog(target.context, target.text,
                false, true);
    }

    @Override
    public void onNegative(SettingItem settingItem) {
        MessageMenus.showTranslateResultDialog(target.context, target.text,
                true, true);
    }
}

/*
 * Answers both dialog buttons by doing nothing, for dialogs that only need dismissing.
 */
package app.essay.style;

import app.ui.dialog.DialogButtonListener;
import com.common.base.SettingItem;

/**
 * 功能：空操作监听器，不执行任何操作
 */
public final class NoOpListener implements DialogButtonListener {
    @Override
    public void onPositive(SettingItem settingItem) {
        // 无操作
    }

    @Override
    public void onNegative(SettingItem settingItem) {
        // 无操作
    }
}

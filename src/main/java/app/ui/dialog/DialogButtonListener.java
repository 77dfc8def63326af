package app.ui.dialog;

import com.common.base.SettingItem;

/**
 * TipDialog 确定/取消按钮的回调
 */
public interface DialogButtonListener {

    /** 点击了确定 */
    void onPositive(SettingItem dialog);

    /** 点击了取消 */
    default void onNegative(SettingItem dialog) {}
}

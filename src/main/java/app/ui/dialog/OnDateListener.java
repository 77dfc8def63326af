package app.ui.dialog;

import com.common.base.SettingItem;

/**
 * DateDialog 的回调
 */
public interface OnDateListener {

    /** 确定：月份从 1 开始 */
    void onSelected(SettingItem dialog, int year, int month, int day);

    /** 点击了取消 */
    default void onCancel(SettingItem dialog) {}
}

package app.ui.dialog;

import com.common.base.SettingItem;

/**
 * ActionMenu 条目选择的回调
 */
public interface DialogItemListener {

    /** 选择了第 position 个条目 */
    void onItemSelected(SettingItem dialog, int position, Object item);

    /** 点击了取消 */
    default void onCancel(SettingItem dialog) {}
}

package app.ui.dialog;

import com.common.base.SettingItem;

import java.util.HashMap;

/**
 * SelectDialog 的回调：选中的位置和条目
 */
public interface SelectionListener<T> {

    /** 确定：键是条目位置，值是条目 */
    void onSelected(SettingItem dialog, HashMap<Integer, T> data);

    /** 点击了取消 */
    default void onCancel(SettingItem dialog) {}
}

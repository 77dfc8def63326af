package app.ui.dialog;

import com.common.base.SettingItem;

/**
 * InputDialog 的回调
 */
public interface TextListener {

    /** 确定：输入的文字 */
    void onResult(SettingItem dialog, String text);

    /** 点击了取消 */
    default void onCancel(SettingItem dialog) {}
}

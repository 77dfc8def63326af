package app.ui.dialog;

import com.common.base.SettingItem;

/**
 * DialogItemListener 取消回调的默认实现（什么也不做）
 */
public final class StyleBinder {

    private StyleBinder() {}

    public static void apply(DialogItemListener listener, SettingItem dialog) {
    }
}

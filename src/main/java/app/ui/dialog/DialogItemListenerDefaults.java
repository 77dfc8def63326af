/*
 * Static no-op that stands in for DialogItemListener's cancel callback; it ignores both of its
 * arguments.
 */
package app.ui.dialog;

import com.common.base.SettingItem;

/**
 * DialogItemListener 取消回调的默认实现（什么也不做）
 */
public final class DialogItemListenerDefaults {

    private DialogItemListenerDefaults() {}

    public static void onCancel(DialogItemListener listener, SettingItem dialog) {
    }
}

/*
 * Static no-op that stands in for ResetResultListener's cancel callback; it ignores both of its
 * arguments.
 */
package app.ui.dialog;

import com.common.base.SettingItem;

/**
 * ResetResultListener 取消回调的默认实现（什么也不做）
 */
public final class ResetResultListenerDefaults {

    private ResetResultListenerDefaults() {}

    public static void onCancel(ResetResultListener listener, SettingItem dialog) {
    }
}

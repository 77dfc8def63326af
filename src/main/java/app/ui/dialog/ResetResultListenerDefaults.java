package app.ui.dialog;

import com.common.base.SettingItem;

/**
 * ResetResultListener 取消回调的默认实现（什么也不做）
 */
public final class ResultListenerBinder {

    private ResultListenerBinder() {}

    public static void bind(ResetResultListener listener, SettingItem dialog) {
    }
}

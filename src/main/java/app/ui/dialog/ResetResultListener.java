/*
 * Receives the phone and code from ResetDialog on confirm; the result method may throw any checked
 * exception.
 */
package app.ui.dialog;

import com.common.base.SettingItem;

/**
 * ResetDialog 的回调：手机号和验证码
 */
public interface ResetResultListener {

    void onResult(SettingItem dialog, String phone, String code) throws Exception;

    /** 点击了取消 */
    default void onCancel(SettingItem dialog) {}
}

/*
 * Forwards the password reset dialog's result. The entered phone and code are passed, with the
 * settings screen's context, to PasswordResetActivity.start, whose closure in this package opens
 * the reset screen with them as extras.
 */
package app.ui.callback;

import com.common.base.SettingItem;
import app.ui.dialog.ResetResultListener;
import app.ui.dialog.ResetResultListenerDefaults;

import com.sy.am.ui.activity.PasswordResetActivity;
import com.sy.am.ui.activity.SettingActivity;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 *    desc   : 重置密码
 */
public final class PasswordResetCallback implements ResetResultListener {

    public final SettingActivity activity;
    public PasswordResetCallback(SettingActivity activity) { this.activity = activity;}
    /**
     * Cancel is handed to ResetResultListenerDefaults with this listener and the dialog, the same
     * handler the phone reset callback uses.
     */
    @Override public void onCancel(SettingItem dialog) {
        ResetResultListenerDefaults.onCancel(this, dialog);
    }
    /**
     * phone goes in as the first string argument and code as the second. Checked exceptions from
     * start propagate.
     */
    @Override public final void onResult(SettingItem dialog, final String phone, final String code) throws NoSuchMethodException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        PasswordResetActivity.start(activity.getContext(), phone, code);
    }
}

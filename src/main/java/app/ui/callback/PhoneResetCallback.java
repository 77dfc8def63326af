/*
 * Forwards the phone reset dialog's result by passing the entered code, with the settings screen's
 * context, to PhoneResetActivity.start.
 */
package app.ui.callback;

import com.common.base.SettingItem;
import app.ui.dialog.ResetResultListener;
import app.ui.dialog.ResetResultListenerDefaults;

import com.sy.am.ui.activity.PhoneResetActivity;
import com.sy.am.ui.activity.SettingActivity;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 *    desc   : 重置手机号
 */
public final class PhoneResetCallback implements ResetResultListener {

    public final SettingActivity activity;
    public PhoneResetCallback(SettingActivity activity) { this.activity = activity;}
    /**
     * Cancel goes to the shared ResetResultListenerDefaults handler, as in the password reset
     * callback.
     */
    @Override public void onCancel(SettingItem dialog) {
        ResetResultListenerDefaults.onCancel(this, dialog);
    }
    /**
     * Only code goes to PhoneResetActivity.start, and phone is ignored. Checked exceptions from
     * start propagate to the caller.
     */
    @Override public final void onResult(SettingItem dialog, final String phone, final String code) throws NoSuchMethodException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        PhoneResetActivity.start(activity.getContext(), code);
    }
}

/*
 * Turns the register screen's result into a single listener call: success with the phone and
 * password extras when the result is OK, cancel for any other result code.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import com.essay.app.base.BaseActivity;
import com.sy.am.ui.activity.RegisterActivity;

/**
 * Turns the register screen's result into one callback on the listener.
 */
public final class RegisterCallback implements BaseActivity.ActivityResultCallback {
    public final RegisterActivity.ResultListener listener;

    public RegisterCallback(RegisterActivity.ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        // Without a listener or a result Intent nothing is reported, not even a cancel, so a
        // result that carries no data produces no callback at all.
        if (listener == null || data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onSucceed(data.getStringExtra("phone"), data.getStringExtra("password"));
        } else {
            listener.onCancel();
        }
    }
}

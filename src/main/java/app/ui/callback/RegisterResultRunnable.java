/*
 * Finishes the register screen with RESULT_OK, returning the current text of the phone and
 * password fields as the phone and password extras.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import com.sy.am.ui.activity.RegisterActivity;

import java.util.Objects;

public final class RegisterResultRunnable implements Runnable {
    public final RegisterActivity activity;
    public RegisterResultRunnable(RegisterActivity activity) { this.activity = activity;}
    @Override public final void run() {
        RegisterActivity a = activity;
        Objects.requireNonNull(a);
        // The result must be set before finish so that the calling screen receives it.
        a.setResult(Activity.RESULT_OK, new Intent().putExtra("phone", a.phoneInput.getText().toString()).putExtra("password", a.passwordInput.getText().toString()));
        a.finish();
    }
}

package app.ui.callback;

import com.sy.am.ui.activity.LoginActivity;

import app.util.KeyboardListener;

import java.util.Objects;

/**
 * Creates a KeyboardListener for the activity and sets the activity as its callback.
 */
public final class LoginInitRunnable implements Runnable {
    public final LoginActivity activity;

    @Override 
    public final void run() {
        Objects.requireNonNull(activity);
        new KeyboardListener(activity).callback = activity;
    }

    public LoginInitRunnable(LoginActivity activity) {
        this.activity = activity;
    }
}

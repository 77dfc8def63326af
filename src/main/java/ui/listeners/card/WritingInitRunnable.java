package ui.listeners.card;

import com.sy.am.ui.activity.my.WritingActivity;

import app.util.CallbackBinder;

import java.util.Objects;

/**
 * Creates a CallbackBinder for the activity and sets the activity as its callback.
 */
public final class WritingInitRunnable implements Runnable {
    public final WritingActivity activity;

    @Override 
    public final void run() {
        WritingActivity activity = this.activity;
        Objects.requireNonNull(activity);
        new CallbackBinder(activity).callback = activity;
    }

    public WritingInitRunnable(WritingActivity activity) {
        this.activity = activity;
    }
}

package ui.listeners.card;

import com.sy.am.ui.activity.my.WritingActivity;

import app.util.KeyboardListener;

import java.util.Objects;

/**
 * Creates a KeyboardListener for the activity and sets the activity as its callback.
 */
public final class WritingInitRunnable implements Runnable {
    public final WritingActivity activity;

    @Override 
    public final void run() {
        Objects.requireNonNull(activity);
        new KeyboardListener(activity).callback = activity;
    }

    public WritingInitRunnable(WritingActivity activity) {
        this.activity = activity;
    }
}

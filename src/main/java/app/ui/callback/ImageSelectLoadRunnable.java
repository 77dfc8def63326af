package app.ui.callback;

import com.sy.am.ui.activity.ImageSelectActivity;

import app.thread.BackgroundExecutor;

import java.util.Objects;

/**
 * The activity itself is the task given to the shared executor from BackgroundExecutor.
 */
public final class ImageSelectLoadRunnable implements Runnable {
    public final ImageSelectActivity activity;

    @Override 
    public final void run() {
        Objects.requireNonNull(activity);
        BackgroundExecutor.getExecutor().execute(activity);
    }

    public ImageSelectLoadRunnable(ImageSelectActivity activity) {
        this.activity = activity;
    }
}

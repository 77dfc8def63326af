package app.ui.callback;

import com.sy.am.ui.activity.VideoSelectActivity;

import app.thread.BackgroundExecutor;

import java.util.Objects;

/**
 * The activity itself is the task given to the shared executor from BackgroundExecutor.
 */
public final class VideoSelectLoadRunnable implements Runnable {
    public final VideoSelectActivity activity;

    @Override 
    public final void run() {
        Objects.requireNonNull(activity);
        BackgroundExecutor.getExecutor().execute(activity);
    }

    public VideoSelectLoadRunnable(VideoSelectActivity activity) {
        this.activity = activity;
    }
}

package app.ui.callback;

import com.sy.am.ui.activity.VideoSelectActivity;

import app.thread.BaseListAdapter;

import java.util.Objects;

/**
 * The activity itself is the task given to the shared executor from BaseListAdapter.
 */
public final class VideoSelectLoadRunnable implements Runnable {
    public final VideoSelectActivity activity;

    @Override 
    public final void run() {
        VideoSelectActivity activity = this.activity;
        Objects.requireNonNull(activity);
        BaseListAdapter.getExecutor().execute(activity);
    }

    public VideoSelectLoadRunnable(VideoSelectActivity activity) {
        this.activity = activity;
    }
}

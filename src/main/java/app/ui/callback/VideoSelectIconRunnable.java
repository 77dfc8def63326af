/*
 * Sets the video picker's floating button to the video camera icon and makes it visible. As a view
 * change, it has to run on the UI thread.
 */
package app.ui.callback;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.VideoSelectActivity;

public final class VideoSelectIconRunnable implements Runnable {
    public final VideoSelectActivity activity;

    @Override 
    public final void run() {
        activity.floatingButton.setImageResource(R.drawable.videocam_ic);
        activity.floatingButton.show();
    }

    public VideoSelectIconRunnable(VideoSelectActivity activity) {
        this.activity = activity;
    }
}

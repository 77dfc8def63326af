/*
 * Sets the image picker's floating button to the success icon and makes it visible. As a view
 * change, it has to run on the UI thread.
 */
package app.ui.callback;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.ImageSelectActivity;

public final class ImageSelectSucceedRunnable implements Runnable {
    public final ImageSelectActivity activity;

    @Override 
    public final void run() {
        activity.floatingButton.setImageResource(R.drawable.succeed_ic);
        activity.floatingButton.show();
    }

    public ImageSelectSucceedRunnable(ImageSelectActivity activity) {
        this.activity = activity;
    }
}

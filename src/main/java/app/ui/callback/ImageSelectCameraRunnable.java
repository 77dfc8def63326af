/*
 * Sets the image selection screen's floating button to the camera icon and shows it. Both calls
 * touch a view, so this must run on the UI thread.
 */
package app.ui.callback;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.ImageSelectActivity;

public final class ImageSelectCameraRunnable implements Runnable {
    public final ImageSelectActivity activity;
    public ImageSelectCameraRunnable(ImageSelectActivity activity) { this.activity = activity;}
    @Override public final void run() {
        ImageSelectActivity a = activity;
        a.floatingButton.setImageResource(R.drawable.camera_ic);
        a.floatingButton.show();
    }
}

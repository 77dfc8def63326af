/*
 * Camera callback for image selection. Cancel is handed to CameraCallbacks.cancel. A captured
 * file's path is added to the selection while the selection is below maxCount, and the list reload
 * is then posted one second later.
 */
package app.ui.callback;

import com.sy.am.ui.activity.CameraActivity;
import com.sy.am.ui.activity.ImageSelectActivity;

import java.io.File;

public final class ImageSelectCameraCallback implements CameraActivity.OnCameraListener {

    public final ImageSelectActivity activity;
    public ImageSelectCameraCallback(ImageSelectActivity activity) { this.activity = activity;}
    @Override public final void onCancel() {
        CameraCallbacks.cancel(this);
    }
    @Override public final void onCapture(File file) {
        ImageSelectActivity a = activity;
        // At the limit, for example 3 selected with a maxCount of 3, the photo is not added but
        // the reload is still posted.
        if (a.selectedPaths.size() < a.maxCount) {
            a.selectedPaths.add(file.getPath());
        }
        a.postDelayed(new ImageSelectLoadRunnable(a), 1000L);
    }
}

package app.ui.callback;

import com.sy.am.ui.activity.CameraActivity;

public final class ImageSelectCancelHelper {
    /**
     * The camera listener's default cancel: nothing to do.
     */
    public static void cancel(CameraActivity.OnCameraListener listener) {
    }
}

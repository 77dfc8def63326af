/*
 * Accepts an image select result listener and does nothing with it.
 */
package app.ui.callback;

import com.sy.am.ui.activity.ImageSelectActivity;

public final class ImageSelectHelper {
    public static void ignore(ImageSelectActivity.ResultListener listener) {
        return;
    }
}

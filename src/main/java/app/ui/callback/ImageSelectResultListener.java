/*
 * Turns a returned Intent into a callback on the picker's listener. It reads the "picture" path
 * list, drops paths that are not regular files, and then calls onSelected with the rest or
 * onCancel. When the listener or the Intent is null, nothing is called.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import com.essay.app.base.BaseActivity;
import com.sy.am.ui.activity.ImageSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageSelectResultListener implements BaseActivity.ActivityResultCallback {
    public final ImageSelectActivity.OnImageSelectListener listener;

    @Override 
    public final void onActivityResult(int resultCode, Intent data) {
        if (listener != null && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("picture");
            // A missing or empty list cancels before the result code is checked, so even RESULT_OK
            // with no paths reports onCancel.
            if (paths == null || paths.isEmpty()) {
                listener.onCancel();
                return;
            }
            // Drop entries that no longer point to a file
            Iterator<String> iterator = paths.iterator();
            while (iterator.hasNext()) {
                // Removing through the iterator avoids a ConcurrentModificationException. For
                // example, three paths with one deleted file leave two for onSelected.
                if (!new File(iterator.next()).isFile()) {
                    iterator.remove();
                }
            }
            // Any code other than RESULT_OK, or every path filtered out, reports a cancel.
            if (resultCode != Activity.RESULT_OK || paths.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onSelected(paths);
            }
        }
    }

    public ImageSelectResultListener(ImageSelectActivity.OnImageSelectListener listener) {
        this.listener = listener;
    }
}

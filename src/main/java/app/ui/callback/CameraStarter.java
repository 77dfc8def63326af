/*
 * Runs the body of CameraActivity.start from the closure state. It opens CameraActivity with the
 * video flag and a file in the external cache folder, named by the current time in milliseconds
 * and ending in .mp4 or .jpg, then routes the result to the listener.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import com.essay.app.base.BaseActivity;
import com.sy.am.ui.activity.CameraActivity;

import org.aspectj.runtime.internal.AroundClosure;

import java.io.File;

/**
 * Closure of CameraActivity.start: the start body, run once PermissionsAspect has the camera and
 * storage permissions. State order is activity, video flag, listener, join point.
 */
public class CameraStarter extends AroundClosure {
    public CameraStarter(Object[] state) { super(state);}

    @Override public Object run(Object[] args) {
        Object[] values = state;
        BaseActivity activity = (BaseActivity) values[0];
        boolean video = (Boolean) values[1];
        CameraActivity.OnCameraListener listener = (CameraActivity.OnCameraListener) values[2];
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("video", video);
        // 拍摄结果保存的文件
        File file = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        intent.putExtra("file", file);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only an OK result that carries data reaches onCapture, with the file read back
                // from the result's file extra. Any other outcome calls onCancel, and a null
                // listener ignores the result entirely.
                listener.onCapture((File) data.getSerializableExtra("file"));
            } else {
                listener.onCancel();
            }
        });
        return null;
    }
}

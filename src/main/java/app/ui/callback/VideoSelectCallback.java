/*
 * Reads the "video" list from the picker's result, drops entries whose path is no longer a regular
 * file, and then reports either the surviving items or a cancel to the listener.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import com.essay.app.base.BaseActivity;
import com.sy.am.ui.activity.VideoSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Turns the video picker's result Intent into one callback on the listener.
 */
public final class VideoSelectCallback implements BaseActivity.ActivityResultCallback {
    public final VideoSelectActivity.ResultListener listener;

    public VideoSelectCallback(VideoSelectActivity.ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        if (listener == null || data == null) {
            return;
        }
        ArrayList<VideoSelectActivity.VideoItem> list = data.getParcelableArrayListExtra("video");
        // A missing or empty list is reported as a cancel whatever the result code is.
        if (list == null || list.isEmpty()) {
            listener.onCancel();
            return;
        }
        // Iterator.remove lets entries be dropped during the walk without a
        // ConcurrentModificationException; for example, three picks with one file deleted leave
        // two.
        Iterator<VideoSelectActivity.VideoItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!new File(iterator.next().path).isFile()) {
                iterator.remove();
            }
        }
        // An OK result and at least one surviving file are both required; if every path was stale,
        // the listener gets onCancel.
        if (resultCode == Activity.RESULT_OK && !list.isEmpty()) {
            listener.onSelected(list);
        } else {
            listener.onCancel();
        }
    }
}

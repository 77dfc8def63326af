/*
 * Takes a just-recorded video file from the camera screen. While the selection is under maxSelect,
 * it adds the file with its duration and byte size. One second later it reloads the video list on
 * the shared executor through VideoSelectLoadRunnable.
 */
package app.ui.callback;

import android.media.MediaMetadataRetriever;

import com.sy.am.ui.activity.CameraActivity;
import com.sy.am.ui.activity.VideoSelectActivity;

import java.io.File;
import java.io.IOException;

public final class VideoRecordCallback implements CameraActivity.OnCameraListener {
    public final VideoSelectActivity activity;

    @Override 
    public final void onCapture(File file) {
        // At the limit the file is not added, but the delayed reload below still runs.
        if (activity.selectedVideos.size() < activity.maxSelect) {
            String path = file.getPath();
            int duration;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // The duration comes back as a millisecond string. If reading or parsing throws,
                // duration falls back to 0 and the item is still added.
                duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (RuntimeException e) {
                e.printStackTrace();
                duration = 0;
            } finally {
                try {
                    // The release sits in finally, so the retriever is freed whether or not
                    // reading the duration failed.
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            activity.selectedVideos.add(new VideoSelectActivity.VideoItem(path, duration, new File(path).length()));
        }
        activity.postDelayed(new VideoSelectLoadRunnable(activity), 1000L);
    }

    public VideoRecordCallback(VideoSelectActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onCancel() {
        CameraCallbacks.cancel(this);
    }
}

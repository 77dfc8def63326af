/*
 * Resets the image picker to show every loaded image. It scrolls to the top, binds allImages to
 * the adapter, picks the floating button icon from the selection, plays a fall-down animation, and
 * switches between the empty and complete states. It reads allImages and selectedPaths, so both
 * must be filled before it runs.
 */
package app.ui.callback;

import android.view.animation.AnimationUtils;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.ImageSelectActivity;

import app.ui.adapter.ImageSelectAdapter;

public final class ImageSelectRefreshRunnable implements Runnable {
    public final ImageSelectActivity activity;

    @Override 
    public final void run() {
        activity.recyclerView.scrollToPosition(0);
        ImageSelectAdapter adapter = activity.adapter;
        adapter.items = activity.allImages;
        adapter.notifyDataSetChanged();
        // The button shows a camera icon while nothing is selected and a success icon once at
        // least one path is selected.
        if (activity.selectedPaths.isEmpty()) {
            activity.floatingButton.setImageResource(R.drawable.camera_ic);
        } else {
            activity.floatingButton.setImageResource(R.drawable.succeed_ic);
        }
        activity.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(activity.getContext(), R.anim.fall_down_layout));
        activity.recyclerView.scheduleLayoutAnimation();
        // With no images the right title is cleared; otherwise it shows the all-images label.
        if (activity.allImages.isEmpty()) {
            activity.showEmpty();
            activity.setRightTitle(null);
        } else {
            activity.showComplete();
            activity.setRightTitle(R.string.image_select_all);
        }
    }

    public ImageSelectRefreshRunnable(ImageSelectActivity activity) {
        this.activity = activity;
    }
}

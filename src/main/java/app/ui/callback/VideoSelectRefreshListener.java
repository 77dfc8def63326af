/*
 * Reacts to an album choice in the video picker. It shows the album name as the right title,
 * scrolls the list to the top, points the adapter at all videos or one album's list, and replays a
 * slide-in layout animation. It reads and writes the activity's adapter, list and map fields in
 * place.
 */
package app.ui.callback;

import android.view.animation.AnimationUtils;

import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.VideoSelectActivity;

import app.ui.adapter.VideoSelectAdapter;
import app.ui.dialog.AlbumInfo;
import app.ui.dialog.AlbumListener;

import java.util.Objects;

public final class VideoSelectRefreshListener implements AlbumListener {
    public final VideoSelectActivity activity;

    @Override 
    public final void onSelected(SettingItem dialog, int index, AlbumInfo item) {
        Objects.requireNonNull(activity);
        activity.setRightTitle(item.name);
        activity.recyclerView.scrollToPosition(0);
        // Index 0 is the all-videos entry. Every other index is looked up in albumMap by the
        // album's name, so the map key must match item.name exactly.
        if (index == 0) {
            VideoSelectAdapter adapter = activity.adapter;
            adapter.items = activity.allVideos;
            adapter.notifyDataSetChanged();
        } else {
            VideoSelectAdapter adapter = activity.adapter;
            adapter.items = activity.albumMap.get(item.name);
            adapter.notifyDataSetChanged();
        }
        // The animation is set and then scheduled, so the rebound items animate in on the next
        // layout pass after notifyDataSetChanged.
        activity.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(activity.getContext(), R.anim.from_right_layout));
        activity.recyclerView.scheduleLayoutAnimation();
    }

    public VideoSelectRefreshListener(VideoSelectActivity activity) {
        this.activity = activity;
    }
}

/*
 * Shows VideoSelectActivity.VideoItem entries in a two-column grid. Each cell has a Glide
 * thumbnail loaded from the item's path, a check box, its formatted duration and its formatted
 * size. The videos list passed at construction holds the chosen items, and a cell is checked when
 * that list contains its item.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CacheUtils;

import com.essay.app.common.BaseListAdapter;
import com.essay.app.image.glide.GlideApp;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.app.AppApplication;
import com.sy.am.ui.activity.VideoSelectActivity;
import com.sy.am.widget.PlayerView;

import java.util.List;
import lib.base.BaseAdapter;

public final class VideoSelectAdapter extends BaseListAdapter<VideoSelectActivity.VideoItem> {

    public final List<VideoSelectActivity.VideoItem> videos;

    public VideoSelectAdapter(Context context, List<VideoSelectActivity.VideoItem> videos) {
        super(context);
        // The caller's list is kept by reference and read again on every bind, so changes to it
        // show up when rows are rebound.
        this.videos = videos;
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Uses two columns, where the image picker uses three.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public VideoSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoSelectAdapter.VideoSelectHolder();
    }

    public final class VideoSelectHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public final ImageView videoThumb;

        public final CheckBox videoCheck;

        public final TextView durationText;

        public final TextView sizeText;

        private VideoSelectHolder() {
            super(R.layout.video_select_item);
            this.videoThumb = (ImageView) findViewById(R.id.iv_video_select_image);
            this.videoCheck = (CheckBox) findViewById(R.id.iv_video_select_check);
            this.durationText = (TextView) findViewById(R.id.tv_video_select_duration);
            this.sizeText = (TextView) findViewById(R.id.tv_video_select_size);
        }

        @Override
        public void onBindView(int p) {
            VideoSelectActivity.VideoItem file = VideoSelectAdapter.this.items.get(p);
            GlideApp.with(AppApplication.appContext).load(file.path).into(this.videoThumb);

            // VideoItem equals compares paths, so an item with the same path counts as checked.
            // The state is reset on every bind.
            this.videoCheck.setChecked(videos.contains(VideoSelectAdapter.this.items.get(p)));
            // The duration is cast to int before formatTime, so any fraction, or any value beyond
            // int range, is lost in the cast.
            this.durationText.setText(PlayerView.formatTime((int) file.duration));
            this.sizeText.setText(CacheUtils.formatSize(file.size));
        }
    }
}

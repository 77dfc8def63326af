/*
 * A video picker. initData reads the selection limit and runs this activity's run on a background
 * executor. run queries MediaStore for video files, skips missing or tiny ones, groups the rest by
 * folder name, and after 500 ms fills the list. Row check taps come through PickerCheckBinder to
 * toggle, which keeps selectedVideos within maxSelect. The floating button records a new video
 * while nothing is chosen, and otherwise returns the chosen items as the "video" extra. onRestart
 * drops chosen files that no longer exist, and VideoItem is Parcelable with equality by path.
 */
package com.sy.am.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.essay.app.base.BaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.action.StatusAction;
import com.sy.am.aop.DebugLog;
import com.sy.am.aop.Permissions;
import com.sy.am.widget.StatusLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ui.adapter.VideoSelectAdapter;
import app.ui.callback.PickerCheckBinder;
import app.ui.callback.VideoRecordCallback;
import app.ui.callback.VideoSelectIconRunnable;
import app.ui.callback.VideoSelectRefreshListener;
import app.ui.callback.VideoSelectStartAdvice;
import app.ui.dialog.AlbumDialog;
import app.ui.dialog.AlbumInfo;

/**
 *    desc   : 选择视频
 */
public final class VideoSelectActivity extends BaseActivity
        implements StatusAction, Runnable, PickerCheckBinder.Host {

    /**
     * The static part for start's execution, built once in the static block.
     */
    public static JoinPoint.StaticPart startJoinPoint;
    public static Annotation startAnnotation;

    static {
        Factory factory = new Factory("VideoSelectActivity.java", VideoSelectActivity.class);
        startJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "start",
                "com.sy.am.ui.activity.VideoSelectActivity",
                "com.essay.app.base.BaseActivity:int:com.sy.am.ui.activity.VideoSelectActivity$OnVideoSelectListener",
                "activity:maxSelect:listener", "", "void"), 0);
    }

    /**
     * Asks for the storage permissions, then opens the picker; the chosen videos reach the listener.
     */
    @DebugLog
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void start(BaseActivity activity, int maxSelect, OnVideoSelectListener listener) {
        // Conversions.intObject boxes maxSelect, so the args array holds an Integer in its place.
        JoinPoint joinPoint = Factory.makeJP(startJoinPoint, null, null, new Object[]{activity, Conversions.intObject(maxSelect), listener});
        try {
            // The runnable receives the arguments and join point; a NoSuchMethodException from it
            // is rethrown as IllegalStateException.
            new VideoSelectStartAdvice(new Object[]{activity, Conversions.intObject(maxSelect), listener, joinPoint}).run(new Object[0]);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Defaults to 1, which means single-select; initData replaces it with the "amount" extra when
     * present.
     */
    public int maxSelect = 1;
    /**
     * The same list object is given to VideoSelectAdapter, so the adapter and this activity see
     * one selection.
     */
    public final ArrayList<VideoItem> selectedVideos = new ArrayList<>();
    public final ArrayList<VideoItem> allVideos = new ArrayList<>();
    /**
     * Keys are parent folder names alone, so two folders with the same name in different paths
     * share one entry.
     */
    public final HashMap<String, List<VideoItem>> albumMap = new HashMap<>();

    public StatusLayout statusLayout;
    public RecyclerView recyclerView;
    public FloatingActionButton floatingButton;
    public VideoSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.video_select_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.video_select_title);
        statusLayout = findViewById(R.id.hl_video_select_hint);
        recyclerView = findViewById(R.id.rv_video_select_list);
        floatingButton = findViewById(R.id.fab_video_select_floating);
        floatingButton.setOnClickListener(this);
        // The adapter is built around selectedVideos; its items list is set later in run.
        adapter = new VideoSelectAdapter(this, selectedVideos);
        recyclerView.setAdapter(adapter);
        // Check taps on rows are routed back to this activity as the Host, through toggle and
        // belowLimit.
        recyclerView.addOnChildAttachStateChangeListener(new PickerCheckBinder(recyclerView, R.id.iv_video_select_check, this));
    }

    @Override
    public void initData() {
        // The "amount" extra falls back to the current maxSelect, so without it the limit stays 1.
        maxSelect = getIntent().getIntExtra("amount", maxSelect);
        showLoading();
        // The loading state is shown first; run then works off the calling thread and posts its
        // results back.
        app.thread.BackgroundExecutor.getExecutor().execute(this);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Scans the device's videos on the shared executor and groups them by folder.
     */
    @Override
    public void run() {
        // Both collections are cleared first so that a repeated scan does not duplicate entries.
        allVideos.clear();
        albumMap.clear();
        // Without both permissions the query is skipped, the lists stay empty and the posted step
        // shows the empty state.
        if (XXPermissions.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The query asks for video rows with size > 0, newest modified first. Column 0 is the
            // file path and column 1 the duration.
            Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION},
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0",
                    new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)},
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    File file = new File(path);
                    // Skips paths that are not regular files and files under 1024 bytes, e.g. an
                    // 800-byte file.
                    if (!file.isFile() || file.length() < 1024) {
                        continue;
                    }
                    long duration = cursor.getLong(1);
                    // A missing or zero stored duration is read from the file; readDuration gives
                    // 0 if that fails.
                    if (duration <= 0) {
                        duration = readDuration(path);
                    }
                    VideoItem item = new VideoItem(path, duration, file.length());
                    File parent = file.getParentFile();
                    // A file with no parent directory is listed under "all" only, not in any
                    // album.
                    if (parent != null) {
                        List<VideoItem> album = albumMap.get(parent.getName());
                        if (album == null) {
                            album = new ArrayList<>();
                            albumMap.put(parent.getName(), album);
                        }
                        album.add(item);
                    }
                    allVideos.add(item);
                }
                // The cursor is closed after the loop, inside the null check.
                cursor.close();
            }
        }
        // The view updates are deferred through postDelayed by 500 ms rather than done on the
        // scanning thread.
        postDelayed(() -> {
            recyclerView.scrollToPosition(0);
            // The adapter is pointed at the full list, which also replaces any album chosen
            // earlier.
            adapter.items = allVideos;
            adapter.notifyDataSetChanged();
            // The selection survives a rescan, so the icon is succeed when anything is still
            // chosen and the camera otherwise.
            floatingButton.setImageResource(selectedVideos.isEmpty() ? R.drawable.videocam_ic : R.drawable.succeed_ic);
            recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
            recyclerView.scheduleLayoutAnimation();
            // The right title, which opens the album dialog, is only offered when there are
            // videos.
            if (allVideos.isEmpty()) {
                showEmpty();
                setRightTitle(null);
            } else {
                showComplete();
                setRightTitle(R.string.video_select_all);
            }
        }, 500);
    }

    /**
     * Returns 0 when the metadata cannot be read. Long.parseLong on a null value throws
     * NumberFormatException, a RuntimeException, and lands here too.
     */
    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // The retriever is released in every case; release declares IOException, which is
                // printed and ignored.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Album dialog: "all" first, then one entry per folder.
     */
    @Override
    public void onRightClick(View view) {
        // Without videos there is no cover to show, so no dialog opens.
        if (allVideos.isEmpty()) {
            return;
        }
        // The capacity is one per album plus one for the "all" entry.
        List<AlbumInfo> data = new ArrayList<>(albumMap.size() + 1);
        // Each cover is the first item, which is the newest because the query sorts by
        // modification date descending.
        data.add(new AlbumInfo(allVideos.get(0).path, getString(R.string.video_select_all), String.format(getString(R.string.video_select_album_count), allVideos.size()), false));
        // Albums follow HashMap iteration order, so their order after "all" is not fixed.
        for (Map.Entry<String, List<VideoItem>> entry : albumMap.entrySet()) {
            data.add(new AlbumInfo(entry.getValue().get(0).path, entry.getKey(), String.format(getString(R.string.video_select_album_count), entry.getValue().size()), false));
        }
        AlbumDialog dialog = new AlbumDialog(this);
        dialog.setData(data);
        // The album choice is handled by VideoSelectRefreshListener.
        dialog.setListener(new VideoSelectRefreshListener(this));
        dialog.show();
    }

    /**
     * Records a video while nothing is chosen; otherwise returns the chosen videos as "video".
     */
    @Override
    public void onClick(View view) {
        if (view != floatingButton) {
            return;
        }
        // With nothing chosen the button records instead; any exception from CameraActivity.start
        // is printed and swallowed.
        if (selectedVideos.isEmpty()) {
            try {
                CameraActivity.start(this, true, new VideoRecordCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The chosen items go back as a Parcelable ArrayList under "video", with RESULT_OK.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("video", selectedVideos));
        finish();
    }

    /**
     * The check of one row: selects or unselects its video within maxSelect.
     */
    @Override
    public void toggle(int position) {
        // The position indexes adapter.items, which may be the full list or one album.
        VideoItem item = adapter.items.get(position);
        // If the file has vanished, the row is removed and a toast shown. The selection is left
        // alone and the notifyItemChanged at the end is skipped.
        if (!new File(item.path).isFile()) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            ToastUtils.show(R.string.video_select_error);
            return;
        }
        // contains and remove compare by path through VideoItem.equals.
        if (selectedVideos.contains(item)) {
            selectedVideos.remove(item);
            // When the last choice is removed the button hides, and VideoSelectIconRunnable runs
            // after 200 ms.
            if (selectedVideos.isEmpty()) {
                floatingButton.hide();
                postDelayed(new VideoSelectIconRunnable(this), 200);
            }
        } else if (maxSelect == 1 && selectedVideos.size() == 1) {
            int old = adapter.items.indexOf(selectedVideos.get(0));
            selectedVideos.clear();
            selectedVideos.add(item);
            if (old != -1) {
                adapter.notifyItemChanged(old);
            }
        } else if (selectedVideos.size() < maxSelect) {
            selectedVideos.add(item);
            // The first choice hides the button and shows it again with the succeed icon 200 ms
            // later.
            if (selectedVideos.size() == 1) {
                floatingButton.hide();
                postDelayed(() -> {
                    floatingButton.setImageResource(R.drawable.succeed_ic);
                    floatingButton.show();
                }, 200);
            }
        } else {
            // At the limit the tap is refused, e.g. maxSelect 3 with three chosen shows the hint
            // formatted with 3.
            ToastUtils.show(String.format(getString(R.string.video_select_max_hint), maxSelect));
        }
        // The tapped row is refreshed in every branch that reaches here.
        adapter.notifyItemChanged(position);
    }

    @Override
    public boolean belowLimit() {
        // The Host query: true while another video may still be added.
        return selectedVideos.size() < maxSelect;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Drops chosen videos that were deleted meanwhile.
        Iterator<VideoItem> iterator = selectedVideos.iterator();
        // Removal goes through the iterator so the loop does not throw
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            if (!new File(iterator.next().path).isFile()) {
                iterator.remove();
            }
        }
        // A full refresh, because removed choices can be at any position.
        adapter.notifyDataSetChanged();
    }

    /**
     * One video: path, duration in ms, size in bytes. Two items are equal when their paths are.
     */
    public static class VideoItem implements Parcelable {

        public final String path;
        public final long duration;
        public final long size;

        public VideoItem(String path, long duration, long size) {
            this.path = path;
            this.duration = duration;
            this.size = size;
        }

        @Override
        public boolean equals(Object o) {
            // Only the path counts, so items with the same path but different duration or size are
            // equal.
            return o instanceof VideoItem && path.equals(((VideoItem) o).path);
        }

        @Override
        public int hashCode() {
            // Hashes the path to stay consistent with equals.
            return path.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The fields are written in the order path, duration, size, and createFromParcel must
            // read them back in that same order.
            dest.writeString(path);
            dest.writeLong(duration);
            dest.writeLong(size);
        }

        public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
            @Override
            public VideoItem createFromParcel(Parcel source) {
                return new VideoItem(source.readString(), source.readLong(), source.readLong());
            }

            @Override
            public VideoItem[] newArray(int size) {
                return new VideoItem[size];
            }
        };
    }

    /** The picker's result: the chosen videos. */
    public interface ResultListener {
        void onSelected(List<VideoItem> data);
        void onCancel();
    }

    /** Listener given to start. */
    public interface OnVideoSelectListener extends ResultListener {
    }
}

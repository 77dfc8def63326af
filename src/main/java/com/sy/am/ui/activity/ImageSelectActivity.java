/*
 * Image picker that scans device images on a background executor, collecting them newest first and
 * grouping them by folder. The chosen paths are returned as the "picture" result. selectedPaths is
 * handed to the adapter, and maxCount, read from the "amount" extra, caps it. The floating button
 * opens the camera while nothing is chosen and confirms the selection otherwise. The right title
 * action opens an album dialog built from the scan's folder groups. PickerCheckBinder receives
 * this activity as its Host, which supplies toggle and belowLimit.
 */
package com.sy.am.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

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
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ui.adapter.ImageSelectAdapter;
import app.ui.callback.ImageSelectCameraCallback;
import app.ui.callback.ImageSelectHelper;
import app.ui.callback.ImageSelectCameraRunnable;
import app.ui.callback.ImageSelectPermissionStarter;
import app.ui.callback.ImageSelectRefreshListener;
import app.ui.callback.ImageSelectRefreshRunnable;
import app.ui.callback.ImageSelectSucceedRunnable;
import app.ui.callback.PickerCheckBinder;
import app.ui.dialog.AlbumDialog;
import app.ui.dialog.AlbumInfo;
import lib.base.BaseAdapter;

/**
 *    desc   : 选择图片
 */
public final class ImageSelectActivity extends BaseActivity
        implements StatusAction, Runnable, BaseAdapter.OnItemClickListener, PickerCheckBinder.Host {

    public static JoinPoint.StaticPart startJoinPoint;
    public static Annotation startAnnotationCache;

    static {
        // Built once at class load: a description of the execution of start(BaseActivity, int,
        // ResultListener), which start attaches to each join point it builds.
        Factory factory = new Factory("ImageSelectActivity.java", ImageSelectActivity.class);
        startJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "start",
                "com.sy.am.ui.activity.ImageSelectActivity",
                "com.essay.app.base.BaseActivity:int:com.sy.am.ui.activity.ImageSelectActivity$ResultListener",
                "activity:maxSelect:listener", "", "void"), 0);
    }

    /**
     * Asks for the storage permissions, then opens the picker; the chosen paths reach the listener.
     */
    @DebugLog
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void start(BaseActivity activity, int maxSelect, ResultListener listener) {
        JoinPoint joinPoint = Factory.makeJP(startJoinPoint, null, null, new Object[]{activity, Conversions.intObject(maxSelect), listener});
        try {
            // The join point follows the three boxed arguments as the last element. A
            // NoSuchMethodException from the starter becomes an IllegalStateException.
            new ImageSelectPermissionStarter(new Object[]{activity, Conversions.intObject(maxSelect), listener, joinPoint}).run(new Object[0]);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A value of 1 means single choice, which toggle handles by swapping the chosen image instead
     * of refusing the new one.
     */
    public int maxCount = 1;
    /**
     * Handed to the adapter in initView, so changes here show in the rows once the adapter is
     * notified.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public final ArrayList<String> allImages = new ArrayList<>();
    /**
     * Keyed by the name of each image's parent folder. Every list keeps the scan's newest-first
     * order.
     */
    public final HashMap<String, List<String>> albumMap = new HashMap<>();

    public StatusLayout statusLayout;
    public RecyclerView recyclerView;
    public FloatingActionButton floatingButton;
    public ImageSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.image_select_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.image_select_title);
        statusLayout = findViewById(R.id.hl_image_select_hint);
        recyclerView = findViewById(R.id.rv_image_select_list);
        floatingButton = findViewById(R.id.fab_image_select_floating);
        floatingButton.setOnClickListener(this);
        adapter = new ImageSelectAdapter(this, selectedPaths);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new PickerCheckBinder(recyclerView, R.id.iv_image_select_check, this));
    }

    @Override
    public void initData() {
        maxCount = getIntent().getIntExtra("amount", maxCount);
        // The loading state shows first; run then refills the lists off the main thread.
        showLoading();
        app.thread.BackgroundExecutor.getExecutor().execute(this);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Scans the device's images on the shared executor and groups them by folder.
     */
    @Override
    public void run() {
        allImages.clear();
        albumMap.clear();
        // Without the permission, the lists stay empty but the refresh is still posted after 500
        // ms.
        if (XXPermissions.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Queries external media for image-type files larger than zero bytes, newest modified
            // first, reading only the path column.
            Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.MediaColumns.DATA},
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0",
                    new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)},
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    File file = new File(path);
                    // Files under 1 KB are taken for broken images.
                    if (!file.isFile() || file.length() < 1024) {
                        continue;
                    }
                    File parent = file.getParentFile();
                    // A file without a parent folder still enters allImages, just not an album.
                    if (parent != null) {
                        List<String> album = albumMap.get(parent.getName());
                        if (album == null) {
                            album = new ArrayList<>();
                            albumMap.put(parent.getName(), album);
                        }
                        album.add(path);
                    }
                    allImages.add(path);
                }
                cursor.close();
            }
        }
        postDelayed(new ImageSelectRefreshRunnable(this), 500);
    }

    /**
     * Album dialog: "all" first, then one entry per folder.
     */
    @Override
    public void onRightClick(View view) {
        if (allImages.isEmpty()) {
            return;
        }
        // Sized for one entry per folder plus the leading "all" entry. Each cover is the first
        // path of its list, which is the newest image because of the scan order. Folder order
        // follows HashMap iteration.
        List<AlbumInfo> data = new ArrayList<>(albumMap.size() + 1);
        String all = getString(R.string.image_select_all);
        data.add(new AlbumInfo(allImages.get(0), all, String.format(getString(R.string.image_select_album_count), allImages.size()), false));
        for (Map.Entry<String, List<String>> entry : albumMap.entrySet()) {
            data.add(new AlbumInfo(entry.getValue().get(0), entry.getKey(), String.format(getString(R.string.image_select_album_count), entry.getValue().size()), false));
        }
        AlbumDialog dialog = new AlbumDialog(this);
        dialog.setData(data);
        dialog.setListener(new ImageSelectRefreshListener(this));
        dialog.show();
    }

    /**
     * Opens the camera while nothing is chosen; otherwise returns the chosen paths as "picture".
     */
    @Override
    public void onClick(View view) {
        if (view != floatingButton) {
            return;
        }
        // With an empty selection the button acts as the camera. Camera failures are only printed,
        // and the picker stays open.
        if (selectedPaths.isEmpty()) {
            try {
                CameraActivity.start(this, false, new ImageSelectCameraCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("picture", selectedPaths));
        finish();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The preview receives the adapter's current list, so position matches the tapped row.
        ImagePreviewActivity.start(this, adapter.items, position);
    }

    /**
     * The check of one row: selects or unselects its image within maxCount.
     */
    @Override
    public void toggle(int position) {
        String path = adapter.items.get(position);
        // A row whose file has vanished is removed instead of toggled, and the method returns
        // before the change notice at the end.
        if (!new File(path).isFile()) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            ToastUtils.show(R.string.image_select_error);
            return;
        }
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
            // Once the selection is empty, onClick treats the button as the camera again.
            if (selectedPaths.isEmpty()) {
                floatingButton.hide();
                postDelayed(new ImageSelectCameraRunnable(this), 200);
            }
        } else if (maxCount == 1 && selectedPaths.size() == 1) {
            // Single choice with one image already chosen: picking C while A is chosen leaves [C],
            // and A's row is redrawn if A is still listed.
            int old = adapter.items.indexOf(selectedPaths.get(0));
            selectedPaths.clear();
            selectedPaths.add(path);
            if (old != -1) {
                adapter.notifyItemChanged(old);
            }
        } else if (selectedPaths.size() < maxCount) {
            selectedPaths.add(path);
            // Only the first addition hides the button and posts the follow-up; later additions
            // below maxCount just mark the row.
            if (selectedPaths.size() == 1) {
                floatingButton.hide();
                postDelayed(new ImageSelectSucceedRunnable(this), 200);
            }
        } else {
            // Reached when the limit is met with maxCount above 1, for example a fourth pick with
            // maxCount 3.
            ToastUtils.show(String.format(getString(R.string.image_select_max_hint), maxCount));
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public boolean belowLimit() {
        // For example, 2 chosen with maxCount 3 gives true, and 3 of 3 gives false.
        return selectedPaths.size() < maxCount;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Drops chosen images that were deleted meanwhile.
        Iterator<String> iterator = selectedPaths.iterator();
        // Removal goes through the iterator, since removing inside a for-each loop would throw
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            if (!new File(iterator.next()).isFile()) {
                iterator.remove();
            }
        }
        // A full refresh is needed because removed paths may belong to any row.
        adapter.notifyDataSetChanged();
    }

    /** The picker's result: the chosen image paths. */
    public interface OnImageSelectListener {
        void onSelected(List<String> data);
        void onCancel();
    }

    /** Listener given to start. */
    public interface ResultListener extends OnImageSelectListener {
        @Override
        default void onCancel() {
            // Cancellation is passed to ImageSelectHelper.ignore, so implementers only need to
            // write onSelected.
            ImageSelectHelper.ignore(this);
        }
    }
}

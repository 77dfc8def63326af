/*
 * Clears the app's caches from the settings screen. It deletes the internal cache directory, then
 * the external cache directory when storage is mounted, then Glide's disk cache. Finally it posts
 * a CacheSizeRefreshRunnable so the cache bar shows the new size.
 */
package app.ui.callback;

import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;

import com.sy.am.ui.activity.SettingActivity;

import java.util.Objects;

import app.util.CacheUtils;

/**
 *    desc   : 清除缓存
 */
public final class ClearCacheRunnable implements Runnable {
    public final SettingActivity activity;
    public ClearCacheRunnable(SettingActivity activity) { this.activity = activity;}
    @Override public final void run() {
        SettingActivity a = activity;
        CacheUtils.deleteDir(a.getCacheDir());
        // The external cache is deleted only while external storage is mounted; otherwise that
        // directory is left untouched.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CacheUtils.deleteDir(a.getExternalCacheDir());
        }
        Glide glide = Glide.get(a.getContext());
        Objects.requireNonNull(glide);
        // Throws before the disk clear when Util.isOnBackgroundThread() is false. The message requires a background
        // thread.
        if (!Util.isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        // 清除 Glide 磁盘缓存
        glide.clearDiskCache();
        // The refresh is queued only after every delete above has returned, so it reads the size
        // after clearing.
        a.postDelayed(new CacheSizeRefreshRunnable(a), 0L);
    }
}

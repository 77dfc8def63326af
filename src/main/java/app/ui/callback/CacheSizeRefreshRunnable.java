/*
 * Refreshes the displayed cache size. It reads the total cache size text for the settings screen's
 * context and writes it into the right view of that screen's cache bar.
 */
package app.ui.callback;

import app.util.CacheUtils;

import com.hjq.widget.layout.SettingBar;
import com.sy.am.ui.activity.SettingActivity;

/**
 *    desc   : 刷新缓存
 */
public final class CacheSizeRefreshRunnable implements Runnable {
    public final SettingActivity activity;
    public CacheSizeRefreshRunnable(SettingActivity activity) { this.activity = activity;}
    @Override public final void run() {
        SettingActivity a = activity;
        SettingBar bar = a.cacheBar;
        String cacheSize = CacheUtils.getTotalCacheSize(a.getContext());
        bar.getRightView().setText(cacheSize);
    }
}

/*
 * Shuts the app down from the home screen. It drops any pending task in AppSettings and interrupts
 * the worker thread if it is set and not already interrupted. It then detaches the tab and
 * navigation listeners, asks AppRuntime to clear everything, and ends the process with
 * System.exit(0).
 */
package app.ui.callback;

import app.essay.config.AppSettings;
import com.essay.app.core.AppRuntime;

import com.sy.am.ui.activity.HomeActivity;

import java.util.Objects;

public final class HomeExitRunnable implements Runnable {
    public final HomeActivity activity;
    public HomeExitRunnable(HomeActivity activity) { this.activity = activity;}
    @Override public final void run() {
        HomeActivity a = activity;
        Objects.requireNonNull(a);
        if (AppSettings.pendingTask != null) {
            AppSettings.pendingTask = null;
        }
        // A worker that is already interrupted is neither interrupted again nor set to null.
        if (AppSettings.workerThread != null && !AppSettings.workerThread.isInterrupted()) {
            AppSettings.workerThread.interrupt();
            AppSettings.workerThread = null;
        }
        a.tabs.setOnTabSelectedListener(null);
        a.navigationView.setOnNavigationItemSelectedListener(null);
        AppRuntime runtime = AppRuntime.getInstance();
        Objects.requireNonNull(runtime);
        runtime.clearAll(new Class[] { null });
        System.exit(0);
    }
}

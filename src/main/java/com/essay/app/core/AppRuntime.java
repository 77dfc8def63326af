/*
 * Singleton that, once init registers it with the Application, keeps a list of live activities
 * from onActivityCreated to onActivityDestroyed. clearAll finishes every tracked activity whose
 * class is not passed in. CheckNetAspect reads the application field.
 */
package com.essay.app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 记录所有打开的界面，可以一次关闭它们。
 */
public final class AppRuntime implements Application.ActivityLifecycleCallbacks {

    private static volatile AppRuntime instance;

    public Application application;

    private final List<Activity> activities = new ArrayList<>();

    private AppRuntime() {
    }

    public static AppRuntime getInstance() {
        // Double-checked locking; volatile makes the constructed instance visible to other
        // threads.
        if (instance == null) {
            synchronized (AppRuntime.class) {
                if (instance == null) {
                    instance = new AppRuntime();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        // Activities created before this call are never tracked.
        application.registerActivityLifecycleCallbacks(this);
    }

    /** 关闭所有界面，keep 中列出的类型除外 */
    @SafeVarargs
    public final void clearAll(Class<? extends Activity>... keep) {
        List<Class<? extends Activity>> kept = Arrays.asList(keep);
        // Iterates a copy because the loop removes from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: a subclass of a kept type is still finished.
            if (!kept.contains(activity.getClass())) {
                activity.finish();
                // Removed now, so the later onActivityDestroyed removal finds nothing.
                activities.remove(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

/*
 * Tries to show a Google Mobile Ads app-open ad each time the app comes to the foreground.
 * Activity lifecycle callbacks track the number of started activities and the latest visible
 * activity. When that count goes from 0 to 1, showAdIfAvailable runs. It shows the held ad if the
 * ad is still fresh and nothing is showing; otherwise it calls fetchAd. The load callback of
 * fetchAd stores the new ad together with its load time.
 */
package com.sy.am.shenyang.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.essay.ads.AppOpenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * 开屏广告：应用回到前台时显示已加载的广告，否则加载下一条
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
    /**
     * 4 × 3600 × 1000 = 14,400,000 ms. An ad loaded three hours ago is still shown, while one
     * loaded five hours ago makes showAdIfAvailable fetch a new one.
     */
    private static final long AD_VALID_MILLIS = 4 * 3600 * 1000L;
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd = null;
    private final Application application;
    private Activity currentActivity;
    private long loadTime = 0;
    private int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 加载一条开屏广告
     */
    public void fetchAd() {
        // Avoids a second request while a still-valid ad is held.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = System.currentTimeMillis();
                    }
                });
    }

    /**
     * 有可用广告且未在显示时显示它，否则加载
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable() && currentActivity != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }
    }

    /**
     * 已加载且加载不足4小时
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_VALID_MILLIS;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // 第一个可见的Activity：应用回到前台
        if (startedActivities++ == 0) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The activity is compared first, so a late destroy of an older activity does not clear a
        // newer one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

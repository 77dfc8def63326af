/*
 * Follows an app-open ad's full-screen lifecycle for its AppOpenManager: sets the static
 * isShowingAd flag while the ad is shown, and on dismissal clears the manager's ad, resets the
 * flag and calls fetchAd to load the next one.
 */
package app.essay.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sy.am.shenyang.ad.AppOpenManager;

/**
 * 开屏广告监听类
 */

 public class AppOpenCallback extends FullScreenContentCallback{
    public  final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // 当前广告消失后尝试加载下一次广告
        appOpenManager.fetchAd();
    }


    /**
     * On a failure to show, neither the flag nor the held ad changes.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) { }

    @Override
    public void onAdShowedFullScreenContent() {
        /*
         *当前广告正在显示中
         */
        AppOpenManager.isShowingAd = true;
    }
}

/*
 * Keeps all banner and interstitial ad state in static fields that the loader and callback classes
 * in this package also read and write. showInterstitial shows a held interstitial or, when none is
 * held, starts an asynchronous load whose InterstitialLoader stores the result for a later call,
 * so the first call only loads. loadBanner builds an adaptive banner as wide as the screen in dp
 * and adds it to the given container. release and releaseWithRoot tear down the banner on every
 * call but clear interstitial state only on every fourth call, counted by dismiss_count.
 */
package app.essay.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {
    /**
     * Log tag shared by every message in this class.
     */
    private static final String NB_AD = "NB-AD";
    private static final String AD_BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String AD_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";//插屏广告
    public static LinearLayout nativeContainer = null;


    /**
     * Set by loadBanner and cleared when the banner is torn down, so removeView always targets the
     * container the banner was added to.
     */
    public static LinearLayout bannerContainer = null; //banner容器
    /**
     * Non-null from loadBanner until the next release or releaseWithRoot.
     */
    public static AdView bannerView = null;
    /**
     * Request used for the current banner, dropped on every release call.
     */
    public static AdRequest adRequest = null;
    public static RelativeLayout rootLayout = null;

    ///////////////插屏广告 START////////////////////
    public static InterstitialAd interstitialAd = null;
    /**
     * Assigned by InterstitialLoader once an ad loads; cleared only on the fourth release-type
     * call.
     */
    public static FullScreenContentCallback fullScreenCallback = null;
    /**
     * Holds the loader of the most recent interstitial load, so the release methods can drop it.
     */
    public static InterstitialAdLoadCallback loadCallback = null;
    ///////////////插屏广告 END////////////////////
    public static int dismiss_count = 0;


    /**
     * Shows the interstitial only if one is already held; otherwise this call starts a load and
     * shows nothing, and a later call shows the ad once InterstitialLoader.onAdLoaded has stored
     * it.
     */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            Log.d(NB_AD, "interstitial != null");
        } else {
            // A fresh loader for each load attempt; on failure it leaves interstitialAd null, so
            // the next call retries.
            loadCallback = new InterstitialLoader();
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loads with the application context rather than the activity; the activity is only
            // needed for show().
            InterstitialAd.load(activity.getApplicationContext(), AD_INTERSTITIAL_UNIT_ID, adRequest, loadCallback);
            Log.d(NB_AD, "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Banner广告
     */
    public static void loadBanner(Activity activity, LinearLayout container) {
        // With no activity or no container there is nothing to attach to, so the call leaves all
        // state unchanged.
        if (container == null || activity == null) {
            return;
        }

        bannerContainer = container;
        // A new AdView is built on every call and replaces the previous bannerView reference.
        bannerView = new AdView(activity.getApplicationContext());
        bannerView.setAdUnitId(AD_BANNER_UNIT_ID);
        bannerContainer.addView(bannerView);


        AdView adView = bannerView;
        adRequest = new AdRequest.Builder()
                .addKeyword("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        //获取屏幕尺寸
        Display display = activity.getWindowManager().getDefaultDisplay();
        // getMetrics fills in the screen's pixel width and density scale used for the adaptive
        // size below.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // 获得屏幕宽度,单位px
        float widthPixels = outMetrics.widthPixels;
        //像素密度的缩放比例
        float density = outMetrics.density;

        //获取与用户界面当前方向匹配的尺寸, AD banner宽度, 自适应尺寸
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (widthPixels / density));
        // The width passed to the adaptive size is pixels over density, truncated to int dp: 1080
        // px at density 2.75 gives 392.7, so 392 dp; the size is set before loadAd.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }


    //释放Banner广告, 多次调用后释放插屏广告
    public static void release() {
        // Clearing the request on every call means the next loadBanner builds a fresh one.
        if (adRequest!=null){
            adRequest = null;
        }
        // Detaches the banner from its container before it is destroyed.
        if (bannerView != null && bannerContainer != null) {
            bannerContainer.removeView(bannerView);
        }

        // Removes the listener, destroys the view and drops both references, so a second release
        // skips the banner steps.
        if (bannerView != null) {
            bannerView.setAdListener(null);
            bannerView.destroy();
            bannerView = null;
            bannerContainer = null;
        }

        //回收广告
        dismiss_count++;
        //调用超过3次才释放一次插屏广告
        if (dismiss_count > 3) {
            // Starting from 0, calls one to three only count; the fourth reaches 4, clears the
            // interstitial and resets, so the cycle repeats.
            dismiss_count = 0;
            if (fullScreenCallback != null) {
                fullScreenCallback = null;
            }
            if (loadCallback != null) {
                loadCallback = null;
            }
            // Detaches the full-screen callback before dropping the ad, so the dropped ad no
            // longer reaches InterstitialCallback.
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(null);
                interstitialAd = null;
            }
        }

    }

    //释放Banner广告和根布局引用, 多次调用后释放插屏广告
    public static void releaseWithRoot(RelativeLayout root) {
        // Same teardown as release, and it shares dismiss_count, so calls to either method count
        // toward the fourth-call interstitial reset.
        rootLayout = root;
        if (adRequest!=null){
            adRequest = null;
        }
        if (bannerView != null && bannerContainer != null) {
            bannerContainer.removeView(bannerView);
        }

        if (bannerView != null) {
            bannerView.setAdListener(null);
            bannerView.destroy();
            bannerView = null;
            bannerContainer = null;
        }

        // Clears the container even when no banner view was held, a case the block above skips.
        if (bannerContainer!=null){
            bannerContainer = null;
        }

        if (rootLayout !=null){
            rootLayout = null;
        }

        //回收广告
        dismiss_count++;
        //调用超过3次才释放一次插屏广告
        if (dismiss_count > 3) {
            // Same fourth-call reset as in release, driven by the shared counter.
            dismiss_count = 0;
            if (fullScreenCallback != null) {
                fullScreenCallback = null;
            }
            if (loadCallback != null) {
                loadCallback = null;
            }
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(null);
                interstitialAd = null;
            }
        }

    }

}

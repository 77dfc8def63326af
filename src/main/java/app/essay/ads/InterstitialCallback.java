package app.essay.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Logs full-screen events and drops the shown or failed ad so it is never shown twice.
 */
public final class InterstitialCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("NB-AD", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.d("NB-AD", "The ad failed to show.");
        // The failed ad is dropped too, so the next request loads a new one.
        AdManager.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("NB-AD", "The ad was shown.");
        // An interstitial can be shown only once, so the next request has to load a new one.
        AdManager.interstitialAd = null;//当广告显示时, 将全屏广告引用置空

    }
}

/*
 * Handles the result of the interstitial load started by AdManager.showInterstitial. On success it
 * publishes the ad in AdManager.interstitialAd and attaches a new InterstitialCallback, also kept
 * in AdManager.fullScreenCallback, so the next showInterstitial call shows it. On failure the
 * shared reference is set to null and the next call loads again.
 */
package app.essay.ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoader extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("NB-AD", "onAdLoaded");
        AdManager.interstitialAd = interstitialAd;
        // Called to set fullScreenContentCallback after ad is loaded.
        FullScreenContentCallback fullScreenContentCallbackInIt = new InterstitialCallback();
        AdManager.fullScreenCallback = fullScreenContentCallbackInIt;
        // The callback is attached before the ad can be shown, so its show and failure handlers
        // can clear AdManager.interstitialAd.
        interstitialAd.setFullScreenContentCallback(fullScreenContentCallbackInIt);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        Log.i("NB-AD", loadAdError.getMessage());
        AdManager.interstitialAd = null;
    }
}

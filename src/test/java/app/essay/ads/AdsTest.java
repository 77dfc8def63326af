/*
 * Robolectric tests for the ad and push wiring, run against a real test Activity and application.
 * They check four things. AdManager holds an interstitial after the first show call and clears it
 * after the second. A banner lands in its container and is taken out by releaseWithRoot.
 * AppOpenManager replaces its ad once an activity starts. The messaging service is registered for
 * the Firebase messaging action.
 */
package app.essay.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sy.am.shenyang.ad.AppOpenManager;
import com.sy.am.shenyang.fb.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void interstitialLoadsOnFirstCallAndIsDroppedOnceShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdManager keeps static state, so it is reset here to make the first call start with no
        // ad.
        AdManager.interstitialAd = null;
        AdManager.showInterstitial(activity);
        assertNotNull(AdManager.interstitialAd);
        AdManager.showInterstitial(activity);
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void bannerIsAddedToItsContainerAndReleased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        AdManager.loadBanner(activity, container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // releaseWithRoot gets an unrelated empty RelativeLayout, yet the test expects the banner
        // to leave container and the static bannerView to be cleared.
        AdManager.releaseWithRoot(new RelativeLayout(activity));
        assertEquals(0, container.getChildCount());
        assertNull(AdManager.bannerView);
    }

    @Test
    public void appOpenAdIsShownWhenTheAppComesToTheFrontThenFetchedAgain() {
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication());
        manager.fetchAd();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        // Starting another activity brings the app to the front. The assertions then expect a
        // different AppOpenAd instance and isShowingAd back to false.
        Robolectric.buildActivity(Activity.class).setup();
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void pushServiceIsFoundForMessagingEvents() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the intent against the app's manifest. get(0) expects at least one match and
        // reads the first one's service name.
        assertEquals(MyFirebaseMessagingService.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
    }
}

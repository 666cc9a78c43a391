/*
 * Robolectric tests of the ad path: a page puts an AdMob banner into its content layout, failed
 * loads walk the fallback slots and then stop, page lifecycle calls reach the banner, and a helper
 * made by an AdMob interstitial factory carries the expected ad unit id.
 */
package com.learn.professional.magic.tricks.kids;

import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void pageShowsTheAdMobBannerInItsContent() {
        Custompage313239 page = Robolectric.buildActivity(Custompage313239.class).setup().get();
        LinearLayout content = (LinearLayout) page.findViewById(R.id.contentLayout);
        // The banner is found by its id, AD_NETWORK_TYPE, which showAd gives it.
        AdView banner = (AdView) ViewFinder.findView(content, AdMobNetworkAdapter.AD_NETWORK_TYPE);
        assertSame(content, banner.getParent());
        // Its loads failed and walked the fallback slots to the end: nothing more is tried.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void failedLoadsWalkToAdMobAtSlotOneThenStop() {
        Custompage313243 page = Robolectric.buildActivity(Custompage313243.class).setup().get();
        LinearLayout content = (LinearLayout) page.findViewById(R.id.contentLayout);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        AdFallbackManager manager = new AdFallbackManager();

        for (int pick = 0; pick < 2; pick++) {
            // A fresh pick gives AdMob and restarts the walk at slot 1.
            AdNetworkAdapter adapter = manager.pickRandomNetwork();
            assertTrue(adapter instanceof AdMobNetworkAdapter);
            // canShowInView reuses the banner already in content and does not call showAd, so no
            // view is added and the count stays 2.
            adapter.canShowInView(page, ViewFinder.findView(content, adapter.getAdNetworkType()));
            // Each pick takes two queued tasks: the first leaves more work queued, and the second
            // leaves none.
            looper.runOneTask();
            assertFalse("slot 1 loads AdMob again", looper.isIdle());
            looper.runOneTask();
            assertTrue("past the last slot nothing is tried", looper.isIdle());
            // No load succeeded, since onAdLoaded is the only shown code that sets adLoaded.
            assertFalse(adapter.adLoaded);
        }
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void pageLifecycleReachesTheBanner() {
        ActivityController<Custompage313241> controller = Robolectric.buildActivity(Custompage313241.class).setup();
        AdView banner = (AdView) ViewFinder.findView(controller.get().findViewById(R.id.contentLayout),
                AdMobNetworkAdapter.AD_NETWORK_TYPE);
        controller.pause();
        assertTrue(banner.isPaused());
        controller.resume();
        assertFalse(banner.isPaused());
        // The controller is resumed at this point, so it pauses again before stop and destroy to
        // keep the lifecycle order.
        controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
    }

    @Test
    public void interstitialHelperHasTheFactoryAdUnit() {
        // The cast makes a helper of any other type fail before the assert is reached.
        AdMobInterstitialHelper helper = (AdMobInterstitialHelper) new AdMobInterstitialFactory(1, "AdMob").createHelper();
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", helper.adUnitId);
    }
}

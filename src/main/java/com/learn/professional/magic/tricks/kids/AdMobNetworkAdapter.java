package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shows AdMob banners. A failed load hands the container to the fallback controller.
 */
final class AdMobNetworkAdapter extends AdNetworkAdapter {
static final int AD_NETWORK_TYPE = 1;
private AdView adView;

@Override
protected final int getAdNetworkType() {
	return AD_NETWORK_TYPE;
}

@Override
protected final boolean isAvailable() {
	return true;
}

/** Loads an ad into the banner view that showAd made. */
@Override
protected final boolean canShowInView(final Activity activity, View containerView) {
	adView = (AdView) containerView;
	final ViewGroup container = (ViewGroup) adView.getParent();
	adView.setAdListener(new AdListener() {
		@Override
		public void onAdLoaded() {
			adLoaded = true;
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			fallbackController.loadNextFallbackNetwork(activity, container);
		}
	});
	adView.loadAd(new AdRequest.Builder().build());
	return true;
}

/** Puts a banner view into the container and loads an ad into it. */
@Override
public final boolean showAd(Activity activity, ViewGroup containerView, AdRequestOptions options) {
	AdView banner = new AdView(activity);
	banner.setId(AD_NETWORK_TYPE);
	banner.setAdSize(AdSize.BANNER);
	banner.setAdUnitId(activity.getString(R.string.admob_ad_unit_id));
	containerView.addView(banner);
	return canShowInView(activity, banner);
}

@Override
protected final void onResume(Activity activity) {
	if (adView != null) {
		adView.resume();
	}
}

@Override
protected final void onPause(Activity activity) {
	if (adView != null) {
		adView.pause();
	}
}

@Override
protected final void onDestroy(Activity activity) {
	if (adView != null) {
		adView.destroy();
	}
}
}

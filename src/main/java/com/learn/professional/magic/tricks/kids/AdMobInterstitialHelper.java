package com.learn.professional.magic.tricks.kids;

/**
 * An AdMob interstitial helper for one ad unit.
 */
final class AdMobInterstitialHelper extends InterstitialHelperBase {
final String adUnitId;

AdMobInterstitialHelper(String adUnitId) {
	this.adUnitId = adUnitId;
}
}

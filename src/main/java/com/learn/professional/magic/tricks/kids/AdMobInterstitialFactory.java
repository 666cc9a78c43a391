/*
 * Factory whose createHelper builds an AdMobInterstitialHelper for the fixed unit string given
 * below.
 */
package com.learn.professional.magic.tricks.kids;

final class AdMobInterstitialFactory extends AdNetworkFactory {
AdMobInterstitialFactory(int networkId, String networkName) {
	super(networkId, networkName);
}

@Override
final InterstitialHelperBase createHelper() {
	return new AdMobInterstitialHelper("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
}
}

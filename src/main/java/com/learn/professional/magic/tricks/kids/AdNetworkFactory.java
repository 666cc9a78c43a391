/*
 * Base for factories that pair a network id and name with a createHelper that builds an
 * interstitial helper.
 */
package com.learn.professional.magic.tricks.kids;

abstract class AdNetworkFactory {
final int networkId;
final String networkName;

public AdNetworkFactory(int networkId, String networkName) {
	this.networkId = networkId;
	this.networkName = networkName;
}

abstract InterstitialHelperBase createHelper();
}

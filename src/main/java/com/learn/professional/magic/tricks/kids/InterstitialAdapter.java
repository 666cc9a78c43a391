package com.learn.professional.magic.tricks.kids;

/**
 * An interstitial network that AdFallbackManager has a slot for but never creates.
 */
abstract class InterstitialAdapter extends AdNetworkAdapter {
}

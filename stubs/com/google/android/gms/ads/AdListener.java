/*
 * Stand-in for the AdMob SDK's ad listener (an ad service, not rebuilt here): the callbacks that
 * the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

/*
 * Stand-in for the AdMob SDK's ad request (an ad service, not rebuilt here): built empty, and the
 * error code that a load with no reachable ad server reports.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

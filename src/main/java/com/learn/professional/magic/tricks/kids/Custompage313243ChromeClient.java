/*
 * Answers each geolocation prompt with the current geolocationEnabled of Custompage313243.
 */
package com.learn.professional.magic.tricks.kids;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers geolocation prompts with the page's geolocationEnabled.
 */
final class Custompage313243ChromeClient extends WebChromeClient {
final Custompage313243 page;

Custompage313243ChromeClient(Custompage313243 page) {
	this.page = page;
}

@Override
public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
	// Retain is false, so no answer is remembered and each prompt reads the flag anew.
	callback.invoke(origin, page.geolocationEnabled, false);
}
}

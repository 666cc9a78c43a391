/*
 * Tracks each load of Custompage313246's web view: progressVisible is true from the load's start
 * until its finish.
 */
package com.learn.professional.magic.tricks.kids;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page's progress view while a page loads.
 */
final class Custompage313246WebClient extends WebViewClient {
final Custompage313246 page;

Custompage313246WebClient(Custompage313246 page) {
	this.page = page;
}

@Override
public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	// The flag is set before showProgress, so it already reads true during that call.
	page.progressVisible = true;
	page.showProgress();
}

@Override
public final void onPageFinished(WebView view, String url) {
	page.progressVisible = false;
	page.hideProgress();
}
}

/*
 * Tracks each load of Custompage313242's web view: showProgress is true from the load's start
 * until its finish.
 */
package com.learn.professional.magic.tricks.kids;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page's progress view while a page loads.
 */
final class Custompage313242ViewClient extends WebViewClient {
final Custompage313242 page;

Custompage313242ViewClient(Custompage313242 page) {
	this.page = page;
}

@Override
public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	// The flag is set before showLoading, so it already reads true during that call.
	page.showProgress = true;
	page.showLoading();
}

@Override
public final void onPageFinished(WebView view, String url) {
	page.showProgress = false;
	page.hideLoading();
}
}

package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to an app that can view it, if there is one. Each page has its own subclass.
 */
class ViewerDownloadListener implements DownloadListener {
final Activity page;

ViewerDownloadListener(Activity page) {
	this.page = page;
}

@Override
public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
	try {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	} catch (ActivityNotFoundException e) {
		// No app can view it: the download is dropped.
	}
}
}

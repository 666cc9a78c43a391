/*
 * Gives Custompage313239 the download handling that ViewerDownloadListener shares across pages.
 */
package com.learn.professional.magic.tricks.kids;

final class Custompage313239DownloadListener extends ViewerDownloadListener {
Custompage313239DownloadListener(Custompage313239 page) {
	super(page);
}
}

/*
 * Gives Custompage313240 the download handling that ViewerDownloadListener shares across pages.
 */
package com.learn.professional.magic.tricks.kids;

final class Custompage313240DownloadListener extends ViewerDownloadListener {
Custompage313240DownloadListener(Custompage313240 page) {
	super(page);
}
}

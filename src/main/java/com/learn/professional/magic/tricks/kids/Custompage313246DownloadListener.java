/*
 * Gives Custompage313246 the download handling that ViewerDownloadListener shares across pages.
 */
package com.learn.professional.magic.tricks.kids;

final class Custompage313246DownloadListener extends ViewerDownloadListener {
Custompage313246DownloadListener(Custompage313246 page) {
	super(page);
}
}

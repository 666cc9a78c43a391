/*
 * Gives Custompage313245 the download handling that ViewerDownloadListener shares across pages.
 */
package com.learn.professional.magic.tricks.kids;

final class Custompage313245DownloadListener extends ViewerDownloadListener {
Custompage313245DownloadListener(Custompage313245 page) {
	super(page);
}
}

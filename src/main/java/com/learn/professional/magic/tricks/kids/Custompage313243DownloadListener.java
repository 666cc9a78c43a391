/*
 * Gives Custompage313243 the download handling that ViewerDownloadListener shares across pages.
 */
package com.learn.professional.magic.tricks.kids;

final class Custompage313243DownloadListener extends ViewerDownloadListener {
Custompage313243DownloadListener(Custompage313243 page) {
	super(page);
}
}

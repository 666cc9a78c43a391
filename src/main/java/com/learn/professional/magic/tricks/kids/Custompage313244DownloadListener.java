/*
 * Gives Custompage313244 the download handling that ViewerDownloadListener shares across pages.
 */
package com.learn.professional.magic.tricks.kids;

final class Custompage313244DownloadListener extends ViewerDownloadListener {
Custompage313244DownloadListener(Custompage313244 page) {
	super(page);
}
}

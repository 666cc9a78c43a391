/*
 * Gives Custompage313241 the download handling that ViewerDownloadListener shares across pages.
 */
package com.learn.professional.magic.tricks.kids;

final class Custompage313241DownloadListener extends ViewerDownloadListener {
Custompage313241DownloadListener(Custompage313241 page) {
	super(page);
}
}

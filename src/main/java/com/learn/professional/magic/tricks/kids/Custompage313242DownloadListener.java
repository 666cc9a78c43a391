/*
 * Gives Custompage313242 the download handling that ViewerDownloadListener shares across pages.
 */
package com.learn.professional.magic.tricks.kids;

final class Custompage313242DownloadListener extends ViewerDownloadListener {
Custompage313242DownloadListener(Custompage313242 page) {
	super(page);
}
}

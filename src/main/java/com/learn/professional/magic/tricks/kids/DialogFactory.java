package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * Builds the progress dialog that the pages show as dialog 0.
 */
final class DialogFactory {
private DialogFactory() {
}

static Dialog createDialog(Activity activity) {
	ProgressDialog dialog = new ProgressDialog(activity);
	dialog.setIndeterminate(true);
	dialog.setMessage(activity.getString(R.string.loading));
	return dialog;
}
}

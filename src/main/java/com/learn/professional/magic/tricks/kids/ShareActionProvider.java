package com.learn.professional.magic.tricks.kids;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * Lists the apps that take the share intent as a submenu, and starts the one chosen.
 */
public class ShareActionProvider extends ActionProvider {
public static final String DEFAULT_SHARE_HISTORY_FILE_NAME = "share_history.xml";

final Context context;
String historyName = DEFAULT_SHARE_HISTORY_FILE_NAME;
/** Null until a caller sets it; one that answers true keeps the share from starting. */
ShareCondition shareCondition;
private final ShareItemClickListener itemClickListener = new ShareItemClickListener(this);

public ShareActionProvider(Context context) {
	super(context);
	this.context = context;
}

public void setShareIntent(Intent shareIntent) {
	ShareIntentFactory.get(context, historyName).setShareIntent(shareIntent, new ShareAvailabilityCheck(this));
}

@Override
public View onCreateActionView() {
	return null;
}

@Override
public boolean hasSubMenu() {
	return true;
}

@Override
public void onPrepareSubMenu(SubMenu subMenu) {
	subMenu.clear();
	ShareIntentFactory factory = ShareIntentFactory.get(context, historyName);
	PackageManager packageManager = context.getPackageManager();
	for (int i = 0; i < factory.getActivityCount(); i++) {
		ResolveInfo target = factory.getActivity(i);
		subMenu.add(0, i, i, target.loadLabel(packageManager)).setIcon(target.loadIcon(packageManager))
				.setOnMenuItemClickListener(itemClickListener);
	}
}
}

package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar and menu work that every page shares.
 */
final class ActivityHelper {
/** Page menu items and the pages they start, index for index. */
private static final int[] PAGE_ITEM_IDS = { R.id.page313239, R.id.page313240, R.id.page313241, R.id.page313242,
		R.id.page313243, R.id.page313244, R.id.page313245, R.id.page313246 };
private static final Class<?>[] PAGES = { Custompage313239.class, Custompage313240.class, Custompage313241.class,
		Custompage313242.class, Custompage313243.class, Custompage313244.class, Custompage313245.class,
		Custompage313246.class };

private ActivityHelper() {
}

/**
 * @return the style that the activity's theme gives its action bar, or 0 when it gives none
 */
static int getThemeId(Activity activity) {
	TypedArray attributes = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.actionBarStyle });
	int themeId = attributes.getResourceId(0, 0);
	attributes.recycle();
	return themeId;
}

/**
 * Gives the bar the background of the action bar style themeId.
 */
static void applyTheme(Context context, ActionBar actionBar, int themeId) {
	if (actionBar == null || themeId <= 0) {
		return;
	}
	TypedArray attributes = context.obtainStyledAttributes(themeId, new int[] { android.R.attr.background });
	Drawable background = attributes.getDrawable(0);
	attributes.recycle();
	if (background != null) {
		actionBar.setBackgroundDrawable(background);
	}
}

static void applyActionBarTheme(ActionBar actionBar, int themeId) {
	if (actionBar != null) {
		applyTheme(actionBar.getThemedContext(), actionBar, themeId);
	}
}

static void setupActionBar(ActionBar actionBar, boolean useLogo, boolean homeAsUp) {
	actionBar.setDisplayUseLogoEnabled(useLogo);
	actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
}

/**
 * @return the class name of the parent activity that the manifest names, or null
 */
static String getParentName(Activity activity) {
	try {
		return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).parentActivityName;
	} catch (PackageManager.NameNotFoundException e) {
		return null;
	}
}

static void addMenuItems(MenuInflater inflater, Menu menu) {
	inflater.inflate(R.menu.pages_menu, menu);
}

/**
 * Home goes up to the parent page, or finishes the page where it has none; a page item starts
 * its page.
 *
 * @return false for any other item
 */
static boolean handleMenuItem(Activity activity, MenuItem item) {
	int itemId = item.getItemId();
	if (itemId == android.R.id.home) {
		String parentName = getParentName(activity);
		if (parentName != null) {
			activity.startActivity(new Intent().setClassName(activity, parentName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
		activity.finish();
		return true;
	}
	for (int i = 0; i < PAGE_ITEM_IDS.length; i++) {
		if (PAGE_ITEM_IDS[i] == itemId) {
			activity.startActivity(new Intent(activity, PAGES[i]));
			return true;
		}
	}
	return false;
}
}

/*
 * Turns a clicked menu item into the intent ShareIntentFactory builds from the provider's context
 * and history name, and starts it. The click counts as handled even when no intent is found.
 */
package com.learn.professional.magic.tricks.kids;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
final ShareActionProvider shareProvider;

ShareItemClickListener(ShareActionProvider provider) {
	shareProvider = provider;
}

@Override
public final boolean onMenuItemClick(MenuItem menuItem) {
	Intent intent = ShareIntentFactory.get(shareProvider.context, shareProvider.historyName).intentForItem(menuItem.getItemId());
	if (intent != null) {
		shareProvider.context.startActivity(intent);
	}
	return true;
}
}

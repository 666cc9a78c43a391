/*
 * Asks the provider's current shareCondition each time it is called, so a condition set later is
 * seen; with no condition set, it reports false.
 */
package com.learn.professional.magic.tricks.kids;

final class ShareAvailabilityCheck implements ShareAvailabilityProbe {
final ShareActionProvider shareProvider;

ShareAvailabilityCheck(ShareActionProvider provider) {
	shareProvider = provider;
}

@Override
public final boolean isAvailable() {
	boolean available = false;
	if (shareProvider.shareCondition != null) {
		available = shareProvider.shareCondition.isAvailable();
	}
	return available;
}
}

/*
 * Chooses which ad adapter serves an ad, and which one to try next when an ad fails.
 * pickRandomNetwork splits 100 percent of traffic over the enabled networks and turns the shares
 * into cumulative cutoffs. It then maps a random number in 0..99 onto those cutoffs.
 * loadNextFallbackNetwork instead walks fixed slot numbers up to maxFallbackIndex, with adMob at
 * slot 1 and leadBolt at slot 5. All state is static, so every instance shares the adapters, the
 * fallback position, the shares and the cutoffs. Each chosen adapter gets this manager as its
 * fallbackController and has adLoaded cleared, and the forwardOn* methods pass Activity lifecycle
 * calls to the adapters built so far.
 */
package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdFallbackManager implements FallbackController {
/**
 * getAdMobAdapter and getLeadBoltAdapter fill this field and the leadBoltAdapter field on first
 * use; the forwardOn* methods null-check every field before calling it.
 */
private static AdMobNetworkAdapter adMobAdapter;
private static FacebookNetworkAdapter facebookAdapter;
private static NoOpAdAdapter3 noOpAdapter3;
private static NoOpAdAdapter4 noOpAdapter4;
private static AdZerkNetworkAdapter adZerkAdapter;
private static NoOpAdAdapter1 noOpAdapter1;
private static NoOpAdAdapter2 leadBoltAdapter;
private static InterstitialAdapter interstitialAdapter;
private static AmazonNetworkAdapter amazonAdapter;
private static NoOpAdAdapter5 noOpAdapter5;
private static AppLovinNetworkAdapter appLovinAdapter;
private static NoOpAdAdapter6 noOpAdapter6;
private static AirpushNetworkAdapter airpushAdapter;
private static Airpush360NetworkAdapter airpush360Adapter;
private static NoOpAdAdapter7 noOpAdapter7;
/**
 * Last fallback slot tried; 0 means none yet, so the next loadNextFallbackNetwork starts scanning
 * at slot 1.
 */
private static int currentFallbackIndex;
/**
 * Starts false; while true, the adMob slot is left out of counting, picking and fallback, and
 * resetCutOffs sets it back to false.
 */
private static boolean adMobDisabled;
/**
 * Fixed to false in the static block, so every branch guarded by this flag is skipped.
 */
private static final boolean leadBoltEnabled;
/**
 * Fixed to true; if it were false, pickRandomNetwork would return null without drawing a number.
 */
private static final boolean enabled;
/**
 * Each share is a slice of the 0..99 random range; -1 marks a share not yet set, which keeps the
 * sum away from 100 and so triggers the even split in pickRandomNetwork.
 */
private static int adMobPercentage;
private static int facebookPercentage;
private static int millennialMediaPercentage;
private static int mobPartnerPercentage;
private static int adZerkPercentage;
private static int javascriptAdPercentage;
private static int staticAdPercentage;
private static int leadBoltPercentage;
private static int adIQuityPercentage;
private static int amazonPercentage;
private static int samsungAdHubPercentage;
private static int appLovinPercentage;
private static int startAppPercentage;
private static int airpushPercentage;
private static int airpush360Percentage;
/**
 * Exclusive upper bound of each network's band, built by adding shares in adMob-then-leadBolt
 * order; at -1 no value in 0..99 can fall below it.
 */
private static int adMobCutOff;
private static int facebookCutOff;
private static int millennialMediaCutOff;
private static int mobPartnerCutOff;
private static int adZerkCutOff;
private static int javascriptAdCutOff;
private static int leadBoltCutOff;
private static int adIQuityCutOff;
private static int amazonCutOff;
private static int samsungAdHubCutOff;
private static int appLovinCutOff;
private static int startAppCutOff;
private static int airpushCutOff;
private static int airpush360CutOff;
private static int staticAdCutOff;
/**
 * While false, pickRandomNetwork rebuilds the cutoffs from the current shares; resetCutOffs can
 * set it back to false.
 */
private static boolean cutOffsInitialized;
/**
 * Highest slot number that loadNextFallbackNetwork scans, inclusive.
 */
private static final int maxFallbackIndex;

static {
	leadBoltEnabled = false;
	enabled = true;
	adMobPercentage = -1;
	facebookPercentage = -1;
	millennialMediaPercentage = -1;
	mobPartnerPercentage = -1;
	adZerkPercentage = -1;
	javascriptAdPercentage = -1;
	staticAdPercentage = -1;
	leadBoltPercentage = -1;
	adIQuityPercentage = -1;
	amazonPercentage = -1;
	samsungAdHubPercentage = -1;
	appLovinPercentage = -1;
	startAppPercentage = -1;
	airpushPercentage = -1;
	airpush360Percentage = -1;
	adMobCutOff = -1;
	facebookCutOff = -1;
	millennialMediaCutOff = -1;
	mobPartnerCutOff = -1;
	adZerkCutOff = -1;
	javascriptAdCutOff = -1;
	leadBoltCutOff = -1;
	adIQuityCutOff = -1;
	amazonCutOff = -1;
	samsungAdHubCutOff = -1;
	appLovinCutOff = -1;
	startAppCutOff = -1;
	airpushCutOff = -1;
	airpush360CutOff = -1;
	staticAdCutOff = -1;
	cutOffsInitialized = false;
	// countEnabledNetworks reads leadBoltEnabled, so that field must be assigned above this line;
	// with adMobDisabled still false the count is 1, and max(1, 9) gives 9.
	maxFallbackIndex = Math.max(countEnabledNetworks(), 9);
}

/**
 * Passes onResume to each adapter built so far, in field order; the null checks skip adapters
 * never created.
 */
static void forwardOnResume(Activity activity) {
	if (adMobAdapter != null) {
		adMobAdapter.onResume(activity);
	}
	if (facebookAdapter != null) {
		facebookAdapter.onResume(activity);
	}
	if (noOpAdapter3 != null) {
		noOpAdapter3.onResume(activity);
	}
	if (noOpAdapter4 != null) {
		noOpAdapter4.onResume(activity);
	}
	if (adZerkAdapter != null) {
		adZerkAdapter.onResume(activity);
	}
	if (noOpAdapter1 != null) {
		noOpAdapter1.onResume(activity);
	}
	if (leadBoltAdapter != null) {
		leadBoltAdapter.onResume(activity);
	}
	if (interstitialAdapter != null) {
		interstitialAdapter.onResume(activity);
	}
	if (amazonAdapter != null) {
		amazonAdapter.onResume(activity);
	}
	if (noOpAdapter5 != null) {
		noOpAdapter5.onResume(activity);
	}
	if (appLovinAdapter != null) {
		appLovinAdapter.onResume(activity);
	}
	if (noOpAdapter6 != null) {
		noOpAdapter6.onResume(activity);
	}
	if (airpushAdapter != null) {
		airpushAdapter.onResume(activity);
	}
	if (airpush360Adapter != null) {
		airpush360Adapter.onResume(activity);
	}
	if (noOpAdapter7 != null) {
		noOpAdapter7.onResume(activity);
	}
}

/**
 * The cutoffs are cleared and marked stale only when adMob was disabled, so the bands are rebuilt
 * with adMob included; in either case adMobDisabled ends false.
 */
static void resetCutOffs() {
	if (adMobDisabled) {
		cutOffsInitialized = false;
		adMobCutOff = -1;
		facebookCutOff = -1;
		millennialMediaCutOff = -1;
		mobPartnerCutOff = -1;
		adZerkCutOff = -1;
		javascriptAdCutOff = -1;
		leadBoltCutOff = -1;
		adIQuityCutOff = -1;
		amazonCutOff = -1;
		samsungAdHubCutOff = -1;
		appLovinCutOff = -1;
		startAppCutOff = -1;
		airpushCutOff = -1;
		airpush360CutOff = -1;
		staticAdCutOff = -1;
	}
	adMobDisabled = false;
}

/**
 * Same forwarding as forwardOnResume, for onPause.
 */
static void forwardOnPause(Activity activity) {
	if (adMobAdapter != null) {
		adMobAdapter.onPause(activity);
	}
	if (facebookAdapter != null) {
		facebookAdapter.onPause(activity);
	}
	if (noOpAdapter3 != null) {
		noOpAdapter3.onPause(activity);
	}
	if (noOpAdapter4 != null) {
		noOpAdapter4.onPause(activity);
	}
	if (adZerkAdapter != null) {
		adZerkAdapter.onPause(activity);
	}
	if (noOpAdapter1 != null) {
		noOpAdapter1.onPause(activity);
	}
	if (leadBoltAdapter != null) {
		leadBoltAdapter.onPause(activity);
	}
	if (interstitialAdapter != null) {
		interstitialAdapter.onPause(activity);
	}
	if (amazonAdapter != null) {
		amazonAdapter.onPause(activity);
	}
	if (noOpAdapter5 != null) {
		noOpAdapter5.onPause(activity);
	}
	if (appLovinAdapter != null) {
		appLovinAdapter.onPause(activity);
	}
	if (noOpAdapter6 != null) {
		noOpAdapter6.onPause(activity);
	}
	if (airpushAdapter != null) {
		airpushAdapter.onPause(activity);
	}
	if (airpush360Adapter != null) {
		airpush360Adapter.onPause(activity);
	}
	if (noOpAdapter7 != null) {
		noOpAdapter7.onPause(activity);
	}
}

/**
 * Same forwarding, for onDestroy; the fields are not cleared afterwards, so later calls still
 * reach the same adapter instances.
 */
static void forwardOnDestroy(Activity activity) {
	if (adMobAdapter != null) {
		adMobAdapter.onDestroy(activity);
	}
	if (facebookAdapter != null) {
		facebookAdapter.onDestroy(activity);
	}
	if (noOpAdapter3 != null) {
		noOpAdapter3.onDestroy(activity);
	}
	if (noOpAdapter4 != null) {
		noOpAdapter4.onDestroy(activity);
	}
	if (adZerkAdapter != null) {
		adZerkAdapter.onDestroy(activity);
	}
	if (noOpAdapter1 != null) {
		noOpAdapter1.onDestroy(activity);
	}
	if (leadBoltAdapter != null) {
		leadBoltAdapter.onDestroy(activity);
	}
	if (interstitialAdapter != null) {
		interstitialAdapter.onDestroy(activity);
	}
	if (amazonAdapter != null) {
		amazonAdapter.onDestroy(activity);
	}
	if (noOpAdapter5 != null) {
		noOpAdapter5.onDestroy(activity);
	}
	if (appLovinAdapter != null) {
		appLovinAdapter.onDestroy(activity);
	}
	if (noOpAdapter6 != null) {
		noOpAdapter6.onDestroy(activity);
	}
	if (airpushAdapter != null) {
		airpushAdapter.onDestroy(activity);
	}
	if (airpush360Adapter != null) {
		airpush360Adapter.onDestroy(activity);
	}
	if (noOpAdapter7 != null) {
		noOpAdapter7.onDestroy(activity);
	}
}

static void verifyAdapterTypes() {
	if (adMobAdapter != null) {
		AdMobNetworkAdapter adMobNetworkAdapter = adMobAdapter;
	}
	if (facebookAdapter != null) {
		FacebookNetworkAdapter facebookNetworkAdapter = facebookAdapter;
	}
	if (noOpAdapter3 != null) {
		NoOpAdAdapter3 noOpAdAdapter3 = noOpAdapter3;
	}
	if (noOpAdapter4 != null) {
		NoOpAdAdapter4 noOpAdAdapter4 = noOpAdapter4;
	}
	if (adZerkAdapter != null) {
		AdZerkNetworkAdapter adZerkNetworkAdapter = adZerkAdapter;
	}
	if (noOpAdapter1 != null) {
		NoOpAdAdapter1 noOpAdAdapter1 = noOpAdapter1;
	}
	if (leadBoltAdapter != null) {
		NoOpAdAdapter2 noOpAdapter2 = leadBoltAdapter;
	}
	if (interstitialAdapter != null) {
		InterstitialAdapter interstitialAdapterCopy = interstitialAdapter;
	}
	if (amazonAdapter != null) {
		AmazonNetworkAdapter amazonNetworkAdapter = amazonAdapter;
	}
	if (noOpAdapter5 != null) {
		NoOpAdAdapter5 noOpAdAdapter5Copy = noOpAdapter5;
	}
	if (appLovinAdapter != null) {
		AppLovinNetworkAdapter appLovinNetworkAdapter = appLovinAdapter;
	}
	if (noOpAdapter6 != null) {
		NoOpAdAdapter6 noOpAdapter6Copy = noOpAdapter6;
	}
	if (airpushAdapter != null) {
		AirpushNetworkAdapter airpushNetworkAdapter = airpushAdapter;
	}
	if (airpush360Adapter != null) {
		Airpush360NetworkAdapter airpush360NetworkAdapter = airpush360Adapter;
	}
	if (noOpAdapter7 != null) {
		NoOpAdAdapter7 noOpAdapter7Copy = noOpAdapter7;
	}
}

static void verifyAdapterTypesAlt() {
	if (adMobAdapter != null) {
		AdMobNetworkAdapter adMobNetworkAdapter = adMobAdapter;
	}
	if (facebookAdapter != null) {
		FacebookNetworkAdapter facebookNetworkAdapter = facebookAdapter;
	}
	if (noOpAdapter3 != null) {
		NoOpAdAdapter3 noOpAdAdapter3 = noOpAdapter3;
	}
	if (noOpAdapter4 != null) {
		NoOpAdAdapter4 noOpAdAdapter4 = noOpAdapter4;
	}
	if (adZerkAdapter != null) {
		AdZerkNetworkAdapter adZerkNetworkAdapter = adZerkAdapter;
	}
	if (noOpAdapter1 != null) {
		NoOpAdAdapter1 noOpAdAdapter1 = noOpAdapter1;
	}
	if (leadBoltAdapter != null) {
		NoOpAdAdapter2 noOpAdapter2 = leadBoltAdapter;
	}
	if (interstitialAdapter != null) {
		InterstitialAdapter interstitialAdapterCopy = interstitialAdapter;
	}
	if (amazonAdapter != null) {
		AmazonNetworkAdapter amazonNetworkAdapter = amazonAdapter;
	}
	if (noOpAdapter5 != null) {
		NoOpAdAdapter5 noOpAdAdapter5Copy = noOpAdapter5;
	}
	if (appLovinAdapter != null) {
		AppLovinNetworkAdapter appLovinNetworkAdapter = appLovinAdapter;
	}
	if (noOpAdapter6 != null) {
		NoOpAdAdapter6 noOpAdapter6Copy = noOpAdapter6;
	}
	if (airpushAdapter != null) {
		AirpushNetworkAdapter airpushNetworkAdapter = airpushAdapter;
	}
	if (airpush360Adapter != null) {
		Airpush360NetworkAdapter airpush360NetworkAdapter = airpush360Adapter;
	}
	if (noOpAdapter7 != null) {
		NoOpAdAdapter7 noOpAdapter7Copy = noOpAdapter7;
	}
}

static void noOp() {
}

/**
 * @return the number of ad networks that are enabled.
 */
private static int countEnabledNetworks() {
	// Only the adMob and leadBolt slots are counted, the two that this class can hand out; with
	// leadBoltEnabled false the result is 1 or 0.
	int numEnabled = 0;
	if (!adMobDisabled) {
		numEnabled++;
	}
	if (leadBoltEnabled) {
		numEnabled++;
	}
	return numEnabled;
}

/**
 * Creates the adapter on first use and returns the same instance afterwards, which also lets the
 * forwardOn* methods reach it.
 */
private static AdNetworkAdapter getAdMobAdapter() {
	if (adMobAdapter == null) {
		adMobAdapter = new AdMobNetworkAdapter();
	}
	return adMobAdapter;
}

/**
 * Same lazy creation for the leadBolt slot, which holds a NoOpAdAdapter2.
 */
private static AdNetworkAdapter getLeadBoltAdapter() {
	if (leadBoltAdapter == null) {
		leadBoltAdapter = new NoOpAdAdapter2();
	}
	return leadBoltAdapter;
}

@Override
public final void resetFallbackIndex() {
	// Setting 0 makes the next loadNextFallbackNetwork start again from slot 1.
	currentFallbackIndex = 0;
}

/**
 * Moves on to the next enabled fallback network and lets it show in the
 * given view.
 */
@Override
public final void loadNextFallbackNetwork(Activity activity, View view) {
	if (view != null) {
		AdNetworkAdapter adNetworkAdapter = null;
		// The index moves on before the scan, so the slot that just failed is not retried.
		// Example: from 1, a call scans 2..9. With leadBoltEnabled false nothing matches, the
		// adapter stays null and the index stays at 2. Each further call moves one slot on until
		// the index passes 9, after which the loop no longer runs.
		currentFallbackIndex++;
		for (int i = currentFallbackIndex; i <= maxFallbackIndex; i++) {
			// Slots are fixed numbers, 1 for adMob and 5 for leadBolt; every other slot number
			// matches nothing.
			if (!adMobDisabled && i == 1) {
				currentFallbackIndex = i;
				adNetworkAdapter = getAdMobAdapter();
				break;
			}

			if (leadBoltEnabled && i == 5) {
				currentFallbackIndex = i;
				adNetworkAdapter = getLeadBoltAdapter();
				break;
			}
		}

		if (adNetworkAdapter != null) {
			// Gives the adapter this manager to report back to, and marks it as not loaded before
			// the new attempt.
			adNetworkAdapter.fallbackController = this;
			adNetworkAdapter.adLoaded = false;
		}

		if (adNetworkAdapter != null) {
			// The view passed in is replaced by what ViewFinder.findView returns for the adapter's
			// network type; when that is null the adapter is never asked, though the slot still
			// counts as tried.
			view = ViewFinder.findView(view, adNetworkAdapter.getAdNetworkType());
			if (view != null) {
				adNetworkAdapter.canShowInView(activity, view);
			}
		}
	}
}

/**
 * Picks an ad network at random, weighted by the configured percentages.
 *
 * @return the chosen ad network, or null if none was chosen
 */
public final AdNetworkAdapter pickRandomNetwork() {
	AdNetworkAdapter adNetworkAdapter = null;
	if (enabled) {
		// randomRange falls in 0..99, and the network whose band contains it is chosen.
		int randomRange = new Random().nextInt(100);

		int numEnabled = countEnabledNetworks();
		int provisionedPercent = 0;
		if (!adMobDisabled) {
			provisionedPercent += adMobPercentage;
		}

		if (leadBoltEnabled) {
			provisionedPercent += leadBoltPercentage;
		}

		// spread 100% evenly over the enabled networks when the percentages don't add up
		if (provisionedPercent != 100 && numEnabled > 0) {
			// The remainder of 100 / numEnabled goes to the first enabled network in
			// adMob-then-leadBolt order, so the shares add up to exactly 100. Example: with 3
			// enabled, 100 % 3 = 1 and 100 / 3 = 33, giving 34, 33 and 33. With adMob enabled
			// alone, its starting -1 makes the sum -1, so its share becomes 100.
			int remainingTraffic = 100 % numEnabled;
			int networkTraffic = numEnabled != 1 ? 100 / numEnabled : 100;
			if (!adMobDisabled) {
				adMobPercentage = (networkTraffic + remainingTraffic);
				remainingTraffic = 0;
			}

			if (leadBoltEnabled) {
				leadBoltPercentage = networkTraffic + remainingTraffic;
			}
		}

		if (!cutOffsInitialized) {
			// Bands follow the same order: adMob covers [0, adMobCutOff) and leadBolt covers
			// [adMobCutOff, leadBoltCutOff). Example: shares of 50 and 50 give cutoffs of 50 and
			// 100.
			int cumulativeCutOff = 0;
			if (!adMobDisabled) {
				adMobCutOff = cumulativeCutOff + adMobPercentage;
				cumulativeCutOff += adMobPercentage;
			}

			if (leadBoltEnabled) {
				leadBoltCutOff = cumulativeCutOff + leadBoltPercentage;
				cumulativeCutOff += leadBoltPercentage;
			}
		}

		// Both tests are guarded by the enabled flags, so when no network is enabled nothing
		// matches and null is returned, even if older cutoffs remain.
		if (!adMobDisabled && randomRange < adMobCutOff) {
			adNetworkAdapter = getAdMobAdapter();
		} else if (leadBoltEnabled && randomRange < leadBoltCutOff) {
			adNetworkAdapter = getLeadBoltAdapter();
		}

		if (adNetworkAdapter != null) {
			adNetworkAdapter.fallbackController = this;
			adNetworkAdapter.adLoaded = false;
			// Resetting the fallback position means a later loadNextFallbackNetwork scans from
			// slot 1.
			currentFallbackIndex = 0;
		}
		return adNetworkAdapter;
	}
	return adNetworkAdapter;
}
}

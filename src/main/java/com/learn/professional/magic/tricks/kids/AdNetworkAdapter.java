package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * One ad network. The lifecycle calls do nothing unless an adapter overrides them.
 */
public abstract class AdNetworkAdapter {
FallbackController fallbackController;
boolean adLoaded;

/** The number by which ViewFinder finds the view that this adapter shows its ads in. */
protected abstract int getAdNetworkType();

protected abstract boolean isAvailable();

/** Shows an ad in a view that this adapter made before. */
protected abstract boolean canShowInView(Activity activity, View containerView);

public abstract boolean showAd(Activity activity, ViewGroup containerView, AdRequestOptions options);

protected void onResume(Activity activity) {
}

protected void onPause(Activity activity) {
}

protected void onDestroy(Activity activity) {
}
}

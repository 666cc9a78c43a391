package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.view.View;

/**
 * What an ad adapter calls back when its ad fails: the next network in line gets the view.
 */
public interface FallbackController {
void resetFallbackIndex();

void loadNextFallbackNetwork(Activity activity, View view);
}

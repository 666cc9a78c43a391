/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a Parcel and makes typed arrays of
 * it.
 */
package com.learn.professional.magic.tricks.kids;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelStateCreator implements Parcelable.Creator {
@Override
public final Object[] newArray(int size) {
	return new SlidingPanel.SavedState[size];
}

@Override
public final Object createFromParcel(Parcel parcel) {
	return new SlidingPanel.SavedState(parcel);
}
}

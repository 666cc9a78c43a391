/*
 * Tests SlidingPanel: hide() must slide the panel out and leave it GONE only when the animation
 * ends, and its shown or hidden state must survive a write to and read from a Parcel.
 * HideAfterAnimationListener, which sets a view to GONE when its animation ends, is also checked
 * on its own. Each test builds its panels on a launcher page made fresh for that test.
 */
package com.learn.professional.magic.tricks.kids;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own page.
     */
    private final Custompage313239 page = Robolectric.buildActivity(Custompage313239.class).setup().get();

    @Test
    public void hiddenPanelIsGoneOnceTheSlideEnds() {
        SlidingPanel panel = new SlidingPanel(page);
        ((LinearLayout) page.findViewById(R.id.contentLayout)).addView(panel);
        panel.hide();
        Animation slide = panel.getAnimation();
        // The first call fixes the animation's start time at 1000, so the panel must still be
        // visible mid-slide.
        slide.getTransformation(1000, new Transformation());
        assertEquals(View.VISIBLE, panel.getVisibility());
        // One millisecond past the duration ends the animation, and its end listener must set the
        // panel to GONE.
        slide.getTransformation(1000 + slide.getDuration() + 1, new Transformation());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void shownStateSurvivesSaveAndRestore() {
        for (int visibility : new int[] { View.VISIBLE, View.GONE }) {
            SlidingPanel panel = new SlidingPanel(page);
            panel.setVisibility(visibility);
            Parcel parcel = Parcel.obtain();
            panel.onSaveInstanceState().writeToParcel(parcel, 0);
            // Rewinds the parcel so reading starts at the first value written.
            parcel.setDataPosition(0);
            SlidingPanel restored = new SlidingPanel(page);
            // The restored panel starts in the opposite state, so the check passes only if
            // restoring really sets the visibility.
            restored.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            restored.onRestoreInstanceState((Parcelable) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel));
            assertEquals(visibility, restored.getVisibility());
            parcel.recycle();
        }
    }

    @Test
    public void hideAfterAnimationListenerHidesItsView() {
        View view = new View(page);
        // A null animation is passed because the listener is expected to use only the view it was
        // given.
        new HideAfterAnimationListener(view).onAnimationEnd(null);
        assertEquals(View.GONE, view.getVisibility());
    }
}

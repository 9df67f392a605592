/*
 * Checks two app-wide pieces: AnalyticsTrackers, set up once when SimsCheats starts, and the
 * CheatsView banner, whose visibility depends on the static SimsCheats.showAds and hasPlayServices
 * flags.
 */
package com.alveza.simscheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndAdsTest {

    @Test
    public void trackersAreInitializedOnceAndKeptPerTarget() {
        // Once the main activity has started, a second initialize throws IllegalStateException.
        Robolectric.buildActivity(SimsCheats.class).setup();
        assertThrows(IllegalStateException.class, () -> AnalyticsTrackers.initialize(RuntimeEnvironment.getApplication()));

        Tracker tracker = AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP);
        assertEquals("UA-00000000-1", tracker.get("&tid"));
        // Asking again for the same target returns the same Tracker object, not a new one.
        assertSame(tracker, AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP));
    }

    @Test
    public void adsShowOnlyWhenEnabledAndPlayServicesArePresent() {
        Robolectric.buildActivity(SimsCheats.class).setup();
        Intent intent = new Intent().putExtra("gameID", "sims3");
        // These flags are static and outlive the test, so the finally block puts showAds back to
        // false.
        SimsCheats.hasPlayServices = true;
        try {
            SimsCheats.showAds = true;
            ActivityController<CheatsView> enabled = Robolectric.buildActivity(CheatsView.class, intent).setup();
            assertEquals(View.VISIBLE, enabled.get().findViewById(R.id.adView).getVisibility());
            enabled.pause().stop().destroy();

            SimsCheats.showAds = false;
            assertEquals(View.GONE, Robolectric.buildActivity(CheatsView.class, intent).setup().get().findViewById(R.id.adView).getVisibility());

            SimsCheats.showAds = true;
            SimsCheats.hasPlayServices = false;
            // Ads switched on but without Play Services still hides the banner, so both flags must
            // be true.
            assertEquals(View.GONE, Robolectric.buildActivity(CheatsView.class, intent).setup().get().findViewById(R.id.adView).getVisibility());
        } finally {
            SimsCheats.showAds = false;
        }
    }
}

/*
 * Checks the main screen's navigation. A game button, found by its tag, starts CheatsView with
 * that tag as gameID, and the toolbar's About item, id 0, starts InfoView.
 */
package com.alveza.simscheats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimsCheatsTest {

    @Test
    public void gameButtonsAndAboutItemOpenTheirScreens() {
        SimsCheats main = Robolectric.buildActivity(SimsCheats.class).setup().get();

        main.getWindow().getDecorView().findViewWithTag("sims2").performClick();
        Intent cheats = shadowOf(main).getNextStartedActivity();
        assertEquals(CheatsView.class.getName(), cheats.getComponent().getClassName());
        assertEquals("sims2", cheats.getStringExtra("gameID"));

        // Idling first lets any menu setup posted to the main looper finish before the menu is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) main.findViewById(R.id.simscheats_toolbar)).getMenu();
        assertEquals("About", menu.findItem(0).getTitle());
        menu.performIdentifierAction(0, 0);
        assertEquals(InfoView.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

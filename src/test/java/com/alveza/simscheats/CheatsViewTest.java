/*
 * Drives CheatsView through Robolectric with a gameID extra. It checks the tabs per game, the HTML
 * loaded into each page's WebView, the chosen page saved in MyPreferences, the error toasts, and
 * the left-slide exits of CheatsView and InfoView. Each test starts from empty preferences with
 * Play Services off. The open helper idles the main looper after setup so that posted work has run
 * before any assertion.
 */
package com.alveza.simscheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheatsViewTest {

    /** A cheats view whose preferences break once it is up, so saving a page fails. */
    public static class UnsavableCheatsView extends CheatsView {
        /**
         * Starts false, so onCreate can still read preferences; the test sets it only after the
         * screen is up.
         */
        boolean broken;

        @Override
        public SharedPreferences getSharedPreferences(String name, int mode) {
            // Returning null makes the page save fail, which the view reports with the "Could not
            // save the selected page" toast.
            return broken ? null : super.getSharedPreferences(name, mode);
        }
    }

    @Before
    public void noStoredPagesNorPlayServices() {
        // Clears every stored page choice so no test opens at a page that an earlier one saved;
        // commit writes synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().clear().commit();
        // With Play Services off, the ad banner stays hidden in these tests.
        SimsCheats.hasPlayServices = false;
    }

    static <T extends CheatsView> ActivityController<T> open(Class<T> type, String gameId) {
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent().putExtra("gameID", gameId)).setup();
        // Runs whatever setup posted to the main looper before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static ViewGroup tabs(Activity activity) {
        // The tab layout's first child is the strip holding one view per tab, so its child count
        // equals the page count.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
    }

    static int page(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem();
    }

    @Test
    public void showsOnePageOfCheatsPerPlatform() {
        CheatsView cheats = open(CheatsView.class, "sims2").get();

        assertEquals("The Sims 2", cheats.getTitle());
        assertEquals(View.VISIBLE, cheats.findViewById(R.id.tabs).getVisibility());
        // sims2 has five pages, and the third tab reads Xbox.
        assertEquals(5, tabs(cheats).getChildCount());
        assertEquals("Xbox", ((TextView) tabs(cheats).getChildAt(2)).getText());
        // Page 0's fragment is found by the adapter's tag: "android:switcher:", then the pager id,
        // then the position.
        WebView web = (WebView) cheats.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        assertTrue(web.getMeasuredWidth() > 0);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<dt>motherlode</dt>"));
        assertTrue(html.contains("font-size: 100%;") && html.contains("width: 28px;"));

        // For sims4 the whole tab strip is hidden.
        assertEquals(View.GONE, open(CheatsView.class, "sims4").get().findViewById(R.id.tabs).getVisibility());
    }

    @Test
    public void remembersTheChosenPlatform() {
        ActivityController<CheatsView> controller = open(CheatsView.class, "sims3");
        tabs(controller.get()).getChildAt(1).performClick();
        // Clicking the second tab stores its page key under the game id, so sims3 with page 1
        // gives sims3-ps3360.
        assertEquals("sims3-ps3360", RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getString("sims3", ""));
        // A fresh view for the same game reopens at the stored page 1.
        assertEquals(1, page(open(CheatsView.class, "sims3").get()));

        // Preferences are wiped before recreate, so landing on page 1 again shows that the choice
        // survives through saved instance state alone.
        noStoredPagesNorPlayServices();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page(controller.get()));
    }

    @Test
    public void errorsShowToastsAndTheScreenStaysUp() {
        CheatsView cheats = open(CheatsView.class, "sims4").get();
        // A fragment for a game key with no cheats file shows the open-error toast, and the
        // activity keeps running.
        cheats.getFragmentManager().beginTransaction().add(CheatsFragment.newInstance("sims5"), "missing").commit();
        cheats.getFragmentManager().executePendingTransactions();
        assertEquals("Error\nCould not open cheats file.", ShadowToast.getTextOfLatestToast());
        assertFalse(cheats.isFinishing());

        UnsavableCheatsView unsavable = open(UnsavableCheatsView.class, "sims1").get();
        // It breaks only after setup, so creation succeeds and only the save on the tab click
        // fails.
        unsavable.broken = true;
        tabs(unsavable).getChildAt(1).performClick();
        // The save toast appears only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error\nCould not save the selected page.", ShadowToast.getTextOfLatestToast());
        assertFalse(unsavable.isFinishing());
    }

    @Test
    public void backAndUpFinishWithLeftSlide() {
        CheatsView cheats = open(CheatsView.class, "sims1").get();
        // Up from the toolbar finishes CheatsView with left_slide_in as the enter animation, and
        // Back on InfoView uses left_slide_out as the exit animation.
        shadowOf(cheats).clickMenuItem(android.R.id.home);
        assertTrue(cheats.isFinishing());
        assertEquals(R.anim.left_slide_in, shadowOf(cheats).getPendingTransitionEnterAnimationResourceId());

        InfoView info = Robolectric.buildActivity(InfoView.class).setup().get();
        info.onBackPressed();
        assertTrue(info.isFinishing());
        assertEquals(R.anim.left_slide_out, shadowOf(info).getPendingTransitionExitAnimationResourceId());
    }
}

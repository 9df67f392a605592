package com.alveza.simscheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as the launcher does and follows it to the main screen. */
    @Test
    public void launcherOpensMainScreenAfterDelay() {
        // Under the US locale no consent is asked, and the timed launch runs.
        Locale.setDefault(Locale.US);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the activity the manifest gives the launcher intent and fills in its component,
        // as a real launcher start would.
        ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        launcher.setClassName(info.packageName, info.name);
        Activity launch = Robolectric.buildActivity(LaunchScreen.class, launcher).setup().get();

        // Nothing starts before the delay has run out.
        assertNull(shadowOf(launch).peekNextStartedActivity());
        // Advancing the looper 1234 ms runs the delayed step, which starts SimsCheats with
        // right_slide_in and finishes, as LaunchRunnable does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1234));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(SimsCheats.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.right_slide_in, shadowOf(launch).getPendingTransitionEnterAnimationResourceId());
        assertTrue(launch.isFinishing());

        SimsCheats main = Robolectric.buildActivity(SimsCheats.class, next).setup().get();
        assertTrue(main.findViewById(R.id.simscheats_toolbar).isShown());
        // Only prints the path taken and asserts nothing.
        System.out.println("Started " + info.name + ", then " + main.getLocalClassName() + " shows " + main.getTitle());
    }

    @Test
    public void consentInSwedenIsAskedOnce() {
        Locale.setDefault(new Locale("sv", "SE"));
        // With cleared preferences this is a first start, so agreedPP is unset.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().clear().commit();
        Activity launch = Robolectric.buildActivity(LaunchScreen.class).setup().get();

        TextView link = (TextView) launch.findViewById(R.id.privacy_policy_link);
        // The policy link is drawn underlined.
        assertTrue((link.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        link.performClick();
        Intent browser = shadowOf(launch).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://exampleapps.example/privacy/", browser.getDataString());

        ((ViewGroup) link.getParent()).getChildAt(2).performClick();
        // Clicking the parent's third child stores agreedPP as true and goes straight on to
        // SimsCheats with no delay.
        assertTrue(app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean("agreedPP", false));
        assertEquals(SimsCheats.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());

        Activity again = Robolectric.buildActivity(LaunchScreen.class).setup().get();
        // Once agreedPP is stored, no consent view is inflated, and the normal delayed launch
        // follows.
        assertNull(again.findViewById(R.id.privacy_policy_link));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1234));
        assertEquals(SimsCheats.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deepLinkOpensValidGameOnly() {
        Locale.setDefault(Locale.US);
        // The deep link's host is kept as the game id in the static SimsCheats.pendingGameId.
        Robolectric.buildActivity(LaunchScreen.class, new Intent(Intent.ACTION_VIEW, Uri.parse("simscheats://sims3"))).setup();
        assertEquals("sims3", SimsCheats.pendingGameId);
        Activity main = Robolectric.buildActivity(SimsCheats.class).setup().get();
        Intent cheats = shadowOf(main).getNextStartedActivity();
        assertEquals(CheatsView.class.getName(), cheats.getComponent().getClassName());
        assertEquals("sims3", cheats.getStringExtra("gameID"));
        // SimsCheats opens CheatsView for the pending id and then resets it to empty, so it is
        // used only once.
        assertEquals("", SimsCheats.pendingGameId);

        Robolectric.buildActivity(LaunchScreen.class, new Intent(Intent.ACTION_VIEW, Uri.parse("simscheats://sims9"))).setup();
        main = Robolectric.buildActivity(SimsCheats.class).setup().get();
        // An unknown id such as sims9 opens nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Resets the static field so that later tests start clean.
        SimsCheats.pendingGameId = "";
    }
}

/*
 * Main game-picker activity that also holds static state other screens read: showAds,
 * hasPlayServices, and the pendingGameId set by LaunchScreen. onCreate checks Play services,
 * initializes AnalyticsTrackers once per process, and sets up or hides the ad. It then forwards a
 * pending link id to CheatsView if the id is one of four known ids. viewCheats opens CheatsView
 * for a tapped view's tag, and the single menu item opens InfoView.
 */
package com.alveza.simscheats;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Arrays;
import java.util.List;

public class SimsCheats extends AppCompatActivity {

    /**
     * Starts false, so setupAds hides the ad view unless this is changed.
     */
    public static boolean showAds = false;
    /**
     * Rechecked in onCreate and on every onResume; CheatsView and InfoView read it before touching
     * analytics or ads.
     */
    public static boolean hasPlayServices;
    /**
     * Static so it outlives recreation of this activity; AnalyticsTrackers.initialize throws on a
     * second call, and this guard prevents one.
     */
    private static boolean analyticsInitialized = false;
    /**
     * Cleared before CheatsView starts, so recreating this activity does not open the same game
     * again; an id not in the list stays set.
     */
    public static String pendingGameId = "";

    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set view
        setContentView(R.layout.main);

        //Find toolbar and set as ActionBar
        setSupportActionBar((Toolbar) findViewById(R.id.simscheats_toolbar));

        //Check Google Play services status
        checkPlayServices();

        //Init Analytics
        if (!analyticsInitialized) {
            AnalyticsTrackers.initialize(this);
            analyticsInitialized = true;
        }

        //Get Analytics tracker and set up ads
        if (hasPlayServices) {
            // Obtain the shared Tracker instance.
            AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP);
            // Runs only with Play services; otherwise adView stays null, and the null checks in
            // the lifecycle methods skip it.
            setupAds();
        }

        //If it's a game ID, let's launch
        if (pendingGameId.length() > 0) {
            String[] validIds = new String[] {"sims4", "sims3", "sims2", "sims1"};
            List<String> validIdsList = Arrays.asList(validIds);
            if (validIdsList.contains(pendingGameId)) {
                String id = pendingGameId;
                pendingGameId = "";
                Intent intent = new Intent(this, CheatsView.class);
                intent.putExtra("gameID", id);
                startActivity(intent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (hasPlayServices) {
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        if (hasPlayServices) {
            GoogleAnalytics.getInstance(this).reportActivityStop(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        checkPlayServices();

        if(adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if(adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add the about item to the action bar.

        MenuItem about = menu.add(Menu.NONE,
                Menu.NONE,
                Menu.NONE,
                R.string.about);

        about.setIcon(R.drawable.ic_menu_action_about);
        about.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //Handle menu
        switch (item.getItemId()) {
            // The About item is added with Menu.NONE as its id.
            case Menu.NONE:
                Intent intent = new Intent(this, InfoView.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void viewCheats(View v) {
        // The tapped view's tag must be a String game id; any other tag type fails the cast.
        String gameId = (String) v.getTag();

        Intent intent = new Intent(this, CheatsView.class);
        intent.putExtra("gameID", gameId);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    private void setupAds() {
        if (!showAds) {
            hideAd();
        } else {
            loadAd();
        }
    }

    private void loadAd() {

        //Init ad
        adView = (AdView) findViewById(R.id.adView);

        // Same request as in CheatsView: the emulator and the two listed devices receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("E046DE8D99B85228A36EA21368769A3E")
                .addTestDevice("278D5A3729C07ADF011692B5C6BC5054")
                .build();
        adView.loadAd(adRequest);
    }

    private void hideAd() {
        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
    }

    /**
     * Any result other than SUCCESS counts as unavailable, even one the user could resolve.
     */
    private void checkPlayServices() {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS) {
            hasPlayServices = true;
        } else {
            hasPlayServices = false;
        }

    }

}

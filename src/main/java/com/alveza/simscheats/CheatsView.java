/*
 * Activity that shows the cheats for one game, with one tab per platform page. onCreate reads the
 * game id extra, builds the parallel lists pageLabels and pageKeys, picks the starting page, then
 * connects the ViewPager, CheatsPagerAdapter and tab strip. PageChangeListener writes back
 * cheatsFile and the remembered platform when the user switches tabs. Analytics runs only when
 * SimsCheats found Play services, and ads also need SimsCheats.showAds.
 */
package com.alveza.simscheats;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class CheatsView extends AppCompatActivity {

    /**
     * Package-private, like cheatsFile and pageKeys, so PageChangeListener can read and update it.
     */
    String gameId = "";
    /**
     * Holds gameId + "-" + the shown page key, or "" until a page is picked; onSaveInstanceState
     * saves it so a recreated activity reopens the same page.
     */
    String cheatsFile = "";
    private int currentPage = 0;
    private AdView adView;

    boolean multiPage = false;
    /**
     * Parallel with pageLabels: index i in each list describes the same page, and
     * selectCurrentPage relies on this.
     */
    final List<String> pageLabels = new ArrayList<>();
    final List<String> pageKeys = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Restore instance state
        if (savedInstanceState != null) {
            // Restored before selectCurrentPage runs, so recreation keeps the shown page instead
            // of falling back to the stored preference.
            cheatsFile = savedInstanceState.getString("cheatsFile");
        }

        //Set view
        setContentView(R.layout.cheatsview);

        //Get Analytics tracker
        if (SimsCheats.hasPlayServices) {
            // Obtain the shared Tracker instance.
            AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP);
        }

        //Find toolbar and set as ActionBar
        setSupportActionBar((Toolbar) findViewById(R.id.simscheats_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Initialise adView
        if (SimsCheats.showAds && SimsCheats.hasPlayServices) {
            loadAd();
        } else {
            // With ads off, the view is still assigned before being hidden, so the lifecycle
            // methods below also call resume, pause and destroy on it.
            adView = (AdView) findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
        }

        //Set up page labels and keys
        gameId = getIntent().getExtras().getString("gameID");
        // A missing extra falls back to the single-page id, so a null id still matches one of the
        // branches below.
        if (gameId == null) {
            gameId = "sims4";
        } //in case this comes back null

        if (gameId.equals("sims1")) {
            setTitle("The Sims");
            multiPage = true;
            pageLabels.add("PC/Mac");
            pageLabels.add("PS2/Xbox/GC");
            pageKeys.add("sims1-pcmac");
            pageKeys.add("sims1-consoles");
        } else if (gameId.equals("sims2")) {
            setTitle("The Sims 2");
            multiPage = true;
            pageLabels.add("PC/Mac");
            pageLabels.add("PS2");
            pageLabels.add("Xbox");
            pageLabels.add("GC");
            pageLabels.add("PSP");
            pageKeys.add("sims2-pcmac");
            pageKeys.add("sims2-ps2");
            pageKeys.add("sims2-xbox");
            pageKeys.add("sims2-gc");
            pageKeys.add("sims2-psp");
        } else if (gameId.equals("sims3")) {
            setTitle("The Sims 3");
            multiPage = true;
            pageLabels.add("PC/Mac");
            pageLabels.add("PS3/360");
            pageKeys.add("sims3-pcmac");
            pageKeys.add("sims3-ps3360");
        } else if (gameId.equals("sims4")) {
            setTitle("The Sims 4");
            // Single page: selectCurrentPage skips its loop, currentPage stays 0, and the tab
            // strip is hidden further down.
            multiPage = false;
            pageLabels.add("PC/Mac");
            pageKeys.add("sims4");
        }

        //Select the last-selected page
        selectCurrentPage();

        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);

        //Set adapter and show current page
        pager.setAdapter(new CheatsPagerAdapter(this, getFragmentManager()));
        // Must come after setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        pager.setCurrentItem(currentPage);

        //Set tabs
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setViewPager(pager);

        // setViewPager takes over the pager's listener, and the strip forwards page events to this
        // delegate.
        tabs.setOnPageChangeListener(new PageChangeListener(this));

        //Check multiPage
        if (!multiPage) {
            tabs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (SimsCheats.hasPlayServices) {
            GoogleAnalytics.getInstance(this).reportActivityStart(this);

            //Get selected platform
            String platform = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getString(gameId, "");

            //Send page screen GA event
            Tracker tracker = AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP);
            // The label is the platform key remembered for this game, or "" if none was ever
            // chosen; the action is the title set in onCreate.
            tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Game")
                            .setAction((String) getTitle())
                            .setLabel(platform)
                            .build()
            );
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        if (SimsCheats.hasPlayServices) {
            GoogleAnalytics.getInstance(this).reportActivityStop(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("cheatsFile", cheatsFile);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        //Handle menu
        switch (menuItem.getItemId()) {
            // The toolbar's up arrow behaves like back, slide animation included.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        //Return true
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);

    }

    /**
     * Sets currentPage, and fills cheatsFile when it is empty. Example: gameId "g", keys
     * ["k0","k1"], saved preference "k1", cheatsFile "": at i=1 the first branch sets cheatsFile
     * to "g-k1" and currentPage to 1. A restored, non-empty cheatsFile ignores the preference;
     * only an exact "g-key" match moves the page, and no match leaves page 0.
     */
    private void selectCurrentPage() {
        //Get selected platform
        String selectedPageKey = getSharedPreferences(
                "MyPreferences", Context.MODE_PRIVATE
        )
                .getString(gameId, "");

        currentPage = 0;

        if (multiPage) {
            int i = 0;
            for (String pageLabel : pageLabels) {
                String pageKey = pageKeys.get(i);

                if (selectedPageKey.equals(pageKey) && cheatsFile.length() == 0) {
                    cheatsFile = gameId + "-" + pageKey;
                    currentPage = i;
                } else if (cheatsFile.equals(gameId + "-" + pageKey)) {
                    currentPage = i;
                }

                i++;
            }
        }
    }

    /**
     * Marks the emulator and the two listed devices as test devices, then loads the request into
     * the layout's ad view.
     */
    private void loadAd() {

        //Init ad
        adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("E046DE8D99B85228A36EA21368769A3E")
                .addTestDevice("278D5A3729C07ADF011692B5C6BC5054")
                .build();
        adView.loadAd(adRequest);
    }
}

/*
 * About screen: a toolbar with an up arrow above a ListView that is filled once in onCreate.
 * populateList gives an ItemListAdapter a blank section, two entries with empty summaries and a
 * footer with the app version; InfoItemClickListener handles taps. Activity start and stop are
 * reported to analytics only when SimsCheats found Play services.
 */
package com.alveza.simscheats;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;

import com.alveza.listitems.EntryItem;
import com.alveza.listitems.FooterItem;
import com.alveza.listitems.ItemListAdapter;
import com.alveza.listitems.ListItem;
import com.alveza.listitems.SectionItem;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;

public class InfoView extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set view
        setContentView(R.layout.infoview);

        //Get Analytics tracker
        if (SimsCheats.hasPlayServices) {
            // Obtain the shared Tracker instance.
            AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP);
        }

        //Find toolbar and set as ActionBar
        setSupportActionBar((Toolbar) findViewById(R.id.simscheats_toolbar));
        // Adds the up arrow, which onOptionsItemSelected routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(R.string.about);

        //Setup list
        populateList();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (SimsCheats.hasPlayServices) {
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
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
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        //Handle menu
        switch (menuItem.getItemId()) {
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


    private void populateList() {
        ListView listView = (ListView) findViewById(R.id.listView);

        ArrayList<ListItem> items = new ArrayList<>();
        // An empty title and icon 0 make the adapter hide the icon, leaving a plain header row.
        items.add(new SectionItem("", 0));
        items.add(new EntryItem(getResources().getString(R.string.rate_this_app), "", 0, 1));
        items.add(new EntryItem(getResources().getString(R.string.privacy_policy), "", 0, 1));

        // Stays "" if the package lookup fails, so the footer then begins with the newline.
        String versionString = "";
        try {
            // The version string resource, a space and the installed versionName form the first
            // footer line.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionString = getResources().getString(R.string.version) + " " + versionName;
        } catch (NullPointerException npe) {
            Log.e("SimsCheatsLog", "Error: NullPointerException: " + npe.getMessage());
        } catch (PackageManager.NameNotFoundException nnfe) {
            Log.e("SimsCheatsLog", "Error: NameNotFoundException: " + nnfe.getMessage());
        }

        items.add(new FooterItem(versionString + "\n© 2011-2016 Example Apps Co"));

        ItemListAdapter adapter = new ItemListAdapter(this, items, false);
        listView.setAdapter(adapter);
        // Positions reaching the listener follow the list order: 0 is the section, 1 and 2 the
        // entries, 3 the footer.
        listView.setOnItemClickListener(new InfoItemClickListener(this));
    }
}

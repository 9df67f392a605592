package com.alveza.simscheats;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.Arrays;
import java.util.Locale;

public class LaunchScreen extends AppCompatActivity {

    private static SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

        //Check the action
        Intent intent = getIntent();
        String action = intent.getAction();

        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            SimsCheats.pendingGameId = data.toString().replace("simscheats://", "");
        }

        //Check user's country
        String[] euList = new String[]{"AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GB", "GR", "HR", "HU", "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "SE"};
        // The country comes from the default locale, not from location, so the device's locale
        // setting decides whether consent is asked.
        String userCountry = Locale.getDefault().getCountry();

        preferences = getSharedPreferences(
                "MyPreferences", Context.MODE_PRIVATE);

        if(!preferences.getBoolean("agreedPP", false) && Arrays.asList(euList).contains(userCountry)) {
            setContentView(R.layout.launch_screen_with_privacy);
            TextView privacyLink = (TextView) findViewById(R.id.privacy_policy_link);
            privacyLink.setPaintFlags(privacyLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            setContentView(R.layout.launch_screen);

            //Start application
            final Handler handler = new Handler();
            final int wait = 1234;
            // The delay is in milliseconds.
            handler.postDelayed(new LaunchRunnable(this), wait);
        }
    }

    public void viewPrivacyPolicy (View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://exampleapps.example/privacy/"));
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(browserIntent);
    }

    public void goToMainActivity (View v) {
        // Stored before navigating, so later launches skip the consent layout and take the delayed
        // start.
        preferences.edit().putBoolean("agreedPP", true).apply();

        //Start application
        Intent intent = new Intent(this, SimsCheats.class);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        // Removes the splash from the back stack, so back from the main screen does not return
        // here.
        finish();
    }

}

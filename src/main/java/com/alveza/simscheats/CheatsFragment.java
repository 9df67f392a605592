/*
 * Shows one page of cheat codes in a WebView by merging two HTML assets. newInstance stores the
 * asset base name in the fragment arguments. onCreateView reads wrapper.html and the named page,
 * puts the cheat content and two size values into the wrapper's placeholders, and loads the
 * result. If either asset is missing or empty, the WebView stays blank; a missing asset also
 * triggers an error toast.
 */
package com.alveza.simscheats;

import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class CheatsFragment extends Fragment {

    /**
     * Arguments, unlike constructor fields, survive the framework recreating the fragment; the key
     * must match the one read in onCreateView.
     */
    public static CheatsFragment newInstance(String cheatsFile) {
        CheatsFragment f = new CheatsFragment();
        Bundle args = new Bundle();
        args.putString("cheatsFile", cheatsFile);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // v is the inflated layout
        View v = inflater.inflate(R.layout.cheats_fragment, container, false);

        //string for html string from assets
        String cheatsSrc = "";

        String cheatsFile = getArguments().getString("cheatsFile");
        String cheatsCodes = "";

        WebView webView = (WebView) v.findViewById(R.id.webview);

        //set webView's background colour to transparent
        webView.setBackgroundColor(Color.TRANSPARENT);

        //read wrapper.html into cheatsSrc
        try {
            InputStream input = getActivity().getAssets().open("wrapper.html");
            InputStreamReader inputStreamReader = new InputStreamReader(input);
            BufferedReader buffreader = new BufferedReader(inputStreamReader);

            StringBuilder result = new StringBuilder();

            try {
                String line;
                // readLine strips line terminators, so each line gets its '\n' back.
                while ((line = buffreader.readLine()) != null) {
                    result.append(line);
                    result.append('\n');
                }

            } catch (IOException e) {

                // A failure partway through reading is rethrown unchecked instead of reaching the
                // outer catch, so it does not produce the toast.
                throw new RuntimeException(e);
            }
            input.close();

            cheatsSrc = result.toString();

        } catch (IOException e) {
            cheatsSrc = "";
            getActivity().runOnUiThread(new WrapperErrorToast(this));
        }

        //read cheats file into cheatsCodes
        try {
            // Lower-cases with a fixed English locale so the asset name does not depend on the
            // device language; for example, "Game-PC" opens "game-pc.html".
            InputStream input = getActivity().getAssets().open(cheatsFile.toLowerCase(Locale.ENGLISH) + ".html");
            InputStreamReader inputStreamReader = new InputStreamReader(input);
            BufferedReader buffreader = new BufferedReader(inputStreamReader);

            StringBuilder result = new StringBuilder();

            try {
                String line;
                while ((line = buffreader.readLine()) != null) {
                    result.append(line);
                    result.append('\n');
                }

            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            input.close();

            cheatsCodes = result.toString();

        } catch (IOException e) {
            getActivity().runOnUiThread(new CheatsFileErrorToast(this));
        }

        //replace cheat codes in wrapper with retrieved file codes
        if (cheatsSrc.length() > 0 && cheatsCodes.length() > 0) {
            String replace = cheatsSrc.replace("{%CHEAT_CODES%}", cheatsCodes);

            String size = "100"; //in percentage
            String iconSize = "28"; //in dp
            // Scales the page by screen size class: xlarge gives 115% font and 36dp icons, large
            // gives 107% and 32dp, and any other size keeps 100% and 28dp.
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                size = "115";
                iconSize = "36";
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                size = "107";
                iconSize = "32";
            }

            String replaceSize = replace.replace("{%FONT_SIZE%}", size);
            String replaceIconSize = replaceSize.replace("{%ICON_SIZE%}", iconSize);

            // The asset base URL lets relative references in the merged HTML resolve to files
            // under assets.
            webView.loadDataWithBaseURL("file:///android_asset/", replaceIconSize, "text/html", "utf-8", "file:///android_asset/");
        }

        return v;
    }

}

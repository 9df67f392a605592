package com.alveza.simscheats;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the store page for row 1 and the privacy policy for row 2 of the about list.
 */
class InfoItemClickListener implements AdapterView.OnItemClickListener {
    final InfoView infoView;

    InfoItemClickListener(InfoView infoView) {
        this.infoView = infoView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Uri uri;
        switch (position) {
            case 1:
                uri = Uri.parse("market://details?id=" + infoView.getPackageName());
                break;
            case 2:
                uri = Uri.parse("http://exampleapps.example/privacy/");
                break;
            // Any other row, such as 0 or the footer at 3, opens nothing.
            default:
                return;
        }
        infoView.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}

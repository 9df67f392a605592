/*
 * Runnable that shows a long toast joining the localized error string and a fixed message;
 * CheatsFragment posts it to the UI thread when its cheats asset cannot be opened.
 */
package com.alveza.simscheats;

import android.widget.Toast;

class CheatsFileErrorToast implements Runnable {
    final CheatsFragment fragment;

    CheatsFileErrorToast(CheatsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        Toast.makeText(
                fragment.getActivity(),
                fragment.getResources().getString(R.string.error) + "\n" + "Could not open cheats file.",
                Toast.LENGTH_LONG
        ).show();
    }

}

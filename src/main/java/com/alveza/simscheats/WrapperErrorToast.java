/*
 * Runnable that shows a long toast joining the localized error string and a fixed message;
 * CheatsFragment posts it to the UI thread when wrapper.html cannot be opened.
 */
package com.alveza.simscheats;

import android.widget.Toast;

class WrapperErrorToast implements Runnable {
    final CheatsFragment fragment;

    WrapperErrorToast(CheatsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        Toast.makeText(
                fragment.getActivity(),
                fragment.getResources().getString(R.string.error) + "\n" + "Could not open HTML wrapper.",
                Toast.LENGTH_LONG
        ).show();
    }

}

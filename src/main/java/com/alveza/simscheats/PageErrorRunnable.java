/*
 * Shows a long toast on the cheats view built from the error string resource, a newline and a
 * fixed message; CheatsViewTest expects "Error\nCould not save the selected page."
 */
package com.alveza.simscheats;

import android.widget.Toast;

/**
 * Toast for a selected page that could not be saved.
 */
class PageErrorRunnable implements Runnable {
    final PageChangeListener listener;

    PageErrorRunnable(PageChangeListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        Toast.makeText(
                listener.cheatsView,
                listener.cheatsView.getResources().getString(R.string.error) + "\n" + "Could not save the selected page.",
                Toast.LENGTH_LONG
        ).show();
    }

}

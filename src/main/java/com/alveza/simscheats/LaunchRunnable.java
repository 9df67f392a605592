/*
 * Leaves the launch screen for the SimsCheats main activity with a rightward slide, then finishes
 * the launch screen so Back does not return to it.
 */
package com.alveza.simscheats;

import android.content.Intent;

/**
 * Opens the main screen once the launch screen's delay has passed.
 */
class LaunchRunnable implements Runnable {
    final LaunchScreen launchScreen;

    LaunchRunnable(LaunchScreen launchScreen) {
        this.launchScreen = launchScreen;
    }


    @Override
    public void run() {
        Intent intent = new Intent(launchScreen, SimsCheats.class);
        launchScreen.startActivity(intent);
        // Must directly follow startActivity to apply to this switch.
        launchScreen.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        launchScreen.finish();
    }

}

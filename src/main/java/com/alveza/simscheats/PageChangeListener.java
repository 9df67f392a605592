/*
 * Keeps CheatsView's selection in sync with the pager. On each page selection it sets cheatsFile
 * to gameId + "-" + key and saves the key under the game id in "MyPreferences", where
 * selectCurrentPage reads it on a later launch. Scroll callbacks do nothing.
 */
package com.alveza.simscheats;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final CheatsView cheatsView;

    PageChangeListener(CheatsView cheatsView) {
        this.cheatsView = cheatsView;
    }


    @Override
    public void onPageSelected(int position) {
        //Save the selected page position for future use
        try {
            String pageKey = cheatsView.pageKeys.get(position);
            cheatsView.cheatsFile = cheatsView.gameId + "-" + pageKey;

            SharedPreferences.Editor editor = cheatsView.getSharedPreferences(
                    "MyPreferences", Context.MODE_PRIVATE).edit();
            editor.putString(cheatsView.gameId, pageKey);
            // apply writes asynchronously, so switching pages does not wait on storage.
            editor.apply();
        } catch (NullPointerException npe) {
            cheatsView.runOnUiThread(new PageErrorRunnable(this));
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

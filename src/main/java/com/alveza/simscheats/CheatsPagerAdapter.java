/*
 * Feeds the cheats view's pager one CheatsFragment per entry of its pageKeys list and titles each
 * tab with pageLabels at the same index. Both lists are read on every call, so pageLabels must be
 * at least as long as pageKeys.
 */
package com.alveza.simscheats;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

/**
 * One CheatsFragment a page, for the page keys of the cheats view, titled with its page labels.
 */
class CheatsPagerAdapter extends FragmentPagerAdapter {
    final CheatsView cheatsView;

    CheatsPagerAdapter(CheatsView cheatsView, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.cheatsView = cheatsView;
    }


    @Override
    public int getCount() {
        return cheatsView.pageKeys.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return cheatsView.pageLabels.get(position);
    }


    @Override
    public Fragment getItem(int position) {
        // A new fragment is built only when the manager holds none under this page's tag.
        return CheatsFragment.newInstance(cheatsView.pageKeys.get(position));
    }
}

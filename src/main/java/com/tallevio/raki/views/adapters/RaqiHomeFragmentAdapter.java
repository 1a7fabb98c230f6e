/*
 * Supplies the two home tabs to a view pager: position 0 is a RaqiRoqatListFragment and position 1
 * is a RaqiAdsFragment, each built fresh when the pager asks for it. Tab titles come from the
 * array passed in.
 */
package com.tallevio.raki.views.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tallevio.raki.views.fragments.RaqiAdsFragment;
import com.tallevio.raki.views.fragments.RaqiRoqatListFragment;

public class RaqiHomeFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * A public static, non-final count returned by getCount; the titles array needs at least this
     * many entries because getPageTitle indexes it directly.
     */
    public static int int_items = 2;
    private String[] mTabsTitle;

    public RaqiHomeFragmentAdapter(FragmentManager childFragmentManager, String[] mTabsTitle) {
        super(childFragmentManager);
        this.mTabsTitle = mTabsTitle;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0 :
                return new RaqiRoqatListFragment();
            case 1 :
                return new RaqiAdsFragment();
        }
        // Positions other than 0 and 1 return null.
        return null;
    }

    @Override
    public int getCount() {
        return int_items;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabsTitle[position];
    }
}

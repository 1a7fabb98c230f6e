/*
 * Supplies two tabs for a pager: position 0 is a RoqatListFragment and position 1 an AdsFragment,
 * each created anew on request, with titles taken from the array passed in.
 */
package com.tallevio.raki.views.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tallevio.raki.views.fragments.AdsFragment;
import com.tallevio.raki.views.fragments.RoqatListFragment;

public class AgentHomeFragmentAdapter extends FragmentStatePagerAdapter {

  private String[] mTabsTitle;

  /**
   * Public, static and mutable, and getCount returns it; tabsTitle needs at least this many
   * entries because getPageTitle indexes it by position, and getItem returns null for any position
   * past 1.
   */
  public static int int_items = 2;

  public AgentHomeFragmentAdapter(@NonNull FragmentManager fm, String[] tabsTitle) {
    super(fm);
    mTabsTitle = tabsTitle;
  }

  @Override public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return new RoqatListFragment();
      case 1:
        return new AdsFragment();
    }
    return null;
  }

  @Override public int getCount() {
    return int_items;
  }

  @Nullable @Override public CharSequence getPageTitle(int position) {
    return mTabsTitle[position];
  }
}

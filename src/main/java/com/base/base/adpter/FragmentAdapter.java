/*
 * Pager adapter that serves pages from a fixed list of fragments, with an optional matching list
 * of titles. The page count comes from the fragment list alone.
 */
package com.base.base.adpter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.base.BaseFragment;

import java.util.List;

/**
 * FragmentStatePagerAdapter适配器
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, @Nullable List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Both branches return the same object, so the cast leaves the result unchanged.
        if (fragments.get(position) instanceof BaseFragment) {
            return (BaseFragment) fragments.get(position);
        } else {
            return fragments.get(position);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list gives "" for every page; otherwise it needs an entry at each page
        // position, or get throws.
        return titles == null ? "" : titles.get(position);
    }
}

/*
 * Sets up a tab screen: it sets the subclass layout, finds the indicator and view pager by fixed
 * ids, then calls initData, initViews2 and initViewPager in that order. Fragments and titles
 * filled in during the first two calls are the ones the pager adapter receives, and with no
 * fragments the pager is left without an adapter.
 */
package com.base.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.base.base.adpter.FragmentAdapter;
import com.base.http.R;
import com.base.util.ListUtils2;
import com.base.widget.CustomViewPager;
import com.base.widget.magicindicator.MagicIndicator;

import java.util.List;

public abstract class BaseTabActivity extends BaseAppActivity {
    protected MagicIndicator indicator;
    protected CustomViewPager viewPager;
    /**
     * Tab titles, passed to the adapter together with fragments.
     */
    protected List<String> titles = ListUtils2.emptyList();
    protected List<Fragment> fragments = ListUtils2.emptyList();

    protected void initViewPager() {
        if (ListUtils2.isEmpty(fragments)) {
            return;
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(4);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews2();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain views with ids indicator and viewPager; otherwise the fields
        // stay null.
        setContentView(getLayoutId());
        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);
        // Data is prepared before views and pager, so the lists are filled when initViewPager
        // reads them.
        initData();
        initViews2();
        initViewPager();
    }
}

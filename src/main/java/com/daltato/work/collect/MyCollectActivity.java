/*
 * Hosts the "我的收藏" screen as two tabs, saved recruitment posts and saved job posts, over the base
 * class's viewPager. initViews2 and initData fill the fragments and titles lists the tab base
 * uses. onCreate then builds a tab bar from titles, binds it to the pager so taps and swipes stay
 * in step, and opens the tab given by the KEY_DATA extra.
 */
package com.daltato.work.collect;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.base.BaseTabActivity;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.system.ScreenTool;
import com.base.widget.magicindicator.MagicIndicator;
import com.base.widget.magicindicator.ViewPagerHelper;
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.base.widget.magicindicator.buildins.UIUtil;
import com.daltato.work.R;

/**
 * The route path lets other modules open this screen through the router.
 */
@Route(path = "/work/MyCollectActivity")
public class MyCollectActivity extends BaseTabActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.work_activity_my_collect;
    }

    @Override
    protected void initViews2() {
        fragments = ListUtils2.asList(
                new CollectFindWorkerFragment(),
                new CollectFindJobFragment()
        );
    }

    @Override
    protected void initData() {
        titles = ListUtils2.asList("招工信息", "找活信息");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的收藏");
        // KEY_DATA picks the starting tab: 0 (the default) opens recruitment posts, 1 opens job
        // posts.
        initialTab = getIntent().getIntExtra("KEY_DATA", 0);

        MagicIndicator indicator = findViewById(R.id.indicator);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the bar's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while titles is null, so the bar builds empty instead of failing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText((CharSequence) titles.get(index));
                titleView.setNormalColor(ResUtils.getColor4(R.color.colorTextGray));
                titleView.setSelectedColor(ResUtils.getColor4(R.color.colorPrimary));
                // Tapping a title moves the pager; the reverse direction, swipes updating the bar,
                // comes from ViewPagerHelper.bind.
                titleView.setOnClickListener(v -> selectTab(index, v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ResUtils.getColor4(R.color.colorPrimary));
                indicator.setMode(2);
                // The underline is a fixed 80dp converted to pixels, in the primary color.
                indicator.setLineWidth(ScreenTool.dip2px(80.0F));
                return indicator;
            }

            private void selectTab(int index, View view) {
                viewPager.setCurrentItem(index);
            }
        });
        indicator.setNavigator(navigator);

        LinearLayout titleContainer = navigator.getTitleContainer();
        // Dividers go only between titles, not at the ends, inset 3dp top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 3.0));
        titleContainer.setDividerDrawable(
                getResources().getDrawable(R.drawable.simple_splitter)
        );

        ViewPagerHelper.bind(indicator, viewPager);

        // Set after binding so the indicator also moves to the initial tab.
        viewPager.setCurrentItem(initialTab);
    }

    // 当前或默认的标签序号
    private int initialTab;
}

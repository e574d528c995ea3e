/*
 * Builds a tab strip from a CommonNavigatorAdapter. init() rebuilds two stacked LinearLayouts,
 * indicator below and titles above. They sit in a plain frame in adjust mode and in a
 * HorizontalScrollView otherwise. After each layout, onLayout records each title's bounds as
 * PositionData and hands the list to the indicator. Pager events from MagicIndicator then move the
 * indicator, update title states and scroll the selected title toward the center. mSelectedIndex
 * links init, onLayout and onPageSelected.
 */
package com.base.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.base.widget.magicindicator.abs.IPagerNavigator;
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.base.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator under them. In adjust mode the titles share the width.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private LinearLayout mTitleContainer;
    private LinearLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Read by init and onPageSelected, so a change takes effect at the next rebuild: attach,
     * setAdapter or notifyDataSetChanged.
     */
    private boolean mAdjustMode;
    /**
     * Starts at 0 and survives rebuilds, so init marks the same title as selected again.
     */
    private int mSelectedIndex;
    /**
     * The list is reused and cleared on each layout. The indicator receives this same list object.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    /**
     * Any change notified by the adapter rebuilds the whole view tree.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    @Override
    public void notifyDataSetChanged() {
        // This goes through the adapter's observable to mObserver and then to init(). With no
        // adapter it does nothing.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The observer is registered before notifyDataSetChanged, so that call reaches it and
        // triggers the rebuild. A null adapter instead calls init() directly and leaves an empty
        // frame.
        if (mAdapter == adapter) return;
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
            mAdapter.notifyDataSetChanged();
        } else {
            init();
        }
    }

    private void init() {
        // Discards the previous titles, indicator and scroll position.
        removeAllViews();
        View root;
        FrameLayout content = new FrameLayout(getContext());
        mIndicatorContainer = new LinearLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        // The indicator container is added first, so the frame draws it under the titles. Both
        // share one coordinate space, so title bounds can place the indicator.
        content.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            root = content;
        } else {
            HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            // When the titles are narrower than the strip, the content is stretched to the strip's
            // width.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root = scrollView;
        }
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Without an adapter, only the empty containers remain.
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // A title that is not a View is skipped. Child indexes match adapter positions only
            // when every title is a View.
            if (titleView instanceof View) {
                // In adjust mode, width 0 with a weight splits the strip. Three titles of weight 1
                // in 900 px get 300 px each.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, mAdapter.getTitleWeight(getContext(), i))
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) titleView, lp);
                if (i == mSelectedIndex) titleView.onSelected(i, count);
                else titleView.onDeselected(i, count);
            }
        }
        // A new indicator is fetched on every rebuild. One that is not a View is still fed data
        // and events but is not shown.
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before the first init, or with no adapter, there is nothing to measure.
        if (mAdapter == null || mTitleContainer == null) return;
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            // These bounds are relative to mTitleContainer, which lines up with the indicator
            // container.
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // Measurable titles report their text bounds. For others, the content equals the whole
            // title.
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            // Places the indicator under the selected title with no offset right after layout,
            // before any scroll event arrives.
            mIndicator.onPageScrolled(mSelectedIndex, 0, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) return;
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // The title at position leaves and the next one enters by the same fraction. With position
        // 2 and offset 0.3, title 2 gets onLeave(0.3) and title 3 gets onEnter(0.3). On the last
        // page getChildAt returns null, so no title enters.
        int count = mTitleContainer.getChildCount();
        View current = mTitleContainer.getChildAt(position);
        View next = mTitleContainer.getChildAt(position + 1);
        if (current instanceof IPagerTitleView) ((IPagerTitleView) current).onLeave(position, count, positionOffset, true);
        if (next instanceof IPagerTitleView) ((IPagerTitleView) next).onEnter(position + 1, count, positionOffset, true);
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored before the checks, so a later init still selects it.
        mSelectedIndex = position;
        if (mAdapter == null || mTitleContainer == null) return;
        if (mIndicator != null) mIndicator.onPageSelected(position);
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = mTitleContainer.getChildAt(i);
            if (!(v instanceof IPagerTitleView)) continue;
            if (i == position) ((IPagerTitleView) v).onSelected(i, count);
            else ((IPagerTitleView) v).onDeselected(i, count);
        }
        View selected = mTitleContainer.getChildAt(position);
        // getChildAt(0) is the root built by init(). It is a scroll view only outside adjust mode.
        if (!mAdjustMode && selected != null && getChildAt(0) instanceof HorizontalScrollView) {
            HorizontalScrollView scrollView = (HorizontalScrollView) getChildAt(0);
            // Centers the selected title. With a 1080 px strip and a 200 px title at left 1500,
            // this scrolls to 1500 − 440 = 1060.
            scrollView.smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) mIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Each attach rebuilds all views from the adapter.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    public IPagerIndicator getPagerIndicator() {
        return mIndicator;
    }
}

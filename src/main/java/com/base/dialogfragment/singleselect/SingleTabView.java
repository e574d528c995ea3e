/*
 * Horizontal tab strip whose tabs are TextViews added into an inflated container, with an
 * indicator line that slides under the selected tab. Each constructor sets tabMargin before
 * calling initView, because initView adds the first "请选择" tab and that tab's layout needs the
 * margin. A tab click, or any relayout of the container, calls updateIndicator, which centres the
 * indicator under the tab at selectedIndex.
 */
package com.base.dialogfragment.singleselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.base.http.R;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.system.ScreenTool;

import java.util.List;

public class SingleTabView extends LinearLayout {
    private LinearLayout container;
    private SingleIndicateView indicator;
    /**
     * The first addTab in initView overwrites this with 0, so the starting value is never used for
     * positioning.
     */
    private int selectedIndex = 1;
    private List<TextView> tabViews = ListUtils2.emptyList();
    int tabMargin;

    public SingleTabView(Context context) {
        super(context);
        tabMargin = ScreenTool.dip2px(16.0f);
        initView(context);
    }

    public SingleTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tabMargin = ScreenTool.dip2px(16.0f);
        initView(context);
    }

    public SingleTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabMargin = ScreenTool.dip2px(16.0f);
        initView(context);
    }


    /**
     * Inserting at index shifts later tabs in both the list and the container, but the click
     * listener keeps the index it was given, not the tab's later position.
     */
    private void addTab(int index, String title) {
        TextView tabView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(tabMargin, 0, tabMargin, 0);
        tabView.setLayoutParams(layoutParams);
        tabView.setText(title);
        tabView.setTextSize(12.0f);
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextColor(ResUtils.getColor4(R.color.colorTextBlack));
        tabViews.add(index, tabView);
        this.container.addView(tabView, index);
        // Selection moves to the last tab, whatever index was used for the insert.
        this.selectedIndex = tabViews.size() - 1;
        tabView.setOnClickListener((v) -> {
                SingleTabView.this.onTabClick(title, index, v);
        });
    }

    private void initView(Context context) {
        View mRoot = LayoutInflater.from(context).inflate(R.layout.view_single_tab, this);
        container = mRoot.findViewById(R.id.llTitles);
        // Tab positions from getLeft are only known after layout, so the indicator is repositioned
        // each time the container lays out.
        container.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop,
                oldRight, oldBottom) -> {
                SingleTabView.this.onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop,
                        oldRight, oldBottom);
        });
        indicator = mRoot.findViewById(R.id.singleIndex);


        addTab(0, "请选择");

    }

    private void onTabClick(String title, int index, View v) {
        // 特别针对 “请选择”标签
        if ("请选择".equals(title)) {
            // A click on the placeholder tab selects the last tab instead; for example, with three
            // tabs it selects index 2.
            index = tabViews.size() - 1;
        }
        this.selectedIndex = index;
        updateIndicator(index);

    }
    private void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                int oldTop, int oldRight, int oldBottom) {
        updateIndicator(selectedIndex);
    }

    private void updateIndicator(int index) {
        // Indexes past the last tab are ignored, and the indicator stays where it is.
        if (tabViews.size() - 1 < index) {
            return;
        }
        TextView target = tabViews.get(index);

        // measure(0,0) passes an UNSPECIFIED spec, so the measured width is the text's natural
        // width.
        target.measure(0,0);
        // Centres the line on the tab: a left of 100, a width of 60 and a line width of 20 give
        // 100 + 30 - 10 = 120.
        int left = target.getLeft() + target.getMeasuredWidth() / 2 - indicator.getmLineW() / 2;
        indicator.animateTo(left);

    }
}

/*
 * A bottom navigation bar inflated from view_bottom_add_tab, with four SimpleTitleView tabs and a
 * central publish button. Clicks are only forwarded: a tab click reports its index 0 to 3 to the
 * TabClickListener, and the publish area calls the AddClickListener. The highlighted tab changes
 * only when selectTab is called. The owner pushes in texts, images and the badge count, and the
 * list setters expect at least one entry per tab.
 */
package com.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.base.http.R;
import com.base.util.ListUtils2;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 页面底部的自定义tab的view
 */
public class BottomAddTabView extends LinearLayout {

    /**
     * tab 的点击事件
     */
    public interface TabClickListener {
        /**
         * tab的点击事件
         * @param position: 代表第几个tab被点击了
         */
        void click(int position);
    }

    /**
     * 中间的发布点击事件
     */
    public interface AddClickListener {
        /**
         * 发布按钮被点击的事件
         */
        void click();
    }

    private SimpleTitleView tab1;   //第一个tab
    private SimpleTitleView tab2;   //第二个tab
    private SimpleTitleView tab3;   //第三个tab
    private SimpleTitleView tab4;   //第四个tab

    private LinearLayout addLayout;     //发布layout
    private ImageView addIcon;          //发布按钮
    private ImageView addIconMarked;    //发布已经选中
    private TextView releaseText;       //发布文字

    private QBadgeView badgeView;
    CustomViewPager viewPager;
    /**
     * Holds the four tabs in order, so each tab's list index is the position used by the click
     * listener, selectTab and the list setters.
     */
    List<SimpleTitleView> tabs = ListUtils2.newArrayList();
    /**
     * The tab last passed to selectTab, or null before the first call; the next selection uses it
     * to unpress that tab.
     */
    SimpleTitleView selectedTab;
    private int selectedIndex = 0;

    private AddClickListener addClickListener;  //发布按钮被点击的事件
    private TabClickListener itemClickListener; //tab的点击事件


    public BottomAddTabView(Context context) {
        this(context, null);
    }

    public BottomAddTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomAddTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化view
     *
     * @param context: 上下文
     */
    private void initViews(Context context) {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // lookups below search it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_add_tab, this, true);

        tab1 = view.findViewById(R.id.simple1);
        tab2 = view.findViewById(R.id.simple2);
        tab3 = view.findViewById(R.id.simple3);
        tab4 = view.findViewById(R.id.simple4);
        addLayout = view.findViewById(R.id.llAdd);
        addIcon = view.findViewById(R.id.imgAdd);
        addIconMarked = view.findViewById(R.id.imgAddM);
        releaseText = view.findViewById(R.id.tvRelease);
        badgeView = new QBadgeView(context);

        tabs.add(tab1);
        tabs.add(tab2);
        tabs.add(tab3);
        tabs.add(tab4);

        addLayout.setOnClickListener(this::onAddClicked);
        for (int i = 0; i < tabs.size(); i++) {
            // A final copy of i lets each lambda report its own tab position.
            final int index = i;
            tabs.get(i).setOnClickListener(v -> onTabClicked(index, v));
        }

    }

    /**
     * 发布按钮的点击事件
     */
    private void onAddClicked(View v) {
        if (addClickListener != null) {
            addClickListener.click();
        }
    }

    /**
     * 第几个tab的点击事件
     * @param i: 第几个tab
     */
    private void onTabClicked(int i, View v) {
        // With no listener set, tapping a tab does nothing.
        if (itemClickListener != null) {
            itemClickListener.click(i);
        }
    }

    public void setViewPager(CustomViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Swaps the publish icon for its marked version and changes the label; nothing here switches
     * it back.
     */
    public void showPublishState() {
        addIcon.setVisibility(GONE);
        addIconMarked.setVisibility(VISIBLE);
        releaseText.setText("发布信息");
    }

    public void setTabColors(List<Integer> colors, List<Integer> colorsM) {

        // colors and colorsM are read by tab index, so each needs at least four entries or get
        // throws IndexOutOfBoundsException.
        for (int i = 0, j = tabs.size(); i < j; i++) {
            tabs.get(i).setImages(colors.get(i), colorsM.get(i));
        }
    }

    public void  selectTab(int position){
        if(selectedTab != null){
            selectedTab.setPress(false);
        }

        // position must be 0 to 3. The previous tab is unpressed first, so only one tab shows as
        // pressed.
        tabs.get(position).setPress(true);
        selectedTab = tabs.get(position);
    }

    public void setAddClickListener(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setBadge(int num) {
        // Counts above 9, such as 12, pass 0 and the text 9+ to the badge; counts of 9 or less
        // pass an empty text and the count itself.
        if(num > 9)
        {
            badgeView.u(0);
            badgeView.w("9+");
        }
        else
        {
            badgeView.w("");
            badgeView.u(num);
        }
    }

    public void setOnItemClickListener(TabClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTabTexts(List<String> mNames) {
        // mNames needs at least four entries, one for each tab in order.
        for (int i = 0, j = tabs.size(); i < j; i++) {
            tabs.get(i).setTitleText(mNames.get(i));
        }
    }
}

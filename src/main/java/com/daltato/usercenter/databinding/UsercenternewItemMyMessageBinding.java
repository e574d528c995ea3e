/*
 * Data-binding base for one message row. It holds nine views, including a nested RecyclerView,
 * rvTabs, and five bindable values: the message entity, a span-size lookup, a grid item decoration
 * and two adapters. No static inflate is declared here. The concrete subclass fills the views
 * through the constructor and implements all five setters.
 */
package com.daltato.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class UsercenternewItemMyMessageBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Both dividers are typed only as View.
     */
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.widget.LinearLayout llContent;
    /**
     * The row's only nested list. The span-size lookup, grid decoration and adapters bound below
     * are list-related types.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTabs;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTypeName;

    /**
     * Only item has a getter. The other four bindables can be set but not read back through this
     * type.
     */
    @Bindable
    protected com.daltato.usercenternew.entity.MyMessageEntity mItem;
    @Bindable
    protected com.daltato.widget.xrecyclerview.adpter.listener.GridSpanSizeLookup mSpanSizeLookup;
    @Bindable
    protected com.daltato.widget.xrecyclerview.GridSpaceItemDecoration mItemDecoration;
    @Bindable
    protected com.daltato.usercenternew.message.MyMessageAdapter mMessageAdapter;
    @Bindable
    protected com.daltato.usercenternew.message.MyMessageItemAdapter mItemAdapter;

    /**
     * Positional parameters in field order. The five TextViews share a type, so a swapped pair
     * compiles silently and binds the wrong view.
     */
    protected UsercenternewItemMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider1, android.view.View divider2, android.widget.LinearLayout llContent
        , androidx.recyclerview.widget.RecyclerView rvTabs, android.widget.TextView tvDescription, android.widget.TextView tvScore
        , android.widget.TextView tvTime, android.widget.TextView tvTitle, android.widget.TextView tvTypeName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.llContent = llContent;
        this.rvTabs = rvTabs;
        this.tvDescription = tvDescription;
        this.tvScore = tvScore;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTypeName = tvTypeName;
    }

    public abstract void setItem(@Nullable com.daltato.usercenternew.entity.MyMessageEntity item);

    @Nullable
    public com.daltato.usercenternew.entity.MyMessageEntity getItem() {
        return mItem;
    }

    public abstract void setSpanSizeLookup(@Nullable com.daltato.widget.xrecyclerview.adpter.listener.GridSpanSizeLookup spanSizeLookup);

    public abstract void setItemDecoration(@Nullable com.daltato.widget.xrecyclerview.GridSpaceItemDecoration itemDecoration);

    /**
     * The two adapters have separate setters, so one can be replaced without touching the other.
     */
    public abstract void setMessageAdapter(@Nullable com.daltato.usercenternew.message.MyMessageAdapter messageAdapter);

    public abstract void setItemAdapter(@Nullable com.daltato.usercenternew.message.MyMessageItemAdapter itemAdapter);
}

/*
 * Declares the binding for one message tab row. Its three views, icon, subtitleView and titleView,
 * are fixed at construction and exposed as public final fields, and the tab being shown is held in
 * mTab. Subclasses supply setTab and what it triggers. getTab returns the current mTab, which is
 * null until a value is stored.
 */
package com.daltato.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class UsercenternewSubItemMyMessageBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.daltato.usercenternew.entity.MyMessageEntity.MessageTab mTab;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;

    protected UsercenternewSubItemMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon, android.widget.TextView subtitleView, android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    public abstract void setTab(@Nullable com.daltato.usercenternew.entity.MyMessageEntity.MessageTab Tab);

    @Nullable
    public com.daltato.usercenternew.entity.MyMessageEntity.MessageTab getTab() {
        return mTab;
    }
}

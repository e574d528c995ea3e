/*
 * Declares the message list fragment binding with two bindable variables, the HomeMessageAdapter
 * and the MessageListViewModel, for subclasses to store and bind; it declares no view fields of
 * its own.
 */
package com.daltato.usercenter.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class UsercenternewFragmentMessageListBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.daltato.usercenternew.adapter.HomeMessageAdapter mAdapter;
    @Bindable
    protected com.daltato.usercenternew.viewmodel.MessageListViewModel mViewModel;

    protected UsercenternewFragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}

/*
 * Holds two TextViews and a plain View from the PresentExpFinishException layout, plus a bindable
 * BaseAppViewModel slot. The protected constructor stores the views a subclass finds in final
 * fields. vContentDeliver is typed only as View, so callers get no TextView methods on it.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.workandaccount.component.BaseAppViewModel;

public abstract class ActivityPresentExpFinishExceptionBinding extends ViewDataBinding {
    @Bindable
    protected BaseAppViewModel baseAppViewModel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPositive;
    @NonNull
    public final View vContentDeliver;
    protected ActivityPresentExpFinishExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContent, TextView tvPositive, View vContentDeliver) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvPositive = tvPositive;
        this.vContentDeliver = vContentDeliver;
    }
}

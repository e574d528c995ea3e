/*
 * Fills one home message row from a HomeMessageEntity: setHomeMessage stores the entity, sets bit
 * 0x1 and requests a rebind, and executeBindings copies its image, title, desc and unRedNumber
 * into the four views. No LiveData or observable field is registered, so changes made inside the
 * entity after it is set reach the views only when setHomeMessage is called again or the binding
 * is invalidated.
 */
package com.daltato.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltato.usercenter.BindingVariables;

public class UsercenterItemHomemessageBindingImpl extends UsercenterItemHomemessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views and no included layouts, mapBindings fills the five slots from
        // binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UsercenterItemHomemessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UsercenterItemHomemessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed slots, which is why onFieldChange always returns false. The
        // casts follow the superclass parameter order: index 1 icon, 4 descView, 3 titleView, 2
        // unRedNumberView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descView.setTag(null);
        this.titleView.setTag(null);
        this.unRedNumberView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit 0x2; the single mask 0x3 in executeBindings
                // covers it, so the first pass after construction writes every view even when no
                // entity has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.homeMessage == variableId) {
            setHomeMessage((com.daltato.usercenternew.entity.HomeMessageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeMessage(@Nullable com.daltato.usercenternew.entity.HomeMessageEntity HomeMessage) {
        this.mHomeMessage = HomeMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.homeMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeMessageTitle = null;
        java.lang.String homeMessageUnRedNumber = null;
        com.daltato.usercenternew.entity.HomeMessageEntity homeMessage = mHomeMessage;
        java.lang.String homeMessageDesc = null;
        java.lang.String homeMessageImage = null;

        // 0x3 matches either the setHomeMessage bit 0x1 or the invalidateAll bit 0x2, so both
        // reads and view writes happen together on every pass that has work.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity all four values stay null, so the text views are set to null
                // and loadUrl gets a null image along with its four null trailing arguments.
                if (homeMessage != null) {
                    // read homeMessage.image
                    homeMessageImage = homeMessage.getImage();
                    // read homeMessage.title
                    homeMessageTitle = homeMessage.getTitle();
                    // read homeMessage.desc
                    homeMessageDesc = homeMessage.getDesc();
                    // read homeMessage.unRedNumber
                    homeMessageUnRedNumber = homeMessage.getUnRedNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.daltato.widget.bindingadpter.ImageViewBindingAdapterKt.loadUrl(this.icon, homeMessageImage, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, homeMessageDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, homeMessageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unRedNumberView, homeMessageUnRedNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeMessage
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

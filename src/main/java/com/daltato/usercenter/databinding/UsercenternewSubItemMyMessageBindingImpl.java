/*
 * Binds a message-tab list item: a RelativeLayout root holding one image view and two text views,
 * filled from a MessageTab's icon, title and description. setTab, called directly or through
 * setVariable, stores the tab, sets a dirty bit and requests a rebind. executeBindings later takes
 * a snapshot of the bits under the object lock, clears them, reads the tab's three fields and
 * pushes them into the views. invalidateAll sets a separate bit, so the first pass binds even
 * before any tab is set.
 */
package com.daltato.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltato.usercenter.BindingVariables;

public class UsercenternewSubItemMyMessageBindingImpl extends UsercenternewSubItemMyMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    @NonNull
    private final RelativeLayout rootLayout;
    // UI Dirty Flag
    private long dirtyFlags = -1L;

    public UsercenternewSubItemMyMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the four views into an array: index 0 is the root, 1 the image, 2
        // the subtitle and 3 the title, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UsercenternewSubItemMyMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers used to locate views while mapping, so the views
        // are left untagged.
        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Queues the first binding pass so the views are filled from the start, with empty text
        // and no icon when no tab is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright instead of OR-ing, and any mask test of 0x3 still sees it
                // as dirty.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The tab id is the only variable handled; any other id leaves the binding unchanged
            // and returns false.
            if (BindingVariables.tab == variableId) {
                setTab((com.daltato.usercenternew.entity.MyMessageEntity.MessageTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTab(@Nullable com.daltato.usercenternew.entity.MyMessageEntity.MessageTab Tab) {
        this.mTab = Tab;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.tab);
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
            // Copying and zeroing under the same lock that setTab uses means a tab set during
            // binding raises a fresh bit for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String desc = null;
        com.daltato.usercenternew.entity.MyMessageEntity.MessageTab tab = this.mTab;
        java.lang.String icon = null;
        java.lang.String title = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null tab, icon, title and desc stay null, so the views are cleared rather
                // than left showing the old values.
                if (tab != null) {
                    // read tab.icon
                    icon = tab.getIcon();
                    // read tab.title
                    title = tab.getTitle();
                    // read tab.desc
                    desc = tab.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon string goes to the shared loadUrl adapter with its remaining four arguments
            // passed as null.
            com.daltato.widget.bindingadpter.ImageViewBindingAdapterKt.loadUrl(this.icon, icon, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, desc);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): null
    flag mapping end*/
}

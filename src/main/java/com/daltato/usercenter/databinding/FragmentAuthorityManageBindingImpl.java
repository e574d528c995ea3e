/*
 * Connects the permission screen's ten link text views to an AuthorityManageActions handler. Each
 * link gets a PositionClickListener that holds a number from 1 to 10. A click returns to
 * onItemClick, which calls the matching handler method if a handler is set. Two bits in
 * mDirtyFlags drive rebinding: invalidateAll sets 0x2, which makes executeBindings attach the
 * listeners, and setActions sets 0x1. Handler changes need no re-attachment, because the handler
 * is read at click time.
 */
package com.daltato.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltato.usercenter.AuthorityManageActions;
import com.daltato.usercenter.BR;
import com.daltato.usercenter.R;
import com.daltato.usercenter.listener.PositionClickListener;

/**
 * Implements ItemClickListener so that all ten link listeners share one callback, telling links
 * apart by their number.
 */
public class FragmentAuthorityManageBindingImpl extends FragmentAuthorityManageBinding implements PositionClickListener.ItemClickListener{

    /**
     * Null means the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have ids but no bindings to slots 11 to 20 of the array that mapBindings
        // fills. Slot 0 is the root, and slots 1 to 10 are the bound links, found by their layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clLocation, 11);
        sViewsWithIds.put(R.id.tvLocationBody1, 12);
        sViewsWithIds.put(R.id.clCamera, 13);
        sViewsWithIds.put(R.id.tvCameraBody1, 14);
        sViewsWithIds.put(R.id.clMicro, 15);
        sViewsWithIds.put(R.id.tvMicroBody1, 16);
        sViewsWithIds.put(R.id.clIMEI, 17);
        sViewsWithIds.put(R.id.tvIMEIBody1, 18);
        sViewsWithIds.put(R.id.clFile, 19);
        sViewsWithIds.put(R.id.tvFileBody1, 20);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;

    public FragmentAuthorityManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: one root, ten bound links and ten id-only views, matching the indexes used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorityManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameter order exactly. For example,
        // bindings[13] is clCamera, as recorded in sViewsWithIds. Putting a slot in the wrong
        // place hands a view to the wrong field, or throws a ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the binding tags that were used to locate these views, so the tags do not remain
        // on the live views.
        this.tvCameraLink1.setTag(null);
        this.tvCameraLink2.setTag(null);
        this.tvFileLink1.setTag(null);
        this.tvFileLink2.setTag(null);
        this.tvIMEILink1.setTag(null);
        this.tvIMEILink2.setTag(null);
        this.tvLocationLink1.setTag(null);
        this.tvLocationLink2.setTag(null);
        this.tvMicroLink1.setTag(null);
        this.tvMicroLink2.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view so this binding can be retrieved from it later.
        setRootTag(root);
        // listeners
        clickListener2 = new PositionClickListener(this, 2);
        mCallback14 = new PositionClickListener(this, 10);
        mCallback12 = new PositionClickListener(this, 8);
        mCallback10 = new PositionClickListener(this, 6);
        clickListener4 = new PositionClickListener(this, 4);
        clickListener5 = new PositionClickListener(this, 5);
        clickListener1 = new PositionClickListener(this, 1);
        mCallback13 = new PositionClickListener(this, 9);
        mCallback11 = new PositionClickListener(this, 7);
        clickListener3 = new PositionClickListener(this, 3);
        // Schedules the first binding pass, which attaches all ten listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the 0x2 bit outright rather than OR-ing it in. That bit is the one
                // executeBindings checks before wiring the listeners.
                mDirtyFlags = 0x2L;
        }
        // Asks for a binding pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether actions changed or a full invalidate, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.actions belongs to this layout. For any other id the method returns false, so
        // the caller knows the variable was not applied.
        if (BR.actions == variableId) {
            setActions((AuthorityManageActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable AuthorityManageActions ActionHandler) {
        // The field is stored before the flag is raised, so a later binding or click sees the new
        // handler.
        this.actions = ActionHandler;
        synchronized(this) {
            // Raises the 0x1 bit. executeBindings does not test this bit, so the listeners stay as
            // they are; they already read actions on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. Any change made during this
        // pass raises fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Listeners are attached only on a full invalidate (bit 0x2). Setting actions alone
            // does not re-attach them.
            if ((dirtyFlags & 0x2L) != 0) {

                this.tvCameraLink1.setOnClickListener(clickListener3);
                this.tvCameraLink2.setOnClickListener(clickListener4);
                this.tvFileLink1.setOnClickListener(mCallback13);
                this.tvFileLink2.setOnClickListener(mCallback14);
                this.tvIMEILink1.setOnClickListener(mCallback11);
                this.tvIMEILink2.setOnClickListener(mCallback12);
                this.tvLocationLink1.setOnClickListener(clickListener1);
                this.tvLocationLink2.setOnClickListener(clickListener2);
                this.tvMicroLink1.setOnClickListener(clickListener5);
                this.tvMicroLink2.setOnClickListener(mCallback10);
            }
    }

    // Callback implementations
    @Override
    public final void onItemClick(int viewIndex, View v) {

        // Despite its name, the flag becomes true when a handler is present. A click with no
        // handler does nothing.
        boolean viewHasNullHandler = false;
        switch (viewIndex) {
        case 1:
        {

            // Reading the field once into a local means the null check and the call use the same
            // reference, even if setActions runs on another thread in between.
            AuthorityManageActions ActionHandler = actions;
            viewHasNullHandler = ActionHandler != null;

            if (viewHasNullHandler) {
                ActionHandler.onLocationLink1Click();

            }
            break;
        }
        case 2:
        {

            AuthorityManageActions ActionHandler = actions;
            viewHasNullHandler = ActionHandler != null;

            if (viewHasNullHandler) {
                ActionHandler.onLocationLink2Click();
            }
            break;
        }
        case 3:
        {

            AuthorityManageActions ActionHandler = actions;
            viewHasNullHandler = ActionHandler != null;

            if (viewHasNullHandler) {
                ActionHandler.onCameraLink1Click();

            }
            break;
        }
        case 4:
        {

            AuthorityManageActions ActionHandler = actions;
            viewHasNullHandler = ActionHandler != null;

            if (viewHasNullHandler) {
                ActionHandler.onCameraLink2Click();
            }
            break;
        }
        case 5:
        {

            AuthorityManageActions ActionHandler = actions;
            viewHasNullHandler = ActionHandler != null;

            if (viewHasNullHandler) {
                ActionHandler.onMicroLink1Click();
            }
            break;
        }
        case 6:
        {

            AuthorityManageActions ActionHandler = actions;
            viewHasNullHandler = ActionHandler != null;

            if (viewHasNullHandler) {
                ActionHandler.onMicroLink2Click();
            }
            break;
        }
        case 7:
        {

            AuthorityManageActions ActionHandler = actions;
            viewHasNullHandler = ActionHandler != null;

            if (viewHasNullHandler) {
                ActionHandler.onIMEILink1Click();
            }
            break;
        }
        case 8:
        {

            AuthorityManageActions ActionHandler = actions;
            viewHasNullHandler = ActionHandler != null;

            if (viewHasNullHandler) {
                ActionHandler.onIMEILink2Click();
            }
            break;
        }
        case 9:
        {

            AuthorityManageActions ActionHandler = actions;
            viewHasNullHandler = ActionHandler != null;

            if (viewHasNullHandler) {
                ActionHandler.onFileLink1Click();
            }
            break;
        }
        case 10:
        {

            AuthorityManageActions ActionHandler = actions;
            viewHasNullHandler = ActionHandler != null;

            if (viewHasNullHandler) {
                ActionHandler.onFileLink2Click();
            }
            break;
        }
        // Numbers outside 1 to 10 are ignored.
        default:
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): null
    flag mapping end*/
}

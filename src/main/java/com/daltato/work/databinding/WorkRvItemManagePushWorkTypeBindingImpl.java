/*
 * Binds a single TextView, the root of its layout, to the name of a WorkerTypeEntity.
 * setWorkerType, or setVariable with the workerType id, stores the entity, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then takes a snapshot of the dirty bits and copies the name
 * into nameView. Bit 0x2 stands for a full refresh and is set by invalidateAll.
 */
package com.daltato.work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.base.model.entity.WorkerTypeEntity;
import com.daltato.work.BR;

public class WorkRvItemManagePushWorkTypeBindingImpl extends WorkRvItemManagePushWorkTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public WorkRvItemManagePushWorkTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts and no id-mapped views, mapBindings fills a single slot, and
        // index 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WorkRvItemManagePushWorkTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.nameView.setTag(null);
        setRootTag(root);
        // Forces the first bind: invalidateAll replaces the all-ones initial flags with 0x2, which
        // executeBindings treats like a workerType change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout; a value of the wrong type fails the cast with ClassCastException.
        if (BR.workerType == variableId) {
            setWorkerType((WorkerTypeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkerType(@Nullable WorkerTypeEntity WorkerType) {
        this.workerType = WorkerType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.workerType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter that runs during the bind
        // marks a fresh change for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkerTypeEntity workerType = this.workerType;
        String workerTypeName = null;
        // Mask 0x3 covers the workerType bit and the full-refresh bit. For example, right after
        // construction the flags are 0x2, 0x2 & 0x3 is nonzero, and a null workerType sets the
        // text to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (workerType != null) {
                    workerTypeName = workerType.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, workerTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workerType
        flag 1 (0x2L): null
    flag mapping end*/
}

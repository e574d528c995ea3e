/*
 * Binds a LinearLayout row whose nameView shows a title colored by a list of IColorSpanner values.
 * setTitle and setSpanners store their value, set dirty bits 0x2 and 0x4, notify observers and
 * request a rebind. executeBindings then sets the plain title and applies the spanners through
 * setColorSpanner. iconView is only held as a reference, and workerType is stored, but no binding
 * here reads it.
 */
package com.daltato.work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.model.entity.WorkerTypeEntity;
import com.daltato.widget.bindingadpter.IColorSpanner;
import com.daltato.widget.bindingadpter.TextViewBindingAdapterKt;
import com.daltato.work.BR;
import com.daltato.work.R;

import java.util.List;

public class WorkRvItemManageWorkTypeBindingImpl extends WorkRvItemManageWorkTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only iconView needs a lookup by id; mapBindings finds container and nameView by their
        // tags as slots 0 and 1, and iconView fills slot 2 of the three-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 2);
    }

    public WorkRvItemManageWorkTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WorkRvItemManageWorkTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these two views, so they do not stay on
        // the live views.
        this.container.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-refresh bit 0x8, so the first executeBindings applies title
        // and spanners even if neither was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.workerType == variableId) {
            setWorkerType((WorkerTypeEntity) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.spanners == variableId) {
            setSpanners((List<IColorSpanner>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkerType(@Nullable WorkerTypeEntity WorkerType) {
        // Only stores the entity: it sets no dirty bit, sends no notification and requests no
        // rebind. Because executeBindings never reads workerType, setting it leaves the views
        // unchanged.
        this.workerType = WorkerType;
    }
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setSpanners(@Nullable List<IColorSpanner> Spanners) {
        this.spanners = Spanners;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.spanners);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter running mid-bind leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        List<IColorSpanner> spanners = this.spanners;
        // Mask 0xe covers bits 1 to 3 (title, spanners and full refresh) and leaves out
        // workerType's 0x1. For example, setWorkerType alone leaves the flags at 0, while
        // setSpanners gives 0x4 and rewrites the text with the current title.
        if ((dirtyFlags & 0xeL) != 0) {
            // colorSpanner keeps the old text on empty content, so the plain text is set first
            this.nameView.setText(title);
            TextViewBindingAdapterKt.setColorSpanner(this.nameView, title, spanners);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workerType
        flag 1 (0x2L): title
        flag 2 (0x4L): spanners
        flag 3 (0x8L): null
    flag mapping end*/
}

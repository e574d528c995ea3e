/*
 * Binds a list view to an adapter and to the album LiveData of a view model. Each setter, and each
 * whole-value change of that LiveData, raises one dirty bit (adapter 0x1, view model 0x2, albums
 * 0x8; invalidateAll sets 0x4) and requests a rebind. executeBindings takes a snapshot of those
 * bits, reapplies the adapter, then re-subscribes to the albums and pushes a copy of their value.
 */
package com.daltato.workandaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt;
import com.daltato.workandaccount.business.watermark.entity.WatermarkAlbum;

import com.daltato.widget.xrecyclerview.ReverseXRecyclerView;
import com.daltato.workandaccount.BR;
import com.daltato.workandaccount.R;
import com.daltato.workandaccount.business.watermark.ui.adapter.WatermarkAlbumAdapter;
import com.daltato.workandaccount.business.watermark.vm.WatermarkAlbumViewModel;

public class ActivityWatermarkAlbumBindingImpl extends ActivityWatermarkAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to indices 1 to 3 of the bindings array; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAlbumReturn, 1);
        sViewsWithIds.put(R.id.llAlbumList, 2);
        sViewsWithIds.put(R.id.llAlbumNoData, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWatermarkAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityWatermarkAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings fills with the album LiveData.
        super(bindingComponent, root, 1
            , (ReverseXRecyclerView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, which falls inside both masks of
        // executeBindings, so the first pass sets the adapter and loads the albums.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (BR.adapter == variableId) {
            setAdapter((WatermarkAlbumAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((WatermarkAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable WatermarkAlbumAdapter Adapter) {
        this.watermarkAlbumAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setViewModel(@Nullable WatermarkAlbumViewModel ViewModel) {
        this.watermarkAlbumViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's album list.
        if (localFieldId == 0 && fieldId == BR._all) {
            // Only a whole-value change of slot 0 counts; returning true makes the framework
            // request a rebind that picks up the 0x8 bit.
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // app:adapter="@{adapter}" and app:newData="@{viewModel.observeAlbums()}" on llAlbumList
        if ((dirtyFlags & 0x5L) != 0 && watermarkAlbumAdapter != null) {
            // A null adapter skips this call and leaves whatever adapter the view already had.
            XRecyclerViewBindingAdapterKt.setAdapter(this.reverseRecyclerView, watermarkAlbumAdapter, null, null, null, null);
        }
        // After setViewModel alone the snapshot is 0x2: 0x2 & 0x5 is 0, so the adapter block is
        // skipped, while 0x2 & 0xe is 2, so the albums are re-read.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<List<WatermarkAlbum>> albums = watermarkAlbumViewModel != null ? watermarkAlbumViewModel.observeAlbums() : null;
            // Called even with null, which drops the earlier subscription, so a replaced view
            // model's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, albums);
            if (albums != null && albums.getValue() != null) {
                // The list is copied so the view holds its own snapshot; a null value pushes
                // nothing and the previous rows stay.
                XRecyclerViewBindingAdapterKt.setNewData(this.reverseRecyclerView, new ArrayList<>(albums.getValue()));
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

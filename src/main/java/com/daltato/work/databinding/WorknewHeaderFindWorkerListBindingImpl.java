/*
 * Binds the find-worker list header to a view model: a seek bar driven by two integer LiveData
 * values and a visibility flag, and a banner whose auto-run state, visibility and page-click
 * listener come from the model and a listener variable. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-reads only the sources whose bits are set, re-registers observers in slots 0 to 4 and pushes
 * the values into the views. Bits 0 to 4 mark the LiveData slots, bit 5 the view model, bit 6 the
 * listener and bit 7 a full rebind.
 */
package com.daltato.work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.widget.bindingadpter.BannerBindingAdapterKt;
import com.daltato.widget.bindingadpter.MZBannerViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.ViewBindingAdapterKt;
import com.daltato.widget.mzbanner.MZBannerView;
import com.daltato.work.BR;
import com.daltato.work.R;
import com.daltato.worknew.findworker.vm.FindWorkerListViewModel;

public class WorknewHeaderFindWorkerListBindingImpl extends WorknewHeaderFindWorkerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rvFunctions is found by its id, not by a binding tag, lands at index 3 of the mapped
        // views and gets no expressions.
        sViewsWithIds.put(R.id.rvFunctions, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public WorknewHeaderFindWorkerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root LinearLayout, 1 the seek bar, 2 the banner
        // and 3 the functions RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WorknewHeaderFindWorkerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots are reserved, matching the LiveData slot ids 0 to 4 registered in
        // executeBindings.
        super(bindingComponent, root, 5
            , (MZBannerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (SeekBar) bindings[1]
            );
        this.banner.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views pick up model state once a model is set and
        // bindings execute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0xbf, 0xa1 to 0xb0, 0xc0),
                // so a full invalidation re-reads every source and updates every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings means the views may be stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the two variables this layout declares, which tells
        // the caller the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((FindWorkerListViewModel) variable);
        }
        else if (BR.bannerClickListener == variableId) {
            setBannerClickListener((MZBannerView.BannerPageClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FindWorkerListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is inside all five LiveData masks. Swapping the view model therefore
            // fetches and re-registers every LiveData from the new model. With a null model, each
            // slot is unregistered and the views get 0, false or null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setBannerClickListener(@Nullable MZBannerView.BannerPageClickListener BannerClickListener) {
        this.bannerClickListener = BannerClickListener;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0xc0, so a new listener re-applies just the banner
            // click listener and skips every LiveData read.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.bannerClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observed slot to its dirty bit (slot n sets bit 1<<n). Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeMax((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeBannerRunning((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeBannerVisible((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeFunctionsVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(MutableLiveData<Integer> data, int fieldId) {
        // Only BR._all marks the slot dirty and returns true. Any other field id leaves the flags
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMax(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerRunning(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerVisible(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunctionsVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change arriving while the views update
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindWorkerListViewModel viewModel = this.viewModel;
        MZBannerView.BannerPageClickListener bannerClickListener = this.bannerClickListener;
        LiveData<Boolean> viewModelBannerVisible = null;
        int viewModelProgressValue = 0;
        MutableLiveData<Integer> viewModelProgressMax = null;
        int viewModelProgressMaxValue = 0;
        boolean viewModelBannerRunningValue = false;
        MutableLiveData<Boolean> viewModelBannerRunning = null;
        Boolean viewModelProgressVisibleValue = null;
        Boolean viewModelBannerVisibleValue = null;
        MutableLiveData<Integer> viewModelProgress = null;
        MutableLiveData<Boolean> viewModelProgressVisible = null;

        // 0xbf is every bit except 0x40, so a listener-only change skips all reads. Example: if
        // only the slot 0 LiveData emits, dirtyFlags is 0x1. That passes 0xbf and 0xa1 but none of
        // the other masks, so only the seek bar progress is re-read and re-set.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {
                    // read viewModel.getProgress()
                viewModelProgress = (viewModel != null) ? viewModel.getTotalCountLive() : null;
                // Slot 0 tracks the model's getTotalCountLive(). Re-registering moves the observer
                // to the current LiveData, and a null value drops the old observation.
                updateLiveDataRegistration(0, viewModelProgress);


                // safeUnbox turns a null value into 0, so an unset LiveData shows progress 0.
                if (viewModelProgress != null) {
                    // read viewModel.getProgress().getValue()
                    viewModelProgressValue = ViewDataBinding.safeUnbox(viewModelProgress.getValue());
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    // read viewModel.getProgressMax()
                viewModelProgressMax = (viewModel != null) ? viewModel.getPageIndexLive() : null;
                updateLiveDataRegistration(1, viewModelProgressMax);


                if (viewModelProgressMax != null) {
                    // read viewModel.getProgressMax().getValue()
                    viewModelProgressMaxValue = ViewDataBinding.safeUnbox(viewModelProgressMax.getValue());
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    // read viewModel.getBannerRunning()
                viewModelBannerRunning = (viewModel != null) ? viewModel.getDialogShownLive() : null;
                updateLiveDataRegistration(2, viewModelBannerRunning);


                // A missing model or a null value unboxes to false, and false is what setBannerRun
                // receives.
                if (viewModelBannerRunning != null) {
                    // read viewModel.getBannerRunning().getValue()
                    viewModelBannerRunningValue = ViewDataBinding.safeUnbox(viewModelBannerRunning.getValue());
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    // read viewModel.getBannerVisible()
                viewModelBannerVisible = (viewModel != null) ? viewModel.getHelperVisibleLive() : null;
                updateLiveDataRegistration(3, viewModelBannerVisible);


                // The Boolean stays boxed, so a null value reaches the visible adapter as null
                // rather than false.
                if (viewModelBannerVisible != null) {
                    // read viewModel.getBannerVisible().getValue()
                    viewModelBannerVisibleValue = viewModelBannerVisible.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    // read viewModel.getProgressVisible()
                viewModelProgressVisible = (viewModel != null) ? viewModel.getRefreshFlagLive() : null;
                updateLiveDataRegistration(4, viewModelProgressVisible);


                if (viewModelProgressVisible != null) {
                    // read viewModel.getProgressVisible().getValue()
                    viewModelProgressVisibleValue = viewModelProgressVisible.getValue();
                }
            }
        }
        // View updates run after all reads. Each is gated by its source's mask, which also carries
        // the view-model bit 0x20 and the full-rebind bit 0x80.
        if ((dirtyFlags & 0xa4L) != 0) {

            BannerBindingAdapterKt.setBannerRun(this.banner, viewModelBannerRunningValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            MZBannerViewBindingAdapterKt.setOnItemClickListener(this.banner, bannerClickListener);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            ViewBindingAdapterKt.visible(this.banner, viewModelBannerVisibleValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            ViewBindingAdapterKt.visible(this.progressBar, viewModelProgressVisibleValue);
        }
        // Max is applied before progress so the new progress is clamped against the new range.
        // With max going from 10 to 50 and progress 30, the reverse order would first clamp 30
        // down to 10.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.progressBar.setMax(viewModelProgressMaxValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            SeekBarBindingAdapter.setProgress(this.progressBar, viewModelProgressValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getProgress()
        flag 1 (0x2L): viewModel.getProgressMax()
        flag 2 (0x4L): viewModel.getBannerRunning()
        flag 3 (0x8L): viewModel.getBannerVisible()
        flag 4 (0x10L): viewModel.getProgressVisible()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): bannerClickListener
        flag 7 (0x80L): null
    flag mapping end*/
}

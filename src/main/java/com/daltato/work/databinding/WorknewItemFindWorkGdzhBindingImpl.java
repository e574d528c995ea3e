/*
 * Binds one row of a worker-search list by copying fields of a FindWorkerListEntity into avatar,
 * text, badge and status views. It also ties tvLabel's layout, visibility and distance text to two
 * LiveData values from FindWorkerViewModel. The setters and the LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, adds internal bits for each branch it picks, and updates only the view groups whose
 * inputs changed. A click on tvSetTop goes through onItemClick to the handler's onRefresh.
 */
package com.daltato.work.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.map.model.LatLngPoint;
import app.work.binding.DistanceBindingKt;

import com.daltato.widget.bindingadpter.ConstraintLayoutBindingAdapterKt;
import com.daltato.widget.bindingadpter.ImageViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.ViewBindingAdapterKt;
import com.daltato.work.BR;
import com.daltato.work.R;
import com.daltato.work.generated.callback.ViewClickListener;
import com.daltato.worknew.findworker.adapter.FindWorkerAdapter;
import com.daltato.worknew.findworker.entity.FindWorkerListEntity;
import com.daltato.worknew.findworker.vm.FindWorkerViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorknewItemFindWorkGdzhBindingImpl extends WorknewItemFindWorkGdzhBinding implements ViewClickListener.ClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get slots 12 to 15 of the bindings array;
        // slots 0 to 11 hold the views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContainer, 12);
        sViewsWithIds.put(R.id.llTopInfo, 13);
        sViewsWithIds.put(R.id.ivLocation, 14);
        sViewsWithIds.put(R.id.glArea, 15);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener callback12;

    public WorknewItemFindWorkGdzhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 16-slot array, which the private
        // constructor then casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WorknewItemFindWorkGdzhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots; slot 0 and slot 1 are the ones used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (CircleImageView) bindings[4]
            , (ConstraintLayout) bindings[12]
            , (Guideline) bindings[15]
            , (ImageView) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the tags stay free once
        // the fields are set.
        this.ivAvatar.setTag(null);
        this.ivCompanyAuth.setTag(null);
        this.ivHistory.setTag(null);
        this.ivPersonalAuth.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDetail.setTag(null);
        this.tvLabel.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSetTop.setTag(null);
        setRootTag(root);
        // listeners
        callback12 = new ViewClickListener(this, 1);
        // Forces the first executeBindings to run every section, because each section mask below
        // contains bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 already selects every section; it is also
                // the only bit that re-attaches the tvSetTop listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value that mDirtyFlags holds before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false and leave all state untouched.
        boolean variableSet = true;
        if (BR.itemHandler == variableId) {
            setItemHandler((FindWorkerAdapter.ItemActionHandler) variable);
        }
        else if (BR.item == variableId) {
            setItem((FindWorkerListEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FindWorkerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemHandler(@Nullable FindWorkerAdapter.ItemActionHandler ItemHandler) {
        this.itemHandler = ItemHandler;
        synchronized(this) {
            // No section mask in executeBindings tests 0x10, so a new handler changes no view;
            // onItemClick reads the field at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemHandler);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable FindWorkerListEntity Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x4 reaches the 0x2f, 0x2e and 0x24 sections but not 0x2a, since the label
            // visibility depends only on the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FindWorkerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-reads the LiveData sections (0x2f, 0x2e, 0x2a) but not the item-only 0x24
            // section.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 is the location
        // LiveData and 1 is the exhausted flag. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLatLngData((LiveData<LatLngPoint>) object, fieldId);
            case 1 :
                return onChangeFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLatLngData(LiveData<LatLngPoint> LatLngData, int fieldId) {
        // A LiveData change arrives as BR._all, so only that id marks the slot dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(LiveData<Boolean> Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindWorkerListEntity item = this.item;
        FindWorkerViewModel viewModel = this.viewModel;
        boolean isItemUseHistory = false;
        boolean isItemIsCompanyAuth = false;
        boolean isItemIsPersonalAuth = false;
        boolean isItemIsTop = false;
        String statusText = null;
        Drawable statusBackground = null;
        LatLngPoint itemLatLngDelegate = null;
        LatLngPoint latLngValue = null;
        boolean integralExhausted = false;
        boolean notIntegralExhausted = false;
        Spanned detailHighlight = null;
        Spanned titleHighlight = null;
        String itemImage = null;
        String itemShowAddress = null;
        String itemTimeStr = null;

        // Mask 0x2f covers location, exhausted flag, item, view model and full rebind, which are
        // all the inputs of the distance text on tvLabel.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x2eL) != 0) {
                if (item != null) {
                    // read item.isUseHistory()
                    isItemUseHistory = item.isUseHistory();
                }
                // Bit 0x800 makes the code below compute notIntegralExhausted even when the 0x2a
                // section did not run. For example, when only the item changes (0x4),
                // historyVisible still needs that value.
                if (isItemUseHistory) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (item != null) {
                    // read item.isCompanyAuth()
                    isItemIsCompanyAuth = item.isCompanyAuth();
                    // read item.isPersonalAuth()
                    isItemIsPersonalAuth = item.isPersonalAuth();
                    // read item.detail_highlight2html()
                    detailHighlight = item.detail_highlight2html();
                    // read item.title_highlight2html()
                    titleHighlight = item.title_highlight2html();
                    // read item.getImage()
                    itemImage = item.getImage();
                    // read item.showAddress()
                    itemShowAddress = item.showAddress();
                    // read item.isTop()
                    isItemIsTop = item.isTop();
                    // read item.getTime_str()
                    itemTimeStr = item.getTime_str();
                }
                // A top item sets 0x20000 so tvWannaSetTop becomes the title anchor. A non-top
                // item sets 0x10000 and 0x100000, which make the isEnd read below happen.
                if (isItemIsTop) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                }

                // read isItemIsTop ? "置顶" : "已招满"
                statusText = isItemIsTop ? "\u7f6e\u9876" : "\u5df2\u62db\u6ee1";
                // read AppCompatResources.getDrawable(tvStatus.getContext(), isItemIsTop ? R.drawable.worknew_shape_tl_br_r4_red : R.drawable.worknew_shape_tl_br_r4_yellow)
                statusBackground = AppCompatResources.getDrawable(this.tvStatus.getContext(), isItemIsTop ? R.drawable.worknew_shape_tl_br_r4_red : R.drawable.worknew_shape_tl_br_r4_yellow);
            }

            // The item's own position is read whenever any distance input changed, not only when
            // the item did.
            if (item != null) {
                itemLatLngDelegate = item.getLatLngDelegate();
            }
            LiveData<LatLngPoint> latLngPointLiveData = null;
            LiveData<Boolean> integralExhaustedLive = null;
            if (viewModel != null) {
                // read viewModel.getLatLng()
                latLngPointLiveData = viewModel.getLatLng();
                // read viewModel.getIntegralExhaustedLive()
                integralExhaustedLive = viewModel.getIntegralExhaustedLive();
            }
            // Each call observes the given LiveData under its slot and replaces whatever was
            // observed there before; a null view model leaves both slots with nothing observed.
            updateLiveDataRegistration(0, latLngPointLiveData);
            updateLiveDataRegistration(1, integralExhaustedLive);

            if (latLngPointLiveData != null) {
                // read viewModel.getLatLng().getValue()
                latLngValue = latLngPointLiveData.getValue();
            }

            // read ViewDataBinding.safeUnbox(viewModel.getIntegralExhaustedLive().getValue())
            integralExhausted = ViewDataBinding.safeUnbox(integralExhaustedLive != null ? integralExhaustedLive.getValue() : null);
            if ((dirtyFlags & 0x2eL) != 0) {
                // When exhausted, 0x8000 requests the isEnd read, because labelNextToArea depends
                // on whether the item has ended.
                if (integralExhausted) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                // read !viewModel.getIntegralExhaustedLive().getValue()
                notIntegralExhausted = !integralExhausted;
            }
        }
        Drawable defaultAvatar = null;
        if ((dirtyFlags & 0x24L) != 0) {
            // read ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.worknew_ic_default_head)
            defaultAvatar = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.worknew_ic_default_head);
        }
        boolean isItemIsEnd = false;
        boolean notItemIsEnd = false;
        // isEnd is read only when a derived bit needs it. A top item that is not exhausted sets
        // 0x20000, 0x80000, 0x200000 and 0x4000, none of which is in 0x118000, so isEnd stays
        // false.
        if ((dirtyFlags & 0x118000L) != 0) {
            if (item != null) {
                // read item.isEnd()
                isItemIsEnd = item.isEnd();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (isItemIsEnd) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // read !isItemIsEnd
                notItemIsEnd = !isItemIsEnd;
            }
        }
        int wannaSetTopId = 0;
        if ((dirtyFlags & 0x20000L) != 0) {
            // read R.id.tvWannaSetTop
            wannaSetTopId = R.id.tvWannaSetTop;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            notIntegralExhausted = !integralExhausted;
        }
        boolean historyVisible = false;
        // the label is anchored to the area guideline only when integral is exhausted and the item is not ended
        boolean labelNextToArea = false;
        float timeHorizontalBias = 0.0f;
        if ((dirtyFlags & 0x2eL) != 0) {
            // read isItemUseHistory ? !integralExhausted : false
            historyVisible = isItemUseHistory ? notIntegralExhausted : false;
            // Example: exhausted and not ended gives true, so bit 0x2000 makes areaId glArea and
            // the time bias 0. Not exhausted gives false, so 0x1000 makes timeId tvTime and the
            // bias 1.
            labelNextToArea = integralExhausted ? notItemIsEnd : false;
            if (labelNextToArea) {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x400000L;
            }
            timeHorizontalBias = labelNextToArea ? 0.0f : 1.0f;
        }
        boolean statusVisible = false;
        if ((dirtyFlags & 0x24L) != 0) {
            // A non-top item always sets 0x100000, so isEnd has already been read here. A non-top
            // ended item shows the yellow status and a non-top open item hides it.
            statusVisible = isItemIsTop ? true : isItemIsEnd;
        }
        int areaId = (dirtyFlags & 0x2000L) != 0 ? R.id.glArea : 0;
        int timeId = (dirtyFlags & 0x1000L) != 0 ? R.id.tvTime : 0;
        // Bit 0x200 is set only for a non-top item that has ended, and in that case the title is
        // anchored to tvWannaSetTop as well.
        if ((dirtyFlags & 0x200L) != 0) {
            // read R.id.tvWannaSetTop
            wannaSetTopId = R.id.tvWannaSetTop;
        }
        // A non-top item that is still open gets 0, which endToStart receives as the title's end
        // anchor.
        int endedTitleEndToStartId = (dirtyFlags & 0x10000L) != 0 && isItemIsEnd ? wannaSetTopId : 0;
        int labelEndToStartId = 0;
        if ((dirtyFlags & 0x2eL) != 0) {
            labelEndToStartId = labelNextToArea ? areaId : timeId;
        }
        int titleEndToStartId = 0;
        if ((dirtyFlags & 0x24L) != 0) {
            // Both top items and ended items end the title at tvWannaSetTop; only a non-top open
            // item passes 0.
            titleEndToStartId = isItemIsTop ? wannaSetTopId : endedTitleEndToStartId;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Item-only views are refreshed together. The avatar receives the item's image string
            // along with the default head drawable loaded above.
            ImageViewBindingAdapterKt.loadUrl(this.ivAvatar, itemImage, defaultAvatar, null, null, null);
            ViewBindingAdapterKt.visible(this.ivCompanyAuth, isItemIsCompanyAuth);
            ViewBindingAdapterKt.visible(this.ivPersonalAuth, isItemIsPersonalAuth);
            TextViewBindingAdapter.setText(this.tvAddress, itemShowAddress);
            TextViewBindingAdapter.setText(this.tvDetail, detailHighlight);
            ViewBindingAdapterKt.visible(this.tvStatus, statusVisible);
            ViewBindingAdapter.setBackground(this.tvStatus, statusBackground);
            TextViewBindingAdapter.setText(this.tvStatus, statusText);
            TextViewBindingAdapter.setText(this.tvTime, itemTimeStr);
            ConstraintLayoutBindingAdapterKt.endToStart(this.tvTitle, titleEndToStartId);
            TextViewBindingAdapter.setText(this.tvTitle, titleHighlight);
            ViewBindingAdapterKt.visible(this.tvSetTop, isItemIsTop);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            ViewBindingAdapterKt.visible(this.ivHistory, historyVisible);
            // The label's end constraint and the time bias move together, so the label sits either
            // beside the area guideline or beside tvTime.
            ConstraintLayoutBindingAdapterKt.endToStart(this.tvLabel, labelEndToStartId);
            ConstraintLayoutBindingAdapterKt.horizontalBias(this.tvTime, timeHorizontalBias);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The label is shown only while the exhausted flag is false, including when there is
            // no view model.
            ViewBindingAdapterKt.visible(this.tvLabel, notIntegralExhausted);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            // The distance text gets the item position, the current location value (which may be
            // null) and the exhausted flag, and is recomputed when any of them changes.
            DistanceBindingKt.calculateDis(this.tvLabel, itemLatLngDelegate, latLngValue, integralExhausted);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.tvSetTop.setOnClickListener(callback12);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View instance) {
        // localize variables for thread safety
        // itemHandler
        FindWorkerAdapter.ItemActionHandler itemHandler = this.itemHandler;
        // itemHandler != null
        boolean itemHandlerJavaLangObjectNull = false;

        // Reads the handler field at click time, so a handler set after binding still receives the
        // click, and a click with no handler set does nothing.
        itemHandlerJavaLangObjectNull = (itemHandler) != (null);
        if (itemHandlerJavaLangObjectNull) {
            itemHandler.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLatLng()
        flag 1 (0x2L): viewModel.getIntegralExhaustedLive()
        flag 2 (0x4L): item
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): itemHandler
        flag 5 (0x20L): null
      flag mapping end*/
    //end
}

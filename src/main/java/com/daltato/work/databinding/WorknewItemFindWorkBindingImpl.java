/*
 * Binds one find-worker list row from a FindWorkerListEntity and a FindWorkerViewModel, observing
 * the view model's location and integral-exhausted LiveData. Setters and observers store their
 * value, OR a low bit into mDirtyFlags and request a rebind. executeBindings takes those bits,
 * then ORs higher bits into its local copy to record which way each boolean went: top, ended,
 * history, exhausted and tip shown. Those recorded bits later choose constraint anchor ids and
 * visibility. The exhausted value drives the distance label, the history icon and the exhausted
 * tip together, with tvTime's bias and tvDistance's end anchor switching to match.
 */
package com.daltato.work.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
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

/**
 * Implements ClickHandler so the ViewClickListener created in the constructor can forward clicks
 * on tvWannaSetTop to onItemClick.
 */
public class WorknewItemFindWorkBindingImpl extends WorknewItemFindWorkBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight views without bound expressions keep ids only; they occupy slots 15 through 22 of the
     * bindings array so mapBindings still finds them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout layoutRoot;
    /**
     * Created once with source id 1 and attached to tvWannaSetTop on a full refresh.
     */
    @Nullable
    private final View.OnClickListener onClickListener;
    /**
     * Holds only the low input bits 0x1 to 0x20 after the constructor runs; the higher branch bits
     * exist only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContainer, 15);
        sViewsWithIds.put(R.id.glRight, 16);
        sViewsWithIds.put(R.id.glLeft, 17);
        sViewsWithIds.put(R.id.vBg, 18);
        sViewsWithIds.put(R.id.ivLocation, 19);
        sViewsWithIds.put(R.id.glArea, 20);
        sViewsWithIds.put(R.id.ivTelIcon, 21);
        sViewsWithIds.put(R.id.tvContactBoss, 22);
    }

    public WorknewItemFindWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: index 0 is the root FrameLayout, and the rest are bound views and id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WorknewItemFindWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is the location LiveData and slot 1 is the integral-exhausted
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (CircleImageView) bindings[5]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (Guideline) bindings[20]
            , (Guideline) bindings[17]
            , (Guideline) bindings[16]
            , (Guideline) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[19]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[21]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[22]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[18]
            );
        this.ivAvatar.setTag(null);
        this.clExhaustedTip.setTag(null);
        this.glTop.setTag(null);
        this.ivCompanyAuth.setTag(null);
        this.ivHistory.setTag(null);
        this.ivPersonalAuth.setTag(null);
        this.ivRecruitmentFinished.setTag(null);
        this.ivTop.setTag(null);
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDetail.setTag(null);
        this.tvDistance.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWannaSetTop.setTag(null);
        setRootTag(root);
        onClickListener = new ViewClickListener(this, 1);
        // Called after every view field is assigned, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every gate mask used below (0x2f, 0x24, 0x2e, 0x2a, 0x20), so
                // this one bit refreshes the whole row.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false; an object of the wrong type for a known id fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setWorkerListEntity((FindWorkerListEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FindWorkerViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setListener((FindWorkerAdapter.ItemActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorkerListEntity(@Nullable FindWorkerListEntity WorkerListEntity) {
        this.mWorkerListEntity = WorkerListEntity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.entity);
        // Bits from several setter calls made before the pass are ORed together and handled in one
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FindWorkerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable FindWorkerAdapter.ItemActionHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the location LiveData and case 1 the exhausted Boolean LiveData, as registered
        // by updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeValue((LiveData<LatLngPoint>) object, fieldId);
            case 1 :
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValue(LiveData<LatLngPoint> ViewModelLatLngLiveGet, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(LiveData<Boolean> ViewModelIntegralExhaustedLiveGet, int fieldId) {
        // Handles slot 1, the exhausted LiveData, by setting bit 0x2; that bit feeds the distance,
        // history and tip logic through the 0x2a and 0x2e masks.
        if (fieldId == BR.all) {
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
        // Take and clear the bits under the lock, so changes that arrive during binding set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindWorkerListEntity workerListEntity = mWorkerListEntity;
        FindWorkerViewModel viewModel = mViewModel;
        // Bias given to tvTime when the exhausted tip is shown; 1.0 is used otherwise.
        float defaultBias = 0.0F;
        Drawable workerListEntityGetImageJavaLangObjectWorkerListEntityWorkerListEntity = null;
        float workerListEntityAlwayTopGap5;
        boolean workerListEntityIsCompanyAuth;
        boolean workerListEntityIsPersonalAuth;
        boolean workerListEntityIsEnd;
        boolean workerListEntityIsUseHistory;
        boolean showDistance;
        Spanned workerListEntityDetail_highlight2html;
        Spanned workerListEntityTitle_highlight2html;
        String workerListEntityShowAddress;
        boolean workerListEntityIsTop;
        String workerListEntityGetTime_str;
        LatLngPoint workerListEntityGetLatLngDelegate;
        String workerListEntityGetImage;
        boolean androidxDatabindingViewDataBindingSafeUnbox;
        LatLngPoint viewModelLatLngLiveGetValue;

        // 0x2f covers location, exhausted, entity, view model and full refresh; only the handler
        // bit 0x10 is left out, since no view depends on it.
        if ((dirtyFlags & 0x2fL) != 0) {
            // Entity fields are read only when the entity or everything is dirty; a null entity
            // yields nulls, 0 and false, so the row is emptied and its badges are hidden.
            if ((dirtyFlags & 0x24L) != 0) {
                if (workerListEntity != null) {
                    // read workerListEntity.getAlwayTopGap5()
                    workerListEntityAlwayTopGap5 = workerListEntity.getAlwayTopGap5();
                    // read workerListEntity.isCompanyAuth()
                    workerListEntityIsCompanyAuth = workerListEntity.isCompanyAuth();
                    // read workerListEntity.isPersonalAuth()
                    workerListEntityIsPersonalAuth = workerListEntity.isPersonalAuth();
                    // read workerListEntity.isEnd()
                    workerListEntityIsEnd = workerListEntity.isEnd();
                    // read workerListEntity.detail_highlight2html()
                    workerListEntityDetail_highlight2html = workerListEntity.detail_highlight2html();
                    // read workerListEntity.title_highlight2html()
                    workerListEntityTitle_highlight2html = workerListEntity.title_highlight2html();
                    // read workerListEntity.getImage()
                    workerListEntityGetImage = workerListEntity.getImage();
                    // read workerListEntity.showAddress()
                    workerListEntityShowAddress = workerListEntity.showAddress();
                    // read workerListEntity.isTop()
                    workerListEntityIsTop = workerListEntity.isTop();
                    // read workerListEntity.getTime_str()
                    workerListEntityGetTime_str = workerListEntity.getTime_str();
                } else {
                    workerListEntityDetail_highlight2html = null;
                    workerListEntityTitle_highlight2html = null;
                    workerListEntityGetImage = null;
                    workerListEntityShowAddress = null;
                    workerListEntityGetTime_str = null;
                    workerListEntityAlwayTopGap5 = 0.0F;
                    workerListEntityIsCompanyAuth = false;
                    workerListEntityIsPersonalAuth = false;
                    workerListEntityIsEnd = false;
                    workerListEntityIsTop = false;
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (workerListEntityIsEnd) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Records the top branch in the local bits: 0x20000 when the row is top, 0x10000
                // otherwise. Later steps use these bits to choose the anchor for tvTitle's end.
                if ((dirtyFlags & 0x24L) != 0) {
                    if (workerListEntityIsTop) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                workerListEntityDetail_highlight2html = null;
                workerListEntityTitle_highlight2html = null;
                workerListEntityGetImage = null;
                workerListEntityShowAddress = null;
                workerListEntityGetTime_str = null;
                workerListEntityAlwayTopGap5 = 0.0F;
                workerListEntityIsCompanyAuth = false;
                workerListEntityIsPersonalAuth = false;
                workerListEntityIsEnd = false;
                workerListEntityIsTop = false;
            }
            // 0x2e is exhausted, entity, view model and full refresh. isUseHistory is read under
            // this wider mask because the history icon also depends on the exhausted value. Its
            // branch is recorded as 0x80 for true and 0x40 for false.
            long historyDirtyFlags = dirtyFlags & 0x2eL;
            if (historyDirtyFlags != 0) {
                if (workerListEntity != null) {
                    // read workerListEntity.isUseHistory()
                    workerListEntityIsUseHistory = workerListEntity.isUseHistory();
                } else {
                    workerListEntityIsUseHistory = false;
                }
                if (historyDirtyFlags != 0) {
                    if (workerListEntityIsUseHistory) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                workerListEntityIsUseHistory = false;
            }
            // The entity's point is needed for the distance label whenever any input changed, so
            // it is read outside the entity-only gate.
            if (workerListEntity != null) {
                // read workerListEntity.getLatLngDelegate()
                workerListEntityGetLatLngDelegate = workerListEntity.getLatLngDelegate();
            } else {
                workerListEntityGetLatLngDelegate = null;
            }
            LiveData<Boolean> viewModelIntegralExhaustedLive;
            LiveData<LatLngPoint> viewModelLatLngLive;
            // Both LiveData come from the view model; with no view model both are null, and their
            // values below fall back to null.
            if (viewModel != null) {
                // read viewModel.getLatLng()
                viewModelLatLngLive = viewModel.getLatLng();
                // read viewModel.getIntegralExhaustedLive()
                viewModelIntegralExhaustedLive = viewModel.getIntegralExhaustedLive();
            } else {
                viewModelIntegralExhaustedLive = null;
                viewModelLatLngLive = null;
            }
            // The slot numbers must match onFieldChange, with 0 going to onChangeValue and 1 to
            // onChangeEnabled. Registering the current objects makes later changes in either value
            // trigger a rebind.
            updateLiveDataRegistration(0, viewModelLatLngLive);
            updateLiveDataRegistration(1, viewModelIntegralExhaustedLive);
            if (viewModelLatLngLive != null) {
                // read viewModel.getLatLng().getValue()
                viewModelLatLngLiveGetValue = viewModelLatLngLive.getValue();
            } else {
                viewModelLatLngLiveGetValue = null;
            }
            // safeUnbox below turns a null Boolean into false, so an exhausted LiveData with no
            // value yet counts as not exhausted.
            Boolean viewModelIntegralExhaustedLiveGetValue = null;
            if (viewModelIntegralExhaustedLive != null) {
                // read viewModel.getIntegralExhaustedLive().getValue()
                viewModelIntegralExhaustedLiveGetValue = viewModelIntegralExhaustedLive.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIntegralExhaustedLive().getValue())
            androidxDatabindingViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelIntegralExhaustedLiveGetValue);
            // Records the exhausted branch: 0x2000 when exhausted, 0x1000 when not.
            if ((dirtyFlags & 0x2eL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnbox) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // 0x2a is exhausted, view model and full refresh. The distance label is shown exactly
            // when the integral is not exhausted.
            if ((dirtyFlags & 0x2aL) != 0) {
                showDistance = !androidxDatabindingViewDataBindingSafeUnbox;
            } else {
                showDistance = false;
            }
        } else {
            workerListEntityDetail_highlight2html = null;
            workerListEntityTitle_highlight2html = null;
            workerListEntityShowAddress = null;
            viewModelLatLngLiveGetValue = null;
            workerListEntityGetImage = null;
            workerListEntityGetTime_str = null;
            workerListEntityGetLatLngDelegate = null;
            androidxDatabindingViewDataBindingSafeUnbox = false;
            workerListEntityAlwayTopGap5 = 0.0F;
            workerListEntityIsCompanyAuth = false;
            workerListEntityIsPersonalAuth = false;
            showDistance = false;
            workerListEntityIsEnd = false;
            workerListEntityIsUseHistory = false;
            workerListEntityIsTop = false;
        }
        // The default head image is fetched only when entity data is rebound and passed to loadUrl
        // with the avatar URL.
        if ((dirtyFlags & 0x24L) != 0) {
            // read android.content.Context.getDrawable(R.mipmap.worknew_ic_default_head)
            workerListEntityGetImageJavaLangObjectWorkerListEntityWorkerListEntity = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.worknew_ic_default_head);
        }
        boolean showExhaustedTip;
        // 0x12000 is the not-top branch bit 0x10000 plus the exhausted bit 0x2000. Only the
        // exhausted case makes the tip true, as the negation of isEnd. For example, exhausted with
        // isEnd true gives false, so the tip stays hidden.
        if ((dirtyFlags & 0x12000L) != 0) {
            if (workerListEntity != null) {
                // read workerListEntity.isEnd()
                workerListEntityIsEnd = workerListEntity.isEnd();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (workerListEntityIsEnd) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                showExhaustedTip = !workerListEntityIsEnd;
            } else {
                showExhaustedTip = false;
            }
        } else {
            showExhaustedTip = false;
        }
        int viewIdTvWannaSetTop;
        // tvWannaSetTop's id is available as an anchor only in the top branch; otherwise 0.
        if ((dirtyFlags & 0x20000L) != 0) {
            viewIdTvWannaSetTop = R.id.tvWannaSetTop;
        } else {
            viewIdTvWannaSetTop = 0;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            showDistance = !androidxDatabindingViewDataBindingSafeUnbox;
        }
        long historyDirtyFlags = dirtyFlags & 0x2eL;
        boolean showHistory;
        float timeHorizontalBias;
        // The history icon needs both isUseHistory and a visible distance label. For example,
        // useHistory true and exhausted false gives showDistance true, so ivHistory is shown. If
        // not exhausted, the tip is forced off.
        if (historyDirtyFlags != 0) {
            showHistory = workerListEntityIsUseHistory ? showDistance : false;
            if (!androidxDatabindingViewDataBindingSafeUnbox) {
                showExhaustedTip = false;
            }
            if (historyDirtyFlags != 0) {
                long withAnchorFlag;
                long withBiasFlag;
                // Records the tip branch: tip shown adds 0x800 (anchor glArea) and 0x8000, tip
                // hidden adds 0x400 (anchor tvTime) and 0x4000.
                if (showExhaustedTip) {
                    withAnchorFlag = dirtyFlags | 0x800L;
                    withBiasFlag = 0x8000L;
                } else {
                    withAnchorFlag = dirtyFlags | 0x400L;
                    withBiasFlag = 0x4000L;
                }
                dirtyFlags = withAnchorFlag | withBiasFlag;
            }
            // Tip hidden gives tvTime a horizontal bias of 1.0; tip shown gives it defaultBias, 0.
            timeHorizontalBias = !showExhaustedTip ? 1.0F : defaultBias;
        } else {
            showExhaustedTip = false;
            showHistory = false;
            timeHorizontalBias = 0.0F;
        }
        // Converts the recorded branch bits into concrete view ids; an id is 0 when its branch was
        // not taken.
        int viewIdGlArea = (dirtyFlags & 0x800L) != 0 ? R.id.glArea : 0;
        int viewIdTvTime = (dirtyFlags & 0x400L) != 0 ? R.id.tvTime : 0;
        int viewIdIvRecruitmentFinished = (dirtyFlags & 0x200L) != 0 ? R.id.ivRecruitmentFinished : 0;
        // ivRecruitmentFinished serves as an anchor only when the row is not top and the
        // recruitment has ended.
        if ((dirtyFlags & 0x10000L) == 0 || !workerListEntityIsEnd) {
            viewIdIvRecruitmentFinished = 0;
        }
        long anchorDirtyFlags = dirtyFlags & 0x2eL;
        int distanceEndToStartId;
        if (anchorDirtyFlags != 0) {
            // Example: exhausted and not ended means the tip is shown, so tvDistance's end is tied
            // to glArea. Otherwise it is tied to tvTime.
            distanceEndToStartId = !showExhaustedTip ? viewIdTvTime : viewIdGlArea;
        } else {
            distanceEndToStartId = 0;
        }
        long entityDirtyFlags = dirtyFlags & 0x24L;
        int titleEndToStartId;
        if (entityDirtyFlags != 0) {
            // Example: a top row ends tvTitle at tvWannaSetTop; a non-top ended row ends it at
            // ivRecruitmentFinished; a non-top open row gets 0.
            titleEndToStartId = !workerListEntityIsTop ? viewIdIvRecruitmentFinished : viewIdTvWannaSetTop;
        } else {
            titleEndToStartId = 0;
        }
        // Views that depend only on entity data, including the top guideline offset and the
        // title's end anchor chosen above.
        if (entityDirtyFlags != 0) {
            ImageViewBindingAdapterKt.loadUrl(this.ivAvatar, workerListEntityGetImage, workerListEntityGetImageJavaLangObjectWorkerListEntityWorkerListEntity, null, null, null);
            ConstraintLayoutBindingAdapterKt.guideBegin(this.glTop, workerListEntityAlwayTopGap5);
            ViewBindingAdapterKt.visible(this.ivCompanyAuth, workerListEntityIsCompanyAuth);
            ViewBindingAdapterKt.visible(this.ivPersonalAuth, workerListEntityIsPersonalAuth);
            ViewBindingAdapterKt.visible(this.ivRecruitmentFinished, workerListEntityIsEnd);
            ViewBindingAdapterKt.visible(this.ivTop, workerListEntityIsTop);
            TextViewBindingAdapter.setText(this.tvAddress, workerListEntityShowAddress);
            TextViewBindingAdapter.setText(this.tvDetail, workerListEntityDetail_highlight2html);
            TextViewBindingAdapter.setText(this.tvTime, workerListEntityGetTime_str);
            ConstraintLayoutBindingAdapterKt.endToStart(this.tvTitle, titleEndToStartId);
            TextViewBindingAdapter.setText(this.tvTitle, workerListEntityTitle_highlight2html);
            ViewBindingAdapterKt.visible(this.tvWannaSetTop, workerListEntityIsTop);
        }
        // Views that depend on the exhausted value combined with the entity: tip, history icon,
        // distance anchor and time bias move together.
        if (anchorDirtyFlags != 0) {
            ViewBindingAdapterKt.visible(this.clExhaustedTip, showExhaustedTip);
            ViewBindingAdapterKt.visible(this.ivHistory, showHistory);
            ConstraintLayoutBindingAdapterKt.endToStart(this.tvDistance, distanceEndToStartId);
            ConstraintLayoutBindingAdapterKt.horizontalBias(this.tvTime, timeHorizontalBias);
        }
        // The distance label's visibility depends only on the exhausted value, so it is gated by
        // 0x2a.
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewBindingAdapterKt.visible(this.tvDistance, showDistance);
        }
        // The exhausted value is passed as the last argument together with the entity's point and
        // the latest observed location.
        if ((dirtyFlags & 0x2fL) != 0) {
            DistanceBindingKt.calculateDis(this.tvDistance, workerListEntityGetLatLngDelegate, viewModelLatLngLiveGetValue, androidxDatabindingViewDataBindingSafeUnbox);
        }
        // The listener is attached only on a full refresh; it reads the handler at click time, so
        // setListener alone need not reattach it.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvWannaSetTop.setOnClickListener(onClickListener);
        }
    }

    /**
     * sourceId is not checked, because the row has a single listener with id 1.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        FindWorkerAdapter.ItemActionHandler mListener = null;
        boolean mListenerJavaLangObjectNull = false;

        mListener = this.mListener;
        // The handler is read at click time; with none set, the click does nothing, otherwise
        // onRefresh is called.
        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {
            mListener.onRefresh();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getLatLng()
        flag 1 (0x2L): viewModel.getIntegralExhaustedLive()
        flag 2 (0x4L): entity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): handler
        flag 5 (0x20L): all bindings (invalidateAll)
        higher flags: branch selections made while binding
        flag mapping end*/
}

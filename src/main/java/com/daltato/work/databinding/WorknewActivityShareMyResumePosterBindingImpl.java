/*
 * Binds the share-resume poster screen's views to a ShareMyResumeViewModel and a ClickProxy
 * handler. Setting either variable, or a change in any of the seven LiveData values the view model
 * exposes, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes those bits
 * and refreshes only the views whose inputs changed. Each LiveData is registered under a fixed
 * local id from 0 to 6, so that onFieldChange can map a change back to its bit. Seven
 * ViewClickListener instances, each created with a source id from 1 to 7, route clicks through
 * onItemClick to one handler method, and the handler is read from mListener when the click
 * happens.
 */
package com.daltato.work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltato.work.BR;
import com.daltato.work.R;

/**
 * Implements ClickHandler so that the ViewClickListener objects built in the constructor can call
 * onItemClick with their own source id.
 */
public class WorknewActivityShareMyResumePosterBindingImpl extends WorknewActivityShareMyResumePosterBinding implements com.daltato.work.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id. tvTextBanner is the
        // only one, and it lands in slot 15, the last of the 16 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTextBanner, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    private final android.widget.TextView tvNoticeTitle;
    @NonNull
    private final android.widget.LinearLayout llNotice;
    @NonNull
    private final android.widget.TextView tvNoticeText;
    @NonNull
    private final android.widget.FrameLayout flPoster;
    @NonNull
    private final android.widget.LinearLayout llShareWechat;
    @NonNull
    private final android.widget.TextView tvShareWechat;
    @NonNull
    private final android.widget.TextView tvShareFriends;
    @NonNull
    private final android.widget.LinearLayout llShareCircle;
    @NonNull
    private final android.widget.LinearLayout llNoticeList;
    @NonNull
    private final android.widget.TextView tvSavePoster;
    @NonNull
    private final android.widget.RelativeLayout rlSave;
    @NonNull
    private final android.widget.TextView tvEmpty;
    /**
     * Each listener is fixed at construction. It is attached to its view only in the
     * invalidate-all pass of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener7;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;

    /**
     * Holds the bits of pending work and is guarded by synchronized(this). Bits 0–6 track the
     * LiveData ids, 0x80 the view model, 0x100 the handler and 0x200 a full rebind, as the flag
     * table at the end lists. The starting value -1 marks everything dirty until invalidateAll
     * narrows it to 0x200.
     */
    private long mDirtyFlags = -1L;
    public WorknewActivityShareMyResumePosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array: tagged views go to their layout tag index, and
        // tvTextBanner goes to slot 15 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WorknewActivityShareMyResumePosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed as the local field count matches the seven LiveData registration ids (0–6)
        // used in executeBindings. bindings[10], [15] and [1] become the base class's posterImage,
        // text banner and posterPager.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[10]
            , (com.daltato.widget.textbanner.TextBanner) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The tags only served to locate views during mapBindings, so each one is cleared once its
        // view is stored.
        this.posterImage.setTag(null);
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        this.tvNoticeTitle = (android.widget.TextView) bindings[11];
        this.tvNoticeTitle.setTag(null);
        this.llNotice = (android.widget.LinearLayout) bindings[12];
        this.llNotice.setTag(null);
        this.tvNoticeText = (android.widget.TextView) bindings[13];
        this.tvNoticeText.setTag(null);
        this.flPoster = (android.widget.FrameLayout) bindings[14];
        this.flPoster.setTag(null);
        this.llShareWechat = (android.widget.LinearLayout) bindings[2];
        this.llShareWechat.setTag(null);
        this.tvShareWechat = (android.widget.TextView) bindings[3];
        this.tvShareWechat.setTag(null);
        this.tvShareFriends = (android.widget.TextView) bindings[4];
        this.tvShareFriends.setTag(null);
        this.llShareCircle = (android.widget.LinearLayout) bindings[5];
        this.llShareCircle.setTag(null);
        this.llNoticeList = (android.widget.LinearLayout) bindings[6];
        this.llNoticeList.setTag(null);
        this.tvSavePoster = (android.widget.TextView) bindings[7];
        this.tvSavePoster.setTag(null);
        this.rlSave = (android.widget.RelativeLayout) bindings[8];
        this.rlSave.setTag(null);
        this.tvEmpty = (android.widget.TextView) bindings[9];
        this.tvEmpty.setTag(null);
        this.posterPager.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from it.
        setRootTag(root);
        // listeners
        clickListener2 = new com.daltato.work.generated.callback.ViewClickListener(this, 2);
        clickListener6 = new com.daltato.work.generated.callback.ViewClickListener(this, 6);
        clickListener4 = new com.daltato.work.generated.callback.ViewClickListener(this, 4);
        clickListener5 = new com.daltato.work.generated.callback.ViewClickListener(this, 5);
        clickListener1 = new com.daltato.work.generated.callback.ViewClickListener(this, 1);
        clickListener7 = new com.daltato.work.generated.callback.ViewClickListener(this, 7);
        clickListener3 = new com.daltato.work.generated.callback.ViewClickListener(this, 3);
        // invalidateAll sets only 0x200, and every mask in executeBindings includes that bit. The
        // first pass therefore reads all seven values and attaches the seven click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x200 is part of every check in
                // executeBindings, so it covers any other bits that were pending.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This includes the handler bit 0x100 on its own, even
            // though that bit changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel or handler, which tells callers
        // the layout does not declare it. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.daltato.worknew.findjob.shareresume.ShareMyResumeViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setListener((com.daltato.worknew.findjob.shareresume.ShareMyResumePosterActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every per-LiveData mask. A new view model, or null, therefore makes the next
     * pass re-read and re-register all seven LiveData values.
     */
    public void setViewModel(@Nullable com.daltato.worknew.findjob.shareresume.ShareMyResumeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Only bit 0x100 is set, and no block in executeBindings tests it, so the rebind touches no
     * view. Clicks still pick up the new handler because each callback reads mListener when it
     * fires.
     */
    public void setListener(@Nullable com.daltato.worknew.findjob.shareresume.ShareMyResumePosterActivity.ClickProxy Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSavePosterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelImageList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 4 :
                return onChangeViewModelNoticeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNoticeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNoticeList((androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.findjob.entity.NoticeSubEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSavePosterText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSavePosterText, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Any other field id is ignored and leaves
        // the flags unchanged, and the six handlers below follow the same rule for their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelImageList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoticeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoticeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeList(androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.findjob.entity.NoticeSubEntity>> ViewModelNoticeList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelImageListGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSavePosterText = null;
        java.lang.Boolean viewModelShowFlagGet = null;
        java.lang.Integer viewModelHeightGet = null;
        java.lang.String viewModelNoticeTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoticeTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHeightGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoticeText = null;
        java.util.List<com.daltato.worknew.findjob.entity.NoticeSubEntity> viewModelNoticeListGet = null;
        java.lang.String viewModelSavePosterTextGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelImageList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHeight = null;
        androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.findjob.entity.NoticeSubEntity>> viewModelNoticeList = null;
        java.lang.String viewModelNoticeTextGet = null;
        boolean viewModelNoticeListGetSizeInt0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeListGetSizeInt0 = false;
        // The view model is read once into a local, so the whole pass uses the same one even if
        // setViewModel runs meanwhile. When it is null, every value below stays null, 0 or false.
        com.daltato.worknew.findjob.shareresume.ShareMyResumeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowFlag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeListGetSizeInt0Int0 = false;
        int viewModelNoticeListGetSize = 0;
        int viewModelImageListGetSize = 0;

        // 0x2ff covers bits 0–7 and 0x200 but not the handler bit 0x100. A change to the handler
        // alone therefore skips every view model read.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Each block runs when its own LiveData bit, the view model bit 0x80 or 0x200 is set.
            // For example, 0x281 = 0x200 | 0x80 | 0x1 for the getShareText value.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.savePosterText
                        viewModelSavePosterText = viewModel.getShareText();
                    }
                    // Registering under id 0 subscribes to this LiveData, so its changes come back
                    // through case 0 of onFieldChange. Whatever was registered under that id
                    // before is replaced, including by null.
                    updateLiveDataRegistration(0, viewModelSavePosterText);


                    if (viewModelSavePosterText != null) {
                        // read ViewModel.savePosterText.getValue()
                        viewModelSavePosterTextGet = viewModelSavePosterText.getValue();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showFlag
                        viewModelShowFlag = viewModel.get_visible();
                    }
                    updateLiveDataRegistration(1, viewModelShowFlag);


                    if (viewModelShowFlag != null) {
                        // read ViewModel.showFlag.getValue()
                        viewModelShowFlagGet = viewModelShowFlag.getValue();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    // The value that sizes posterPager comes from getCardWidth. safeUnbox turns a
                    // null LiveData or a null value into 0.
                    if (viewModel != null) {
                        // read ViewModel.height
                        viewModelHeight = viewModel.getCardWidth();
                    }
                    updateLiveDataRegistration(2, viewModelHeight);


                    if (viewModelHeight != null) {
                        // read ViewModel.height.getValue()
                        viewModelHeightGet = viewModelHeight.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.height.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHeightGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeightGet);
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.imageList
                        viewModelImageList = viewModel.getKeywordNames();
                    }
                    updateLiveDataRegistration(3, viewModelImageList);


                    if (viewModelImageList != null) {
                        // read ViewModel.imageList.getValue()
                        viewModelImageListGet = viewModelImageList.getValue();
                    }


                    // A null list counts as size 0. With three items, the empty flag is false and
                    // the has-items flag is true, so posterImage and tvNoticeTitle show and
                    // tvEmpty hides. With a null or empty list it is the reverse.
                    if (viewModelImageListGet != null) {
                        // read ViewModel.imageList.getValue().size()
                        viewModelImageListGetSize = viewModelImageListGet.size();
                    }


                    // read ViewModel.imageList.getValue().size() == 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeListGetSizeInt0 = (viewModelImageListGetSize) == (0);


                    // read ViewModel.imageList.getValue().size() > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeListGetSizeInt0Int0 = (viewModelImageListGetSize) > (0);
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noticeTitle
                        viewModelNoticeTitle = viewModel.getChosenKwText();
                    }
                    updateLiveDataRegistration(4, viewModelNoticeTitle);


                    if (viewModelNoticeTitle != null) {
                        // read ViewModel.noticeTitle.getValue()
                        viewModelNoticeTitleGet = viewModelNoticeTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noticeText
                        viewModelNoticeText = viewModel.getCityText();
                    }
                    updateLiveDataRegistration(5, viewModelNoticeText);


                    if (viewModelNoticeText != null) {
                        // read ViewModel.noticeText.getValue()
                        viewModelNoticeTextGet = viewModelNoticeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noticeList
                        viewModelNoticeList = viewModel.get_notices();
                    }
                    updateLiveDataRegistration(6, viewModelNoticeList);


                    if (viewModelNoticeList != null) {
                        // read ViewModel.noticeList.getValue()
                        viewModelNoticeListGet = viewModelNoticeList.getValue();
                    }


                    // A null or empty notice list gives size 0 and therefore false, which is what
                    // llNoticeList's visibility receives below.
                    if (viewModelNoticeListGet != null) {
                        // read ViewModel.noticeList.getValue().size()
                        viewModelNoticeListGetSize = viewModelNoticeListGet.size();
                    }


                    // read ViewModel.noticeList.getValue().size() > 0
                    viewModelNoticeListGetSizeInt0 = (viewModelNoticeListGetSize) > (0);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x282L) != 0) {

            // viewModelShowFlagGet is passed as a Boolean. It is null when the view model, the
            // LiveData or its value is absent.
            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.flPoster, viewModelShowFlagGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.llNoticeList, viewModelNoticeListGetSizeInt0);
        }
        // The listeners never change, so they are attached only on a full invalidate. Source ids
        // by view: llShareWechat 1 saveToLocal, tvShareWechat 2 shareToMoments, tvShareFriends 3
        // shareToWorkerGroup, llShareCircle 4 chooseArea, tvSavePoster 5 onNoticeClick, rlSave 6
        // showKeywordsChooser, llNotice 7 nextCard.
        if ((dirtyFlags & 0x200L) != 0) {

            this.llNotice.setOnClickListener(clickListener7);
            this.llShareWechat.setOnClickListener(clickListener1);
            this.tvShareWechat.setOnClickListener(clickListener2);
            this.tvShareFriends.setOnClickListener(clickListener3);
            this.llShareCircle.setOnClickListener(clickListener4);
            this.tvSavePoster.setOnClickListener(clickListener5);
            this.rlSave.setOnClickListener(clickListener6);
        }
        // Both visibility flags come from the same getKeywordNames size and are always opposite,
        // so exactly one of the two groups shows.
        if ((dirtyFlags & 0x288L) != 0) {

            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.posterImage, androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeListGetSizeInt0Int0);
            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.tvNoticeTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeListGetSizeInt0Int0);
            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.tvEmpty, androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeListGetSizeInt0);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // tvNoticeText shows the getCityText value. The value is null when the view model or
            // its LiveData is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoticeText, viewModelNoticeTextGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // tvNoticeTitle shows the getChosenKwText value, while its visibility is set in the
            // keyword-list block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoticeTitle, viewModelNoticeTitleGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // tvSavePoster's label comes from getShareText. It is updated only when bit 0x1, 0x80
            // or 0x200 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavePoster, viewModelSavePosterTextGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // If getCardWidth holds 600, the pager receives 600. A null LiveData or null value
            // sends 0 instead.
            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.adjustHeight(this.posterPager, androidxDatabindingViewDataBindingSafeUnboxViewModelHeightGet);
        }
    }
    // callback impls
    private void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.daltato.worknew.findjob.shareresume.ShareMyResumePosterActivity.ClickProxy handler = mListener;



        // The handler is copied to a local once, so the null check and the call use the same
        // reference even if setListener runs at the same time. With no handler set, the click does
        // nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Source id 1, fired from llShareWechat.
            handler.saveToLocal();
        }
    }
    private void _internalCallbackOnItemClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.daltato.worknew.findjob.shareresume.ShareMyResumePosterActivity.ClickProxy handler = mListener;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Source id 2, fired from tvShareWechat.
            handler.shareToMoments();
        }
    }
    private void _internalCallbackOnItemClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.daltato.worknew.findjob.shareresume.ShareMyResumePosterActivity.ClickProxy handler = mListener;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Source id 3, fired from tvShareFriends.
            handler.shareToWorkerGroup();
        }
    }
    private void _internalCallbackOnItemClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.daltato.worknew.findjob.shareresume.ShareMyResumePosterActivity.ClickProxy handler = mListener;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Source id 4, fired from llShareCircle.
            handler.chooseArea();
        }
    }
    private void _internalCallbackOnItemClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.daltato.worknew.findjob.shareresume.ShareMyResumePosterActivity.ClickProxy handler = mListener;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Source id 5, fired from tvSavePoster.
            handler.onNoticeClick();
        }
    }
    private void _internalCallbackOnItemClick5(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.daltato.worknew.findjob.shareresume.ShareMyResumePosterActivity.ClickProxy handler = mListener;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Source id 6, fired from rlSave.
            handler.showKeywordsChooser();
        }
    }
    private void _internalCallbackOnItemClick6(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.daltato.worknew.findjob.shareresume.ShareMyResumePosterActivity.ClickProxy handler = mListener;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Source id 7, fired from llNotice.
            handler.nextCard();
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1–7 match the numbers passed to the ViewClickListener constructors. Any other id
        // falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnItemClick(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnItemClick1(sourceId , callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnItemClick2(sourceId , callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnItemClick3(sourceId , callbackArg_0);
                break;
            }
            case 5: {
                _internalCallbackOnItemClick4(sourceId , callbackArg_0);
                break;
            }
            case 6: {
                _internalCallbackOnItemClick5(sourceId , callbackArg_0);
                break;
            }
            case 7: {
                _internalCallbackOnItemClick6(sourceId , callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.savePosterText
        flag 1 (0x2L): viewModel.showFlag
        flag 2 (0x4L): viewModel.height
        flag 3 (0x8L): viewModel.imageList
        flag 4 (0x10L): viewModel.noticeTitle
        flag 5 (0x20L): viewModel.noticeText
        flag 6 (0x40L): viewModel.noticeList
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): handler
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}

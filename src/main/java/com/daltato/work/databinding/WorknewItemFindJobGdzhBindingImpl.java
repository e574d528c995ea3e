/*
 * Binds one find-job list row. executeBindings copies a FindJobListEntityV2's text, flags, avatar
 * URL and occupations into the row's views. It also fills the distance label from the entity's
 * point and the location LiveData that the view model exposes. Setters and the location observer
 * store their value, OR a bit into mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose inputs changed. The handler variable is
 * read only when the set-top text is clicked, so assigning it never redraws a view.
 */
package com.daltato.work.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.map.model.LatLngPoint;
import app.work.binding.DistanceBindingKt;

import com.daltato.widget.bindingadpter.ImageViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.ViewBindingAdapterKt;
import com.daltato.work.BR;
import com.daltato.work.R;
import com.daltato.work.generated.callback.ViewClickListener;
import com.daltato.work.widget.TypeOfWorkRowBindingsKt;
import com.daltato.work.widget.TypeOfWorkRowView;
import com.daltato.worknew.findjob.adapter.FindJobAdapter;
import com.daltato.worknew.findjob.entity.FindJobListEntityV2;
import com.daltato.worknew.findjob.vm.FindJobViewModel;

import java.util.List;

/**
 * Implements ClickHandler so that the ViewClickListener built in the constructor calls back into
 * onItemClick.
 */
public class WorknewItemFindJobGdzhBindingImpl extends WorknewItemFindJobGdzhBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the two views that carry no bound expressions, llAuth and img1, to their
     * slots 21 and 22 in the bindings array, so mapBindings can still locate them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView tvFindJob;
    /**
     * Built once with source id 1; every click on tvSetTop is routed through it to onItemClick.
     */
    @Nullable
    private final View.OnClickListener onClickListener;
    @NonNull
    private final RelativeLayout layoutRoot;
    /**
     * Pending-change bits as laid out in the flag mapping below; it starts with every bit set
     * until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAuth, 21);
        sViewsWithIds.put(R.id.img1, 22);
    }

    public WorknewItemFindJobGdzhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: index 0 is the root, and indices 1 through 22 are the bound views
        // plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WorknewItemFindJobGdzhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is the view model's location LiveData,
        // registered in executeBindings and handled by onFieldChange case 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[22]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[21]
            , (TypeOfWorkRowView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        // Each view that the bindings update has its tag cleared here, once mapBindings has used
        // the tags to find it.
        this.ivHead.setTag(null);
        this.ivRealName.setTag(null);
        this.ivSkill.setTag(null);
        this.ivReadPhone.setTag(null);
        this.ivSetTop.setTag(null);
        this.llCurrentArea.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvFindJob = (TextView) bindings[19];
        this.tvFindJob.setTag(null);
        this.typeOfWorkRow.setTag(null);
        this.tvCurrentArea.setTag(null);
        this.tvAge.setTag(null);
        this.tvIntroduce.setTag(null);
        this.tvDistance.setTag(null);
        this.tvActiveTime.setTag(null);
        this.tvUserName.setTag(null);
        this.tvNation.setTag(null);
        this.tvSex.setTag(null);
        this.tvProvinces.setTag(null);
        this.tvSetTop.setTag(null);
        this.tvType.setTag(null);
        this.tvExperience.setTag(null);
        setRootTag(root);
        onClickListener = new ViewClickListener(this, 1);
        // Called last, after every view field is assigned, so the first pass can bind all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x10 is enough to refresh everything, because each gate in
                // executeBindings (0x17, 0x12, 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a setter whose rebind has not run yet, means
            // a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A known id given an object of the wrong type fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setJobListEntity((FindJobListEntityV2) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FindJobViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setListener((FindJobAdapter.LoginChecker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJobListEntity(@Nullable FindJobListEntityV2 JobListEntity) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mJobListEntity = JobListEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        // Bits from several setter calls made before the pass runs are ORed together, so they are
        // applied in one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FindJobViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable FindJobAdapter.LoginChecker Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the location LiveData, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeValue((LiveData<LatLngPoint>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValue(LiveData<LatLngPoint> ViewModelLatLngLiveDataGet, int fieldId) {
        // Returning true tells the base class a rebind is needed; a notification for any other
        // field id is ignored.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a change that arrives while views are being
        // bound sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindJobListEntityV2 jobListEntity = mJobListEntity;
        LatLngPoint jobListEntityGetLatLngDelegate = null;
        CharSequence jobListEntityIntroduce_highlight2html = null;
        String jobListEntityExperienceStr = null;
        String jobListEntityReplaceBlankUserName = null;
        String jobListEntityGetHeaderimg = null;
        String jobListEntityProvincesFormatStr = null;
        String jobListEntityGetNation = null;
        boolean jobListEntityExperienceNumValidate = false;
        boolean jobListEntityIsHaveSkill = false;
        Boolean jobListEntityCurrentAreaStrValidate = null;
        Boolean jobListEntityIntroduceValidate = null;
        String jobListEntityGetType = null;
        boolean jobListEntityIsReadPhone = false;
        boolean jobListEntityIsSetTop = false;
        boolean jobListEntityIsRealName = false;
        String jobListEntityAgeStr = null;
        String jobListEntityActiveTimeStr = null;
        boolean jobListEntityIsAgaValid = false;
        Boolean jobListEntityNationValidate = null;
        List<String> jobListEntityGetOccupations = null;
        String jobListEntityGetCurrent_area_str = null;
        boolean jobListEntityIsFindJob = false;
        String jobListEntityGetSexString = null;
        Boolean jobListEntityProvincesStrValidate = null;
        FindJobViewModel viewModel = mViewModel;
        LatLngPoint viewModelLatLngLiveDataGetValue = null;
        Drawable jobListEntityGetHeaderImgJavaLangObjectJobListEntityJobListEntity = null;
        LiveData<LatLngPoint> viewModelLatLngLiveData = null;

        // 0x17 is location 0x1, entity 0x2, view model 0x4 and full refresh 0x10; the handler bit
        // 0x8 is excluded because no view reads it. For example, a lone setListener gives 0x8 &
        // 0x17 = 0, so nothing is read here.
        if ((dirtyFlags & 0x17L) != 0) {

                // Entity getters run only when the entity or everything is dirty. With a null
                // entity the locals stay null or false, so texts are emptied and toggled views are
                // passed false or null.
                if ((dirtyFlags & 0x12L) != 0 && jobListEntity != null) {
                    // read jobListEntity.introduce_highlight2html()
                    jobListEntityIntroduce_highlight2html = jobListEntity.introduce_highlight2html();
                    // read jobListEntity.experienceStr()
                    jobListEntityExperienceStr = jobListEntity.experienceStr();
                    // read jobListEntity.replaceBlankUserName()
                    jobListEntityReplaceBlankUserName = jobListEntity.replaceBlankUserName();
                    // read jobListEntity.getHeaderimg()
                    jobListEntityGetHeaderimg = jobListEntity.getHeaderimg();
                    // read jobListEntity.provincesFormatStr()
                    jobListEntityProvincesFormatStr = jobListEntity.provincesFormatStr();
                    // read jobListEntity.getNation()
                    jobListEntityGetNation = jobListEntity.getNation();
                    // read jobListEntity.experienceNumValidate()
                    jobListEntityExperienceNumValidate = jobListEntity.experienceNumValidate();
                    // read jobListEntity.isHaveSkill()
                    jobListEntityIsHaveSkill = jobListEntity.isHaveSkill();
                    // read jobListEntity.currentAreaStrValidate()
                    jobListEntityCurrentAreaStrValidate = jobListEntity.currentAreaStrValidate();
                    // read jobListEntity.introduceValidate()
                    jobListEntityIntroduceValidate = jobListEntity.introduceValidate();
                    // read jobListEntity.getType()
                    jobListEntityGetType = jobListEntity.getType();
                    // read jobListEntity.isReadPhone()
                    jobListEntityIsReadPhone = jobListEntity.isReadPhone();
                    // read jobListEntity.isSetTop()
                    jobListEntityIsSetTop = jobListEntity.isSetTop();
                    // read jobListEntity.isRealName()
                    jobListEntityIsRealName = jobListEntity.isRealName();
                    // read jobListEntity.ageStr()
                    jobListEntityAgeStr = jobListEntity.ageStr();
                    // read jobListEntity.activeTimeStr()
                    jobListEntityActiveTimeStr = jobListEntity.activeTimeStr();
                    // read jobListEntity.isAgaValid()
                    jobListEntityIsAgaValid = jobListEntity.isAgaValid();
                    // read jobListEntity.nationValidate()
                    jobListEntityNationValidate = jobListEntity.nationValidate();
                    // read jobListEntity.getOccupations()
                    jobListEntityGetOccupations = jobListEntity.getOccupations();
                    // read jobListEntity.getCurrent_area_str()
                    jobListEntityGetCurrent_area_str = jobListEntity.getCurrent_area_str();
                    // read jobListEntity.isFindJob()
                    jobListEntityIsFindJob = jobListEntity.isFindJob();
                    // read jobListEntity.provincesStrValidate()
                    jobListEntityProvincesStrValidate = jobListEntity.provincesStrValidate();
                    // read jobListEntity.getSexString()
                    jobListEntityGetSexString = jobListEntity.getSexString();
                }

                // The entity's point is read on any of the four bits because the distance label
                // depends on both the entity and the view model's location.
                if (jobListEntity != null) {
                    // read jobListEntity.getLatLngDelegate()
                    jobListEntityGetLatLngDelegate = jobListEntity.getLatLngDelegate();
                }

                if (viewModel != null) {
                    // read viewModel.getLatLng()
                    viewModelLatLngLiveData = viewModel.getLatLng();
                }
                // Registers whichever LiveData the current view model holds in slot 0, or null
                // when there is no view model. Later value changes then arrive through
                // onChangeValue as bit 0x1.
                updateLiveDataRegistration(0, viewModelLatLngLiveData);
                if (viewModelLatLngLiveData != null) {
                    // read viewModel.getLatLng().getValue()
                    viewModelLatLngLiveDataGetValue = viewModelLatLngLiveData.getValue();
                }
        }
        // For example, setJobListEntity alone leaves 0x2, and 0x2 & 0x12 is nonzero, so this block
        // runs. The 0x10-only block below is skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            // read android.content.Context.getDrawable(R.mipmap.worknew_ic_default_head)
            jobListEntityGetHeaderImgJavaLangObjectJobListEntityJobListEntity = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.worknew_ic_default_head);

            // The default head image is loaded from the root's context on each such pass and
            // passed to loadUrl together with the entity's header URL.
            ImageViewBindingAdapterKt.loadUrl(this.ivHead, jobListEntityGetHeaderimg, jobListEntityGetHeaderImgJavaLangObjectJobListEntityJobListEntity, null, 3f, null);
            ViewBindingAdapterKt.visible(this.ivRealName, jobListEntityIsRealName);
            ViewBindingAdapterKt.visible(this.ivSkill, jobListEntityIsHaveSkill);
            ViewBindingAdapterKt.visible(this.ivReadPhone, jobListEntityIsReadPhone);
            ViewBindingAdapterKt.visible(this.ivSetTop, jobListEntityIsSetTop);
            // This overload receives a nullable Boolean straight from the entity, as do the
            // introduce, nation and provinces toggles below.
            ViewBindingAdapterKt.visible(this.llCurrentArea, jobListEntityCurrentAreaStrValidate);
            ViewBindingAdapterKt.visible(this.tvFindJob, jobListEntityIsFindJob);
            this.typeOfWorkRow.setData(jobListEntityGetOccupations);
            TextViewBindingAdapter.setText(this.tvCurrentArea, jobListEntityGetCurrent_area_str);
            ViewBindingAdapterKt.visible(this.tvAge, jobListEntityIsAgaValid);
            TextViewBindingAdapter.setText(this.tvAge, jobListEntityAgeStr);
            ViewBindingAdapterKt.visible(this.tvIntroduce, jobListEntityIntroduceValidate);
            TextViewBindingAdapter.setText(this.tvIntroduce, jobListEntityIntroduce_highlight2html);
            TextViewBindingAdapter.setText(this.tvActiveTime, jobListEntityActiveTimeStr);
            TextViewBindingAdapter.setText(this.tvUserName, jobListEntityReplaceBlankUserName);
            ViewBindingAdapterKt.visible(this.tvNation, jobListEntityNationValidate);
            TextViewBindingAdapter.setText(this.tvNation, jobListEntityGetNation);
            TextViewBindingAdapter.setText(this.tvSex, jobListEntityGetSexString);
            ViewBindingAdapterKt.visible(this.tvProvinces, jobListEntityProvincesStrValidate);
            TextViewBindingAdapter.setText(this.tvProvinces, jobListEntityProvincesFormatStr);
            // tvSetTop is shown under the same isSetTop flag as ivSetTop.
            ViewBindingAdapterKt.visible(this.tvSetTop, jobListEntityIsSetTop);
            TextViewBindingAdapter.setText(this.tvType, jobListEntityGetType);
            ViewBindingAdapterKt.visible(this.tvExperience, jobListEntityExperienceNumValidate);
            TextViewBindingAdapter.setText(this.tvExperience, jobListEntityExperienceStr);
        }
        // Runs only on a full refresh. Its inputs are constants, and the listener reads the
        // handler at click time, so setting them once is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            TypeOfWorkRowBindingsKt.setWorkRowText(this.typeOfWorkRow, R.color.colorTextGray, 13f);
            this.tvSetTop.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Recomputed whenever the entity, the view model or its location value changes,
            // pairing the entity's point with the latest observed location.
            DistanceBindingKt.calculateDis(this.tvDistance, jobListEntityGetLatLngDelegate, viewModelLatLngLiveDataGetValue, false);
        }
    }

    /**
     * sourceId is not checked, since the only listener in this row uses id 1.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        FindJobAdapter.LoginChecker mListener = null;
        boolean mListenerJavaLangObjectNull = false;

        mListener = this.mListener;
        // The handler is read at click time; when none is set, the click does nothing.
        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {
            mListener.checkLoginAndLoad();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getLatLng()
        flag 1 (0x2L): entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): handler
        flag 4 (0x10L): all bindings (invalidateAll)
        flag mapping end*/
}

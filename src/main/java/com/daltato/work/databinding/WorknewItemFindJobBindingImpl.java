/*
 * Binds one job-seeker list row. A FindJobListEntityV2 fills the avatar, name, tag texts and icon
 * visibility. The entity's location and a FindJobViewModel's LiveData location together set the
 * distance text, and a tap on the top text calls the item listener. Setters and the LiveData
 * callback set bits in mDirtyFlags (0x1 location, 0x2 entity, 0x4 view model, 0x8 listener, 0x10
 * full) and request a rebind. executeBindings takes and clears those bits, reads only what they
 * require and updates the matching views. Styling and the click hookup run only on a full rebind.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WorknewItemFindJobBindingImpl extends WorknewItemFindJobBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no expressions. They map to indices 20 to 22 and are
        // handed to the base constructor unchanged.
        sViewsWithIds.put(R.id.llWorkerInfo, 20);
        sViewsWithIds.put(R.id.vLine, 21);
        sViewsWithIds.put(R.id.img1, 22);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * A single click listener created in the constructor with callback id 1, which routes taps
     * back into onItemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Override
    public void setEntity(@Nullable FindJobListEntityV2 Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 lies in masks 0x17 and 0x12, so a new entity refreshes every entity-driven
            // view and the distance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FindJobViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies only in 0x17. A new view model re-registers its location LiveData and
            // recomputes the distance without re-reading entity fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable FindJobAdapter.LoginChecker ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings, so nothing is redrawn and onItemClick
            // reads the field at click time instead. The change is announced under BR.handler, the
            // same id that setVariable routes to this setter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public WorknewItemFindJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 views are mapped: index 0 is the root, 1 to 19 are tagged bound views and 20 to 22
        // come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WorknewItemFindJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one LiveData slot: local id 0 is viewModel.getLatLng().
        super(bindingComponent, root, 1
            , (ImageView) bindings[22]
            , (ImageView) bindings[19]
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[20]
            , (TypeOfWorkRowView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (View) bindings[21]
            );
        this.findJobIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.skillIcon.setTag(null);
        this.readPhoneIcon.setTag(null);
        this.topIcon.setTag(null);
        this.currentAreaLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.occupationsRow.setTag(null);
        this.currentAreaText.setTag(null);
        this.ageText.setTag(null);
        this.introduceText.setTag(null);
        this.distanceText.setTag(null);
        this.activeTimeText.setTag(null);
        this.userNameText.setTag(null);
        this.nationText.setTag(null);
        this.sexText.setTag(null);
        this.provincesText.setTag(null);
        this.topText.setTag(null);
        this.typeText.setTag(null);
        this.experienceText.setTag(null);
        setRootTag(root);
        // Created after the views are assigned and before invalidateAll, so the first full bind
        // can attach it to topText.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used by executeBindings (0x17, 0x12, 0x10), so a full
                // invalidation rebinds all views and re-attaches the click listener.
                mDirtyFlags = 0x10L;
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
        // Variables other than entity, viewModel and handler are rejected with false.
        if (BR.entity == variableId) {
            setEntity((FindJobListEntityV2) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FindJobViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setItemClickListener((FindJobAdapter.LoginChecker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, and its emission sets bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((LiveData<LatLngPoint>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(LiveData<LatLngPoint> ViewModelData, int fieldId) {
        // Only BR._all marks the location dirty. Other field ids return false and change nothing.
        if (fieldId == BR._all) {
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
        // Flags are swapped out under the lock, so updates arriving during the view pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindJobListEntityV2 entity = mEntity;
        FindJobViewModel viewModel = mViewModel;
        boolean entityExperienceNumValidate = false;
        LatLngPoint viewModelDataValue = null;
        String entitySexString = null;
        List<String> entityOccupations = null;
        CharSequence entityIntroduceHighlight2Html = null;
        Boolean entityNationValidate = null;
        Drawable defaultHeadDrawable = null;
        String entityHeaderimg = null;
        String entityActiveTimeStr = null;
        int colorTextGray = 0;
        boolean entityIsHaveSkill = false;
        Boolean entityCurrentAreaStrValidate = null;
        String entityType = null;
        String entityProvincesFormatStr = null;
        boolean entityIsFindJob = false;
        String entityExperienceStr = null;
        Boolean entityProvincesStrValidate = null;
        boolean entityIsAgaValid = false;
        String entityReplaceBlankUserName = null;
        String entityCurrent_area_str = null;
        String entityNation = null;
        boolean entityIsReadPhone = false;
        Boolean entityIntroduceValidate = null;
        boolean entityIsSetTop = false;
        String entityAgeStr = null;
        LatLngPoint entityLatLngDelegate = null;
        LiveData<LatLngPoint> viewModelData = null;

        // Entered for any change to the location, the entity or the view model, or on a full
        // rebind.
        if ((dirtyFlags & 0x17L) != 0) {

            // Entity getters run only when the entity changed or on a full rebind, and only for a
            // non-null entity. With a null entity the locals keep null or false, and the views
            // below show those values. The entity location and the view model's LatLng LiveData
            // are read on every pass through this block. Example: a location emission gives
            // dirtyFlags 0x1, which passes 0x17 but not 0x12. The entity fields and their views
            // are skipped, while the distance is recomputed from fresh locations.
            if ((dirtyFlags & 0x12L) != 0 && entity != null) {
                    entityHeaderimg = entity.getHeaderimg();
                    entitySexString = entity.getSexString();
                    entityCurrentAreaStrValidate = entity.currentAreaStrValidate();
                    entityIsReadPhone = entity.isReadPhone();
                    entityIntroduceHighlight2Html = entity.introduce_highlight2html();
                    entityExperienceStr = entity.experienceStr();
                    entityReplaceBlankUserName = entity.replaceBlankUserName();
                    entityProvincesFormatStr = entity.provincesFormatStr();
                    entityNation = entity.getNation();
                    entityExperienceNumValidate = entity.experienceNumValidate();
                    entityIsHaveSkill = entity.isHaveSkill();
                    entityIntroduceValidate = entity.introduceValidate();
                    entityType = entity.getType();
                    entityOccupations = entity.getOccupations();
                    entityIsSetTop = entity.isSetTop();
                    entityAgeStr = entity.ageStr();
                    entityActiveTimeStr = entity.activeTimeStr();
                    entityIsAgaValid = entity.isAgaValid();
                    entityNationValidate = entity.nationValidate();
                    entityCurrent_area_str = entity.getCurrent_area_str();
                    entityIsFindJob = entity.isFindJob();
                    entityProvincesStrValidate = entity.provincesStrValidate();
            }
                    // read entity.getLatLngDelegate()
                    entityLatLngDelegate = entity != null ? entity.getLatLngDelegate() : null;
                    // read viewModel.getLatLng()
                    viewModelData = viewModel != null ? viewModel.getLatLng() : null;
                    // Slot 0 follows whichever LiveData the current model returns. A null model or
                    // LiveData unregisters the slot and leaves the location value null.
                    updateLiveDataRegistration(0, viewModelData);
                    viewModelDataValue = viewModelData != null ? viewModelData.getValue() : null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // the colour resource id itself is passed on, not the resolved colour
                colorTextGray = R.color.colorTextGray;
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // The placeholder is fetched from the root view's context on each entity rebind
                // and passed to loadUrl as the default head image.
                defaultHeadDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.worknew_ic_default_head);
        }
        // All entity-driven view updates share mask 0x12 with the reads above, so they run only
        // when those reads ran.
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindingAdapterKt.visible(this.findJobIcon, entityIsFindJob);
            ImageViewBindingAdapterKt.loadUrl(this.avatarImage, entityHeaderimg, defaultHeadDrawable, null, null, null);
            ViewBindingAdapterKt.visible(this.skillIcon, entityIsHaveSkill);
            ViewBindingAdapterKt.visible(this.readPhoneIcon, entityIsReadPhone);
            ViewBindingAdapterKt.visible(this.topIcon, entityIsSetTop);
            ViewBindingAdapterKt.visible(this.currentAreaLayout, entityCurrentAreaStrValidate);
            // The occupations list is passed to the row view as is, null included.
            this.occupationsRow.setData(entityOccupations);
            TextViewBindingAdapter.setText(this.currentAreaText, entityCurrent_area_str);
            TextViewBindingAdapter.setText(this.ageText, entityAgeStr);
            ViewBindingAdapterKt.visible(this.ageText, entityIsAgaValid);
            ViewBindingAdapterKt.visible(this.introduceText, entityIntroduceValidate);
            TextViewBindingAdapter.setText(this.introduceText, entityIntroduceHighlight2Html);
            TextViewBindingAdapter.setText(this.activeTimeText, entityActiveTimeStr);
            TextViewBindingAdapter.setText(this.userNameText, entityReplaceBlankUserName);
            ViewBindingAdapterKt.visible(this.nationText, entityNationValidate);
            TextViewBindingAdapter.setText(this.nationText, entityNation);
            TextViewBindingAdapter.setText(this.sexText, entitySexString);
            ViewBindingAdapterKt.visible(this.provincesText, entityProvincesStrValidate);
            TextViewBindingAdapter.setText(this.provincesText, entityProvincesFormatStr);
            ViewBindingAdapterKt.visible(this.topText, entityIsSetTop);
            TextViewBindingAdapter.setText(this.typeText, entityType);
            ViewBindingAdapterKt.visible(this.experienceText, entityExperienceNumValidate);
            TextViewBindingAdapter.setText(this.experienceText, entityExperienceStr);
        }
        // Runs only on a full rebind, because the styling and the click hookup depend on no
        // variable.
        if ((dirtyFlags & 0x10L) != 0) {

            // The row gets a 13.0f text size along with colorTextGray.
            TypeOfWorkRowBindingsKt.setWorkRowText(this.occupationsRow, colorTextGray, 13.0f);
            this.topText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Recomputed whenever the entity, the view model or its location changes, from the
            // entity's location and the current LiveData value, either of which may be null.
            DistanceBindingKt.calculateDis(this.distanceText, entityLatLngDelegate, viewModelDataValue, false);
        }
    }
    /**
     * Called through mCallback1 when topText is tapped. The listener is read at click time, so one
     * set after binding still applies, and a null listener makes the tap do nothing.
     */
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        FindJobAdapter.LoginChecker itemClickListener = mItemClickListener;
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {



            itemClickListener.checkLoginAndLoad();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getLatLng()
        flag 1 (0x2L): entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): itemClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}

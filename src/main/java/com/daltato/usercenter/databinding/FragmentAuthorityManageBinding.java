/*
 * Data-binding base for the fragment_authority_manage layout. It holds the views of five
 * permission sections and a bindable actions object. inflate hands the layout id to
 * DataBindingUtil, which builds the concrete subclass. That subclass passes the views into the
 * protected constructor and implements setActions, which is the only route by which a new actions
 * value reaches the views.
 */
package com.daltato.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltato.usercenter.AuthorityManageActions;
import com.daltato.usercenter.R;

public abstract class FragmentAuthorityManageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCamera;
    @NonNull
    public final ConstraintLayout clFile;
    @NonNull
    public final ConstraintLayout clIMEI;
    @NonNull
    public final ConstraintLayout clLocation;
    @NonNull
    public final ConstraintLayout clMicro;
    /**
     * Each section has one body text and two link texts named tv<Section>Body1, Link1 and Link2,
     * fifteen TextViews in all.
     */
    @NonNull
    public final TextView tvCameraBody1;
    @NonNull
    public final TextView tvCameraLink1;
    @NonNull
    public final TextView tvCameraLink2;
    @NonNull
    public final TextView tvFileBody1;
    @NonNull
    public final TextView tvFileLink1;
    @NonNull
    public final TextView tvFileLink2;
    @NonNull
    public final TextView tvIMEIBody1;
    @NonNull
    public final TextView tvIMEILink1;
    @NonNull
    public final TextView tvIMEILink2;
    @NonNull
    public final TextView tvLocationBody1;
    @NonNull
    public final TextView tvLocationLink1;
    @NonNull
    public final TextView tvLocationLink2;
    @NonNull
    public final TextView tvMicroBody1;
    @NonNull
    public final TextView tvMicroLink1;
    @NonNull
    public final TextView tvMicroLink2;

    /**
     * Stored by the subclass's setActions and read by getActions; it stays null until the first
     * set.
     */
    @Bindable
    protected AuthorityManageActions actions;

    /**
     * The parameters are positional and follow the field order. Swapping two TextViews would still
     * compile but wire the wrong view, and the final fields cannot be corrected after this point.
     */
    protected FragmentAuthorityManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clCamera, ConstraintLayout clFile, ConstraintLayout clIMEI, ConstraintLayout clLocation, ConstraintLayout clMicro
        , TextView tvCameraBody1, TextView tvCameraLink1, TextView tvCameraLink2, TextView tvFileBody1, TextView tvFileLink1, TextView tvFileLink2
        , TextView tvIMEIBody1, TextView tvIMEILink1, TextView tvIMEILink2, TextView tvLocationBody1, TextView tvLocationLink1, TextView tvLocationLink2
        , TextView tvMicroBody1, TextView tvMicroLink1, TextView tvMicroLink2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCamera = clCamera;
        this.clFile = clFile;
        this.clIMEI = clIMEI;
        this.clLocation = clLocation;
        this.clMicro = clMicro;
        this.tvCameraBody1 = tvCameraBody1;
        this.tvCameraLink1 = tvCameraLink1;
        this.tvCameraLink2 = tvCameraLink2;
        this.tvFileBody1 = tvFileBody1;
        this.tvFileLink1 = tvFileLink1;
        this.tvFileLink2 = tvFileLink2;
        this.tvIMEIBody1 = tvIMEIBody1;
        this.tvIMEILink1 = tvIMEILink1;
        this.tvIMEILink2 = tvIMEILink2;
        this.tvLocationBody1 = tvLocationBody1;
        this.tvLocationLink1 = tvLocationLink1;
        this.tvLocationLink2 = tvLocationLink2;
        this.tvMicroBody1 = tvMicroBody1;
        this.tvMicroLink1 = tvMicroLink1;
        this.tvMicroLink2 = tvMicroLink2;
    }

    /**
     * Abstract, so storing the value and refreshing the views is the subclass's job.
     */
    public abstract void setActions(@Nullable AuthorityManageActions actions);

    @Nullable
    public AuthorityManageActions getActions() {
        return actions;
    }

    @NonNull
    public static FragmentAuthorityManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_authority_manage, root, attachToRoot);
    }
}

/*
 * Abstract binding base for a feedback layout. It exposes an edit text, two images, five radio
 * buttons with a RadioGroup, two text views and a bindable FeedbackViewModel. A generated subclass
 * supplies all eleven views through the constructor, which stores each one in the matching public
 * final field. Because the fields are final, each keeps the view passed at construction for the
 * life of the binding.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ActivityFeedbackBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.daltato.workandaccount.widget.ClickGetFocusEditText feedbackEdit;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.RadioButton firstRadio;
    @NonNull
    public final android.widget.RadioButton secondRadio;
    @NonNull
    public final android.widget.RadioButton thirdRadio;
    @NonNull
    public final android.widget.RadioButton fourthRadio;
    @NonNull
    public final android.widget.RadioButton fifthRadio;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @Bindable
    protected com.daltato.workandaccount.business.feedback.vm.FeedbackViewModel mViewModel;

    /**
     * Argument order must match the subclass's call exactly: the images, radio buttons and texts
     * each share a type, so a swapped argument would still compile.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
                                      , com.daltato.workandaccount.widget.ClickGetFocusEditText feedbackEdit
                                      , android.widget.ImageView firstImage
                                      , android.widget.ImageView secondImage
                                      , android.widget.RadioButton firstRadio
                                      , android.widget.RadioButton secondRadio
                                      , android.widget.RadioButton thirdRadio
                                      , android.widget.RadioButton fourthRadio
                                      , android.widget.RadioButton fifthRadio
                                      , android.widget.RadioGroup radioGroup
                                      , android.widget.TextView firstText
                                      , android.widget.TextView secondText
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackEdit = feedbackEdit;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.fifthRadio = fifthRadio;
        this.radioGroup = radioGroup;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

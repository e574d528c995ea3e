/*
 * Shows a full-screen, undimmed dialog with four option views and a close icon. Each option starts
 * ReleaseMacInfoFragment with its own KEY_TYPE string and dismisses the dialog, while the root
 * view and the close icon only dismiss. On setup the options spring up from below one after
 * another, and the close icon appears and turns 45 degrees; every delayed step is a DelayedTask
 * added to the inherited disposables.
 */
package com.daltato.machine;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.base.base.BaseDialogFragment;
import com.base.util.DelayedTask;
import com.base.util.IntentBuilder;
import com.base.util.ListUtils2;
import com.base.widget.SimpleTitleView;
import com.daltato.machine.common.fragment.ReleaseMacInfoFragment;

import java.util.List;

public class MacReleaseDialogFragment extends BaseDialogFragment {

    /**
     * Shared by all four entrance animations: it settles at translationY 0, and a damping ratio of
     * 0.5 lets each view overshoot and bounce before it rests.
     */
    private SpringForce springForce;
    private ImageView closeImage;
    private SimpleTitleView simpleLeft1View;
    private SimpleTitleView simpleLeftView;
    private SimpleTitleView simpleCenterView;
    private SimpleTitleView simpleRightView;

    /**
     * Clicks that reach the llRoot view itself, rather than an option or the close icon, dismiss
     * the dialog.
     */
    private void onRootClicked(View view) {
        dismiss();
    }

    /**
     * The four open methods differ only in the KEY_TYPE value handed to ReleaseMacInfoFragment
     * through IntentBuilder.
     */
    private void openWantedRent(View view) {
        IntentBuilder.create().putString("KEY_TYPE", "TYPE_WANTED_RENT")
                .startFragment(getBaseActivity(), ReleaseMacInfoFragment.class);
        dismiss();
    }

    private void openRentOut(View view) {
        IntentBuilder.create().putString("KEY_TYPE", "TYPE_MAC_RENT_OUT")
                .startFragment(getBaseActivity(), ReleaseMacInfoFragment.class);
        dismiss();
    }

    private void openTransferInfo(View view) {
        dismiss();
        IntentBuilder.create().putString("KEY_TYPE", "TYPE_MAC_TRANSFER_INFO")
                .startFragment(getBaseActivity(), ReleaseMacInfoFragment.class);
    }

    private void openWantedBuy(View view) {
        dismiss();
        IntentBuilder.create().putString("KEY_TYPE", "TYPE_WANTED_BUY_MAC")
                .startFragment(getBaseActivity(), ReleaseMacInfoFragment.class);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.machine_dialog_mac_release;
    }

    @Override
    protected void applyWindowParams(Window mWindow, WindowManager.LayoutParams mLayoutParams) {
        super.initWindow(mWindow);
        // dimAmount 0 leaves the screen behind undimmed, MATCH_PARENT in both directions makes the
        // window cover the whole screen, and setAttributes applies the changed parameters.
        mLayoutParams.dimAmount = 0;
        mLayoutParams.gravity = Gravity.CENTER;
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(mLayoutParams);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        dialog.findViewById(R.id.llRoot).setOnClickListener(this::onRootClicked);
        simpleLeft1View = dialog.findViewById(R.id.simpleLeft1);
        simpleLeftView = dialog.findViewById(R.id.simpleLeft);
        simpleCenterView = dialog.findViewById(R.id.simpleCenter);
        simpleRightView = dialog.findViewById(R.id.simpleRight);
        closeImage = dialog.findViewById(R.id.imgClose);

        simpleLeft1View.setOnClickListener(this::openWantedRent);
        simpleLeftView.setOnClickListener(this::openRentOut);
        simpleCenterView.setOnClickListener(this::openTransferInfo);
        simpleRightView.setOnClickListener(this::openWantedBuy);
        closeImage.setOnClickListener(this::onCloseClicked);

        springForce = new SpringForce(0).setDampingRatio(0.5f).setStiffness(1500);

        List<View> views = ListUtils2.asList(
                simpleLeft1View,
                simpleLeftView,
                simpleCenterView,
                simpleRightView
        );
        // Stagger the entrance of each option by 100 ms
        for (int i = 0; i < views.size(); i++) {
            // Delays come out as 300, 400, 500 and 600 ms for the four options, so even the first
            // waits 300 ms after setup.
            animateViewIn(views.get(i), i * 100 + 300);
        }

        // The close icon is revealed 100 ms after setup, before any option starts moving.
        disposables.add(DelayedTask.delay(100, this::rotateCloseIcon));
    }

    /**
     * The Long argument from DelayedTask is not used; the icon turns from its current rotation to
     * 45 degrees over 300 ms.
     */
    private void rotateCloseIcon(Long aLong) throws Exception {
        closeImage.setVisibility(View.VISIBLE);
        closeImage.animate().rotation(45).setDuration(300).start();
    }

    private void animateViewIn(View view, int animateDelay) {
        // Hidden at once so the view is not seen at its resting place during the delay; INVISIBLE
        // still keeps its layout space.
        view.setVisibility(View.INVISIBLE);
        final SpringAnimation springAnimation = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y)
                .setSpring(springForce);
        // Starting 500 px below its rest position, the view springs back to 0 under springForce.
        springAnimation.setStartValue(500);
        disposables.add(DelayedTask.delay(animateDelay, aLong -> {
            view.setVisibility(View.VISIBLE);
            // Cancelling first makes the start begin again from the 500 start value if the
            // animation is still running.
            springAnimation.cancel();
            springAnimation.start();
        }));
    }

}

/*
 * Sets or changes the account password. onAttach reads from the activity intent whether an old
 * password is required, onViewCreated shapes the form from that flag, and onConfirmClick validates
 * the three fields before handing them to ModifyPasswordViewModel. The view model's modifyResult
 * drives onPasswordResult, which shows a result dialog. In change mode the dialog's callback
 * clears the stored user and opens login; in set mode it broadcasts a UserEvent marking a password
 * as present, then leaves the page.
 */
package com.daltato.usercenter.modifyselfdata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.base.base.BaseAppFragment;
import com.base.event.UserEvent;
import com.base.util.DialogExtKt;
import com.base.util.PasswordToggleUtils;
import com.base.util.ResUtils;
import com.base.util.dialog.CommonDialogBuilder;
import com.daltato.common.UserManager;
import com.daltato.common.entity.UserEntity;
import com.daltato.common.eventlivedata.EventViewModel;
import com.daltato.router.core.login.LoginNavigator;
import com.daltato.usercenter.R;
import com.daltato.usercenter.modifyselfdata.viewmodel.ModifyPasswordViewModel;
import com.daltato.utils.text.TextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class ModifyPasswordFragment extends BaseAppFragment {

    //视图
    private TextView oldTagView;
    private EditText oldEdit, newEdit, againEdit;
    private RelativeLayout oldRowLayout;
    private AppCompatImageView oldToggle, newToggle, againToggle;
    private TextView oldLabel, newLabel, againLabel, newTagView;
    //事件
    private EventViewModel eventViewModel;
    //状态
    ModifyPasswordViewModel viewModel;

    /**
     * Each toggle switches only its own field between shown and hidden text and swaps the icon
     * between the show and hide drawables.
     */
    private void toggleOldPasswordVisibility(View view) {
        PasswordToggleUtils.togglePasswordVisibility(oldEdit, oldToggle,
                R.drawable.usercenter_svg_show_password_s, R.drawable.usercenter_svg_hide_password_s);
    }

    private void toggleNewPasswordVisibility(View view) {
        PasswordToggleUtils.togglePasswordVisibility(newEdit, newToggle,
                R.drawable.usercenter_svg_show_password_s, R.drawable.usercenter_svg_hide_password_s);
    }

    private void toggleAgainPasswordVisibility(View view) {
        PasswordToggleUtils.togglePasswordVisibility(againEdit, againToggle,
                R.drawable.usercenter_svg_show_password_s, R.drawable.usercenter_svg_hide_password_s);
    }

    /**
     * Inputs are trimmed, then checked in this order: the old password (only in change mode), both
     * new fields valid, new equal to repeat, and in change mode new different from old. For
     * example, new "abc123" with repeat "abc124" gets the mismatch message; if either new field
     * fails isValidPassword, only the length message shows, even when the two also differ.
     */
    private void onConfirmClick(View view) {
        String oldPassword = oldEdit.getText().toString().trim();
        String newPassword = newEdit.getText().toString().trim();
        String againPassword = againEdit.getText().toString().trim();
        boolean oldVisible = viewModel.useOldPassword;
        if (oldVisible && !TextHelper.INSTANCE.isValidPassword(oldPassword)) {
            showToastRes(R.string.input_password);
        } else if (TextHelper.INSTANCE.isValidPassword(newPassword) && TextHelper.INSTANCE.isValidPassword(againPassword)) {
            if (!newPassword.equals(againPassword)) {
                showMessage("新密码不一致，请重新输入");
            } else if (viewModel.useOldPassword && oldPassword.equals(newPassword)) {
                showMessage("新旧密码相同，请重新输入");
            } else {
                // The fields are copied into the view model before submitPasswordChange, and the
                // repeated value goes into authCode. Loading is switched on here and off again in
                // onPasswordResult.
                viewModel.oldPassword = oldPassword;
                viewModel.newPassword = newPassword;
                viewModel.authCode = againPassword;
                setLoading(true);
                viewModel.submitPasswordChange();
            }
        } else {
            showMessage("密码位数为6-20位");
        }
    }

    @Override
    protected void onViewBound() {
        // Uses the fragment as lifecycle owner, so results stop arriving once it is destroyed.
        viewModel.modifyResult.observe(this, this::onPasswordResult);
    }

    /**
     * The emitted value is ignored, so any emission counts as success. Both the message and the
     * follow-up action depend on useOldPassword.
     */
    private void onPasswordResult(Boolean ignored) {
        setLoading(false);
        String message;
        if (viewModel.useOldPassword) {
            message = ResUtils.getString3(R.string.modify_succeed);
        } else {
            message = ResUtils.getString3(R.string.user_center_set_success);
        }
        DialogExtKt.showCommonDialog(getBaseActivity(), new Function1<CommonDialogBuilder, Unit>() {
            @Override
            public Unit invoke(CommonDialogBuilder commonDialogBuilder) {
                commonDialogBuilder.setMessage(message);
                commonDialogBuilder.setNegativeText("确定");
                commonDialogBuilder.setConfirmCallback(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // In set mode, ModifySelfDataFragment's UserEvent handler sees isHavePsd
                        // and relabels its password row to 修改密码; setHavePsd is the only setter
                        // called on this entity.
                        if (!viewModel.useOldPassword) {
                            UserEntity userEntity = new UserEntity();
                            userEntity.setHavePsd();
                            EventBus.getDefault().post(new UserEvent(userEntity));
                        }
                        // After a change, the stored user is cleared and login opens with argument
                        // 1 instead of returning to the profile page.
                        if (viewModel.useOldPassword) {
                            UserManager.getInstance().clear();
                            LoginNavigator.FACTORY.navigate(getBaseActivity(), 1);
                        } else {
                            goBack();
                        }
                        return null;
                    }
                });
                // Hides the positive button; the only button label set is the negative 确定.
                commonDialogBuilder.setShowPositive(false);
                return null;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //注入ViewModel
        viewModel = new ModifyPasswordViewModel();
        //设置ViewModel
        if (getActivityIntent() != null) {
            // ModifySelfDataFragment puts the user's isHavePsd value under KEY_BOOLEAN, so a user
            // with no password gets set mode, and an absent extra also reads as false. The flag is
            // set before bindViewModel and before onViewCreated reads it.
            viewModel.useOldPassword = getActivityIntent().getBooleanExtra("KEY_BOOLEAN", false);
        }
        //绑定ViewModel
        bindViewModel(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.usercenter_fragment_modify_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注入通知
        eventViewModel = getApplicationViewModel(EventViewModel.class);
        //绑定视图
        oldTagView = findViewByIdOrThrow(R.id.tvOldTag);
        oldRowLayout = findViewByIdOrThrow(R.id.rlOldPsd);
        newTagView = findViewByIdOrThrow(R.id.tvNewTag);
        oldLabel = findViewByIdOrThrow(R.id.tv1);
        oldEdit = findViewByIdOrThrow(R.id.edOld);
        newLabel = findViewByIdOrThrow(R.id.tv2);
        newEdit = findViewByIdOrThrow(R.id.edNew);
        oldToggle = findViewByIdOrThrow(R.id.img1);
        newToggle = findViewByIdOrThrow(R.id.img2);
        againLabel = findViewByIdOrThrow(R.id.tv3);
        againEdit = findViewByIdOrThrow(R.id.edAgain);
        againToggle = findViewByIdOrThrow(R.id.img3);
        //绑定数据
        if (viewModel.useOldPassword) {
            // Only change mode reveals the old-password tag and row and the new-password tag; set
            // mode just retitles the page.
            setTitle("修改密码");
            oldTagView.setVisibility(View.VISIBLE);
            oldRowLayout.setVisibility(View.VISIBLE);
            newTagView.setVisibility(View.VISIBLE);
        } else {
            setTitle("设置密码");
        }
        //绑定行为
        oldToggle.setOnClickListener(view1 -> toggleOldPasswordVisibility(view1));
        newToggle.setOnClickListener(view1 -> toggleNewPasswordVisibility(view1));
        againToggle.setOnClickListener(view1 -> toggleAgainPasswordVisibility(view1));
        // The confirm button is looked up without being kept in a field, since only its click is
        // needed.
        findViewByIdOrThrow(R.id.tvOk).setOnClickListener(view1 -> onConfirmClick(view1));
    }
}

/*
 * Changes the bound phone number in two steps. Tapping get-code checks through
 * PhoneNumberViewModel that the number is free and, if it is, requests an SMS code, then starts a
 * countdown on the button once the code is sent. Tapping OK sends the phone and code to
 * ModifyPhoneViewModel. On success the cached user is updated, UserEvent and StringEvent are
 * posted, and a dialog is shown whose cancel action leaves the page. Loading is switched on before
 * each request and off in the matching result handler.
 */
package com.daltato.usercenter.modifyselfdata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.base.BaseAppFragment;
import com.base.event.UserEvent;
import com.base.model.entity.IsPhoneExistREntity;
import com.base.util.helpers.ToastUtils2;
import com.base.viewmodel.PhoneNumberViewModel;
import com.daltato.widget.CustomCountDownTimer;
import com.daltato.common.UserManager;
import com.daltato.common.dialog.CommonDialogBuilder;
import com.daltato.common.entity.UserEntity;
import com.daltato.common.event.StringEvent;
import com.daltato.usercenter.R;
import com.daltato.usercenter.modifyselfdata.viewmodel.ModifyPhoneViewModel;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class ModifyPhoneFragment extends BaseAppFragment {

    private CustomCountDownTimer countDownTimer;
    private TextView getCodeView, okView;
    private EditText phoneEdit, codeEdit;

    private ModifyPhoneViewModel viewModel;
    private PhoneNumberViewModel phoneNumberViewModel;

    /**
     * Loading stays on until onPhoneCheckResult runs; the raw text is passed without trimming.
     */
    private void onGetCodeClick(View view) {
        setLoading(true);
        phoneNumberViewModel.setPhoneNumber(phoneEdit.getText().toString());
        phoneNumberViewModel.checkPhoneExist();
    }

    private void onOkClick(View view) {
        setLoading(true);
        viewModel.phone = phoneEdit.getText().toString();
        viewModel.authCode = codeEdit.getText().toString();
        viewModel.submitPhoneChange();
    }

    /**
     * An already-registered number stops the flow with a toast. Otherwise an ok reply chains
     * straight into sendAuthCode and keeps loading on until onCodeSent.
     */
    private void onPhoneCheckResult(IsPhoneExistREntity entity) {
        setLoading(false);
        if (entity.isExist()) {
            showToastRes(R.string.phone_is_register);
        } else if (entity.isOk()) {
            setLoading(true);
            phoneNumberViewModel.sendAuthCode();
        } else {
            showTitledMessage(entity.getErrcode(), entity.getErrMessage());
        }
    }

    private void onCodeSent(Boolean ignored) {
        setLoading(false);
        // The countdown starts only after the server confirms the code was sent, not on the click.
        countDownTimer.start();
        new ToastUtils2(getBaseActivity()).showResId(R.string.send_code_succeed);
    }

    /**
     * The emitted value is not read. The cached user gets the new number as both phone number and
     * tel and is stored back through setUser. The posted UserEntity carries only the phone, which
     * ModifySelfDataFragment then shows.
     */
    private void onModifySuccess(Boolean ignored) {
        setLoading(false);
        UserEntity userEntity = new UserEntity();
        userEntity.setPhoneNumber(viewModel.phone);
        UserManager.getInstance().getUser().setPhoneNumber(viewModel.phone);
        UserManager.getInstance().getUser().setTel(viewModel.phone);
        UserManager.getInstance().setUser(UserManager.getInstance().getUser());
        EventBus.getDefault().post(new UserEvent(userEntity));
        EventBus.getDefault().post(new StringEvent(UserManager.getInstance().getHeadImgUrl()));
        CommonDialogBuilder builder = new CommonDialogBuilder(getBaseActivity());
        builder.setMessage("修改成功");
        // Auto-dismiss is off and onCancel is wired to ModifyPhoneDismissAction, so closing the
        // dialog goes through onDialogDismissed and leaves the page.
        builder.setAutoDismiss(false);
        builder.setNegativeText("确定");
        builder.setOnCancel(new ModifyPhoneDismissAction(this));
        builder.build().showDialog(getBaseActivity().getSupportFragmentManager());
    }

    private Unit finishPage() {
        goBack();
        return null;
    }

    @Override
    protected void onViewBound() {
        phoneNumberViewModel.getExistResult().observe(this, this::onPhoneCheckResult);
        phoneNumberViewModel.getAuthSent().observe(this, this::onCodeSent);
        viewModel.modifyResult.observe(this, this::onModifySuccess);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //注入ViewModel
        viewModel = new ModifyPhoneViewModel();
        phoneNumberViewModel = new PhoneNumberViewModel();
        //绑定ViewModel
        observeViewModelList(viewModel, phoneNumberViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.usercenter_fragment_modify_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("修改手机号");
        //绑定视图
        phoneEdit = findViewByIdOrThrow(R.id.etPhone);
        codeEdit = findViewByIdOrThrow(R.id.edAuthCode);
        getCodeView = findViewByIdOrThrow(R.id.tvGetCode);
        okView = findViewByIdOrThrow(R.id.tvOk);
        //绑定行为
        countDownTimer = new CustomCountDownTimer(getBaseActivity(), getCodeView, R.string.get_auth_code, 1000 * 60, 1000);
        getCodeView.setOnClickListener(view1 -> onGetCodeClick(view1));
        okView.setOnClickListener(view1 -> onOkClick(view1));
    }

    @Override
    public void onDestroyView() {
        // The timer is null when the view was never created; cancelling it stops ticks from
        // updating a view that is being torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    // 成功对话框关闭后退出页面
    public Unit onDialogDismissed() {
        finishPage();
        return null;
    }
}

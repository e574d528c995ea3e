/*
 * Profile editing screen for the user passed in the activity intent. The avatar, name, phone and
 * password rows each open their own flow: a gallery pick followed by an upload, the name dialog,
 * the phone page, or the password page with a result. An upload finishes through OssUploader's
 * callback, which hands the object key to ModifySelfDataViewModel, and its deleteResult then
 * refreshes the avatar. The name row becomes clickable only when the real-name info allows it.
 * UserEvents from the other pages update both the views and the local user copy.
 */
package com.daltato.usercenter.modifyselfdata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.base.BaseAppFragment;
import com.base.event.UserEvent;
import com.base.util.IntentBuilder;
import com.base.util.helpers.ToastUtils2;
import com.base.util.pictureselect.PictureSelectUtil;
import com.base.util.upload.OssUploader;
import com.base.viewmodel.YuPapUploadImageViewModel;
import com.luck.picture.lib.config.PictureMimeType;
import com.daltato.common.UserManager;
import com.daltato.common.entity.UserEntity;
import com.daltato.usercenter.R;
import com.daltato.usercenter.model.entity.RealNameInfoEntity;
import com.daltato.usercenter.modifyselfdata.viewmodel.ModifySelfDataViewModel;
import com.daltato.utils.image.ImageLoader;
import com.daltato.utils.text.TextHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/usercenter/ModifySelfDataFragment")
public class ModifySelfDataFragment extends BaseAppFragment {

    //视图
    private CircleImageView headImage;
    private RelativeLayout headRow;
    private RelativeLayout nameRow;
    private RelativeLayout phoneRow;
    private RelativeLayout passwordRow;
    private TextView nameView;
    private TextView phoneView;
    private TextView passwordView;
    private TextView pwdTitleView;
    //状态
    private ModifySelfDataViewModel viewModel;
    private YuPapUploadImageViewModel uploadViewModel;
    /**
     * Parcelable user from the KEY_DATA intent extra. It is read in onAttach and dereferenced in
     * onViewCreated, onNameClick, onPasswordClick and OnEvent, so the extra must be present.
     */
    private UserEntity user;

    /**
     * Passes the current username to the dialog as an argument under KEY_DATA.
     */
    private void onNameClick(View view) {
        ModifyNameDialogFragment dialog = new ModifyNameDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DATA", user.getUsername());
        dialog.setArguments(bundle);
        dialog.showDialog(getFragmentManager());
    }

    private void onHeadClick(View view) {
        PictureSelectUtil.openGallery(getBaseActivity(), PictureMimeType.ofImage(), 1);
    }

    private void onPasswordClick(View view) {
        // Tells the password page through KEY_BOOLEAN whether to change or set the password.
        // Request code 291 comes back through onActivityResult, where an OK result takes the else
        // branch and leaves this page too.
        IntentBuilder.builder().putBoolean("KEY_BOOLEAN", user.isHavePsd()).startForResult(getBaseActivity(), ModifyPasswordFragment.class, 291);
    }

    private void onPhoneClick(View view) {
        IntentBuilder.builder().start(getBaseActivity(), ModifyPhoneFragment.class);
    }

    @Override
    protected void onViewBound() {
        viewModel.realNameInfo.observe(this, this::onRealNameInfo);
        viewModel.deleteResult.observe(this, this::onSaveSuccess);
    }

    private void onSaveSuccess(Boolean result) {
        setLoading(false);
        // pendingValue holds the uploaded object key set in the upload callback and is loaded here
        // with -1 as placeholder. The UserEvent posted afterwards is built with no arguments.
        ImageLoader.load(getBaseActivity(), viewModel.pendingValue, -1, headImage);
        new ToastUtils2(getBaseActivity()).showResId(R.string.modify_succeed);
        EventBus.getDefault().post(new UserEvent());
    }

    /**
     * Runs on the main thread because it writes views. An empty phone or name is skipped, and the
     * password flag only moves from absent to present, so a partial event such as the phone
     * page's, which sets only the number, leaves the other rows unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(UserEvent event) {
        if (event.getUser() != null) {
            if (TextHelper.INSTANCE.isNonEmpty(event.getUser().getPhoneNumber())) {
                phoneView.setText(event.getUser().getPhoneNumber());
                user.setPhoneNumber(event.getUser().getPhoneNumber());
            }
            if (TextHelper.INSTANCE.isNonEmpty(event.getUser().getUsername())) {
                nameView.setText(event.getUser().getUsername());
                user.setUsername(event.getUser().getUsername());
            }
            if (event.getUser().isHavePsd()) {
                user.setHavePsd();
                pwdTitleView.setText("修改密码");
                passwordView.setText("点击修改");
            }
        }
    }

    private OssUploader.UploadCallback createUploadCallback() {
        return new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String localPath, String objectKey) {
                // The upload callbacks are moved onto the UI thread before they touch views or the
                // view model. Both fields are set before cancelAccount because onSaveSuccess later
                // reads pendingValue.
                getBaseActivity().runOnUiThread(() -> {
                    viewModel.mobile = localPath;
                    viewModel.pendingValue = objectKey;
                    viewModel.cancelAccount();
                });
            }

            @Override
            public void onCanceled(String objectKey) {
                // Cancel and failure only clear loading; no message is shown.
                getBaseActivity().runOnUiThread(() -> setLoading(false));
            }

            @Override
            public void onFailure(String clientExcepion, String serviceException) {
                getBaseActivity().runOnUiThread(() -> setLoading(false));
            }

            @Override
            public void onProgress(String objectKey, int byteCount) {
                // 任务执行时
            }
        };
    }

    private void onRealNameInfo(RealNameInfoEntity.MemberBean mb) {
        setLoading(false);
        // The condition groups as noRealName() OR (check_degree == 2 AND is_check <= 0). For
        // example, degree 2 with is_check 0 enables renaming, while degree 2 with is_check 1 does
        // not unless noRealName is true. Otherwise the row gets no listener and taps do nothing.
        if (mb.noRealName() || (mb.getCheck_degree() == 2) && (mb.getIs_check() <= 0)) {
            nameRow.setOnClickListener(this::onNameClick);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled pick or backing out of the password page, is
        // ignored.
        if (!(Activity.RESULT_OK == resultCode)) {
            return;
        }
        // Gallery results are recognised by a request code equal to PictureMimeType.ofImage().
        // Only the first selected path is uploaded, used for both upload arguments, and an empty
        // selection does nothing.
        if (requestCode == PictureMimeType.ofImage()) {
            List<String> list = PictureSelectUtil.getSelectedPaths(data);
            if (!list.isEmpty()) {
                setLoading(true);
                uploadViewModel.uploadFile(list.get(0), list.get(0), createUploadCallback());
            }
        } else {
            goBack();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDestroy, so events from the password and phone
        // pages reach this page while it is behind them.
        EventBus.getDefault().register(this);
        this.user = getActivityIntent().getParcelableExtra("KEY_DATA");
        //注入ViewModel
        viewModel = new ModifySelfDataViewModel();
        uploadViewModel = new YuPapUploadImageViewModel(UserManager.getInstance().getUid(), "member");
        //绑定ViewModel
        observeViewModelList(viewModel, uploadViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.usercenter_fragment_modify_self_data, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("修改个人资料");
        //绑定视图
        headRow = findViewByIdOrThrow(R.id.rlHead);
        headImage = findViewByIdOrThrow(R.id.imgHead);
        nameRow = findViewByIdOrThrow(R.id.rlName);
        nameView = findViewByIdOrThrow(R.id.tvName);
        passwordRow = findViewByIdOrThrow(R.id.rlPassword);
        passwordView = findViewByIdOrThrow(R.id.tvPassword);
        phoneRow = findViewByIdOrThrow(R.id.rlPhone);
        phoneView = findViewByIdOrThrow(R.id.tvPhone);
        pwdTitleView = findViewByIdOrThrow(R.id.tvPwdTitle);
        //绑定数据
        ImageLoader.load(getBaseActivity(), user.getHeadimgurl(), R.mipmap.usercenter_ic_default_head, headImage);
        nameView.setText(user.getUsername());
        phoneView.setText(user.getTel());
        //加载数据
        setLoading(true);
        // Loading is turned on just before this call and cleared in onRealNameInfo, which also
        // decides whether the name row is clickable.
        viewModel.loadRealNameInfo();
        //绑定行为
        headRow.setOnClickListener(view1 -> onHeadClick(view1));
        passwordRow.setOnClickListener(view1 -> onPasswordClick(view1));
        phoneRow.setOnClickListener(view1 -> onPhoneClick(view1));
        // The initial labels follow isHavePsd, and OnEvent can later switch them to the change
        // wording.
        if (user.isHavePsd()) {
            pwdTitleView.setText("修改密码");
            passwordView.setText("点击修改");
        } else {
            pwdTitleView.setText("设置密码");
            passwordView.setText("点击设置");
        }
    }
}

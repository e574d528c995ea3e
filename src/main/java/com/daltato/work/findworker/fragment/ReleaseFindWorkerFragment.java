/*
 * Lets the user publish a new find-worker post or edit an existing one, chosen by whether the
 * activity intent's KEY_DATA string, kept in viewModel.title, is non-empty. On view creation it
 * loads worker types first; the class-type observer then calls viewModel.fetchInfo, whose result
 * fills contact and phone and, in edit mode, every field. Text edits, the area and type pickers,
 * image uploads and the phone check write into the view model, and the submit button validates and
 * submits it. Observers clear the loading state, show review-failure and success dialogs, and
 * leave the screen.
 */
package com.daltato.work.findworker.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ch.ielse.view.SwitchView;

import com.base.base.BaseAppFragment;
import com.base.base.WorkerTypeManager;
import com.base.base.adpter.SelectImageAdapter;
import com.base.dialogfragment.multiselect.MultiSelectDialogFragment;
import com.base.model.entity.ImageEntity;
import com.base.model.entity.SelectAreaEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.model.entity.UploadImageREntity;
import com.base.util.DelayedTask;
import com.base.util.DialogExtKt;
import com.base.util.IntentBuilder;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.dialog.CommentDialogFragment;
import com.base.util.dialog.CommonDialogBuilder;
import com.base.util.helpers.ToastUtils2;
import com.base.util.pictureselect.PictureSelectUtil;
import com.base.util.system.ScreenTool;
import com.base.viewmodel.PhoneNumberViewModel;
import com.base.viewmodel.YuPapUploadImageViewModel;
import com.daltato.widget.CustomCountDownTimer;
import com.base.widget.LineTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.daltato.common.CommonData;
import com.daltato.common.UserManager;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.event.NoticeEvent;
import com.daltato.work.event.ValueEvent;
import com.daltato.work.findworker.fragment.selectarea.SelectAreaFragment;
import com.daltato.work.findworker.viewmodel.ReleaseFindWorkerViewModel;
import com.daltato.work.model.entity.FindWorkerInfo;
import com.daltato.work.model.entity.ReleaseFindWorkerInfoEntity;
import com.daltato.work.myrelease.MyReleaseFindWorkerActivity;
import com.daltato.worknew.base.vm.ClassTypeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class ReleaseFindWorkerFragment extends BaseAppFragment {
    /**
     * 先获取找工种类数据
     */
    private boolean waitingForTypeSelect = false;
    /**
     * Holds the form state shared by every handler below; it and the other three view models are
     * created in onAttach, before onViewCreated uses them.
     */
    ReleaseFindWorkerViewModel viewModel;
    /**
     * Supplies the worker-type list; its no-data flag drives both the first fetchInfo call and the
     * deferred type picker.
     */
    ClassTypeViewModel classTypeViewModel;
    PhoneNumberViewModel phoneViewModel;
    /**
     * Uploads under the current user's uid with the "recruit" argument; each result appends one
     * image to the form.
     */
    YuPapUploadImageViewModel uploadViewModel;
    private LineTextView titleView;
    private LineTextView areaView;
    private LineTextView contactsView;
    private LineTextView phoneView;
    private LineTextView workerTypeView;
    private LineTextView detailsView;
    private SwitchView imageSwitch;
    private RecyclerView imageRecycler;
    private LinearLayout sendCodeLayout;
    private EditText authCodeEdit;
    private TextView getCodeView;
    private TextView okView;
    /**
     * Countdown bound to getCodeView; started by the authSent observer and cancelled in
     * onDestroyView.
     */
    private CustomCountDownTimer codeTimer;

    /**
     * Shows the chosen images; its item order matches viewModel.areaIds, so one delete position
     * indexes both.
     */
    private SelectImageAdapter imageAdapter;
    /**
     * Request code that marks the area picker's result in onActivityResult, apart from the image
     * picker, whose code is PictureMimeType.ofImage().
     */
    private final int REQUEST_SELECT_AREA = 0x123;

    /**
     * Shows the release or modify message with only the negative button, labelled 确定; confirming a
     * new release (empty viewModel.title) first opens MyReleaseFindWorkerActivity with false, and
     * both cases then leave through goBack.
     */
    private void showReleaseSuccess(String tip) {
        DialogExtKt.showCommonDialog(getBaseActivity(), new Function1<CommonDialogBuilder, Unit>() {
            @Override
            public Unit invoke(CommonDialogBuilder builder) {
                builder.setMessage(tip);
                builder.setShowPositive(false);
                builder.setNegativeText("确定");
                builder.setConfirmCallback(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (!TextHelper.INSTANCE.isNonEmpty(viewModel.title)) {
                            MyReleaseFindWorkerActivity.Starter.start(getBaseActivity(), false);
                        }
                        goBack();
                        return null;
                    }
                });
                return null;
            }
        });
    }

    /**
     * Registers this screen's LiveData observers; they clear the loading state set when a request
     * starts and act on its result.
     */
    @Override
    protected void onViewBound() {
        classTypeViewModel.getNoDataFlag().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loaded) {
                // Types requested by onWorkerTypeClicked have arrived, so the picker opens now;
                // clearing the flag makes later emissions fall through to fetchInfo. The emitted
                // value itself is not inspected.
                if (waitingForTypeSelect) {
                    setLoading(false);
                    MultiSelectDialogFragment d = new MultiSelectDialogFragment();
                    d.setData(WorkerTypeManager.getInstance().getRawWorkerTypes());
                    d.setSelectedKeys(viewModel.imageList);
                    // At most five types may be chosen; the picker starts from the ids already
                    // held in viewModel.imageList.
                    d.setMaxSelect(5);
                    d.setOnSureClickListener(list -> {
                        // On confirm the selection, its ids and its joined names are stored; the
                        // ids in imageList are what the next picker reopens with.
                        viewModel.selectedTypes = list;
                        viewModel.imageList = SelectTypeEntity.getSelectIds(list);
                        workerTypeView.setRightString(ListUtils2.join(SelectTypeEntity.getSelectNames(list)));
                    });
                    d.showDialog(getFragmentManager());
                    waitingForTypeSelect = false;
                    return;
                }
                // With no picker pending, the type list being ready starts the release-info load,
                // so type names can be resolved from ids when that info arrives.
                viewModel.fetchInfo();
            }
        });
        viewModel.showNotPassLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Shows the review-failure dialog only for true; the red span from 0 to 5 covers
                // the five characters of the 失败原因： prefix in front of the message.
                if (show) {
                    setLoading(false);
                    CommentDialogFragment f = new CommentDialogFragment();
                    String msg = viewModel.workerInfo.getCheck_fail_msg();
                    f.setContent("失败原因：" + msg).setConfirmListener(f2 -> f2.dismissSafely()).setTitle("审核失败")
                            .setButtonText("立即修改")
                            .setColorSpan(ResUtils.getColor(R.color.colorTextRed), 0, 5)
                            .showDialog(getBaseActivity().getSupportFragmentManager());
                }
            }
        });
        viewModel.infoLiveData.observe(this, new Observer<ReleaseFindWorkerInfoEntity>() {
            @Override
            public void onChanged(ReleaseFindWorkerInfoEntity e) {
                // The entity is stored whether or not it succeeded; on failure only the alert with
                // its error code and message is shown.
                setLoading(false);
                viewModel.infoEntity = e;
                if (e.isOk()) {
                    FindWorkerInfo info = e.info;
                    viewModel.workerInfo = info;
                    // Phone and contact name are filled for both new and edited posts.
                    phoneView.setRightString(info.getUser_mobile());
                    contactsView.setRightString(info.getUser_name());
                    // Edit mode: copy the saved post into the view model and the form fields.
                    if (TextHelper.INSTANCE.isNonEmpty(viewModel.title)) {
                        viewModel.imageList = e.checked_ids;
                        FindWorkerInfo editInfo = info;
                        viewModel.cityName = editInfo.getCity_name();

                        // viewModel.title is replaced by the loaded info's id; the province id
                        // goes into contactName and the city id into status, which
                        // openAreaSelector later reads back.
                        viewModel.title = editInfo.getId();
                        titleView.setRightString(editInfo.getTitle());
                        // Names are looked up from the checked ids in the raw worker-type list,
                        // which the class-type load filled before fetchInfo ran.
                        workerTypeView.setRightString(ListUtils2.join(SelectTypeEntity.getNamesByIds(viewModel.imageList, WorkerTypeManager.getInstance().getRawWorkerTypes())));
                        viewModel.contactName = editInfo.getProvince_id();
                        viewModel.status = editInfo.getCity_id();
                        viewModel.countyId = editInfo.getCounty_id();
                        detailsView.setRightString(editInfo.getDetail());
                        areaView.setRightString(editInfo.getAddress_name());
                        viewModel.areaLocation = editInfo.getLocation();
                        viewModel.areaAddress = editInfo.getAddress_info();
                        // Saved images switch the image section on; display URLs go to the adapter
                        // and service URLs to areaIds in the same order.
                        if (!ListUtils2.isEmpty(editInfo.getView_images())) {
                            imageSwitch.setOpened(true);
                            viewModel.isPublished = true;
                            imageRecycler.setVisibility(View.VISIBLE);
                            imageAdapter.addImages(ImageEntity.getHttpUrls(editInfo.getView_images()));
                            viewModel.areaIds.addAll(ImageEntity.getServiceUrls(editInfo.getView_images()));
                        }
                        // A post that failed review shows the same failure dialog as the
                        // showNotPassLiveData observer.
                        if (viewModel.workerInfo.isNotPass()) {
                            CommentDialogFragment f = new CommentDialogFragment();
                            String msg = viewModel.workerInfo.getCheck_fail_msg();
                            f.setContent("失败原因：" + msg).setConfirmListener(f2 -> f2.dismissSafely()).setTitle("审核失败")
                                    .setButtonText("立即修改")
                                    .setColorSpan(ResUtils.getColor(R.color.colorTextRed), 0, 5)
                                    .showDialog(getBaseActivity().getSupportFragmentManager());
                        }
                    }
                } else {
                    showAlertDialog(e.getErrcode(), e.getErrMessage());
                }
            }
        });
        // A sent code starts the countdown on the get-code button and toasts success; the emitted
        // value is not inspected.
        phoneViewModel.getAuthSent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sent) {
                setLoading(false);
                codeTimer.start();
                new ToastUtils2(getBaseActivity()).showResId(R.string.send_code_succeed);
            }
        });
        // Any emission here is treated as a finished submit: a NoticeEvent carrying
        // viewModel.title and a ValueEvent are posted on EventBus, and the tip is modify_succeed
        // in edit mode, release_success otherwise.
        viewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setLoading(false);
                EventBus.getDefault().post(new NoticeEvent(viewModel.title));
                EventBus.getDefault().post(new ValueEvent());
                String tip = ResUtils.getString(R.string.release_success);
                if (TextHelper.INSTANCE.isNonEmpty(viewModel.title)) {
                    tip = ResUtils.getString(R.string.modify_succeed);
                }
                showReleaseSuccess(tip);
            }
        });
        // Each upload adds its getUrl value to areaIds and its getImageUrl to the adapter, keeping
        // both lists the same length and order.
        uploadViewModel.uploadResult.observe(this, new Observer<UploadImageREntity>() {
            @Override
            public void onChanged(UploadImageREntity e) {
                setLoading(false);
                viewModel.areaIds.add(e.getUrl());
                imageAdapter.addImages(ListUtils2.arrayToList(new String[]{e.getImageUrl()}));
            }
        });
    }

    /**
     * Handles the image picker and area picker results; any result code other than RESULT_OK,
     * cancel included, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == PictureMimeType.ofImage()) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path;
            // Uploads the compressed file when the picker produced one, else the original path;
            // only the first item is used, matching the picker's limit of one.
            if (TextHelper.INSTANCE.isNonEmpty(selectList.get(0).getCompressPath())) {
                path = selectList.get(0).getCompressPath();
            } else {
                path = selectList.get(0).getPath();
            }
            setLoading(true);
            uploadViewModel.uploadImage(path);
        } else if (requestCode == REQUEST_SELECT_AREA) {
            // Copies the picked area into the view model (province id to contactName, city id to
            // status, plus county, location, ad code and address) and shows its title.
            SelectAreaEntity entity = data.getParcelableExtra("KEY_DATA");
            viewModel.cityName = entity.getCityName();
            viewModel.contactName = entity.getProvinceId();
            viewModel.status = entity.getCityId();
            viewModel.countyId = entity.getCountyId();
            viewModel.areaLocation = entity.getLocation();
            viewModel.adCode = entity.getAdCode();
            viewModel.areaAddress = entity.getAddress();
            areaView.setRightString(entity.getTitle());
        }
    }

    /**
     * Creates the view models before any view exists; viewModel.content comes from
     * CommonData.releaseContent and viewModel.title from the activity's KEY_DATA extra, which
     * selects edit mode when non-empty.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ///创建各VM
        viewModel = new ReleaseFindWorkerViewModel();
        classTypeViewModel = getFragmentViewModel(ClassTypeViewModel.class);
        phoneViewModel = new PhoneNumberViewModel();
        uploadViewModel = new YuPapUploadImageViewModel(UserManager.getInstance().getUid(), "recruit");

        viewModel.content = CommonData.releaseContent;
        viewModel.title = getActivityIntent().getStringExtra("KEY_DATA");

        // classTypeViewModel comes from getFragmentViewModel and is registered through
        // observeViewModels; the three directly built ones go through observeViewModelList.
        observeViewModelList(viewModel, phoneViewModel, uploadViewModel);
        observeViewModels(classTypeViewModel);
    }

    public ReleaseFindWorkerFragment() {
    }

    /**
     * Inflates the form with attachToRoot false, leaving the fragment system to add the view to
     * the container.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_fragment_release_find_worker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Edit mode switches the toolbar title here and, further down, the submit label.
        if (TextHelper.INSTANCE.isNonEmpty(viewModel.title)) {
            setTitleRes(R.string.modify_find_worker_info);
        } else {
            setTitleRes(R.string.release_find_worker_info);
        }

        titleView=(LineTextView) findViewByIdOrThrow(R.id.lvTitle);
        areaView=(LineTextView) findViewByIdOrThrow(R.id.lvArea);
        contactsView=(LineTextView) findViewByIdOrThrow(R.id.lvContacts);
        contactsView.applyChineseFilter();
        phoneView=(LineTextView) findViewByIdOrThrow(R.id.lvPhone);
        workerTypeView=(LineTextView) findViewByIdOrThrow(R.id.lvNeedWorkerType);
        detailsView=(LineTextView) findViewByIdOrThrow(R.id.lvDetails);
        imageSwitch=(SwitchView) findViewByIdOrThrow(R.id.switchHaveImage);
        imageRecycler=(RecyclerView) findViewByIdOrThrow(R.id.rvSelectImage);
        sendCodeLayout=(LinearLayout) findViewByIdOrThrow(R.id.llSendCode);
        authCodeEdit=(EditText) findViewByIdOrThrow(R.id.edAuthCode);
        getCodeView=(TextView) findViewByIdOrThrow(R.id.tvGetCode);
        okView=(TextView) findViewByIdOrThrow(R.id.tvOk);

        getCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetCodeClicked(v);
            }
        });
        // The countdown uses get_auth_code as its text resource and 60 * 1000 and 1000 as its two
        // long arguments; it only starts from the authSent observer.
        codeTimer = new CustomCountDownTimer(getBaseActivity(), getCodeView, R.string.get_auth_code, 60 * 1000l, 1000L);

        //////监听器
        subscribeOnMain(DelayedTask.textChanges(titleView.getEdRight()), viewModel.addressConsumer());
        // Text streams feed view-model consumers as named: the title field goes to
        // addressConsumer, contacts to coverUrlConsumer and the auth code field to
        // locationConsumer.
        subscribeOnMain(DelayedTask.textChanges(contactsView.getEdRight()), viewModel.coverUrlConsumer());
        subscribeOnMain(DelayedTask.textChanges(authCodeEdit), viewModel.locationConsumer());
        // Phone edits go through onPhoneChanged, which also decides whether a verification code is
        // required.
        subscribeOnMain(DelayedTask.textChanges(phoneView.getEdRight()), text -> onPhoneChanged(text));
        // Tapping the area field opens the area picker, while the field's text is still streamed
        // to getAddressNameConsumer.
        areaView.setEdRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAreaSelector(v);
            }
        });
        subscribeOnMain(DelayedTask.textChanges(areaView.getEdRight()), viewModel.getAddressNameConsumer());
        workerTypeView.setEdRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWorkerTypeClicked(v);
            }
        });
        // The first callback shows the image list and sets isPublished true, the second hides it
        // and sets it false; each passes the same flag to switchView.e.
        imageSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void a(SwitchView switchView) {
                imageRecycler.setVisibility(View.VISIBLE);
                viewModel.isPublished = true;
                switchView.e(true);
            }

            @Override
            public void b(SwitchView switchView) {
                imageRecycler.setVisibility(View.GONE);
                viewModel.isPublished = false;
                switchView.e(false);
            }
        });
        imageRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // The width left after subtracting ScreenTool.dip2px(24 * 3) is split across three
        // columns; e.g. a 1080 px screen where dip2px returns 216 gives (1080 - 216) / 3 = 288 per
        // image.
        int imageSize = (ScreenTool.getScreenWidth() - ScreenTool.dip2px(24 * 3)) / 3;
        imageAdapter = new SelectImageAdapter(getBaseActivity(), 3, imageSize);
        imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnSelectImageClickListener(new SelectImageAdapter.OnSelectImageListener() {
            @Override
            public void onAddImage() {
                // Opens the picker for one image; the result returns to onActivityResult under
                // PictureMimeType.ofImage().
                PictureSelectUtil.openImagePicker(getBaseActivity(), PictureMimeType.ofImage(), 1);
            }

            @Override
            public void onDeleteImage(int position) {
                // Removes the matching service URL, relying on areaIds having the same order as
                // the adapter's images.
                viewModel.areaIds.remove(position);
            }
        });
        //提交
        if (TextHelper.INSTANCE.isNonEmpty(viewModel.title)) {
            okView.setText("确定修改");
        }
        // Submit clicks are routed to onSubmitClicked through the main-thread subscription.
        subscribeOnMain(DelayedTask.clicks(okView), click -> onSubmitClicked(click));

        // Loading stays on through the type load; that observer then calls fetchInfo, and the
        // infoLiveData observer clears it.
        setLoading(true);
        classTypeViewModel.ensureClassTypes();
    }

    /**
     * Sends a code to the number last given to setPhoneNumber; the authSent observer clears the
     * loading state.
     */
    private void onGetCodeClicked(View v) {
        setLoading(true);
        phoneViewModel.sendAuthCode();
    }

    /**
     * Records the typed number in both view models and shows the code row only when it differs
     * from the saved mobile and the account's tel; e.g. saved A, account B: typing C shows it and
     * sets isUploading true, typing A or B hides it and sets false.
     */
    private void onPhoneChanged(String input) throws Exception {
        // Input before the release info has loaded is ignored, since the comparison needs
        // workerInfo.
        if (viewModel.workerInfo == null) {
            return;
        }
        String phone = input;
        viewModel.phone = phone;
        phoneViewModel.setPhoneNumber(phone);
        //如果是更改后，给出发送验证码
        if (!phone.equals(viewModel.workerInfo.getUser_mobile()) && !phone.equals(UserManager.getInstance().getTel())) {
            sendCodeLayout.setVisibility(View.VISIBLE);
            viewModel.isUploading = true;
        } else {
            sendCodeLayout.setVisibility(View.GONE);
            viewModel.isUploading = false;
        }
    }

    /**
     * Starts SelectAreaFragment for a result under REQUEST_SELECT_AREA with no toolbar; the
     * earlier choice is passed as KEY_DATA only when both contactName (province id) and status
     * (city id) are set, otherwise KEY_DATA is null.
     */
    private void openAreaSelector(View v) {
        SelectAreaEntity data = null;
        if (TextHelper.INSTANCE.isNonEmpty(viewModel.contactName) && TextHelper.INSTANCE.isNonEmpty(viewModel.status)) {
            ///已经选择过
            SelectAreaEntity e = new SelectAreaEntity();
            data = e;
            e.setCityName(viewModel.cityName);
            e.setProvinceName(viewModel.fullAddress);

            e.setProvinceId(viewModel.contactName);
            e.setCityId(viewModel.status);

            e.setLocation(viewModel.areaLocation);
            e.setAdCode(viewModel.adCode);
        }
        IntentBuilder builder = IntentBuilder.create();
        builder.putBoolean("KEY_HAVE_TOOL_BAR", false);
        builder.putParcelable("KEY_DATA", data);
        builder.startForResult(getBaseActivity(),
                SelectAreaFragment.class,
                REQUEST_SELECT_AREA);
    }

    /**
     * With no cached worker types, requests them and sets waitingForTypeSelect so the class-type
     * observer opens the picker when they arrive; otherwise opens the same five-item picker at
     * once.
     */
    private void onWorkerTypeClicked(View v) {
        if (ListUtils2.isEmpty(WorkerTypeManager.getInstance().getRawWorkerTypes())) {
            setLoading(true);
            waitingForTypeSelect = true;
            classTypeViewModel.ensureClassTypes();
        } else {
            MultiSelectDialogFragment d = new MultiSelectDialogFragment();
            d.setData(WorkerTypeManager.getInstance().getRawWorkerTypes());
            d.setSelectedKeys(viewModel.imageList);
            d.setMaxSelect(5);
            d.setOnSureClickListener(list -> {
                viewModel.selectedTypes = list;
                viewModel.imageList = SelectTypeEntity.getSelectIds(list);
                workerTypeView.setRightString(ListUtils2.join(SelectTypeEntity.getSelectNames(list)));
            });
            d.showDialog(getFragmentManager());
        }
    }

    /**
     * Copies the details text into remark and resets hasChanged before validating;
     * viewModel.submit runs only when isInputValid passes.
     */
    private void onSubmitClicked(Object click) throws Exception {
        setLoading(true);
        viewModel.remark = detailsView.getRightString();
        viewModel.hasChanged = false;
        if (viewModel.isInputValid()) {
            viewModel.submit();
        }
    }

    /**
     * Cancels the countdown before the views go so it stops updating getCodeView; codeTimer is
     * null if onViewCreated never reached its creation.
     */
    @Override
    public void onDestroyView() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroyView();
    }
}

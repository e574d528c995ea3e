/*
 * Screen for publishing or editing a second-hand exchange post. The release id from the launching
 * intent goes into releaseViewModel.title. When it is non-empty, the loaded detail info fills the
 * form; when it is empty, the user's location prefills the area. Text fields and pickers write
 * straight into public fields of ReleaseSecondExchangeViewModel, PhoneNumberViewModel sends an
 * auth code when the phone differs from the stored one, and ClassTypeViewModel loads the category
 * list on demand. onAttach builds the view models before onViewCreated subscribes to them and
 * starts the first load.
 */
package com.daltato.work.second;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.address.AddressRepository;
import com.base.base.BaseAppFragment;
import com.base.base.WorkerTypeManager;
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.SecondTypeEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.model.entity.UserLocationEntity;
import com.base.util.DelayedTask;
import com.base.util.DialogExtKt;
import com.base.util.IntentBuilder;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.dialog.CommentDialogFragment;
import com.base.util.dialog.CommonDialogBuilder;
import com.base.util.helpers.ToastUtils2;
import com.base.viewmodel.PhoneNumberViewModel;
import com.daltato.widget.CustomCountDownTimer;
import com.base.widget.LineTextView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.daltato.common.CommonData;
import com.daltato.common.eventlivedata.EventViewModel;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.event.ModifySecondHandItemEvent;
import com.daltato.work.model.entity.SecondExchangeInfo;
import com.daltato.work.myrelease.MyReleaseSecondHandActivity;
import com.daltato.work.second.viewmodel.ReleaseSecondExchangeViewModel;
import com.daltato.worknew.base.vm.ClassTypeViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Route(path = "/work/ReleaseSecondExchangeFragment")
public class ReleaseSecondExchangeFragment extends BaseAppFragment {

    private LineTextView lvTitle,lvChooseClass,lvArea,lvContacts,lvPhone,lvDetails;
    private ReleaseSecondExchangeViewModel releaseViewModel;
    /**
     * Set when the category picker was asked for before the category list existed;
     * onClassTypeLoaded then opens the picker once and clears it.
     */
    private boolean setClassFlag = false;
    private PhoneNumberViewModel phoneNumberViewModel;
    private LinearLayout llSendCode;
    private EditText edAuthCode;
    private TextView tvGetCode,tvOk;
    /**
     * Replaced in onViewCreated by the intent's fromType extra, which the two-argument start does
     * not set; forwarded in ModifySecondHandItemEvent.
     */
    private String fromType = "";
    private ClassTypeViewModel classTypeViewModel;
    /**
     * Bound to tvGetCode; started only after a code is sent and cancelled in onDestroyView.
     */
    private CustomCountDownTimer countDownTimer;
    private EventViewModel eventViewModel;

    /**
     * Only a true flag acts: loading ends, then a dialog asks the user to change the post and
     * submit again.
     */
    private void showReviewFailed(Boolean flag) {
        if (flag) {
            setLoading(false);
            new CommentDialogFragment().setContent("请修改该信息后再进行提交。")
                    .setConfirmListener(objects -> objects.dismissSafely())
                    .setTitle("审核失败")
                    .setButtonText("确定")
                    .showDialog(getBaseActivity().getSupportFragmentManager());
        }
    }

    /**
     * Runs on every authSent emission, whatever the flag: ends loading, starts the countdown on
     * tvGetCode and shows the success toast.
     */
    private void onCodeSent(Boolean flag) {
        setLoading(false);
        countDownTimer.start();
        new ToastUtils2(getBaseActivity()).showResId(R.string.send_code_succeed);
    }

    /**
     * Called for each value on releaseViewModel.errorMessage. It posts ModifySecondHandItemEvent
     * with the current address, remark and fromType, then shows a dialog with only the negative
     * button.
     */
    private void onCommitSuccess(String s) {
        setLoading(false);
        RxBus.getDefault().post(new ModifySecondHandItemEvent(releaseViewModel.address,releaseViewModel.remark,fromType));
        DialogExtKt.showCommonDialog(getBaseActivity(), new Function1<CommonDialogBuilder, Unit>() {
            @Override
            public Unit invoke(CommonDialogBuilder commonDialogBuilder) {
                commonDialogBuilder.setMessage(ResUtils.getString3(R.string.commit_success));
                commonDialogBuilder.setShowPositive(false);
                commonDialogBuilder.setNegativeText("确定");
                commonDialogBuilder.setConfirmCallback(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // An empty title means a new post, so confirming opens the second-hand
                        // release list before this screen goes back; when editing, it only goes
                        // back.
                        if (!TextHelper.INSTANCE.isNonEmpty(releaseViewModel.title)){
                            MyReleaseSecondHandActivity.Launcher.start(getBaseActivity());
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
     * Any wildcard event from the application-wide EventViewModel reloads both the category list
     * and the post info, the same pair the first load in onViewCreated requests.
     */
    private void onEventRefresh(Boolean flag) {
        setLoading(true);
        classTypeViewModel.ensureClassTypes();
        releaseViewModel.loadInfo();
    }

    /**
     * Only observed for new posts. Province id goes into contactName and city id into status, the
     * same fields onAddressSelected and onUserInfoLoaded fill, and selectedSubType keeps the pair
     * so the area picker can preselect it.
     */
    private void onLocationLoaded(UserLocationEntity locationEntity) {
        SelectTypeEntity selectTypeEntity = new SelectTypeEntity();
        selectTypeEntity.setPid(locationEntity.getArea_province().getId());
        selectTypeEntity.setId(locationEntity.getArea_city().getId());

        releaseViewModel.selectedSubType = selectTypeEntity;
        releaseViewModel.contactName = locationEntity.getArea_province().getId();
        releaseViewModel.status = locationEntity.getArea_city().getId();
        lvArea.setRightString(locationEntity.getFullAreaName());
    }

    /**
     * getPointS locates the selection in the second-type list, and point.x indexes getSecondTypes
     * to pick the group whose id becomes typeId. For example, if x is 2, typeId is the id of
     * getSecondTypes().get(2).
     */
    private void onSecondTypeSelected(SingleSelectPickerDialogFragment picker, SelectTypeEntity selected) {
        picker.dismiss();
        releaseViewModel.selectedType = selected;

        Point point = SecondTypeEntity.getPointS(selected,WorkerTypeManager.getInstance().getSecondTypes());
        releaseViewModel.typeId = WorkerTypeManager.getInstance().getSecondTypes().get(point.x).getId();
        // typeName takes the selected entry's id and categoryId its full display name, the same
        // split used when editing.
        releaseViewModel.typeName = selected.getId();
        lvChooseClass.setRightString(selected.getFullName());
        releaseViewModel.categoryId = selected.getFullName();
    }

    /**
     * Same field mapping as onLocationLoaded: pid goes into contactName and id into status.
     */
    private void onAddressSelected(SingleSelectPickerDialogFragment picker,SelectTypeEntity selected){
        lvArea.setRightString(selected.getFullName());
        releaseViewModel.selectedSubType = selected;
        releaseViewModel.contactName = selected.getPid();
        releaseViewModel.status = selected.getId();
        picker.dismiss();
    }

    /**
     * Same as onSecondTypeSelected, but also records the name as originalCategoryId; only the
     * picker opened from onClassTypeLoaded uses it.
     */
    private void onSecondTypeSelectedFromDetail(SingleSelectPickerDialogFragment picker,SelectTypeEntity selected){
        picker.dismiss();
        releaseViewModel.selectedType = selected;
        Point point = SecondTypeEntity.getPointS(selected, WorkerTypeManager.getInstance().getSecondTypes());
        releaseViewModel.typeId = WorkerTypeManager.getInstance().getSecondTypes().get(point.x).getId();
        releaseViewModel.typeName = selected.getId();

        lvChooseClass.setRightString(selected.getFullName());
        releaseViewModel.originalCategoryId = releaseViewModel.categoryId = selected.getFullName();
    }

    /**
     * Each change is stored in both view models before any check. Without loaded detail info
     * nothing else happens. Otherwise the code row is shown and isUploading set only when the
     * number differs from the stored mobile.
     */
    private void onPhoneChanged(String s) throws Exception {
        releaseViewModel.phone = s;
        phoneNumberViewModel.setPhoneNumber(s);
        SecondExchangeInfo info = releaseViewModel.detailInfo;
        if (info == null) {
            return;
        }
        // Example: with stored mobile A, typing A hides the code row and clears isUploading, while
        // typing B shows it and sets isUploading.
        if (s.equals(info.getUser_mobile())) {
            llSendCode.setVisibility(View.GONE);
            releaseViewModel.isUploading = false;
        } else {
            llSendCode.setVisibility(View.VISIBLE);
            releaseViewModel.isUploading = true;
        }
    }

    /**
     * Loading stays on until authSent emits and onCodeSent clears it.
     */
    private void onGetCodeClick(View view) {
        setLoading(true);
        phoneNumberViewModel.sendAuthCode();
    }

    private void onChooseClassClick(View view) {
        // With an empty category list the picker cannot be filled, so this requests the list and
        // lets onClassTypeLoaded open the picker when it arrives.
        if (ListUtils2.isEmpty(WorkerTypeManager.getInstance().getSecondTypes())) {
            setLoading(true);
            setClassFlag = true;
            classTypeViewModel.ensureClassTypes();
        } else {
            SingleSelectPickerDialogFragment dialog = new SingleSelectPickerDialogFragment();
            dialog.setExpandCount(2);
            dialog.setData((ArrayList)WorkerTypeManager.getInstance().getSecondTypes());
            SelectTypeEntity selectTypeEntity = releaseViewModel.selectedType;
            // A null selectedType opens the picker with no preselection; otherwise getPointS gives
            // the position to preselect.
            dialog.setSelectedPos(selectTypeEntity == null ? null : SecondTypeEntity.getPointS(selectTypeEntity,WorkerTypeManager.getInstance().getSecondTypes()));
            dialog.setOnSelectContentListener((picker, selected) -> onSecondTypeSelected(picker,selected));
            dialog.showDialog(getFragmentManager());
        }
    }

    /**
     * The area picker always takes its data from AddressRepository; an earlier choice in
     * selectedSubType is preselected through getPointA.
     */
    private void onAreaClick(View view) {
        SingleSelectPickerDialogFragment dialog = new SingleSelectPickerDialogFragment();
        dialog.setExpandCount(2);
        AddressRepository.Companion repositoryCompanion = AddressRepository.Companion;
        dialog.setData(repositoryCompanion.getInstance().getAreas());
        SelectTypeEntity selectTypeEntity = releaseViewModel.selectedSubType;
        dialog.setSelectedPos(selectTypeEntity == null ? null : AddressEntity.getPointA(selectTypeEntity,repositoryCompanion.getInstance().getAreas()));
        dialog.setOnSelectContentListener((picker,selected) -> onAddressSelected(picker,selected));
        dialog.showDialog(getFragmentManager());
    }

    /**
     * remark comes from the details field and location from the auth code box, hasChanges is
     * cleared, and submit runs only when validateInput passes.
     */
    private void onSubmitClick(Object o) throws Exception {
        setLoading(true);
        releaseViewModel.remark = lvDetails.getRightString();
        releaseViewModel.location = edAuthCode.getText().toString();
        releaseViewModel.hasChanges = false;
        if (releaseViewModel.validateInput()) {
            releaseViewModel.submit();
        }

    }

    /**
     * Opens this fragment with the release id under KEY_RELEASE_INFO_ID, which onAttach reads back
     * into releaseViewModel.title; no fromType is passed.
     */
    public static void start(Activity activity,String id){
        IntentBuilder.create().putString("KEY_RELEASE_INFO_ID",id).
                startFragment(activity,false, ReleaseSecondExchangeFragment.class);
    }

    /**
     * Also passes fromType, which onViewCreated reads and onCommitSuccess forwards in
     * ModifySecondHandItemEvent.
     */
    public static void start(Activity activity,String id,String fromType){
        IntentBuilder.create().putString("KEY_RELEASE_INFO_ID",id).
                putString("fromType",fromType).
                startFragment(activity,false, ReleaseSecondExchangeFragment.class);
    }


    /**
     * Runs each time the category flag emits. The picker branch runs once per request because
     * setClassFlag is cleared afterwards. Any existing selectedType is then redrawn and becomes
     * both originalCategoryId and categoryId.
     */
    private void onClassTypeLoaded(Boolean flag) {
        if (setClassFlag) {
            setLoading(false);
            SingleSelectPickerDialogFragment dialog = new SingleSelectPickerDialogFragment();
            dialog.setExpandCount(2);
            dialog.setData((ArrayList)WorkerTypeManager.getInstance().getSecondTypes());
            SelectTypeEntity selectTypeEntity = releaseViewModel.selectedType;
            dialog.setSelectedPos(selectTypeEntity == null ? null : SecondTypeEntity.getPointS(selectTypeEntity,WorkerTypeManager.getInstance().getSecondTypes()));
            dialog.setOnSelectContentListener((picker,selected) -> onSecondTypeSelectedFromDetail(picker,selected));
            dialog.showDialog(getFragmentManager());
            setClassFlag = false;
        }
        if (releaseViewModel.selectedType != null) {
            lvChooseClass.setRightString(SecondTypeEntity.getShowContent(releaseViewModel.selectedType));
            releaseViewModel.originalCategoryId = SecondTypeEntity.getShowContent(releaseViewModel.selectedType);
            releaseViewModel.categoryId = SecondTypeEntity.getShowContent(releaseViewModel.selectedType);
        }
    }

    /**
     * Phone and contact always come from detailInfo; the rest of the form is filled only when
     * editing, that is when title is non-empty.
     */
    private void onUserInfoLoaded(Boolean flag) {
        setLoading(false);
        lvPhone.setRightString(releaseViewModel.detailInfo.getUser_mobile());
        lvContacts.setRightString(releaseViewModel.detailInfo.getUser_name());
        if (TextHelper.INSTANCE.isNonEmpty(releaseViewModel.title)){
            lvTitle.setRightString(releaseViewModel.detailInfo.getTitle());

            // Category comes from category_id as pid and attribute_id as id; typeId and typeName
            // take those values, matching what the pickers set.
            SecondTypeEntity secondTypeEntity = new SecondTypeEntity();
            secondTypeEntity.setPid(releaseViewModel.detailInfo.getCategory_id());
            secondTypeEntity.setId(releaseViewModel.detailInfo.getAttribute_id());
            releaseViewModel.selectedType = secondTypeEntity;
            releaseViewModel.typeId = secondTypeEntity.getPid();
            releaseViewModel.typeName = secondTypeEntity.getId();
            lvChooseClass.setRightString(secondTypeEntity.getShowContent());
            releaseViewModel.originalCategoryId =  secondTypeEntity.getShowContent();
            releaseViewModel.categoryId =  secondTypeEntity.getShowContent();

            // Area comes from the province and city ids, stored in contactName and status as
            // onAddressSelected does.
            SelectTypeEntity selectTypeEntity = new SelectTypeEntity();
            selectTypeEntity.setPid(releaseViewModel.detailInfo.getProvince_id());
            selectTypeEntity.setId(releaseViewModel.detailInfo.getCity_id());
            releaseViewModel.selectedSubType = selectTypeEntity;
            releaseViewModel.status = selectTypeEntity.getId();

            releaseViewModel.contactName = selectTypeEntity.getPid();
            lvArea.setRightString(releaseViewModel.detailInfo.getAreaString());
            lvDetails.setRightString(releaseViewModel.detailInfo.getDetail());
        }
    }

    /**
     * Registers every LiveData observer with this fragment as the lifecycle owner.
     */
    @Override
    protected void onViewBound() {
        eventViewModel = getApplicationViewModel(EventViewModel.class);
        eventViewModel.getWildcardEvent().observeEvent(this,this::onEventRefresh);

        // The user's location only prefills the area of a new post, so an edited post keeps its
        // saved area.
        if (!TextHelper.INSTANCE.isNonEmpty(releaseViewModel.title)){
            AddressRepository repository = AddressRepository.Companion.getInstance();
            repository.getUserLocationData().observe(this,locationEntity -> onLocationLoaded(locationEntity));
        }

        classTypeViewModel.getNoDataFlag().observe(
                this,v-> onClassTypeLoaded(v)
        );

        releaseViewModel.infoLoadedLiveData.observe(this,v-> onUserInfoLoaded(v));
        releaseViewModel.notPassHintLiveData.observe(this,v-> showReviewFailed(v));
        phoneNumberViewModel.getAuthSent().observe(this,v -> onCodeSent(v));
        // Each value on errorMessage runs onCommitSuccess; the string itself is not used.
        releaseViewModel.errorMessage.observe(this,s -> onCommitSuccess(s));

    }

    /**
     * The view models are created here, before onViewCreated uses them. The release id from the
     * intent is stored as title, and content is fixed to the second-hand type.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        releaseViewModel = new ReleaseSecondExchangeViewModel();
        classTypeViewModel = getFragmentViewModel(ClassTypeViewModel.class);
        releaseViewModel.content = CommonData.SECOND_HAND_TYPE;
        releaseViewModel.title = getActivityIntent().getStringExtra("KEY_RELEASE_INFO_ID");
        phoneNumberViewModel = new PhoneNumberViewModel();
        observeViewModelList(releaseViewModel,phoneNumberViewModel);
        observeViewModels(classTypeViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_fragment_release_second_exchage,container,false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Binds the views and builds the countdown on tvGetCode with 60000 and 1000 ms arguments. It
     * then routes text and click streams to the view model and starts the first load under a
     * loading indicator.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.text_second_hand_transactions);

        lvTitle = findViewByIdOrThrow(R.id.lvTitle);
        lvChooseClass = findViewByIdOrThrow(R.id.lvChooseClass);
        lvArea = findViewByIdOrThrow(R.id.lvArea);
        lvContacts = findViewByIdOrThrow(R.id.lvContacts);
        lvPhone = findViewByIdOrThrow(R.id.lvPhone);
        lvDetails = findViewByIdOrThrow(R.id.lvDetails);
        llSendCode = findViewByIdOrThrow(R.id.llSendCode);
        edAuthCode = findViewByIdOrThrow(R.id.edAuthCode);
        tvGetCode = findViewByIdOrThrow(R.id.tvGetCode);
        tvOk = findViewByIdOrThrow(R.id.tvOk);

        fromType = getActivityIntent().getStringExtra("fromType");

        countDownTimer = new CustomCountDownTimer(getBaseActivity(),tvGetCode, R.string.get_auth_code,
                60000L,1000L);
        // Title edits feed addressConsumer and contact edits feed coverUrlConsumer, through
        // DelayedTask streams observed on the main thread.
        subscribeOnMain(DelayedTask.textChanges(lvTitle.getEdRight()),releaseViewModel.addressConsumer());
        subscribeOnMain(DelayedTask.textChanges(lvContacts.getEdRight()),releaseViewModel.coverUrlConsumer());
        subscribeOnMain(
                DelayedTask.textChanges(lvPhone.getEdRight()), s -> onPhoneChanged(s)
        );

        tvGetCode.setOnClickListener(v -> onGetCodeClick(v));
        lvChooseClass.setEdRightOnclickListener(v -> onChooseClassClick(v));

        lvArea.setEdRightOnclickListener(v -> onAreaClick(v));
        // Clicks on tvOk arrive through DelayedTask.clicks and run onSubmitClick on the main
        // thread.
        subscribeOnMain(DelayedTask.clicks(tvOk),
                o -> onSubmitClick(o)
        );

        // First load of the category list and the post info; onUserInfoLoaded clears the loading
        // indicator.
        setLoading(true);
        classTypeViewModel.ensureClassTypes();
        releaseViewModel.loadInfo();

    }

    /**
     * The timer is cancelled before the view is torn down, since it was built around tvGetCode.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}

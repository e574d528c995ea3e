/*
 * A screen for publishing a job-seeking entry: the user picks up to three work types and one or
 * more areas, enters a phone number, and may need a verification code before submitting. onAttach
 * registers the view models and a back handler. onViewCreated reads intent extras to prefill the
 * area and work type, then wires click and text listeners that differ for logged-in and logged-out
 * users. onViewBound observes the results: prefilled phone, parsed work types, code sent, login
 * and release success. Shared state is areaList, authCodeRequired, isLogin and the
 * releaseViewModel fields (areaId, workTypes, cityId, jobType), which onClick validates and
 * submits.
 */
package com.daltato.work.findjob.editinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.base.BaseActivity
import com.base.base.BaseAppFragment
import com.base.base.WorkCommonData
import com.base.locarea.AreaHaveZone
import com.base.model.entity.AddressEntity
import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.QuickReleaseFindJobInfo
import com.base.model.entity.SelectTypeEntity
import com.base.model.entity.WorkTypeDataNew
import com.base.util.ListUtils2
import com.base.util.DelayedTask
import com.base.util.SharedPrefsUtil
import com.base.util.addSelect
import com.base.util.getInnerValueList
import com.base.util.showCommonDialog
import com.base.util.ResUtils
import com.base.util.helpers.DateUtils
import com.base.util.helpers.KeyboardUtils
import com.base.util.helpers.ToastUtils2
import com.base.util.net.JsonUtils
import com.base.viewmodel.CoreUserViewModel
import com.base.viewmodel.PhoneNumberViewModel
import com.daltato.widget.CustomCountDownTimer
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.rxbus2.RxBus
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.event.RefreshLocationAndWorkTypeEvent
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.push.jpush.JPushHelper
import com.daltato.router.core.login.LoginNavigator
import com.daltato.router.core.main.MainNavigator
import com.daltato.utils.text.TextHelper
import com.daltato.widget.work.BottomPickWorkView
import com.daltato.widget.work.ListPickData
import com.daltato.work.R
import com.daltato.work.event.RefreshJobCardEvent
import com.daltato.work.findjob.editinfo.viewmodel.QuickReleaseViewModel
import com.daltato.work.helper2.AreaDataManager
import com.daltato.work.viewmodel.QuickReleaseStatisticsViewModel
import com.daltato.worknew.base.vm.ClassTypeViewModel
import app.route.cache.KeyedValue
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import router.work.ReleaseResultRouter

/**
 * ARouter registers this fragment under this path, and onViewCreated calls ARouter.inject on it.
 */
@Route(path = "/work/findJob/quickRelease")
class QuickReleaseFragment : BaseAppFragment(), View.OnClickListener {
    /**
     * Raw JSON from the KEY_DATA extra, parsed in onViewCreated into the preselected area.
     */
    private var dataOne: String? = null
    /**
     * Raw JSON from the KEY_DATA_TWO extra, parsed in onViewCreated into the preselected work
     * type.
     */
    private var dataTwo: String? = null
    /**
     * Starts as "1" but is replaced by the KEY_TYPE extra, which may be null. consumeBack reacts
     * only to the value "11".
     */
    var releaseType: String? = "1"
        private set

    /**
     * Currently selected zones. They are seeded from KEY_DATA through resolveZones, handed to
     * SelectWantWorkAreaDialog as the current choice, and replaced by its result. consumeBack
     * reads only the first entry.
     */
    var areaList: List<AreaHaveZone> = ArrayList()

    /**
     * KEY_DATA 解析得到的地区
     */
    private var areaSelectEntity: SelectTypeEntity? = null

    /**
     * 为 true 时，工种数据加载完成后直接弹出工种选择
     */
    private var needsWorkTypeRefresh = false
    /**
     * Both fields are rebuilt from WorkCommonData's workTypeJson each time noDataFlag emits. Until
     * then they are null and the picker skips resetting selections.
     */
    var workTypeList: List<WorkTypeDataNew>? = null
    var rootWorkType: WorkTypeDataNew? = null

    /**
     * Read once from the activity intent and false when there is no intent. It gates statistics
     * tracking and is passed to the code-sending and release calls.
     */
    private val fromGuidanceDialog: Boolean by lazy {
        activityIntent?.getBooleanExtra("KEY_FROM_RELEASE_GUIDANCE_DIALOG", false) ?: false
    }

    /**
     * A login-timeout code clears the badge count and shows a dialog with only the negative
     * button. Confirming opens the main find_worker tab and then the login screen with code 8.
     * Every other code falls through to the base handling.
     */
    override fun showTitledMessage(code: String?, message: String?) {
        if (BaseErrCodeEntity.CODE_LOGIN_OVER_TIME == code) {
            CommonData.badgeViewData.value = 0
            baseActivity.dialog = showCommonDialog(baseActivity) {
                this.message = message ?: ""
                showPositive = false
                negativeText = "确定"
                confirmCallback = {
                    baseActivity.dialog = null
                    MainNavigator.open(baseActivity, "find_worker")
                    LoginNavigator.openByCode(baseActivity, 8)
                }
            }
            return
        }
        super.showTitledMessage(code, message)
    }


    private val eventViewModel: EventViewModel by lazy {
        getApplicationViewModel(EventViewModel::class.java)
    }
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must be first touched from one
     * thread. onAttach touches it through observeViewModels.
     */
    private val classTypeViewModel: ClassTypeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getFragmentViewModel(ClassTypeViewModel::class.java)
    }
    /**
     * These three view models are created directly as fields rather than through a provider.
     * onAttach registers them with observeViewModelList.
     */
    private val releaseViewModel = QuickReleaseViewModel()
    private val phoneViewModel = PhoneNumberViewModel()
    private val userViewModel = CoreUserViewModel()
    override fun onViewBound() {
        // Prefills the phone box from the quick-release info that fetchQuickRelease requests; a
        // null info or tel gives an empty box.
        userViewModel.getQuickReleaseInfo().observe(this, Observer { info: QuickReleaseFindJobInfo? ->
            requireView().findViewById<EditText>(R.id.etPhone).setText(info?.tel ?: "")
        })
        // The emitted value is ignored, and each emission re-parses the work-type JSON. The !!
        // means a null parse result throws here. When needsWorkTypeRefresh is set, it also clears
        // loading, opens the picker and then resets the flag.
        classTypeViewModel.noDataFlag.observe(this, Observer<Boolean> {
            if (needsWorkTypeRefresh) {
                setLoading(false)
                workTypeList = JsonUtils.fromJsonType(WorkCommonData.get().workTypeJson, object : TypeToken<List<WorkTypeDataNew>>() {}.type)
                rootWorkType = WorkTypeDataNew.getAllEntity(workTypeList!!)
                val pickView = requireView().findViewById<BottomPickWorkView>(R.id.pickWorkView)
                pickView.submitData(WorkCommonData.get().workerTypesWithoutHot)
                pickView.showAnim()
                needsWorkTypeRefresh = false
            } else {
                workTypeList = JsonUtils.fromJsonType(WorkCommonData.get().workTypeJson, object : TypeToken<List<WorkTypeDataNew>>() {}.type)
                rootWorkType = WorkTypeDataNew.getAllEntity(workTypeList!!)
            }
        })
        // The code-sending request succeeded. Clear the loading state that onClick set, then start
        // the countdown, which exists only after onViewCreated has run.
        phoneViewModel.getAuthSent().observe(this, Observer { authSent: Boolean? ->
            setLoading(false)
            if (authCodeTimer != null) {
                authCodeTimer!!.start()
            }
            ToastUtils2(baseActivity).showMessage("发送成功")
        })
        // Publishes user state 3 for a new member and 2 otherwise to the application-scoped
        // EventViewModel.
        releaseViewModel.loginSuccess.observe(this, Observer { isNewMember ->
            val model = getApplicationViewModel(EventViewModel::class.java)
            model?.getUserStateEvent()?.value = if (isNewMember) 3 else 2
        })
        // Release succeeded. In order: track success for logged-in guidance users, clear loading,
        // open the result page with topArea and the message (or empty), post refresh events on
        // both RxBus and EventBus, and finish the activity last.
        releaseViewModel.messageLiveData.observe(this, Observer<String> {
            if (isLogin && fromGuidanceDialog) {
                QuickReleaseStatisticsViewModel.StatisticsHelper.instance.trackClick(QuickReleaseStatisticsViewModel.StatisticsEvent.ENUM_LOGIN_RELEASE_RESUME_SUCCESS)
            }
            setLoading(false)
            ReleaseResultRouter.openResult(baseActivity, releaseViewModel.topArea, it ?: "")
            RxBus.getDefault().post(RefreshJobCardEvent(true))
            RxBus.getDefault().post(KeyedValue("KEY_FIND_JOB_BASE_INFO_FINISH", ""))
            EventBus.getDefault().post(KeyedValue("KEY_FIND_JOB_BASE_INFO_FINISH", ""))
            EventBus.getDefault().post(KeyedValue<Any?>("KEY_RELEASE_FIND_JOB_CARD"))
            baseActivity.finish()
        })
    }

    /**
     * Created in onViewCreated, started by the getAuthSent observer and cancelled in
     * onDestroyView.
     */
    private var authCodeTimer: CustomCountDownTimer? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        observeViewModelList(releaseViewModel, phoneViewModel, userViewModel)
        observeViewModels(classTypeViewModel)
        // Copies KEY_BOOLEAN into draft only when an intent exists; otherwise draft keeps its own
        // default.
        activityIntent?.getBooleanExtra("KEY_BOOLEAN", false)?.let {
            releaseViewModel.draft = it
        }
        // consumeBack always returns false, so back navigation continues after these side effects.
        baseActivity.setOnActivityFinishListener(object : BaseActivity.ActivityFinishListener {
            override fun consumeBack(): Boolean {
                // For releaseType "11", stores the string form of DateUtils.getFutureTimeAt(1, 0)
                // under key_time_quick_find_job_release.
                if ("11" == releaseType) SharedPrefsUtil.put(baseActivity, "Config_file", "key_time_quick_find_job_release", DateUtils.getFutureTimeAt(1, 0).toString())
                val savedZone = AreaSelectLiveData.getLazyInstance().hasSavedZone()
                // An area id is sent only when no zone is saved and the first selected zone has an
                // id. For example, with no saved zone, areaList[0].id "a1" and no work types, the
                // event carries ("a1", null).
                val areaId = if (!savedZone && areaList.size > 0 && TextHelper.isNonEmpty(areaList[0].id)) areaList[0].id else null
                val workTypes = releaseViewModel.workTypes
                val typeId = if (workTypes != null && workTypes.size > 0 && TextHelper.isNonEmpty(workTypes[0].id)) workTypes[0].id else null
                // Both branches open the find_worker tab; only the refresh event depends on having
                // an id.
                if (TextHelper.isNonEmpty(areaId) || TextHelper.isNonEmpty(typeId)) {
                    MainNavigator.open(baseActivity, "find_worker")
                    EventBus.getDefault().post(RefreshLocationAndWorkTypeEvent(areaId, typeId, "find_worker"))
                } else {
                    MainNavigator.open(baseActivity, "find_worker")
                }
                //从引导弹窗进入且未登录时，已选工种和地区但未填手机号就退出，上报取消
                if (fromGuidanceDialog && !UserDataModel.getInstance().isLoggedIn) {
                    val tvWorkType = requireView().findViewById<TextView>(R.id.tvWorkType)
                    if (TextHelper.isNonEmpty(tvWorkType.text?.toString())) {
                        val tvArea = requireView().findViewById<TextView>(R.id.tvArea)
                        if (TextHelper.isNonEmpty(tvArea.text?.toString())) {
                            val etPhone = requireView().findViewById<AppCompatEditText>(R.id.etPhone)
                            if (!TextHelper.isNonEmpty(etPhone.text?.toString())) {
                                QuickReleaseStatisticsViewModel.StatisticsHelper.instance.trackCount(QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_CANCEL_RELEASE_RESUME)
                            }
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * Each branch compares the clicked view against a fresh lookup in the fragment's view.
     */
    override fun onClick(v: View) {
        if (v == requireView().findViewById<View>(R.id.tvGetCode)) { //获取验证码
            // Validates the number held by phoneViewModel, which the etPhone listener keeps in
            // sync.
            if (!TextHelper.isValidMobile(phoneViewModel.phoneNumber)) {
                ToastUtils2(baseActivity).showMessage("请正确输入联系电话")
                return
            }

            // One fixed number is refused with its own message before any request is made.
            if ("19900000000" == phoneViewModel.phoneNumber) {
                ToastUtils2(baseActivity).showMessage("该手机号暂不支持发布招工信息，请重新输入。")
                return
            }

            // Loading is cleared by the getAuthSent observer.
            setLoading(true)
            phoneViewModel.sendAuthCodeFor(isLogin = isLogin, isFromReleaseGuidance = fromGuidanceDialog)
        } else if (v == requireView().findViewById<View>(R.id.llArea)) { //希望工作区域
            // Passes the current selection in; the callback replaces areaList and rebuilds both
            // the id string and the label.
            SelectWantWorkAreaDialog.show(baseActivity.supportFragmentManager, areaList) { list ->
                this.areaList = list
                // An "all" entry contributes its parent id and any other entry its own id, with
                // null becoming "". For example, an all-entry with pid "P" plus a zone with id "Z"
                // gives "P,Z".
                val areaString = ListUtils2.join(list.getInnerValueList { dataNew -> (if (dataNew.isAll()) dataNew.pid else dataNew.id) ?: "" }, ",")
                releaseViewModel.areaId = areaString
                val tvArea = requireView().findViewById<TextView>(R.id.tvArea)
                // Labels are joined with "|". An "all" entry shows pName, an entry under a
                // province shows pName followed by name, and any other entry shows name alone.
                val nameString = ListUtils2.join(list.getInnerValueList { dataNew -> if (dataNew.isAll()) dataNew.pName ?: "" else (if (AddressEntity.isUnderProvince(dataNew.pid)) dataNew.pName.orEmpty() + dataNew.name.orEmpty() else dataNew.name ?: "") }, "|")
                tvArea.text = nameString
            }
        } else if (v == requireView().findViewById<View>(R.id.llWorkerType)) { //期望工种
            KeyboardUtils.hideKeyboard(baseActivity)
            // Clears the selection on every child, then re-marks the ids of the current workTypes
            // so the picker opens showing the present choice. Nothing happens while rootWorkType
            // is still null.
            rootWorkType?.apply {
                children?.forEach {
                    it.cleanSelectList()
                }
            }
            //筛选后 选中数据刷新
            releaseViewModel.workTypes?.let { l ->
                val ids = l.getInnerValueList { dataNew -> dataNew.id }
                ids?.let {
                    rootWorkType?.apply { addSelect(it) }
                }
            }
            val pickView = requireView().findViewById<BottomPickWorkView>(R.id.pickWorkView);
            // At most three work types can be picked.
            pickView.setMaxSelect(3)
            pickView.submitData(WorkCommonData.get().workerTypesWithoutHot)

            releaseViewModel.workTypes?.let {
                pickView.updatePickedData(it)
            }

            pickView.showAnim()
            // The listener is set again on each open and replaces the previous one.
            pickView.setOnClick(object : BottomPickWorkView.OnPickViewClickListener {
                // Builds fresh WorkTypeDataNew entries with empty children from each picked id,
                // name and pid. They replace workTypes, and the comma-joined list becomes the
                // label.
                override fun onConfirm(entities: List<ListPickData>) {
                    val workTypesList = arrayListOf<WorkTypeDataNew>()
                    entities.forEach({
                        val dataNew = WorkTypeDataNew(
                            listOf(),
                            it.entityId(),
                            it.entityName(),
                            it.entityPid()
                        )
                        workTypesList.add(dataNew)
                    })
                    releaseViewModel.workTypes = workTypesList
                    val tvWorkType = requireView().findViewById<TextView>(R.id.tvWorkType)

                    if (tvWorkType != null) {
                        tvWorkType.text = ListUtils2.joinWithComma(workTypesList)
                    }
                }
            })

        } else if (v == requireView().findViewById<View>(R.id.tvOk)) { //提交
            // Checks run in order: work type, area label, phone, then the code when required. The
            // first failure shows a toast and returns before any loading starts.
            if (releaseViewModel.workTypes.isNullOrEmpty()) { // 期望工种必填项
                ToastUtils2(baseActivity).showMessage("请选择工种")
                return
            }

            val tvArea = requireView().findViewById<TextView>(R.id.tvArea)
            if (!TextHelper.isNonEmpty(tvArea.text?.toString())) {
                ToastUtils2(baseActivity).showMessage("请选择期望工作地")
                return
            }

            if (!TextHelper.isValidMobile(phoneViewModel.phoneNumber)) {
                ToastUtils2(baseActivity).showMessage("请正确输入联系电话")
                return
            }

            // authCodeRequired is set by the etPhone listener; it is false while the phone equals
            // the account's tel.
            if (authCodeRequired) {
                // jobType holds the text of the auth-code box, copied by its text listener.
                if (!TextHelper.isFourChars(releaseViewModel.jobType)) {
                    ToastUtils2(baseActivity).showMessage("请正确输入验证码")
                    return
                }
            }

            // The messageLiveData observer clears this on success.
            setLoading(true)

            releaseViewModel.releaseInfo(isLogin = isLogin, isFromReleaseGuidance = fromGuidanceDialog)

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without attaching; the fragment system adds the view to the container.
        return inflater.inflate(R.layout.work_fragment_quick_release_find_job, container, false)
    }

    override fun onPause() {
        // Reports the pause to JPushHelper using the class's simple name as the page key.
        JPushHelper
            .pauseFragment(requireActivity().applicationContext, QuickReleaseFragment::class.java.simpleName)
        super.onPause()
    }

    override fun onResume() {
        // Reports the resume to JPushHelper with the same page key as onPause.
        JPushHelper
            .resumeFragment(requireActivity().applicationContext, QuickReleaseFragment::class.java.simpleName)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("发布找活")
        ARouter.getInstance().inject(this)
        // releaseType is overwritten even when KEY_TYPE is absent.
        activityIntent?.let {
            dataOne = it.getStringExtra("KEY_DATA")
            dataTwo = it.getStringExtra("KEY_DATA_TWO")
            releaseType = it.getStringExtra("KEY_TYPE")
        }
        val areaJson = dataOne
        // The KEY_DATA area sets areaId, the area label and areaList together, so submit and the
        // dialog start consistent.
        if (null != areaJson) {
            areaSelectEntity = JsonUtils.fromJson2(areaJson, SelectTypeEntity::class.java)
            releaseViewModel.areaId = areaSelectEntity?.id
            requireView().findViewById<TextView>(R.id.tvArea).text = areaSelectEntity?.name
            areaList = AreaDataManager.getInstance().resolveZones(areaSelectEntity?.id, areaSelectEntity?.name)
        }
        val typeJson = dataTwo
        if (null != typeJson) {
            val selectTypeEntityNew = JsonUtils.fromJson2(typeJson, SelectTypeEntity::class.java)
            // Prefills the work type only when both id and name are non-empty, and uses an empty
            // pid.
            if (!selectTypeEntityNew.id.isNullOrEmpty() && !selectTypeEntityNew.name.isNullOrEmpty()) {
                releaseViewModel.workTypes = listOf(WorkTypeDataNew(emptyList(), selectTypeEntityNew.id, selectTypeEntityNew.name, ""))
                requireView().findViewById<TextView>(R.id.tvWorkType).text = selectTypeEntityNew.name
            }
        }
        //获取验证码相关
        authCodeTimer = CustomCountDownTimer(baseActivity, requireView().findViewById(R.id.tvGetCode), R.string.work_get_auth_code, 60000, 1000)
        // Finish and tick colors are both set to colorPrimary.
        authCodeTimer!!.setColorFinish(ResUtils.getColor4(R.color.colorPrimary))
        if (authCodeTimer != null) {
            authCodeTimer!!.setColorTick(ResUtils.getColor4(R.color.colorPrimary))
        }
        requireView().findViewById<LinearLayout>(R.id.llArea).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llWorkerType).setOnClickListener(this)
        // Logged-in users see the phone row at once; the code row depends on whether the typed
        // number matches the account.
        if (UserDataModel.getInstance().isLoggedIn) { //已登录
            requireView().findViewById<View>(R.id.llPhone).visibility = View.VISIBLE
            // Mirrors the typed phone into releaseViewModel.cityId and phoneViewModel. canPublish
            // is read before setCanPublish(true), so if it was false the code row stays hidden on
            // this change but authCodeRequired still becomes true.
            subscribeOnMain(DelayedTask.textChanges(requireView().findViewById(R.id.etPhone)), object : Consumer<String?> {
                override fun accept(value: String?) {
                    releaseViewModel.cityId = value
                    phoneViewModel.setPhoneNumber(value)
                    if (value == UserDataModel.getInstance().tel) {
                        requireView().findViewById<View>(R.id.llAuthCode).visibility = View.GONE
                        authCodeRequired = false
                    } else {
                        if (phoneViewModel.canPublish) {
                            requireView().findViewById<View>(R.id.llAuthCode).visibility = View.VISIBLE
                        }
                        authCodeRequired = true
                        phoneViewModel.setCanPublish(true)
                    }
                }
            })

            requireView().findViewById<View>(R.id.tvGetCode).setOnClickListener(this)
            subscribeOnMain(DelayedTask.textChanges(requireView().findViewById(R.id.etAuthCode)), object : Consumer<String?> {
                override fun accept(s: String?) {
                    releaseViewModel.jobType = s
                }
            })
            // Both branches call this; workTypeList and rootWorkType are filled only by the
            // noDataFlag observer.
            classTypeViewModel.ensureClassTypes()
        } else {
            // Logged-out users see the phone row only when both the work-type and area labels have
            // text. The code row also needs phone text. The two label listeners below mirror each
            // other.
            requireView().findViewById<View>(R.id.llPhone).visibility = View.GONE
            // For example, if the work type is set while the area is empty, both rows stay hidden.
            // Setting the area later fires the tvArea listener, which shows the phone row.
            subscribeOnMain(DelayedTask.textChanges(requireView().findViewById(R.id.tvWorkType)), object : Consumer<String?> {
                override fun accept(workType: String?) {
                    if (!TextHelper.isNonEmpty(workType)) {
                        requireView().findViewById<View>(R.id.llPhone).visibility = View.GONE
                        requireView().findViewById<View>(R.id.llAuthCode).visibility = View.GONE
                        return
                    }
                    if (TextHelper.isNonEmpty(requireView().findViewById<TextView>(R.id.tvArea).text?.toString())) {
                        requireView().findViewById<LinearLayout>(R.id.llPhone).visibility = View.VISIBLE
                        if (TextHelper.isNonEmpty(requireView().findViewById<EditText>(R.id.etPhone).text?.toString())) {
                            requireView().findViewById<View>(R.id.llAuthCode).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<View>(R.id.llAuthCode).visibility = View.GONE
                        }
                    } else {
                        requireView().findViewById<View>(R.id.llPhone).visibility = View.GONE
                        requireView().findViewById<View>(R.id.llAuthCode).visibility = View.GONE
                    }
                }
            })
            subscribeOnMain(DelayedTask.textChanges(requireView().findViewById(R.id.tvArea)), object : Consumer<String?> {
                override fun accept(area: String?) {
                    if (!TextHelper.isNonEmpty(area)) {
                        requireView().findViewById<View>(R.id.llPhone).visibility = View.GONE
                        requireView().findViewById<View>(R.id.llAuthCode).visibility = View.GONE
                        return
                    }
                    if (TextHelper.isNonEmpty(requireView().findViewById<TextView>(R.id.tvWorkType).text?.toString())) {
                        requireView().findViewById<LinearLayout>(R.id.llPhone).visibility = View.VISIBLE
                        if (TextHelper.isNonEmpty(requireView().findViewById<EditText>(R.id.etPhone).text?.toString())) {
                            requireView().findViewById<View>(R.id.llAuthCode).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<View>(R.id.llAuthCode).visibility = View.GONE
                        }
                    } else {
                        requireView().findViewById<View>(R.id.llPhone).visibility = View.GONE
                        requireView().findViewById<View>(R.id.llAuthCode).visibility = View.GONE
                    }
                }
            })
            // Unlike the logged-in listener, any number other than the account tel shows the code
            // row right away, with no canPublish check.
            subscribeOnMain(DelayedTask.textChanges(requireView().findViewById(R.id.etPhone)), object : Consumer<String?> {
                override fun accept(value: String?) {
                    releaseViewModel.cityId = value
                    phoneViewModel.setPhoneNumber(value)
                    if (value == UserDataModel.getInstance().tel) {
                        requireView().findViewById<View>(R.id.llAuthCode).visibility = View.GONE
                        authCodeRequired = false
                    } else {
                        requireView().findViewById<View>(R.id.llAuthCode).visibility = View.VISIBLE
                        authCodeRequired = true
                    }
                }
            })

            requireView().findViewById<View>(R.id.tvGetCode).setOnClickListener(this)
            subscribeOnMain(DelayedTask.textChanges(requireView().findViewById(R.id.etAuthCode)), object : Consumer<String?> {
                override fun accept(s: String?) {
                    releaseViewModel.jobType = s
                }
            })
            classTypeViewModel.ensureClassTypes()
        }
        // The submit button is wired in both branches.
        requireView().findViewById<View>(R.id.tvOk).setOnClickListener(this)



        // Its result reaches the getQuickReleaseInfo observer, which fills etPhone.
        userViewModel.fetchQuickRelease()

        // isLogin is captured once here and never updated later in this class. Observers and
        // onClick read this value.
        isLogin = UserDataModel.getInstance().isLoggedIn
    }

    private var isLogin: Boolean = false
    /**
     * Stays false until the etPhone listener first runs, so the code check is skipped before then.
     */
    private var authCodeRequired: Boolean = false


    override fun onDestroyView() {
        // Cancelled before super so the countdown stops updating tvGetCode once the view is torn
        // down.
        authCodeTimer?.cancel()
        super.onDestroyView()
    }
}

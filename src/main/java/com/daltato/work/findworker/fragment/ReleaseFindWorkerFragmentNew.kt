/*
 * Runs the screen for creating or editing a "find worker" post: phone and auth code, area, detail
 * text, worker types and optional images all feed ReleaseFindWorkerNewViewModel, which loads,
 * matches professions and submits. onAttach builds the view models and the keyboard and back hooks
 * before any view exists. onViewCreated wires each view to the view model through subscriptions,
 * and onViewBound observes the view model's LiveData to fill the form and open dialogs. A
 * voiceToken emission starts initNui, which sets up the NativeNui engine with this fragment as its
 * callback; recognized text is appended to the details and triggers profession matching. The
 * loading indicator is turned on before loads, code requests and submits, and turned off by the
 * observers and callbacks.
 */
package com.daltato.work.findworker.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioRecord
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import ch.ielse.view.SwitchView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.base.base.BaseActivity
import com.base.base.BaseAppFragment
import com.base.base.WorkCommonData
import com.base.model.entity.ImageEntity
import com.base.model.entity.SelectAreaEntity
import com.base.model.entity.SelectTypeEntity
import com.base.model.entity.WorkTypeDataNew
import com.base.util.ListUtils2
import com.base.util.ResUtils
import com.base.util.DelayedTask
import com.base.util.IntentBuilder
import com.base.util.dialog.CommentDialogFragment
import com.base.util.helpers.KeyboardUtils
import com.base.util.helpers.ToastUtils2
import com.base.util.pictureselect.PictureSelectUtil
import com.base.util.showCommonDialog
import com.base.util.system.ScreenTool
import com.base.viewmodel.PhoneNumberViewModel
import com.base.viewmodel.YuPapUploadImageViewModel
import com.daltato.widget.CustomCountDownTimer
import com.base.widget.LineNormalTextView
import com.base.widget.MyEditText
import com.base.widget.grid.GridImageLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.rxbus2.RxBus
import com.tbruyelle.rxpermissions2.RxPermissions
import com.daltato.common.Source
import com.daltato.common.UserDataModel
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.utils.LogUtil
import com.daltato.utils.text.TextHelper
import com.daltato.widget.work.BottomPickWorkView
import com.daltato.widget.work.ListPickData
import com.daltato.widget.work.PickData
import com.daltato.work.R
import com.daltato.work.store.WorkerFlagChecker
import com.daltato.work.dialogfragment.ProfessionsMatchDialogFragment
import com.daltato.work.dialogfragment.SpeakDialogFragment
import com.daltato.work.dialogfragment.SpeakDialogFragmentV3
import com.daltato.work.event.RefreshListEvent
import com.daltato.work.findworker.FindWorkerCache
import com.daltato.work.findworker.fragment.selectarea.SelectAreaFragment
import com.daltato.work.findworker.fragment.selectarea.LastSelectedArea
import com.daltato.work.findworker.viewmodel.ReleaseFindWorkerNewViewModel
import com.daltato.work.model.entity.AliYunVoiceLogEntity
import com.daltato.work.model.entity.AliYunVoiceSuccessResultEntity

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The route path lets ARouter open this fragment by path as well as through launcher.
 */
@Route(path = "/work/findworker/fragment/ReleaseFindWorkerFragmentNew")
class ReleaseFindWorkerFragmentNew : BaseAppFragment(), INativeNuiCallback {

    companion object {
        /**
         * Request code for the area picker; onActivityResult checks PictureMimeType.ofImage()
         * first, so this value must differ from it or area results would be handled as images.
         */
        private const val REQUEST_CODE = 0x123

        /**
         * Message what-value that the handler treats as the loading timeout; DELAY_MILLIS is its
         * 5000 ms delay, copied into timeoutMillis.
         */
        private const val ACTION_DELAY_WHAT = 1
        private const val DELAY_MILLIS = 5000L

        @JvmStatic
        @JvmOverloads
        fun launcher(activity: Activity, data: String, fromUserCenterRouter: Boolean? = false) {
            IntentBuilder.create()
                .putString("KEY_DATA", data)
                .putBoolean("KEY_HAVE_TOOL_BAR", false)
                .putSerializable("KEY_FROM_USER_CENTER_ROUTER", fromUserCenterRouter)
                .start(activity, ReleaseFindWorkerFragmentNew::class.java)
        }
    }

    /**
     * Created in onAttach and used with !! everywhere after, so it must not be read before the
     * fragment is attached; only this class can replace it.
     */
    var viewModel: ReleaseFindWorkerNewViewModel? = null
        private set
    private var phoneViewModel: PhoneNumberViewModel? = null
    /**
     * Set in onAttach with the current uid and "recruit"; the image grid uploads through it and
     * its uploadResult clears the loading indicator.
     */
    private lateinit var viewModelUploadImage: YuPapUploadImageViewModel

    // 倒计时
    private var countDownTimer: CustomCountDownTimer? = null

    /**
     * Found in onViewCreated with findViewByIdOrThrow; the observers in onViewBound dereference
     * some of them with !!.
     */
    private var phoneView: LineNormalTextView? = null
    private var detailView: LineNormalTextView? = null
    private lateinit var imageContainer: LinearLayout
    private var imageSwitch: SwitchView? = null
    private var imageGrid: GridImageLayout? = null
    private var sendCodeLayout: LinearLayout? = null
    private var authCodeEdit: EditText? = null
    private var getCodeView: TextView? = null
    private var okView: TextView? = null

    /**
     * Sent with the SelectAreaFragment launch and matched again in onActivityResult.
     */
    private val selectAreaRequestCode = REQUEST_CODE

    /**
     * Holds the draft saved when the user backs out of a new post.
     */
    internal val findWorkerCache = FindWorkerCache()
    /**
     * Keyed with findWorkerKey; its stored area seeds the view model in onAttach so a new post
     * starts with the last chosen area.
     */
    val areaHolder = LastSelectedArea(LastSelectedArea.findWorkerKey)

    private val timeoutMillis: Long = DELAY_MILLIS
    /**
     * Runs on the main looper, so setLoading is called on the UI thread; it returns true, marking
     * every message handled, but only ACTION_DELAY_WHAT has an effect.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == ACTION_DELAY_WHAT) {
            setLoading(false)
        }
        true
    }
    //对键盘的状态进行跟踪
    private var keyboardShown = false
    /**
     * Set by the paste listener on the details field. The next details text change runs
     * matchProfession once and resets it, and the keyboard-hide path skips matching while it is
     * true, so a paste does not trigger two matches.
     */
    var isPasted = false

    private var fromUserCenter: Boolean = false
    /**
     * Maps view ids to views already found; cleared in onDestroyView so a new view hierarchy never
     * gets views from the old one.
     */
    private val viewCache: MutableMap<Int, View> by lazy {
        HashMap()
    }

    /**
     * Written only in initNui's onNext with the engine's init result; it stays false if init fails
     * or throws.
     */
    private var nuiInitialized: Boolean = false
    private var speakDialog: SpeakDialogFragment? = null
    private var audioRecord: AudioRecord? = null

    /**
     * Runs before onCreateView, so the view model's source, id (null when KEY_DATA is absent) and
     * selected area are ready when onViewCreated reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ReleaseFindWorkerNewViewModel()
        phoneViewModel = PhoneNumberViewModel()
        val uid = UserDataModel.getInstance().getUid()
        viewModelUploadImage = YuPapUploadImageViewModel(uid, "recruit")
        viewModel!!.source = Source.APP_SOURCE
        viewModel!!.id = getActivityIntent().getStringExtra("KEY_DATA")

        observeViewModelList(viewModel, phoneViewModel, viewModelUploadImage)

        fromUserCenter = getActivityIntent().getBooleanExtra("KEY_FROM_USER_CENTER_ROUTER", false)

        // A new post starts with the area chosen last time, as stored by areaHolder.
        viewModel!!.setSelectedArea(areaHolder.getSelectedArea())
        // When the keyboard closes while the details field has focus and no paste is pending,
        // profession matching runs on the typed text. Any exception while registering is swallowed
        // so the rest of onAttach still runs.
        try {
            KeyboardUtils.observeKeyboard(baseActivity) {
                keyboardShown = it
                val focusView = baseActivity.window.decorView.findFocus()
                if (!it && focusView == getCachedView(R.id.etDetails)) {
                    if (!isPasted) viewModel!!.matchProfession()
                }
            }
        } catch (e: Exception) {
        }

        // On back, a new post's draft is saved to findWorkerCache, while edit mode saves nothing;
        // consumeBack always returns false.
        baseActivity.setOnActivityFinishListener(object : BaseActivity.ActivityFinishListener {

            override fun consumeBack(): Boolean {
                if (!viewModel!!.isEditMode()) {
                    findWorkerCache.save(viewModel!!.getDraft())
                }
                return false
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.work_fragment_release_find_worker_new, container, false)
    }

    /**
     * Releases the shared NativeNui instance; any exception from release is ignored so
     * super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            NativeNui.GetInstance().release()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //换title
        if (TextHelper.isNotEmpty(viewModel!!.id)) {
            setTitleRes(R.string.modify_find_worker_info)
        } else {
            setTitle("发布招工")
        }
        (getCachedView(R.id.llSpeakTip) as LinearLayout).visibility =
            if (WorkerFlagChecker.consumeWorkerReleaseWorkNewFlag()) View.VISIBLE else View.GONE
        startFloatAnimation(getCachedView(R.id.llSpeakTip) as LinearLayout)
        phoneView = findViewByIdOrThrow(R.id.lvPhone)
        imageSwitch = findViewByIdOrThrow(R.id.switchHaveImage)
        imageContainer = findViewByIdOrThrow(R.id.llImage)
        imageGrid = findViewByIdOrThrow(R.id.gvl)
        sendCodeLayout = findViewByIdOrThrow(R.id.llSendCode)
        getCodeView = findViewByIdOrThrow(R.id.tvGetCode)
        okView = findViewByIdOrThrow(R.id.tvOk)
        // Only edit mode shows the name row, and its text changes are copied into viewModel.name.
        if (viewModel!!.isEditMode()) {
            (getCachedView(R.id.lvName) as LineNormalTextView).visibility = View.VISIBLE
            subscribeOnMain(DelayedTask.textChanges((getCachedView(R.id.lvName) as LineNormalTextView).edRight)) {
                viewModel!!.name = it
            }
        }
        authCodeEdit = findViewByIdOrThrow(R.id.edAuthCode)
        // Shows loading while the code is requested; the getAuthSent observer in onViewBound
        // clears it, starts the countdown and shows a toast.
        getCodeView?.setOnClickListener {
            setLoading(true)
            phoneViewModel!!.sendAuthCode()
        }
        // Logged-out users always need an auth code; the phone watcher below only changes this for
        // logged-in users.
        if (!UserDataModel.getInstance().isLogin()) {
            viewModel!!.needAuthCode = true
            sendCodeLayout?.visibility = View.VISIBLE
        }
        // Counts down 60000 ms in 1000 ms ticks on getCodeView, using get_auth_code as its text
        // resource.
        countDownTimer = CustomCountDownTimer(baseActivity, getCodeView, R.string.get_auth_code, 60000, 1000)

        (getCachedView(R.id.llSpeakTip) as LinearLayout).setOnClickListener {
            RxPermissions(baseActivity).request(Manifest.permission.RECORD_AUDIO).subscribe { result ->
                if (!result) return@subscribe
                SpeakDialogFragmentV3.showDialog(
                    baseActivity,
                    getCachedView(R.id.etDetails) as MyEditText,
                    viewModel
                )
                if ((getCachedView(R.id.llSpeakTip) as LinearLayout).visibility == View.VISIBLE) {
                    (getCachedView(R.id.llSpeakTip) as LinearLayout).visibility = View.GONE
                }
            }
        }
        subscribeOnMain(DelayedTask.clicks(getCachedView(R.id.tvSpeechRecognition) as TextView)) {
            RxPermissions(baseActivity).request(Manifest.permission.RECORD_AUDIO).subscribe { result ->
                if (!result) return@subscribe
                SpeakDialogFragmentV3.showDialog(
                    baseActivity,
                    getCachedView(R.id.etDetails) as MyEditText,
                    viewModel
                )
                if ((getCachedView(R.id.llSpeakTip) as LinearLayout).visibility == View.VISIBLE) {
                    (getCachedView(R.id.llSpeakTip) as LinearLayout).visibility = View.GONE
                }
            }
        }

        // Reports the touch to the view model; returning false lets the edit text still handle the
        // touch.
        phoneView?.edRight?.setOnTouchListener { v, event ->
            viewModel!!.onPhoneTouched()
            false
        }
        // Each phone change goes to both view models. For a logged-in user, a number that differs
        // from both mobileLiveData's value and the profile tel needs a new code: the code field is
        // cleared, the timer ended and the code row shown. Example: profile tel A, typing B shows
        // the row; deleting back to A hides it and clears needAuthCode.
        subscribeOnMain(DelayedTask.textChanges(phoneView?.edRight)) {
            viewModel!!.tel = it
            phoneViewModel!!.setPhoneNumber(it)
            if (UserDataModel.getInstance().isLogin()) {
                if (it != viewModel?.mobileLiveData?.value && it != UserDataModel.getInstance().getUserInfo().tel) {
                    (getCachedView(R.id.edAuthCode) as EditText).setText("")
                    countDownTimer?.onFinish()
                    countDownTimer?.cancel()
                    sendCodeLayout?.visibility = View.VISIBLE
                    viewModel!!.needAuthCode = true
                } else {
                    sendCodeLayout?.visibility = View.GONE
                    viewModel!!.needAuthCode = false
                }
            }
        }

        subscribeOnMain(DelayedTask.textChanges(authCodeEdit), viewModel!!.locationConsumer())

        (getCachedView(R.id.llArea) as LinearLayout).setOnClickListener {
            val fragmentLauncher = IntentBuilder.create()
            fragmentLauncher.putBoolean("KEY_HAVE_TOOL_BAR", false)
            fragmentLauncher.putParcelable("KEY_DATA", viewModel!!.getSelectedArea())
            fragmentLauncher.startForResult(
                baseActivity,
                SelectAreaFragment::class.java,
                selectAreaRequestCode
            )
        }
        // Every details change is stored; only a change that follows a paste also runs profession
        // matching, after which the flag is reset.
        subscribeOnMain(DelayedTask.textChanges(getCachedView(R.id.etDetails) as MyEditText)) {
            viewModel!!.setDetail(it)
            if (isPasted) {
                viewModel!!.matchProfession()
                isPasted = false
            }
        }
        (getCachedView(R.id.etDetails) as MyEditText).setOnPasteListener(object :
            MyEditText.PasteListener {
            override fun onPaste() {
                isPasted = true
            }

        })
        (getCachedView(R.id.etDetails) as MyEditText).requestFocus()
        (getCachedView(R.id.llWorkerType) as LinearLayout?)?.setOnClickListener {
            KeyboardUtils.hideKeyboard(baseActivity)
            if (keyboardShown && !viewModel!!.isEditMode()) {
                viewModel!!.cancelProfessionMatch()
                viewModel!!.clearProfessionMatch()
            }
            (getCachedView(R.id.pickWorkView) as BottomPickWorkView).setMaxSelect(3)
            (getCachedView(R.id.pickWorkView) as BottomPickWorkView).submitData(WorkCommonData.get().getWorkerTypes())
            // Ids that getItemById cannot find in getWorkTypes are skipped, so the preselection
            // can be shorter than professionIds.
            if (viewModel != null && viewModel!!.professionIds != null) {
                val selectedProfile = mutableListOf<SelectTypeEntity>()
                for (i in viewModel!!.professionIds) {
                    SelectTypeEntity.getItemById(
                        i,
                        WorkCommonData.get().getWorkTypes()
                    )?.let { it -> selectedProfile.add(it) }
                }
                (getCachedView(R.id.pickWorkView) as BottomPickWorkView).updatePickedData(selectedProfile)
            }
            (getCachedView(R.id.pickWorkView) as BottomPickWorkView).showAnim()
            (getCachedView(R.id.pickWorkView) as BottomPickWorkView).onClick = object :
                BottomPickWorkView.OnPickViewClickListener {
                // Each picked entry is cast to PickData, so any other ListPickData type throws.
                // The ids, in pick order, replace professionIds and the joined names go to
                // tvWorkType; the entries carry an empty child list.
                override fun onConfirm(entities: List<ListPickData>) {
                    val list = mutableListOf<WorkTypeDataNew>()
                    for (entity in entities) {
                        val pick = entity as PickData
                        list.add(WorkTypeDataNew(emptyList(), pick.entityId(), pick.entityName(), pick.entityPid()))
                    }
                    val stringIds = list.map { it.id }
                    viewModel?.professionIds = stringIds
                    (getCachedView(R.id.tvWorkType) as TextView?)?.text = ListUtils2.joinNames(list)
                }
            }
        }
        // The first callback shows the image container and sets hasImage true, the second hides it
        // and sets hasImage false; each passes the matching boolean to view.e.
        imageSwitch?.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun a(view: SwitchView) {
                imageContainer.visibility = View.VISIBLE
                viewModel!!.hasImage = true
                view.e(true)
            }

            override fun b(view: SwitchView) {
                imageContainer.visibility = View.GONE
                viewModel!!.hasImage = false
                view.e(false)
            }
        })

        // 14 dp converted to pixels is used for both horizontal and vertical spacing in a 3-column
        // grid that uploads through viewModelUploadImage.
        val horizontalSpacing = ScreenTool.dip2px(14f)
        imageGrid!!.setup(
            baseActivity, GridImageLayout.GridImageParams(
                horizontalSpacing = horizontalSpacing,
                verticalSpacing = horizontalSpacing,
                numColumns = 3,
                localOnly = false,
                viewModel = viewModelUploadImage
            )
        )

        imageGrid!!.setOnAddImagesListener(object : GridImageLayout.OnAddImagesListener {
            // The gallery's result is read in onActivityResult under the request code
            // PictureMimeType.ofImage().
            override fun onAddImages(count: Int) {
                PictureSelectUtil.openGallery(baseActivity, PictureMimeType.ofImage(), count)
            }
        })
        imageGrid!!.setOnDelImageListener(object : GridImageLayout.OnDelImageListener {
            // Removes the first cached image whose url or httpurl equals the deleted url. The
            // break stops the index loop once the list has shrunk, and a deleted image that is not
            // in the cache leaves it unchanged.
            override fun onDelImage(url: String) {
                val size = viewModel!!.mCacheImageList.size
                for (i in 0 until size) {
                    val entity = viewModel!!.mCacheImageList.get(i)!!
                    LogUtil.log(url)
                    LogUtil.log(entity.url)
                    if (TextUtils.equals(url, entity.url) || TextUtils.equals(url, entity.httpurl)) {
                        LogUtil.log("delete $i")
                        viewModel!!.mCacheImageList.removeAt(i)
                        break
                    }
                }
            }
        })
        if (TextHelper.isNotEmpty(viewModel!!.id)) {
            okView?.text = "确定修改"
        }
        detailView?.setContentLengthVisible(false)
        // On submit, loading is shown and needProfessionMatch is cleared. When imageSwitch.c() is
        // true, viewImages is rebuilt as the cached images first, then one ImageEntity per OSS
        // path from the grid. Example: 2 cached plus 1 new upload gives 3 entries in that order.
        // When it is false, viewImages is left as is.
        subscribeOnMain(DelayedTask.clicks(okView)) {
            setLoading(true)
            viewModel!!.needProfessionMatch = false
            if (imageSwitch!!.c()) {
                viewModel!!.viewImages.clear()
                viewModel!!.viewImages.addAll(viewModel!!.mCacheImageList)
                for (path in imageGrid!!.getOSSPaths()) {
                    val imageEntity = ImageEntity()
                    imageEntity.url = path
                    viewModel!!.viewImages.add(imageEntity)
                }
            }
            viewModel!!.submit()
        }
        // The initial load shows loading; the infoLiveData, detailLiveData and mobileLiveData
        // observers clear it.
        setLoading(true)
        viewModel?.loadData()
    }

    // 语音识别SDK初始化
    private fun initNui(token: String) {
        // On a new thread, copies the assets and builds the init JSON: model path, app key, token,
        // device serial, service url, sample rate 16000 and opus format. It then initializes
        // NativeNui with this fragment as the callback. A failed asset copy is only logged.
        Observable.just(token).map {
            if (CommonUtils.copyAssetsData(baseActivity)) {
                LogUtil.log("copy assets data done")
            } else {
                LogUtil.log("copy assets failed")
            }
            it
        }.map { name ->
            var ret: Boolean = true
            val asrWorkPath: String = CommonUtils.getModelPath(baseActivity)
            val asrAppKey: String = "YOUR_APP_KEY"
            val asrToken: String = name
            val asrUrl = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
            val object_ = JsonObject()
            object_.addProperty("workspace", asrWorkPath)
            object_.addProperty("app_key", asrAppKey)
            object_.addProperty("token", asrToken)
            object_.addProperty("device_id", Build.SERIAL)
            object_.addProperty("url", asrUrl)
            object_.addProperty("sample_rate", "16000")
            object_.addProperty("format", "opus")
            val init_param: String = object_.toString()
            val ret_init: Int = NativeNui.GetInstance().initialize(
                this,
                init_param,
                Constants.LogLevel.LOG_LEVEL_VERBOSE,
                false
            )
            LogUtil.log("语音识别SDK初始化状态值： $ret_init")
            // Any non-zero init return counts as failure, and the recognition params are then not
            // set.
            if (ret_init != 0) {
                ret = false
            }
            if (ret) {
                // After a successful init, the engine gets punctuation prediction and inverse text
                // normalization turned on, with service_type 0.
                val nls_config = JsonObject()
                nls_config.addProperty("enable_punctuation_prediction", true)
                nls_config.addProperty("enable_inverse_text_normalization", true)
                val param_params = JsonObject()
                param_params.add("nls_config", nls_config)
                param_params.addProperty("service_type", 0)
                val paramString: String = param_params.toString()
                NativeNui.GetInstance().setParams(paramString)
            }
            ret
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<Any> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: Any) {
                // t is the Boolean produced by the second map.
                val initialized = t as Boolean
                LogUtil.log("语音识别初始化状态：" + initialized)
                nuiInitialized = initialized
            }

            // Errors are only logged; nuiInitialized keeps its previous value.
            override fun onError(e: Throwable) {
                LogUtil.log("语音识别初始化流程异常")
                LogUtil.logError(e)
            }

            override fun onComplete() {
                LogUtil.log("语音识别初始化流程结束")
            }

        })
    }

    /**
     * Only result and error events are handled; all UI work is posted through runOnUiThread.
     */
    override fun onNuiEventCallback(
        nuiEvent: Constants.NuiEvent?,
        code: Int,
        wuKeyWord: Int,
        kwsResult: KwsResult?,
        asrResult: AsrResult?
    ) {
        when (nuiEvent) {
            Constants.NuiEvent.EVENT_ASR_RESULT -> {
                try {
                    // A null result is parsed as "{}", giving an entity whose missing fields fall
                    // back to 0 or "". If parsing throws, the catch skips both the log upload and
                    // the text append.
                    val systemResult = Gson().fromJson(
                        asrResult?.asrResult ?: "{}",
                        AliYunVoiceSuccessResultEntity::class.java
                    )
                    viewModel?.uploadVoiceLog(
                        AliYunVoiceLogEntity(
                            is_success = 1,
                            result_code = systemResult?.header?.status ?: 0,
                            message_id = systemResult?.header?.message_id ?: "",
                            task_id = systemResult?.header?.task_id ?: "",
                            result = systemResult?.payload?.result ?: "",
                            duration = systemResult?.payload?.duration ?: 0L
                        )
                    )
                    // The text is appended, not replaced. Example: details "Need 2 " plus result
                    // "tilers" becomes "Need 2 tilers"; the whole field is then stored and
                    // matched.
                    baseActivity.runOnUiThread {
                        setLoading(false)
                        (getCachedView(R.id.etDetails) as MyEditText).append(
                            systemResult?.payload?.result
                                ?: ""
                        )
                        viewModel!!.setDetail((getCachedView(R.id.etDetails) as MyEditText).text.toString())
                        viewModel!!.matchProfession()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // Uploads a failure log with the engine code, then on the UI thread asks any speak
            // dialog to auto-stop, clears loading and shows a toast.
            Constants.NuiEvent.EVENT_ASR_ERROR -> {
                viewModel?.uploadVoiceLog(
                    AliYunVoiceLogEntity(
                        is_success = 0,
                        result_code = code,
                        result = asrResult?.asrResult ?: ""
                    )
                )
                baseActivity.runOnUiThread {
                    speakDialog?.setAutoStop(true)
                    setLoading(false)
                    // Codes 240063 through 240068, both ends included, get the fixed network
                    // message; any other code, e.g. 240070, is shown after the failure text.
                    if (code in 240063..240068) {
                        showToast("识别失败，请检查网络状态")
                    } else {
                        showToast("识别失败 $code")
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Fills buffer from audioRecord and returns the read result; returns -1 if the recorder exists
     * but is not initialized, and 0 while audioRecord is null. A null buffer with a recorder
     * present throws.
     */
    override fun onNuiNeedAudioData(buffer: ByteArray?, len: Int): Int {
        var audioData: Int = 0
        if (null != audioRecord) {
            val state: Int = audioRecord!!.getState()
            if (state != AudioRecord.STATE_INITIALIZED) {
                return -1
            }
            audioData = audioRecord!!.read(buffer!!, 0, len)
        }
        return audioData
    }

    /**
     * Only logs the event and clears loading on the UI thread.
     */
    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {
        LogUtil.log("onNuiVprEventCallback: $event")
        baseActivity.runOnUiThread {
            setLoading(false)
        }
    }

    /**
     * Open starts recording, close releases the recorder and pause stops it; each is skipped while
     * audioRecord is null.
     */
    override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
        when (state) {
            Constants.AudioState.STATE_OPEN -> {
                audioRecord?.startRecording()
            }
            Constants.AudioState.STATE_CLOSE -> {
                audioRecord?.release()
            }
            Constants.AudioState.STATE_PAUSE -> {
                if (null != audioRecord) {
                    audioRecord!!.stop()
                }
            }
            else -> {}
        }
    }

    /**
     * Logs the level and clears loading on the UI thread at every RMS update.
     */
    override fun onNuiAudioRMSChanged(rms: Float) {
        LogUtil.log("onNuiAudioRMSChanged: $rms")
        baseActivity.runOnUiThread {
            setLoading(false)
        }
    }

    private fun startFloatAnimation(view: View) {
        // Moves the view between -6 and 6 px in translationY for 800 ms each way, reversing
        // forever, so one full up-and-back cycle takes 1600 ms.
        val anim = ObjectAnimator.ofFloat(view, "translationY", -6f, 6f);
        anim.setDuration(800);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
    }

    /**
     * Loading is cleared in every case. A "status_error" state shows a dialog with the message
     * (null becomes ""), and showing it posts RefreshListEvent(true) and reloads the data; any
     * other state goes to the base class.
     */
    override fun showTitledMessage(state: String, message: String?) {
        this.setLoading(false)
        if ("status_error" == state) {
            baseActivity.showCommonDialog {
                this.message = message ?: ""
                confirmCallback = { }
                onShowListener = {
                    RxBus.getDefault().post(RefreshListEvent(true))
                    viewModel!!.loadData()
                }
            }
        } else super.showTitledMessage(state, message)
    }

    /**
     * Every observer uses this fragment as its lifecycle owner.
     */
    override fun onViewBound() {
        // Any error message publishes 2 on the application-level EventViewModel's integerEvent.
        viewModel?.errorMessage?.observe(this, {
            getApplicationViewModel(EventViewModel::class.java).integerEvent.value = 2
        })
        // The red span covers characters 0 to 5, which is exactly the five-character reason prefix
        // before the fail message.
        viewModel!!.showNotPassLiveData.observe(this, {
            if (it) {
                setLoading(false)
                CommentDialogFragment()
                    .setContent("失败原因：${viewModel!!.mFindWorkInfo.getCheck_fail_msg()}")
                    .setCancelListener { }
                    .setTitle("审核失败")
                    .setButtonText("立即修改")
                    .setColorSpan(
                        ResUtils.getColor4(R.color.colorTextRed),
                        0,
                        5
                    )
                    .showDialog(baseActivity.supportFragmentManager)
            }
        })
        viewModelUploadImage.uploadResult.observe(this, {
            setLoading(false)
        })
        // Stores the loaded info and sets the phone field. In edit mode it also copies ids, city,
        // location and address into the view model, fills details and area text, loads existing
        // images into the grid and the service urls into the view model, and shows the
        // failed-review dialog when isNotPass is set.
        viewModel!!.infoLiveData.observe(this, {
            setLoading(false)
            viewModel!!.mFindWorkInfo = it
            phoneView!!.setRightString(viewModel!!.mFindWorkInfo.getTel())
            if (TextHelper.isNotEmpty(viewModel!!.id)) {
                val info = viewModel!!.mFindWorkInfo
                viewModel!!.cityName = info.getCity_name()
                viewModel!!.id = info.getId()
                viewModel!!.provinceId =
                    info.getProvince_id()
                viewModel!!.cityId = info.getCity_id()
                viewModel!!.countyId =
                    info.getCounty_id()
                (getCachedView(R.id.etDetails) as MyEditText).setText(info.getDetail())
                (getCachedView(R.id.tvAreaInfo) as TextView).text = info.getAddress_name()
                viewModel!!.areaLocation = info.getLocation()
                viewModel!!.addressInfo =
                    info.getAddress_info()

                //显示图片
                if (!ListUtils2.isEmpty(info.getView_images())) {
                    imageSwitch!!.setOpened(true)
                    viewModel!!.hasImage = true
                    imageGrid!!.addImages(ImageEntity.getHttpUrls(info.getView_images()))
                    viewModel!!.serviceImageUrls.addAll(
                        ImageEntity.getServiceUrls(info.getView_images())
                    )
                }
                if (viewModel!!.mFindWorkInfo.isNotPass) {
                    CommentDialogFragment()
                        .setContent("失败原因：${viewModel!!.mFindWorkInfo.getCheck_fail_msg()}")
                        .setCancelListener { }
                        .setTitle("审核失败")
                        .setButtonText("立即修改")
                        .setColorSpan(
                            ResUtils.getColor4(R.color.colorTextRed),
                            0,
                            5
                        )
                        .showDialog(baseActivity.supportFragmentManager)
                }
            }
        })
        // Fires after the code is sent: clears loading, starts the 60 s countdown and shows the
        // success toast.
        phoneViewModel!!.getAuthSent().observe(this, {
            setLoading(false)
            countDownTimer!!.start()
            ToastUtils2(baseActivity).showResId(R.string.send_code_succeed)
        })
        // errorMessage gets a second observer here, so every error value reaches both this one and
        // the one registered above.
        viewModel!!.errorMessage.observe(this, SubmitResultObserver(this))
        viewModel!!.detailLiveData.observe(this, {
            setLoading(false)
            (getCachedView(R.id.etDetails) as MyEditText).setText(it)
        })
        // A null or empty list is ignored; otherwise the switch is opened, the container shown and
        // the urls added to the grid.
        viewModel!!.imageUrlsLiveData.observe(this, {
            if (it?.isNotEmpty() == true) {
                imageSwitch!!.setOpened(true)
                viewModel!!.hasImage = true
                imageContainer.visibility = View.VISIBLE
                imageGrid!!.addImages(it)
            }
        })
        // The phone field is set to this value, which is then equal to mobileLiveData's value, so
        // for a logged-in user the phone watcher hides the code row.
        viewModel!!.mobileLiveData.observe(this, {
            setLoading(false)
            (getCachedView(R.id.lvPhone) as LineNormalTextView).setRightString(it)
        })
        // A null or empty list leaves the current worker-type text unchanged.
        viewModel!!.selectedTypesLiveData.observe(this, {
            if (it?.isNotEmpty() == true) {
                val names = it.map { type -> type.name }
                val visibleWorkTypeFragmentDesc = ListUtils2.joinStrings(names)
                (getCachedView(R.id.tvWorkType) as TextView?)?.text = visibleWorkTypeFragmentDesc
            }
        })
        viewModel!!.addressLiveData.observe(this, {
            (getCachedView(R.id.tvAreaInfo) as TextView).text = it
        })
        // Shows the same failed-review dialog, using the emitted reason.
        viewModel!!.checkFailLiveData.observe(this, {
            CommentDialogFragment()
                .setContent("失败原因：${it}")
                .setCancelListener { }
                .setTitle("审核失败")
                .setButtonText("立即修改")
                .setColorSpan(
                    ResUtils.getColor4(R.color.colorTextRed),
                    0,
                    5
                )
                .showDialog(baseActivity.supportFragmentManager)
        })
        viewModel!!.nameLiveData.observe(this, {
            (getCachedView(R.id.lvName) as LineNormalTextView).setRightString(it)
        })
        viewModel!!.matchedNamesLiveData.observe(this, {
            (getCachedView(R.id.tvWorkType) as TextView?)?.text = it
        })
        // Each token emission runs initNui again.
        viewModel!!.voiceToken.observe(this, {
            initNui(it)
        })
        // With no matched profession ids the post is submitted directly; the ok handler has
        // cleared needProfessionMatch. Otherwise a dialog offers to submit as-is or to adopt the
        // matched profile, whose ids (null becomes empty) replace professionIds and whose names go
        // to tvWorkType.
        viewModel!!.professionMatchLiveData.observe(this, {
            if (it.profession_id.isNullOrEmpty()) {
                okView?.performClick()
            } else {
                setLoading(false)
                ProfessionsMatchDialogFragment.showJobInfoMatch(
                    fragmentManager,
                    it,
                    {
                        okView?.performClick()
                    },
                    { slaveProfile ->
                        viewModel?.professionIds = slaveProfile?.profession_id ?: listOf()
                        (getCachedView(R.id.tvWorkType) as TextView?)?.text =
                            ListUtils2.joinStrings(slaveProfile?.profession_name)
                    })
            }
        })
    }

    /**
     * resultCode is not checked; the picker result must arrive under PictureMimeType.ofImage(),
     * and area results under selectAreaRequestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PictureMimeType.ofImage()) {
            val images: List<LocalMedia>? =
                PictureSelector.obtainMultipleResult(data)
            val imageUrls: MutableList<String> = ArrayList()
            if (images != null) {
                for (localMedia in images) {
                    // The compressed path is used when present, otherwise the original path; a
                    // null result list adds an empty list to the grid.
                    if (TextHelper.isNotEmpty(localMedia.getCompressPath()))
                        imageUrls.add(localMedia.getCompressPath())
                    else imageUrls.add(localMedia.getPath())
                }
            }
            imageGrid!!.addImages(imageUrls)
        } else if (requestCode == selectAreaRequestCode) {
            // Only a non-null area in KEY_DATA changes the selection, so an empty result keeps the
            // previous area.
            val addressCodeEntity: SelectAreaEntity? =
                data?.getParcelableExtra("KEY_DATA")
            if (addressCodeEntity != null) {
                viewModel!!.setSelectedArea(addressCodeEntity)
            }
        }

    }

    override fun onDestroyView() {
        // The countdown is cancelled before the views go away, and the cache is cleared after
        // super so the next view hierarchy is looked up fresh.
        countDownTimer?.cancel()
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Returns the cached view or finds it in the current view and caches it. If the fragment has
     * no view or the id is absent, it returns null without caching, so a later call tries again.
     * Example: the first R.id.etDetails call caches the field, and later calls return that same
     * instance until clearViewCache.
     */
    fun getCachedView(id: Int): View? {
        val viewCache = this.viewCache
        var value = viewCache[id]
        if (value == null) {
            value = view?.findViewById(id) ?: return null
            viewCache[id] = value
        }
        return value
    }
}

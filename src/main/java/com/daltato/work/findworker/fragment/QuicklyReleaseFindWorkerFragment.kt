/*
 * Runs a two-step job-post form. In step one, the text and phone go to the view model, and the
 * issue result carries a token. If the phone is already checked, the form jumps to the area step.
 * Otherwise an SMS code row appears, and the same OK button then sends the token and the typed
 * code to verifyAuthCodeAndIssue. In step two, the token goes out with the area (picked in
 * SelectAreaFragment and returned through onActivityResult) and up to three work-type ids. When
 * the view model reports the area set, the fragment posts refresh and completion events and
 * finishes the activity. The token and phone captured in step one feed every later request.
 */
package com.daltato.work.findworker.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppFragment
import com.base.base.WorkCommonData
import com.base.model.entity.SelectAreaEntity
import com.base.util.IntentBuilder
import com.base.util.helpers.ToastUtils2
import com.daltato.common.UserDataModel
import com.daltato.widget.CustomCountDownTimer
import com.daltato.widget.work.BottomPickWorkView
import com.daltato.widget.work.ListPickData
import com.daltato.widget.work.PickData
import com.daltato.work.R
import com.daltato.work.event.MessageDialog
import com.daltato.work.event.RefreshListEvent
import com.daltato.work.event.ReleaseCompleteEvent
import com.daltato.work.findworker.fragment.selectarea.SelectAreaFragment
import com.daltato.work.findworker.viewmodel.QuicklyReleaseFindWorkerViewModel
import com.luck.picture.lib.rxbus2.RxBus
import org.greenrobot.eventbus.EventBus

/**
 * 快速发布招工: the post's text and phone are issued first; a phone the server has not checked gets an SMS code, and
 * the code publishes the post; then its city and work types are set.
 */
@Route(path = "/work/findworker/fragment/QuicklyReleaseFindWorkerFragment")
class QuicklyReleaseFindWorkerFragment : BaseAppFragment() {

    companion object {
        /**
         * Request code given to startForResult for the area picker; onActivityResult takes area
         * data only under it.
         */
        private const val REQUEST_CODE_AREA = 0x124
    }

    /**
     * Created in onAttach, so it exists before onViewCreated and onViewBound observe it; only this
     * fragment can replace it.
     */
    lateinit var viewModel: QuicklyReleaseFindWorkerViewModel
        private set

    // 发布后是否发送事件
    private var sendEvent = false
    // 是否需要统计
    private var needStatistical = false

    /**
     * Empty until issueData arrives. While it is empty, OK issues the post; once it is set, OK
     * verifies the code, and the area request sends it too.
     */
    private var token = ""
    /**
     * Captured from the phone box when OK issues the post; the code request and the area request
     * use this value, not the box's current text.
     */
    private var phone = ""
    private var selectedArea: SelectAreaEntity? = null
    /**
     * Comma-joined ids of the chosen work types, e.g. ids 3 and 7 give "3,7"; it stays empty until
     * the picker is confirmed.
     */
    private var trades = ""
    private var countDownTimer: CustomCountDownTimer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = QuicklyReleaseFindWorkerViewModel()
        observeViewModelList(viewModel)
        val intent = getActivityIntent()
        // Both flags are read from the host activity's intent and are false when the extra is
        // absent.
        sendEvent = intent.getBooleanExtra("key_quickly_released_send_event", false)
        needStatistical = intent.getBooleanExtra("KEY_NEED_STATTISTICAL", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.work_fragment_quickly_release_find_worker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("发布招工")
        val phoneEdit = view.findViewById<EditText>(R.id.etPhone)
        // Prefilled with the logged-in user's phone; with no user info the box is left empty.
        phoneEdit.setText(UserDataModel.getInstance().getUserInfo()?.tel)
        val getCodeView = view.findViewById<TextView>(R.id.tvGetCode)
        // Counts down 60000 ms in 1000 ms ticks on the get-code button, with get_auth_code as the
        // button's resource text.
        countDownTimer = CustomCountDownTimer(baseActivity, getCodeView, R.string.get_auth_code, 60000, 1000)
        getCodeView.setOnClickListener {
            // The stats path also reports login state; both paths send the phone captured by the
            // last issuing tap.
            if (needStatistical) {
                viewModel.requestAuthCodeWithGuidance(phone, UserDataModel.getInstance().isLogin(), true)
            } else {
                viewModel.requestAuthCode(phone)
            }
        }
        // The first tap issues the post; once the server asks for the code, the same button checks it.
        view.findViewById<View>(R.id.tvOk).setOnClickListener {
            if (token.isEmpty()) {
                phone = phoneEdit.text.toString()
                val content = view.findViewById<EditText>(R.id.etDetails).text.toString()
                if (needStatistical) {
                    viewModel.issueWorkerWithStats(content, phone, 0, UserDataModel.getInstance().isLogin(), true)
                } else {
                    viewModel.issueWorker(content, phone)
                }
            } else {
                // Sends the token with the code typed in edAuthCode; success comes back through
                // codeReleaseResult, which opens the area step.
                viewModel.verifyAuthCodeAndIssue(token, view.findViewById<EditText>(R.id.edAuthCode).text.toString(),
                    phone, UserDataModel.getInstance().isLogin(), needStatistical)
            }
        }
        view.findViewById<View>(R.id.llArea).setOnClickListener {
            // The current area, null if none was picked, goes to the picker as KEY_DATA; the
            // choice returns under REQUEST_CODE_AREA.
            IntentBuilder.create()
                .putBoolean("KEY_HAVE_TOOL_BAR", false)
                .putParcelable("KEY_DATA", selectedArea)
                .startForResult(baseActivity, SelectAreaFragment::class.java, REQUEST_CODE_AREA)
        }
        val pickWorkView = view.findViewById<BottomPickWorkView>(R.id.pickWorkView)
        view.findViewById<View>(R.id.llWorkerType).setOnClickListener {
            // At most three types can be picked; the type list is resubmitted each time the sheet
            // opens.
            pickWorkView.setMaxSelect(3)
            pickWorkView.submitData(WorkCommonData.get().getWorkerTypes())
            pickWorkView.showAnim()
            // The listener is replaced on each open. On confirm it stores the ids for the area
            // request and shows the names joined by 、.
            pickWorkView.onClick = object : BottomPickWorkView.OnPickViewClickListener {
                override fun onConfirm(entities: List<ListPickData>) {
                    // Each item is cast to PickData, so an item of any other type would throw
                    // here.
                    trades = entities.joinToString(",") { (it as PickData).entityId() }
                    view.findViewById<TextView>(R.id.tvWorkType).text =
                        entities.joinToString("、") { (it as PickData).entityName() }
                }
            }
        }
        view.findViewById<View>(R.id.tvSubmitArea).setOnClickListener {
            val area = selectedArea
            // The location goes out as "longitude,latitude", e.g. 116.4,39.9. With no area picked,
            // the city id is null and every area string is empty.
            viewModel.submitWorkerArea(token, area?.cityId, area?.location?.let { "${it.longitude},${it.latitude}" } ?: "",
                area?.adName ?: "", area?.address ?: "", trades, "", area?.adCode ?: "", phone, "",
                UserDataModel.getInstance().isLogin(), needStatistical)
        }
    }

    override fun onViewBound() {
        // A rejected phone only moves focus back to the phone box.
        viewModel.phoneInvalid.observe(this) {
            view?.findViewById<EditText>(R.id.etPhone)?.requestFocus()
        }
        viewModel.issueData.observe(this) {
            // The token is stored before either branch, so the next OK tap verifies a code rather
            // than issuing again.
            token = it.token
            if (it.checked) {
                showAreaStep()
            } else {
                // For an unchecked phone, this reveals the code row and shows the sendmsg text
                // returned with the issue result.
                view?.findViewById<View>(R.id.llSendCode)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.tvCodeTip)?.text = it.sendmsg
            }
        }
        viewModel.authCodeSent.observe(this) {
            // The countdown starts only after the view model confirms the code was sent.
            countDownTimer?.start()
            ToastUtils2(baseActivity).showResId(R.string.send_code_succeed)
        }
        viewModel.codeReleaseResult.observe(this) {
            showAreaStep()
        }
        viewModel.areaSet.observe(this) {
            // Lists are told to refresh over RxBus, and completion goes out over EventBus. The
            // dialog event is posted only when the host asked for it.
            RxBus.getDefault().post(RefreshListEvent(true))
            EventBus.getDefault().post(ReleaseCompleteEvent())
            if (sendEvent) EventBus.getDefault().post(MessageDialog())
            // Falls back to 发布成功 when the view model's tip text is empty.
            showToast(viewModel.topTipsText.ifEmpty { "发布成功" })
            baseActivity.finish()
        }
    }

    /**
     * Cancels the countdown and swaps the issue section for the area section. It is reached both
     * from a checked phone and from a verified code.
     */
    private fun showAreaStep() {
        countDownTimer?.cancel()
        view?.findViewById<View>(R.id.llIssue)?.visibility = View.GONE
        view?.findViewById<View>(R.id.llAreaStep)?.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The area is read before the request code is checked; a result without an area, such as a
        // cancel with null data, leaves the current choice unchanged.
        val area: SelectAreaEntity? = data?.getParcelableExtra("KEY_DATA")
        if (requestCode == REQUEST_CODE_AREA && area != null) {
            selectedArea = area
            view?.findViewById<TextView>(R.id.tvAreaInfo)?.text = area.title
        }
    }

    override fun onDestroyView() {
        // Stops the countdown before the view goes, so it no longer updates the get-code button.
        countDownTimer?.cancel()
        super.onDestroyView()
    }
}

/*
 * Lets the user enter a phone number and look up another worker's phone, age, occupations,
 * registration city and last login address. On every resume it shows loading and asks the view
 * model for the current user's real-name record. The member observer then blocks use with a dialog
 * when the account has status "3", noRealName() is true, or the check is pending or rejected.
 * Pressing find copies the edit text into the view model's phone, then starts the search; the
 * user-info observer fills and reveals the result panel. Errors with a topic arrive in
 * showTitledMessage, which hides the panel and picks a dialog by topic.
 */
package com.daltato.usercenter

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppFragment
import com.base.util.ListUtils2
import com.base.util.ResUtils
import com.base.util.SpanUtils
import com.base.util.helpers.AppVersion
import com.base.util.helpers.KeyboardUtils
import com.base.util.showCommonDialog
import com.base.widget.LineTextView
import com.daltato.common.CommonData
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.usercenter.model.entity.FindUserByPhoneEntity
import com.daltato.usercenter.model.entity.RealNameInfoEntity
import com.daltato.usercenter.viewmodel.RealNameFindViewModel

/**
 * 工友查询页面
 */
@Route(
    path = "/usercenter/RealNameFindFragment"
)
class RealNameFindFragment : BaseAppFragment() {

    private var phoneEdit: EditText? = null
    private var findView: TextView? = null
    private var hintView: TextView? = null
    private var infoLayout: LinearLayout? = null
    private var phoneView: LineTextView? = null
    private var ageView: LineTextView? = null
    private var occupationView: LineTextView? = null
    private var registerCityView: LineTextView? = null
    private var maybeCityView: TextView? = null

    /**
     * Created and bound in onAttach. Every later use dereferences it with !!, so nothing here may
     * touch it before attach.
     */
    var viewModel: RealNameFindViewModel? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // also() stores the instance in the field before bindViewModel runs, so both refer to the
        // same view model.
        bindViewModel(RealNameFindViewModel().also { viewModel = it })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.usercenter_fragment_real_name_find, container, false)
    }

    /**
     * Reloads on each resume, not once in onCreate, so returning from the screen opened by
     * UserCenterRouter.openRealName re-checks the status. The loading state is cleared by
     * setLoading(false) in the observers set up in onViewBound.
     */
    override fun onResume() {
        super.onResume()
        setLoading(true)
        viewModel!!.loadRealNameInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("工友查询")

        phoneEdit = findViewByIdOrThrow(R.id.edPhoneNumber)
        findView = findViewByIdOrThrow(R.id.tvFind)
        infoLayout = findViewByIdOrThrow(R.id.llInfo)
        phoneView = findViewByIdOrThrow(R.id.lvPhone)
        ageView = findViewByIdOrThrow(R.id.lvAge)
        occupationView = findViewByIdOrThrow(R.id.lvTypeOfWorker)
        registerCityView = findViewByIdOrThrow(R.id.lvRegisterCity)
        maybeCityView = findViewByIdOrThrow(R.id.tvMaybeCity)
        hintView = findViewByIdOrThrow(R.id.tv5)

        // The phone must be assigned before searchUserByPhone is called. An empty field sends an
        // empty string, and the loading spinner stays until an observer or showTitledMessage
        // clears it.
        findView?.setOnClickListener {
            setLoading(true)
            viewModel!!.phone = phoneEdit?.text.toString()
            viewModel!!.searchUserByPhone()
        }

        // Hint text is built as hint 5, then the service phone as a primary-colored clickable span
        // that dials it, then hint 6.
        val builder = SpannableStringBuilder(
            ResUtils.getString3(
                R.string.text_real_name_find_hint_5
            )
        )
        builder.append(SpanUtils.createClickSpan(
            CommonData.servicePhone,
            R.color.colorPrimary,
            object : SpanUtils.OnClickListener {
                override fun onClick(view: View) {
                    AppVersion.callPhone(baseActivity, CommonData.servicePhone)
                }
            }
        ))
        builder.append(ResUtils.getString3(R.string.text_real_name_find_hint_6))
        // Without LinkMovementMethod the click span would not receive taps.
        hintView?.movementMethod = LinkMovementMethod.getInstance()
        hintView?.setText(builder, TextView.BufferType.SPANNABLE)
    }

    override fun onViewBound() {
        // Checks run in this order and only the first match shows a dialog. Status "3" wins even
        // for a verified member. Then come noRealName(), then is_check 1 with check_degree 2
        // (under review), then is_check 0 with check_degree 2 (rejected). For example, is_check 1
        // with check_degree 1 matches none, so no dialog appears and the page stays usable.
        viewModel!!.memberLiveData.observe(this, Observer { it: RealNameInfoEntity.MemberBean ->
            setLoading(false)

            if ("3" == it.status) {
                // The contact option dials CommonData.servicePhone and then leaves the page via
                // goBack, so the lookup is never reachable for this status.
                baseActivity.showCommonDialog {
                    message = "抱歉！当前账号异常，请联系客服电话：${CommonData.servicePhone}，为您恢复正常。"

                    negativeText = "取消"
                    confirmCallback = { goBack() }

                    positiveText = "联系客服"
                    cancelCallback = {
                        AppVersion.callPhone(
                            baseActivity,
                            CommonData.servicePhone
                        )
                        goBack()
                    }
                }
            } else if (it.noRealName()) {
                baseActivity.showCommonDialog {
                    title = "实名提示"
                    message = "通过实名认证才可查询工友信息,前去实名认证?"

                    negativeText = "取消"
                    confirmCallback = { goBack() }

                    positiveText = "确定"
                    cancelCallback = {
                        UserCenterRouter.openRealName(
                            requireActivity()
                        )
                    }
                }
            } else if (1 == it.is_check && 2 == it.check_degree) {
                baseActivity.showCommonDialog {
                    title = "实名提示"
                    message = "实名审核中，请通过后再进行该操作"

                    showPositive = false

                    negativeText = "确定"
                    confirmCallback = { goBack() }
                }
            } else if (it.is_check == 0 && 2 == it.check_degree) {
                baseActivity.showCommonDialog {
                    title = "实名提示"
                    message = "实名审核失败，请审核通过后再进行该操作"

                    negativeText = "取消"
                    confirmCallback = { goBack() }

                    positiveText = "去修改"
                    cancelCallback = {
                        UserCenterRouter.openRealName(
                            requireActivity()
                        )
                    }
                }
            }
        })

        // A null UserInfo is accepted. The panel is still made visible, with each field receiving
        // null.
        viewModel!!.userInfoLiveData.observe(this,
            Observer { it: FindUserByPhoneEntity.UserInfo?->
                setLoading(false)
                infoLayout!!.visibility = View.VISIBLE

                phoneView!!.setRightString(it?.tel)
                ageView!!.setRightString(it?.age)
                occupationView!!.setRightString(
                    ListUtils2.toDisplayString(
                        it?.occupations
                    )
                )
                maybeCityView!!.text = it?.login_address
                registerCityView!!.setRightString(it?.register_address)

                // The keyboard is toggled only when baseActivity.isDismissOnFinish() returns true.
                // Otherwise it stays as the user left it.
                if (baseActivity.isDismissOnFinish()) {
                    KeyboardUtils.toggleKeyboard()
                }
            })
    }

    /**
     * Hides the result panel first so an earlier lookup's data is not shown next to the error. A
     * null message is displayed as empty text.
     */
    override fun showTitledMessage(topic: String?, message: String?) {
        setLoading(false)
        infoLayout?.visibility = View.GONE

        // "auth_check" offers only a button that leaves the page. "auth_fail" adds an option to
        // reopen real-name entry.
        if ("auth_check" == topic) {
            baseActivity.showCommonDialog {
                title = "实名提示"
                this.message = message ?: ""
                showPositive = false
                negativeText = "确定"
                confirmCallback = { goBack() }
            }
            return
        }

        if ("auth_fail" == topic) {
            baseActivity.showCommonDialog {
                title = "实名提示"
                this.message = message ?: ""

                negativeText = "取消"
                confirmCallback = { goBack() }

                positiveText = "去修改"
                cancelCallback = {
                    UserCenterRouter.openRealName(
                        requireActivity()
                    )
                }
            }
            return
        }

        // Unlike the other topics, "block" does not leave the page: its dismiss callback is empty,
        // and the contact option only dials the service phone.
        if ("block" == topic) {
            baseActivity.showCommonDialog {
                title = "温馨提示"
                this.message = message ?: ""

                negativeText = "知道了"
                confirmCallback = {}

                positiveText = "联系客服"
                cancelCallback = {
                    AppVersion.callPhone(
                        baseActivity,
                        CommonData.servicePhone
                    )
                }
            }

            return
        }

        // Any other topic, including null, falls through to the base handling.
        super.showTitledMessage(topic, message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows a centered dialog whose body is built in code from the ScoreExpandData variant held by a
 * Builder. initDialog picks the variant and fills the ll_container layout with rows made by
 * createVerticalItem, createHorizontalItem and createCallRow. addItemView puts a one-pixel divider
 * after each row unless told not to. The fragment registers on EventBus in initDialog and
 * unregisters in onDestroy, and between the two a KEY_COMPLAIN_SUCCESS event hides the complaint
 * button. The fragment must be made through Builder.build, because initDialog reads builder
 * directly.
 */
package com.daltato.usercenter.score

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.route.cache.KeyedValue
import com.base.base.BaseDialogFragment
import com.base.model.entity.ScoreExpandData
import com.base.util.Lists
import com.base.util.dipToPx
import com.base.util.helpers.AppVersion
import com.base.util.hide
import com.base.util.system.ScreenTool
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.usercenter.R
import com.daltato.utils.text.TextHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment manager re-creates a shown dialog through the no-argument constructor after a
 * rotation or a restore; the Builder is not saved, so that copy closes without showing.
 */
class ScoreExpandCommonDialogFragment() : BaseDialogFragment() {
    /**
     * Only the secondary constructor sets this, so reading it on a copy built with the no-argument
     * constructor would throw; onCreate checks for that first.
     */
    private lateinit var builder: Builder

    constructor(builder: Builder) : this() {
        this.builder = builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting showsDialog to false before the dialog is made stops the fragment from creating
        // and showing one. dismissAllowingStateLoss then removes it even when the state has
        // already been saved.
        if (!::builder.isInitialized) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutRes(): Int = R.layout.usercenter_fragment_score_expand_common
    override fun applyWindowParams(window: Window, lp: WindowManager.LayoutParams) {
        setTransparentBackground(window)
        lp.gravity = Gravity.CENTER
        // The division runs before the multiplication, so the width is rounded down to a multiple
        // of 7: a 1080 px screen gives 1080 / 8 = 135, then 135 * 7 = 945 px, and 1087 px gives
        // the same 945.
        lp.width = ScreenTool.getScreenWidth() / 8 * 7
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    @SuppressLint("ResourceAsColor", "RtlHardcoded")
    override fun initDialog(dialog: Dialog) {
        // This registration pairs with the unregister in onDestroy and lets OnEvent receive
        // complaint results while the dialog is open.
        EventBus.getDefault().register(this)

        val tvClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val llContainer = dialog.findViewById<LinearLayout>(R.id.ll_container)

        // A null data value, or any variant not listed, falls to the empty else branch, which
        // leaves the container with no rows.
        when (val data = builder.data) {
            is ScoreExpandData.FindWorkerDetail -> {
                addItemView(llContainer, createVerticalItem("项目名称", data.info.title))
                if (!data.info.user_name.isNullOrEmpty())
                    addItemView(llContainer, createVerticalItem("联系人", data.info.user_name))
                // When is_end is "2", the status suffix goes to createCallRow, and createCallRow
                // also hides the call button. The suffix is only appended to the masked number, so
                // with isShowTel true the full number appears without it.
                if (data.info.is_end == "2") {
                    llContainer.addView(createCallRow(data.info.user_mobile, data, "(已招满)", data.info.isShowTel))
                } else {
                    llContainer.addView(createCallRow(data.info.user_mobile, data, showTel = data.info.isShowTel))
                }
                llContainer.addView(createDividerView())
                addItemView(llContainer, createVerticalItem("项目地址", data.info.address, false))
                addItemView(llContainer, createVerticalItem("工种", Lists.join(data.info.classifyName, "、"), false))
                // The last row of each branch passes false so that the list does not end with a
                // divider.
                addItemView(llContainer, createVerticalItem("项目描述", data.info.detail, false), false)
            }
            is ScoreExpandData.FindJobDetail -> {
                // The first row uses the user name as its title with empty content, so it reads as
                // a blue, non-bold heading.
                addItemView(llContainer, createHorizontalItem(data.info.user_name, "", true, noBold = true))
                if (data.info.is_end == "2") {
                    llContainer.addView(createCallRow(data.info.user_mobile, data, "(已找到)", data.info.isShowTel))
                } else {
                    llContainer.addView(createCallRow(data.info.user_mobile, data, showTel = data.info.isShowTel))
                }
                llContainer.addView(createDividerView())
                addItemView(llContainer, createHorizontalItem("规模", data.info.team_composition_words, false))
                addItemView(
                    llContainer,
                    createHorizontalItem("接活省份", Lists.appendStringByList(data.info.showProvinceList), false)
                )
                addItemView(llContainer, createVerticalItem("工种", Lists.join(data.info.classifyName, "、"), false))
                addItemView(llContainer, createVerticalItem("自我介绍", data.info.detail, false), false)
            }
            is ScoreExpandData.TopResume -> {
                // Unlike the detail variants, the top variants keep their fields directly on data
                // rather than under info.
                addItemView(llContainer, createHorizontalItem(data.title, "", true))
                addItemView(llContainer, createHorizontalItem("置顶范围", Lists.join(data.address, "，"), false))
                addItemView(llContainer, createHorizontalItem("置顶开始时间", data.s_time, false))
                addItemView(llContainer, createHorizontalItem("置顶到期时间", data.e_time, false))
                addItemView(llContainer, createHorizontalItem("电话", data.tel, false))
                addItemView(llContainer, createHorizontalItem("规模", data.team_type, false))
                addItemView(llContainer, createVerticalItem("工种", Lists.join(data.occupations, "、"), false))
                addItemView(llContainer, createVerticalItem("自我介绍", data.detail, false), false)
            }
            is ScoreExpandData.TopJob -> {
                addItemView(llContainer, createVerticalItem("项目名称", data.title))
                addItemView(
                    llContainer, createHorizontalItem("置顶范围", Lists.appendStringByList(data.address), false)
                )
                addItemView(llContainer, createHorizontalItem("置顶开始时间", data.s_time, false))
                addItemView(llContainer, createHorizontalItem("置顶到期时间", data.e_time, false))
                addItemView(llContainer, createHorizontalItem("电话", data.tel, false))
                addItemView(llContainer, createVerticalItem("工种", Lists.join(data.occupations, "、"), false))
                addItemView(llContainer, createVerticalItem("项目描述", data.detail, false), false)
            }
            is ScoreExpandData.PaidRecruit -> {
                addItemView(llContainer, createVerticalItem("项目名称", data.info.title))
                addItemView(llContainer, createVerticalItem("联系人", data.info.user_name))
                addItemView(llContainer, createVerticalItem("电话", data.info.user_mobile))
                // An empty address skips the row together with its divider, so no blank entry is
                // shown.
                if (data.info.address.isNotEmpty()) {
                    addItemView(llContainer, createVerticalItem("项目地址", data.info.address, false))
                }
                addItemView(llContainer, createVerticalItem("工种", Lists.join(data.info.classifyName, "、"), false))
                addItemView(llContainer, createVerticalItem("项目描述", data.info.detail, false), false)
            }
            else -> {}
        }

        tvClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Points to the complaint TextView from the most recent createCallRow call, and each call
     * overwrites it. Only the two detail variants build call rows, so the field stays null for the
     * others and OnEvent then does nothing.
     */
    private var complainButton: TextView? = null

    @SuppressLint("RtlHardcoded", "ClickableViewAccessibility")
    private fun createVerticalItem(
        title: String,
        content: String?,
        isColorful: Boolean = true,
        fillSpace: Boolean = false
    ): LinearLayout {
        // The title is stacked above the content. fillSpace gives the row a weight of 1, which is
        // how the phone item in createCallRow takes up the width left beside the buttons.
        return LinearLayout(baseActivity).apply {
            layoutParams = if (!fillSpace) {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
            }
            orientation = LinearLayout.VERTICAL
            setPadding(0, dipToPx(14), 0, dipToPx(14))
            addView(TextView(baseActivity).apply {
                gravity = Gravity.LEFT
                text = title
                setTextColor(Color.parseColor("#2A2A2A"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            })
            addView(TextView(baseActivity).apply {
                gravity = Gravity.LEFT
                setPadding(0, dipToPx(8), 0, 0)
                // A null content shows the current user's name from UserDataModel in place of an
                // empty line.
                text = content ?: UserDataModel.getInstance().username
                // Longer content is capped at five lines and scrolls inside the TextView through
                // ScrollingMovementMethod. TouchListener keeps the parent from stealing that
                // scroll gesture.
                maxLines = 5
                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                isVerticalScrollBarEnabled = true
                scrollBarFadeDuration = 500
                movementMethod = ScrollingMovementMethod.getInstance()
                setOnTouchListener(TouchListener)
                // isColorful switches the content between blue for highlighted values and gray for
                // plain ones.
                setTextColor(Color.parseColor(if (isColorful) "#2277F8" else "#808080"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            })
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun createHorizontalItem(
        title: String,
        content: String,
        isColorfulTitle: Boolean = false,
        noBold: Boolean = false
    ): LinearLayout {
        return LinearLayout(baseActivity).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, dipToPx(14), 0, dipToPx(14))
            addView(TextView(baseActivity).apply {
                gravity = Gravity.LEFT
                text = title
                // The title's weight of 1 takes up the spare width, which pushes the content to
                // the right end of the row.
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                setTextColor(Color.parseColor(if (isColorfulTitle) "#2277F8" else "#333333"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                if (!noBold) {
                    this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            })
            addView(TextView(baseActivity).apply {
                gravity = Gravity.LEFT
                text = content
                setTextColor(Color.parseColor("#2277F8"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            })
        }
    }

    @SuppressLint("RtlHardcoded", "ResourceAsColor")
    private fun createCallRow(
        mobile: String,
        data: ScoreExpandData,
        suffix: String = "",
        showTel: Boolean = false
    ): LinearLayout {
        // The left child is the phone item, weighted to fill the row. The right child is a column
        // of two buttons, aligned to its bottom with a 10 dp margin so they line up with the
        // number text.
        return LinearLayout(baseActivity).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Number is shown masked (with the status suffix) unless the full number may be shown
            addView(
                createVerticalItem(
                    "电话",
                    if (showTel) mobile else TextHelper.maskPhone(mobile) + suffix,
                    true,
                    true
                )
            )
            addView(LinearLayout(baseActivity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply { bottomMargin = dipToPx(10) }
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.BOTTOM
                addView(TextView(baseActivity).apply {
                    setPadding(dipToPx(14), dipToPx(3), dipToPx(14), dipToPx(3))
                    text = "拨打"
                    gravity = Gravity.RIGHT
                    background = ContextCompat.getDrawable(baseActivity, R.drawable.bg_call)
                    setTextColor(Color.WHITE)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    setOnClickListener {
                        // The call always uses the raw mobile value, even when the row shows it
                        // masked.
                        AppVersion.callPhone(baseActivity, mobile)
                    }
                    // The call button is hidden only for the two detail variants when is_end is
                    // "2"; in every other case it stays visible.
                    if (data is ScoreExpandData.FindWorkerDetail) {
                        if (data.info.is_end == "2"){
                            hide()
                        }
                    } else if (data is ScoreExpandData.FindJobDetail){
                        if (data.info.is_end == "2"){
                            hide()
                        }
                    }
                })
                addView(TextView(baseActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = dipToPx(10)
                        gravity = Gravity.BOTTOM
                    }
                    gravity = Gravity.RIGHT
                    setPadding(dipToPx(14), dipToPx(3), dipToPx(14), dipToPx(3))
                    text = "投诉"
                    background = ContextCompat.getDrawable(baseActivity, R.drawable.bg_complaint)
                    setTextColor(Color.WHITE)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    if (data is ScoreExpandData.FindWorkerDetail) {
                        // A FindWorkerDetail complaint button is hidden when hide_complain is 1.
                        // When show_complain is 1 it is also wired to open the complaint screen.
                        if (data.info.hide_complain == 1){
                            hide()
                        }
                        if (data.info.show_complain == 1) {
                            setOnClickListener {
                                // The complaint screen gets the post id, the find-worker type
                                // constant and the title. The FindJobDetail branch passes uuid and
                                // the find-job type instead.
                                UserCenterRouter.openComplaintCommit(
                                    requireActivity(),
                                    data.info.id,
                                    CommonData.TYPE_FIND_WORKER,
                                    data.info.title
                                )
                            }
                        } else {
                            // When a complaint cannot be made, the button is hidden, and the gray
                            // style and the already-complained text are set on the hidden view.
                            hide()
                            background = ContextCompat.getDrawable(baseActivity, R.drawable.shape_btn_low_gray)
                            setTextColor(baseActivity.resources.getColor(R.color.colorText525252))
                            text = "已投诉"
                        }

                    } else if (data is ScoreExpandData.FindJobDetail){
                        // show_complain is nullable here, and a null value counts as not 1, so it
                        // takes the hidden branch.
                        if (data.info.show_complain != null && data.info.show_complain == 1) {
                            setOnClickListener {
                                UserCenterRouter.openComplaintCommit(
                                    requireActivity(),
                                    data.info.uuid,
                                    CommonData.TYPE_FIND_JOB,
                                    data.info.title
                                )
                            }
                        } else {
                            hide()
                            background = ContextCompat.getDrawable(baseActivity, R.drawable.shape_btn_low_gray)
                            setTextColor(baseActivity.resources.getColor(R.color.colorText525252))
                            text = "已投诉"
                        }
                    }
                    // Assigned whether or not the button was hidden above, so a later
                    // KEY_COMPLAIN_SUCCESS event can still hide it.
                    complainButton = this
                })
            })
        }
    }

    /**
     * Appends the view and, by default, a divider after it; the caller passes false for the last
     * row.
     */
    fun addItemView(layout: LinearLayout, view: View, withDividingLine: Boolean = true) {
        layout.addView(view)
        if (withDividingLine) {
            layout.addView(createDividerView())
        }
    }

    private fun createDividerView(): View {
        return View(baseActivity).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            setBackgroundColor(Color.parseColor("#E5E5E5"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: KeyedValue<String>) {
        // Any other key is ignored. ThreadMode.MAIN delivers the event on the main thread, so the
        // view can be hidden directly here.
        if ("KEY_COMPLAIN_SUCCESS" == event.key) {
            complainButton?.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here balances the register in initDialog, so a destroyed fragment no
        // longer receives events.
        EventBus.getDefault().unregister(this)
    }

    // Keeps the parent from intercepting touches while the text scrolls
    private object TouchListener : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // DOWN and MOVE ask the parent not to intercept, so a drag scrolls the text rather
            // than the container, and UP hands control back.
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the TextView's own scrolling and
            // click handling still run.
            return false
        }
    }


    private var viewCache: HashMap<Any, Any>? = null

    fun clearViewCache() {
        // Safe on a null map; this only empties the map, it does not release it.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied each time the view is torn down, so a later view does not reuse
        // entries from the old one.
        clearViewCache()
    }

    /**
     * Holds the data that initDialog reads to choose which rows to build.
     */
    class Builder {
        private var cancelable: Boolean? = true
        var data: ScoreExpandData? = null

        /**
         * The fragment keeps this same Builder rather than a snapshot, so data set after build but
         * before the dialog is initialised still takes effect.
         */
        fun build(): ScoreExpandCommonDialogFragment {
            return ScoreExpandCommonDialogFragment(this)
        }
    }
}

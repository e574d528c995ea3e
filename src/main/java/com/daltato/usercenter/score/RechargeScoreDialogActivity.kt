/*
 * A dialog-style activity for buying points that slides a panel up over a fading background. It
 * parses the JSON "msg" extra into a highlighted tip and a minimum integral, then shows the prices
 * in a three-column grid. The first onResume schedules the price load on RechargeScoreViewModel,
 * and the loaded list preselects an entry. Orders go through the view model by WeChat or Alipay.
 * Success, whether from the Alipay callback or a ResultCode event, posts UserEvent and slides the
 * panel out with RESULT_OK. containerAnimator guards that exit so it runs only once.
 */
package com.daltato.usercenter.score

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppActivity
import com.base.event.UserEvent
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.ScoreRules
import com.base.util.AlipayUtils
import com.base.util.ResUtils
import com.base.util.WxPayHelper
import com.base.util.helpers.ToastUtils2
import com.base.util.sort.SortUtils
import com.base.util.system.ScreenTool
import com.base.widget.recyclerview.GridSpaceItemDecoration
import com.daltato.common.prefs.DefaultStore
import com.daltato.usercenter.R
import com.daltato.usercenter.adapter.RechargeScoreDialogItemAdapter
import com.daltato.usercenter.model.entity.PriceEntity
import com.daltato.usercenter.result.ResultCode
import com.daltato.usercenter.score.viewmodel.RechargeScoreViewModel
import com.daltato.utils.text.TextHelper
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.user_center_activity_recharge_core_diaog.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/usercenter/score/RechargeScoreDialogActivity")
class RechargeScoreDialogActivity : BaseAppActivity(), View.OnClickListener {
    /**
     * Non-null only while the exit slide runs; animateOut and onBackPressed use it to ignore
     * further close requests.
     */
    private var containerAnimator: ViewPropertyAnimator? = null
    /**
     * Set from the tip text in initViews; it decides which loaded price is preselected.
     */
    private var minIntegral = 0
    private val hideMessageWhat = 0
    /**
     * Ensures the delayed price load is scheduled on the first onResume only.
     */
    private var started = false
    private val rechargeViewModel = RechargeScoreViewModel()
    private val itemAdapter = RechargeScoreDialogItemAdapter()
    /**
     * The raw JSON from the "msg" extra, which onCreate assigns before initViews parses it.
     */
    private var message = ""

    /**
     * Runs on the main looper. The hideMessageWhat message shows loading and requests the price
     * list, and every message is reported as handled.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (it.what == hideMessageWhat) {
            showLoading(true)
            rechargeViewModel.loadPriceList()
        }
        true
    })

    /**
     * Slides llContainer down by its own height over 300 ms, then sets the result and finishes.
     * Calls made during the slide return early, so the first result code wins.
     */
    private fun animateOut(respCode: Int) {
        if (containerAnimator != null) {
            return
        }
        containerAnimator = llContainer.animate().translationY(llContainer.height.toFloat())
                .setDuration(300L)
        containerAnimator?.withEndAction {
            setResult(respCode)
            finish()
            containerAnimator = null
        }
        containerAnimator?.start()
    }

    private fun initListeners() {
        vBg.setOnClickListener(this)
        tvClose.setOnClickListener(this)
        tvOk.setOnClickListener(this)
        llContainer.setOnClickListener(this)
        // A tapped item becomes the selection, and its price replaces the shown amount.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            itemAdapter.selectItem(itemAdapter.getItem(position))
            showPrice(itemAdapter.getSelectedItem())
        }
        rgPayWay.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbWxPay) {
                rechargeViewModel.selectWxPay()
            } else if (checkedId == R.id.rbAliPay) {
                rechargeViewModel.selectAliPay()
            }
        }
        // The listener is attached before this call, so checking WeChat here also tells the view
        // model to start with WeChat pay selected.
        rgPayWay.check(R.id.rbWxPay)
    }

    private fun observeViewModel() {
        // On a loaded list this hides loading, posts UserEvent and fills the grid, then picks a
        // default entry from a sorted copy.
        rechargeViewModel.priceListLoaded.observe(this, Observer {
            showLoading(false)
            EventBus.getDefault().post(UserEvent())
            itemAdapter.setNewData(rechargeViewModel.priceList)
            val infoArray = rechargeViewModel.priceList.toTypedArray()
            // toTypedArray gives a separate array, so sorting it leaves the adapter's order as
            // loaded. For example, integrals 500, 100, 300 sort to 100, 300, 500; with minIntegral
            // 250 the entry with 300 is chosen, and with 1000 the one with 500 is.
            SortUtils.insertionSort(infoArray, IntegralSelector)
            // Falls back to the last entry when none reaches the required integral
            val info = infoArray.find { it.integral.toIntOrNull() ?: 0 >= minIntegral } ?: infoArray.lastOrNull()
            itemAdapter.selectItem(info)
            showPrice(itemAdapter.getSelectedItem())
        })
        // This observer only launches the WeChat payment and does not close the dialog itself.
        rechargeViewModel.wxPayRequest.observe(this, Observer { req ->
            showLoading(false)
            val wxHelper = WxPayHelper(self)
            wxHelper.pay(req)
        })
        rechargeViewModel.aliPayUrl.observe(this, Observer { url ->
            showLoading(false)
            // The Alipay result string is compared with the localized success text. A match
            // refreshes the user and closes with RESULT_OK; anything else is toasted and the
            // dialog stays open.
            AlipayUtils.payWithAlipay(self, url, Consumer { result ->
                if (getString(R.string.message_pay_success) == result) {
                    EventBus.getDefault().post(UserEvent())
                    animateOut(Activity.RESULT_OK)
                } else {
                    ToastUtils2(this@RechargeScoreDialogActivity).showMessage(result)
                }
            })
        })
    }

    /**
     * A null selection leaves the previously shown amount in place.
     */
    @SuppressLint("SetTextI18n")
    private fun showPrice(priceEntity: PriceEntity?) {
        if (priceEntity != null) {
            tvMoney.text = "¥" + priceEntity.price
        }
    }

    private fun initViews() {
        val response = JsonParser2.parse<ApiResponse<ScoreRules>>(message, ApiResponseScoreRulesType().type)
        try {
            val errmsg = TextHelper.toHalfWidth(response?.errmsg ?: "")
            val stringBuilder = SpannableString(errmsg)
            // Each rule marks a span from start with length end, and "color" rules tint that span
            // with colorPrimary.
            response?.data?.rules?.forEach { rule ->
                if ("color" == rule.type) {
                    stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@RechargeScoreDialogActivity, R.color.colorPrimary)),
                        rule.start, rule.start + rule.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // This runs for every rule whatever its type, so the last rule decides
                // minIntegral. It reads the unconverted errmsg; for example, errmsg "Need 200
                // points" with start 5 and end 3 gives "200", while non-numeric text gives 0.
                minIntegral = response.errmsg.substring(rule.start, rule.start + rule.end).toIntOrNull() ?: 0
            }
            tvPayTips.setText(stringBuilder, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            // Offsets outside the text make setSpan or substring throw, and the tip then shows the
            // plain errmsg.
            e.printStackTrace()
            tvPayTips.text = response?.errmsg ?: ""
        }
        // Sized for two rows of 60dp items plus one 16dp gap; at a density of 2 this is 32 + 240 =
        // 272 px.
        val recyclerViewHeight = (ScreenTool.dip2px(16f) + ScreenTool.dip2px(60F) * 2)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, recyclerViewHeight).apply {
            setMargins(ScreenTool.dip2px(25F), ScreenTool.dip2px(13F),
                ScreenTool.dip2px(25F), ScreenTool.dip2px(20F))
        }
        recyclerView.layoutParams = layoutParams
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        // The three-column spacing matches the GridLayoutManager span count, and the next line
        // turns off change cross-fades so re-selecting items does not flicker.
        recyclerView.addItemDecoration(GridSpaceItemDecoration(3, ScreenTool.dip2px(16F),
            ScreenTool.dip2px(16F)))
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        itemAdapter.bindToRecyclerView(recyclerView)
        //进场动画
        llContainer.translationY = llContainer.height.toFloat()
        // The height is read again at the next animation frame, when the layout has a size. The
        // panel then starts one height below its place and slides up over 300 ms while the
        // background fades in over 400 ms.
        llContainer.postOnAnimation {
            vBg.animate().alpha(1F).setDuration(400L).start()
            llContainer.translationY = llContainer.height.toFloat()
            llContainer.visibility = View.VISIBLE
            llContainer.animate().translationY(0F)
                    .setDuration(300L).start()
        }
    }

    override fun finish() {
        super.finish()
        //退出不显示动画
        overridePendingTransition(0, 0)
    }

    /**
     * Back closes with RESULT_CANCELED through the same slide and is ignored while an exit is
     * running.
     */
    override fun onBackPressed() {
        if (containerAnimator != null) {
            return
        }
        animateOut(Activity.RESULT_CANCELED)
    }

    /**
     * llContainer has a listener only so its taps land in the empty else branch and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vBg -> animateOut(Activity.RESULT_CANCELED)
            R.id.tvClose -> animateOut(Activity.RESULT_CANCELED)
            R.id.tvOk -> {
                val info = itemAdapter.getSelectedItem()
                if (info != null) {
                    showLoading(true)
                    // The selected entry's id is stored in rechargeViewModel.userId. createOrder
                    // then receives the stored WeChat app id, which is empty if it was never
                    // saved; with no selection nothing happens.
                    rechargeViewModel.userId = info.id
                    rechargeViewModel.createOrder(DefaultStore.storage.getString("KEY_WX_APP_ID", ""))
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // message must be set before initViews parses it, and registering with EventBus early lets
        // ResultCode events arrive once the screen exists.
        message = intent.getStringExtra("msg") ?: ""
        EventBus.getDefault().register(this)
        setContentView(R.layout.user_center_activity_recharge_core_diaog)
        addViewModel(rechargeViewModel)
        initViews()
        initListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        // Drops a pending load message so it cannot fire after the activity is destroyed.
        handler.removeMessages(hideMessageWhat)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. SUCCESS_CODE refreshes the user and closes with RESULT_OK,
     * FAILURE_CODE shows a cancel toast and keeps the dialog, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ResultCode) {
        if (ResultCode.SUCCESS_CODE == event.value) {
            EventBus.getDefault().post(UserEvent())
            animateOut(Activity.RESULT_OK)
        } else if (ResultCode.FAILURE_CODE == event.value) {
            ToastUtils2(this).showMessage(ResUtils.getString3(R.string.you_cancel_pay))
        }
    }

    override fun onResume() {
        super.onResume()
        // The 500 ms delayed load is scheduled once; later resumes, such as after switching away
        // and back, do not reload the list.
        if (!started) {
            handler.sendEmptyMessageDelayed(hideMessageWhat, 500)
            started = true
        }
    }
}

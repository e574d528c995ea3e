/*
 * Runs the pin-to-top screen: it loads the top configuration through FindJobSetTopViewModel, fills
 * in prices, rules and one radio button per day option, and takes the chosen areas back from
 * SelectAreaToSetTopFragment in onActivityResult. Submitting copies the areas and the checked day
 * into the view model and calls submitSetTopV2 with loading shown. Either of the two success
 * results posts refresh events, shows a toast and closes the screen. The companion starts this
 * fragment, and the KEY_TYPE extra decides whether a posting id or the resume area type is used.
 * Area limits from each config are written into SelectAreaToSetTopFragment's static fields.
 */
package com.daltato.work.settop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseKFragment
import com.base.model.entity.SelectTypeEntity
import com.daltato.common.CommonData
import com.daltato.router.fragment.FragmentIntentBuilder
import com.daltato.work.R
import com.daltato.work.model.entity.FindJobCardEntity
import com.daltato.work.settop.viewmodel.FindJobSetTopViewModel
import io.dcloud.H576E6CC7.workandwroker.findjob.settop.SelectAreaToSetTopFragment

import com.base.event.RefreshFindJobEvent
import com.luck.picture.lib.rxbus2.RxBus
import com.daltato.common.dialog.CommonDialogBuilder
import com.daltato.work.event.RefreshJobCardEvent
import com.daltato.work.event.RefreshListEvent
import io.reactivex.functions.Consumer

/**
 * 置顶：选择置顶城市与天数后提交，积分由服务端按城市与天数扣除。
 * KEY_TYPE "find_worker" 置顶招工信息（KEY_DATA 为信息 id），否则置顶找活名片。
 */
@Route(path = "/work/InfoSetTopFragment")
class InfoSetTopFragment : BaseKFragment() {

    /**
     * Created directly, so it lives exactly as long as this fragment instance; it is registered
     * through observeViewModel in onViewCreated.
     */
    private val viewModel = FindJobSetTopViewModel()
    /**
     * Current area selection; replaced wholesale in onActivityResult and copied into the view
     * model only when submitting.
     */
    private var selectedAreas = ArrayList<SelectTypeEntity>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.work_fragment_info_set_top, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("置顶")
        observeViewModel(viewModel)
        val intent = activityIntent
        // Only the worker type carries a posting id in KEY_DATA; any other or missing KEY_TYPE
        // leaves topId null and sets the resume area type, and topId later decides whether
        // RefreshListEvent is posted.
        if (intent.getStringExtra("KEY_TYPE") == TYPE_FIND_WORKER) {
            viewModel.topId = intent.getStringExtra("KEY_DATA")
        } else {
            viewModel.areaType = CommonData.typeResume
        }
        val daysGroup = view.findViewById<RadioGroup>(R.id.rgDays)
        // Runs on every config emission; the city, province and tip limits go into
        // SelectAreaToSetTopFragment's static fields, which are shared by every later picker
        // launch.
        viewModel.configInfo.observe(viewLifecycleOwner, Observer { config ->
            SelectAreaToSetTopFragment.cityLimit = config.max_city
            SelectAreaToSetTopFragment.provinceLimit = config.max_province
            SelectAreaToSetTopFragment.limitMessage = config.max_number_tips
            view.findViewById<TextView>(R.id.tvPrice).text =
                "城市${config.city_integral}积分/天，省份${config.province_integral}积分/天，全国${config.country_integral}积分/天"
            view.findViewById<TextView>(R.id.tvRules).text = config.top_rules.joinToString("\n")
            // Clears earlier buttons so a repeated config emission does not duplicate the day
            // options.
            daysGroup.removeAllViews()
            config.days.forEach { day ->
                daysGroup.addView(RadioButton(requireContext()).apply {
                    // The button id is the day count itself, so the checked id read at submit is
                    // the number of days; days [1, 3, 7] give ids 1, 3 and 7.
                    id = day
                    text = "${day}天"
                    // Only the option equal to default_days starts checked; if none matches,
                    // nothing is checked until the user picks one.
                    isChecked = day == config.default_days
                })
            }
        })
        view.findViewById<View>(R.id.tvArea).setOnClickListener {
            // On the worker path areaType is null, so the picker gets the literal "default".
            SelectAreaToSetTopFragment.launch(requireActivity(), selectedAreas, viewModel.areaType ?: "default")
        }
        view.findViewById<View>(R.id.tvSubmit).setOnClickListener {
            viewModel.areas = selectedAreas
            // With no button checked the id is -1, raised to 0, so days is sent as "0"; checking
            // the 3-day button sends "3".
            viewModel.days = daysGroup.checkedRadioButtonId.coerceAtLeast(0).toString()
            // Loading is turned off only in onSetTopSuccess.
            setLoading(true)
            viewModel.submitSetTopV2()
        }
        viewModel.setTopV2Result.observe(viewLifecycleOwner, Observer { onSetTopSuccess() })
        viewModel.scoreRulesV2Result.observe(viewLifecycleOwner, Observer { onSetTopSuccess() })
        // Called after both result observers are registered.
        viewModel.loadConfigInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 291 replaces the selection; a null intent or missing
        // extra resets it to an empty list, and the label is rebuilt by joining the names with
        // "、".
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            selectedAreas = data?.getParcelableArrayListExtra("KEY_DATA") ?: ArrayList()
            view?.findViewById<TextView>(R.id.tvArea)?.text = selectedAreas.joinToString("、") { it.name }
        }
    }

    private fun onSetTopSuccess() {
        setLoading(false)
        // Posts a RefreshJobCardEvent with selected set right away; the 0L argument is not read.
        SetTopDelayPosterO.accept(0L)
        // 我的招工 reloads its list, so the post shows its top and end time
        if (viewModel.topId != null) RxBus.getDefault().post(RefreshListEvent(true))
        showToast("置顶成功")
        goBack()
    }

    companion object Launcher {
        const val TYPE_FIND_WORKER = "find_worker"

        /**
         * Sets the application context on the builder first, then adds each extra pair and starts
         * this fragment class.
         */
        private fun open(activity: Activity, vararg extras: Pair<String, Any?>) {
            FragmentIntentBuilder.setContext(activity.applicationContext)
            FragmentIntentBuilder().apply { extras.forEach { putExtra(it.first, it.second) } }
                .start(InfoSetTopFragment::class.java)
        }

        /**
         * Opens with no extras, so onViewCreated takes the resume branch.
         */
        fun launch(activity: Activity) = open(activity)

        fun start(activity: Activity, areaId: String?, isPreSetTop: Boolean) = open(activity)

        fun startReserve(activity: Activity, areaId: String?, isPreSetTop: Boolean, source: String?, path: String?, card: FindJobCardEntity?) =
            open(activity)

        fun startWithCard(activity: Activity, areaId: String?, isPreSetTop: Boolean, source: String?, path: String?, card: FindJobCardEntity?) =
            open(activity)

        fun startWithCardEntity(activity: Activity, cardEntity: FindJobCardEntity?) = open(activity)

        fun startNeedTopArea(activity: Activity) = open(activity)

        /**
         * The only entry that passes extras to open, giving the worker branch with jobId as topId;
         * startPreSetTop and startSetTop forward here.
         */
        fun startForWorker(activity: Activity, jobId: String?, areaId: String?) =
            open(activity, "KEY_TYPE" to TYPE_FIND_WORKER, "KEY_DATA" to jobId)

        fun startPreSetTop(activity: Activity, jobId: String?, areaId: String?, isFromUserCenter: Boolean?) =
            startForWorker(activity, jobId, areaId)

        fun startSetTop(activity: Activity, jobId: String?, areaId: String?, isFromUserCenter: Boolean?) =
            startForWorker(activity, jobId, areaId)

        fun startFindJobSetTop(activity: Activity, source: String?, isSetTopEnabled: Boolean?) = open(activity)
    }


    /**
     * Returns hours multiplied by 24; 2 gives 48.
     */
    internal class TopDurationHours(val hours: Int) : () -> Int {
        override fun invoke(): Int {
            return hours * 24
        }
    }

    internal class TopExpiryHours(val hours: Int) : () -> Int {
        override fun invoke(): Int {
            return hours * 24
        }
    }

    /**
     * Sets the builder's message (empty when null), stops the dialog from dismissing itself,
     * labels the negative button and posts a RefreshFindJobEvent on cancel.
     */
    internal class ConfirmDialogConfigurer(private val message: String?) : (CommonDialogBuilder) -> Unit {
        override fun invoke(builder: CommonDialogBuilder) {
            builder.apply {
                message = this@ConfirmDialogConfigurer.message ?: ""
                autoDismiss = false
                negativeText = "确定"
                onCancel = {
                    RxBus.getDefault().post(RefreshFindJobEvent(true))
                }
            }
        }
    }

    /**
     * Ignores its value and posts RefreshJobCardEvent(true) with selected set.
     */
    internal object SetTopDelayPosterO : Consumer<Long> {
        override fun accept(t: Long) {
            RxBus.getDefault().post(RefreshJobCardEvent(true).apply {
                selected = true
            })
        }
    }

    internal object SetTopDelayPosterP : Consumer<Long> {
        override fun accept(t: Long) {
            RxBus.getDefault().post(RefreshJobCardEvent(true).apply {
                selected = true
            })
        }
    }
}

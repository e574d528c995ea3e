/*
 * Edits an existing top. It loads the top config and the current top, and builds one day option
 * per config entry after a leading 不延长. The points cost is recomputed when both loads are in and
 * again when areas are re-picked. The picker's area limits are pushed into
 * SelectAreaToSetTopFragment's static fields, and its result returns through onActivityResult.
 * Submitting, or the score-rules result, ends in onSaved, which posts a refresh, shows a toast and
 * goes back. Subclasses change only businessType.
 */
package com.daltato.work.settop.findworker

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
import com.base.base.BaseKFragment
import com.base.model.entity.SelectTypeEntity
import com.daltato.common.CommonData
import com.daltato.router.fragment.FragmentIntentBuilder
import com.daltato.work.R
import com.daltato.work.event.RefreshListEvent
import com.daltato.work.settop.InfoSetTopFragment
import com.daltato.work.settop.viewmodel.FindWorkerModifySetTopViewModel
import io.dcloud.H576E6CC7.workandwroker.findjob.settop.SelectAreaToSetTopFragment
import com.luck.picture.lib.rxbus2.RxBus

/**
 * 修改置顶：更换置顶城市、延长天数，按 FindWorkerModifySetTopViewModel 算出的积分提交。
 */
open class FindWorkerInfoModifySetTopFragment : BaseKFragment() {

    /**
     * Built with the fragment, before any view exists, so onActivityResult can always write areas
     * into it.
     */
    protected val viewModel = FindWorkerModifySetTopViewModel()

    /**
     * Subclasses override this. The value goes to the view model, and also to the area picker,
     * which gets "default" when it is null.
     */
    open val businessType: String? get() = CommonData.typeInformation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.work_fragment_modify_set_top, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("修改置顶")
        observeViewModel(viewModel)
        // KEY_DATA holds the post id; it is null when the page was opened without one.
        viewModel.jobId = activityIntent.getStringExtra("KEY_DATA")
        viewModel.businessType = businessType
        val areaText = view.findViewById<TextView>(R.id.tvArea)
        val daysGroup = view.findViewById<RadioGroup>(R.id.rgDays)
        // The limits live in static fields of the picker, so they apply to any later picker launch
        // until the next config replaces them.
        viewModel.configInfo.observe(viewLifecycleOwner, Observer { config ->
            SelectAreaToSetTopFragment.cityLimit = config.max_city
            SelectAreaToSetTopFragment.provinceLimit = config.max_province
            SelectAreaToSetTopFragment.limitMessage = config.max_number_tips
            // Cleared first, so a repeated config delivery does not duplicate the options.
            daysGroup.removeAllViews()
            (listOf(0) + config.days).forEach { day ->
                daysGroup.addView(RadioButton(requireContext()).apply {
                    // Each button's id is its day count, so the checked id is the number of days
                    // to extend; e.g. config days [7, 30] give buttons 0, 7 and 30, with 0
                    // checked.
                    id = day
                    text = if (day == 0) "不延长" else "延长${day}天"
                    isChecked = day == 0
                })
            }
        })
        // A checked id of -1 (no selection) becomes 0 days.
        daysGroup.setOnCheckedChangeListener { _, checkedId -> viewModel.validDays = checkedId.coerceAtLeast(0) }
        viewModel.needScore.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.tvNeedScore).text = "需要积分：$it"
            // Area names are refreshed here as well, since each recalculation follows a change of
            // areas or of loaded data.
            areaText.text = viewModel.areas?.joinToString("、") { area -> area.name }
        })
        // once the config and the top are in, the top's areas and the points show
        viewModel.dataReady.observe(viewLifecycleOwner, Observer { viewModel.calculateScore() })
        viewModel.endTimeText.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.tvEndTime).text = it
        })
        // Passes the current areas, possibly null, and the business type to the picker.
        areaText.setOnClickListener { SelectAreaToSetTopFragment.launch(requireActivity(), viewModel.areas, businessType ?: "default") }
        view.findViewById<View>(R.id.tvSubmit).setOnClickListener { viewModel.submitTop() }
        // Either result counts as saved.
        viewModel.scoreRulesResult.observe(viewLifecycleOwner, Observer { onSaved() })
        viewModel.setTopResult.observe(viewLifecycleOwner, Observer { onSaved() })
        viewModel.loadConfigInfo()
        viewModel.loadTopInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 291 is the request code this page expects from the area picker. Only an OK result
        // replaces the areas; a missing list sets them to null before the cost is recomputed.
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            viewModel.areas = data?.getParcelableArrayListExtra<SelectTypeEntity>("KEY_DATA")
            viewModel.calculateScore()
        }
    }

    private fun onSaved() {
        InfoSetTopFragment.SetTopDelayPosterO.accept(0L)
        // 我的招工 reloads its list, so the post shows its new end time
        if (viewModel.jobId != null) RxBus.getDefault().post(RefreshListEvent(true))
        showToast("修改成功")
        goBack()
    }

    companion object Launcher {
        fun launch(activity: Activity, jobId: String?, isFromUserCenter: Boolean) =
            open(activity, FindWorkerInfoModifySetTopFragment::class.java, jobId)

        fun launchFromRecord(activity: Activity, jobId: String?) =
            open(activity, FindWorkerInfoModifySetTopFragment::class.java, jobId)

        /**
         * Sets the builder's context from the application context, then starts the given page with
         * the post id as KEY_DATA. Both launchers here and subclasses open pages through it.
         */
        internal fun open(activity: Activity, page: Class<*>, jobId: String?) {
            FragmentIntentBuilder.setContext(activity.applicationContext)
            FragmentIntentBuilder().putExtra("KEY_DATA", jobId).start(page)
        }
    }
}

/*
 * Records a group "work package" entry on two pages of a ViewPager: a page of duration options and
 * a page with the contact list. Clicks on the one, half, keypad-count, hour-picker and rest
 * options each set selectedTimeInfo and call updateOptionSelection to recolour the buttons.
 * saveRecord turns that value into a piece-count or time string for viewModel.recordWorkPackage.
 * onRecordFinished moves to the contact page and clicks the one-unit option again, so the next
 * entry starts from the default.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.group

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.daltato.common.prefs.WorkAndAccountConfigStore
import com.daltato.common.text.isNotEmpty
import com.daltato.utils.NumberFormatUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.adpter.RecGroupTabPageAdapter
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.BaseGroupRecFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.KeyBordDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.WorkDurationDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.grid.ContentGridView

/**
 * A BaseGroupRecFragment that supplies the items view, role 6 and the watermark flag, and adds its
 * own handling for the package option clicks.
 */
class GroupRecordWorkPackageFragment : BaseGroupRecFragment() {

    /**
     * Created in initKeyBoardDialog during onViewCreated. Until then it is null, and the safe call
     * in onClick makes a tap on llInput do nothing.
     */
    private var keyBoardDialog: KeyBordDialog? = null

    /**
     * Starts at 1.0 of the "工" unit, matching the highlighted default. The rest option stores 0
     * with an empty unit, which saveRecord treats as neither unit.
     */
    private var selectedTimeInfo: SelectTimeInfo? = SelectTimeInfo(1.0f, "工")

    /**
     * Inflated lazily with no parent and handed to the pager as page 0. Every option lookup goes
     * through this view rather than the fragment root.
     */
    private val packageOptionsView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.include_waa_group_rec_package_options, null)
    }

    /**
     * Page 1 of the pager; it holds rvGroupRecBil, which the base class fills through
     * setupContactList.
     */
    private val billView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.include_waa_group_rec_bill, null)
    }

    /**
     * Looked up again from the options page on every access, not cached.
     */
    override val itemsView: WorkAndAccountItemsView
        get() = packageOptionsView.findViewById(R.id.itemsViewWork)

    /**
     * onViewInit compares this value with the activity's page index to decide when to save this
     * page.
     */
    override val role: Int
        get() = 6

    override val isWatermarkCamera: Boolean
        get() = true

    @SuppressLint("SetTextI18n")
    private fun initKeyBoardDialog() {
        // The callback highlights llInput before writing the label. The llInput branch of
        // updateOptionSelection leaves edInput's text alone, so the new count stays, for example
        // 3f shows "3.0个工" and is stored as 3.0 in the "工" unit.
        keyBoardDialog = KeyBordDialog.newInstance(4) { count ->
            updateOptionSelection(packageOptionsView.findViewById<LinearLayout>(R.id.llInput))
            packageOptionsView.findViewById<TextView>(R.id.edInput).text = count.toString() + "个工"
            selectedTimeInfo = SelectTimeInfo(count, "工")
        }
    }

    /**
     * Reads the fragment view, so it must run after super.onViewCreated. Page order matters:
     * onRecordFinished jumps to index 1, the bill page.
     */
    private fun initViews() {
        val viewPager = view?.findViewById<ViewPager>(R.id.vpGroupRec)
        viewPager?.apply {
            val pages = listOf(packageOptionsView, billView)
            adapter = RecGroupTabPageAdapter(pages)
        }
        // The upload area starts visible with its close icon hidden; onRecordFinished restores
        // this same state.
        packageOptionsView.findViewById<View>(R.id.rlUploadImage).show()
        packageOptionsView.findViewById<View>(R.id.ivUploadImageClose).hide()
        setupGridView(packageOptionsView.findViewById<ContentGridView>(R.id.gvImage))
        val rvBill = billView.findViewById<RecyclerView>(R.id.rvGroupRecBil)
        setupContactList(rvBill)
    }

    /**
     * Resets all five options to gray, then highlights the chosen one in blue. With null,
     * everything stays gray and the labels keep their text.
     */
    private fun updateOptionSelection(selectedView: View?) {
        val grayColor = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        val grayBg = R.drawable.workandaccount_shape_text_button_gray
        val blueBg = R.drawable.workandaccount_shape_text_button_blue

        packageOptionsView.findViewById<TextView>(R.id.tvOnePa).apply {
            setBackgroundResource(grayBg)
            setTextColor(grayColor)
        }
        packageOptionsView.findViewById<TextView>(R.id.tvHalfPa).apply {
            setBackgroundResource(grayBg)
            setTextColor(grayColor)
        }
        packageOptionsView.findViewById<LinearLayout>(R.id.llDynamicTimePa).setBackgroundResource(grayBg)
        packageOptionsView.findViewById<TextView>(R.id.tvDynamicTimePa).setTextColor(grayColor)
        packageOptionsView.findViewById<LinearLayout>(R.id.llInput).setBackgroundResource(grayBg)
        packageOptionsView.findViewById<TextView>(R.id.edInput).setTextColor(grayColor)
        packageOptionsView.findViewById<TextView>(R.id.tvRestPa).apply {
            setBackgroundResource(grayBg)
            setTextColor(grayColor)
        }

        // A TextView option turns blue with white text. A LinearLayout option only gets the blue
        // background, and its inner label is whitened by the when blocks below.
        selectedView?.let { view ->
            (view as? TextView)?.run {
                setBackgroundResource(blueBg)
                setTextColor(Color.WHITE)
            } ?: view.setBackgroundResource(blueBg)

            // Picking any option other than the hour picker puts the hour label back to "选择小时", so
            // an earlier hour value no longer shows once another option is chosen.
            when (view.id) {
                R.id.llDynamicTimePa -> packageOptionsView.findViewById<TextView>(R.id.tvDynamicTimePa)
                    .setTextColor(Color.WHITE)

                else -> packageOptionsView.findViewById<TextView>(R.id.tvDynamicTimePa).text =
                    "选择小时"
            }
            // In the same way, any choice other than llInput puts the keypad label back to "输入工天".
            when (view.id) {
                R.id.llInput -> packageOptionsView.findViewById<TextView>(R.id.edInput).setTextColor(
                    Color.WHITE
                )

                else -> packageOptionsView.findViewById<TextView>(R.id.edInput).text = "输入工天"
            }
        }
    }

    /**
     * Only a non-empty String under "defaultImg" is added to the view model's images; any other
     * type is ignored.
     */
    private fun loadDefaultImage() {
        arguments?.get("defaultImg")?.let {
            if (it is String && it.isNotEmpty()) {
                viewModel.addImage(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDurationPicker() {
        // The picker gets the current value only if it is already in "小时", so it reopens on the
        // last hour choice; otherwise it gets null.
        WorkDurationDialog.Launcher.show(
            this.requireActivity().supportFragmentManager,
            selectedTimeInfo.takeIf { it?.unit == "小时" }, { info ->
            selectedTimeInfo = info.apply { unit = "小时" }
            // The label is set before updateOptionSelection(llDynamicTimePa) runs, and that branch
            // whitens the label instead of resetting it.
            packageOptionsView.findViewById<TextView>(R.id.tvDynamicTimePa).apply {
                text = "${
                    NumberFormatUtils.formatFloat(
                        selectedTimeInfo!!.time, 0.5f
                    )
                }小时"
            }
            updateOptionSelection(packageOptionsView.findViewById<LinearLayout>(R.id.llDynamicTimePa))
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // The superclass handles the click first; ids not matched below get only that handling.
        super.onClick(v)
        when (v?.id) {
            R.id.tvOnePa -> {
                selectedTimeInfo = SelectTimeInfo(1.0f, "工")
                updateOptionSelection(v)
            }

            R.id.tvHalfPa -> {
                selectedTimeInfo = SelectTimeInfo(0.5f, "工")
                updateOptionSelection(v)
            }

            R.id.llInput -> {
                // Shown with an empty tag, and only when the deprecated fragmentManager is
                // non-null.
                fragmentManager?.let { keyBoardDialog?.show(it, "") }
            }

            R.id.llDynamicTimePa -> {
                showDurationPicker()
            }

            R.id.tvRestPa -> {
                // A count of 0 with an empty unit makes saveRecord send "0" for both piece count
                // and time.
                selectedTimeInfo = SelectTimeInfo(0.0f, "")
                updateOptionSelection(v)
            }
        }
    }

    private fun bindClickListeners() {
        // tvSave lives in the fragment root; every other listener is attached on the options page.
        view?.findViewById<TextView>(R.id.tvSave)?.setOnClickListener(this)

        packageOptionsView.findViewById<TextView>(R.id.tvOnePa).setOnClickListener(this)
        packageOptionsView.findViewById<TextView>(R.id.tvHalfPa).setOnClickListener(this)
        packageOptionsView.findViewById<LinearLayout>(R.id.llInput).setOnClickListener(this)
        packageOptionsView.findViewById<LinearLayout>(R.id.llDynamicTimePa)
            .setOnClickListener(this)
        packageOptionsView.findViewById<TextView>(R.id.tvRestPa).setOnClickListener(this)

        packageOptionsView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork).setOnItemsVisibleChangeListener(this)
        packageOptionsView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork)
            .setOnMarkTextChangeListener { text ->
                viewModel.setRemark(text.toString())
            }
        // Tapping the upload label expands the hidden items of itemsViewWork.
        uploadImageLabel.setOnClickListener {
            packageOptionsView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork).changeItemsVisible(true)
        }
    }

    /**
     * A "工" value fills the piece count with Float.toString, for example 0.5f gives "0.5" with
     * time "0". A "小时" value fills only the time through formatFloat. Anything else sends "0" for
     * both. The third argument is always "0".
     */
    override fun saveRecord() {
        val tempTime: String?
        val tempPieceCount: String?
        if (null != selectedTimeInfo && "工" == selectedTimeInfo!!.unit) {
            tempTime = null
            tempPieceCount = selectedTimeInfo!!.time.toString()
        } else if (null != selectedTimeInfo && "小时" == selectedTimeInfo!!.unit) {
            tempPieceCount = null
            tempTime = NumberFormatUtils.formatFloat(selectedTimeInfo!!.time, 0.5f)
        } else {
            tempPieceCount = null
            tempTime = null
        }
        viewModel.recordWorkPackage(
            tempPieceCount ?: "0", tempTime ?: "0", "0"
        )
    }

    override fun onRecordFinished() {
        viewModel.showIfNotEmpty("记工成功")
        //跳转记工表
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.setCurrentItem(1, true)
        //清除数据
        selectedContacts.clear()
        // performClick goes through onClick, which resets selectedTimeInfo to one "工" and restores
        // the highlight.
        requireView().findViewById<TextView>(R.id.tvOnePa).performClick()
        viewModel.setSelectedClassify(null)
        viewModel.setSelectedContacts(null)

        super.onRecordFinished()
        // Set after super.onRecordFinished so the upload area ends visible with its close icon
        // hidden.
        packageOptionsView.findViewById<View>(R.id.rlUploadImage).show()
        packageOptionsView.findViewById<View>(R.id.ivUploadImageClose).hide()
    }

    override fun onViewInit() {
        super.onViewInit()
        // Observed with this fragment as owner. When the activity's page index equals role 6, this
        // page saves through a click on tvSave.
        workAndAccountActivity?.pageIndexLiveData?.observe(this) {
            val thisIndex = role
            if (null != it && thisIndex == it) {
                view?.findViewById<TextView>(R.id.tvSave)?.performClick()
            }
        }
    }

    override fun onDestroy() {//手动清除缓存
        // Removes the cached keypad input when the fragment is destroyed.
        WorkAndAccountConfigStore.cache.remove("key_last_kb_input4")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        bindClickListeners()
        initKeyBoardDialog()
        viewModel.getNoteContactList()
        viewModel.setSelectedClassify(null)
        // Runs after initViews has set up the image grid through setupGridView.
        loadDefaultImage()
    }

    companion object {
        /**
         * Stores only "noteId" in the arguments; "defaultImg" is not set by this factory.
         */
        fun newInstance(noteId: String?) =
            GroupRecordWorkPackageFragment().apply {
                arguments = bundleOf(
                    "noteId" to noteId
                )
            }
    }
}

/*
 * Records group work for one note, either as days or as hours, with optional overtime, photos, a
 * remark and a set of chosen workers. Two inflated pages sit in a ViewPager: the day options and
 * the bill list. Clicks and dialogs write the current choice into selectedWorkTime and
 * selectedOvertime, then repaint the buttons through updateDayButtons and updateOvertimeView.
 * saveRecord turns that state into strings for viewModel.recordWorkDays, and onRecordFinished
 * resets it. Root views are looked up through findViewByIdCached, whose map is dropped in
 * onDestroyView.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.group

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.daltato.common.CommonData as GlobalLiveData
import com.daltato.common.prefs.WorkAndAccountConfigStore as KVUtil
import com.daltato.common.text.isNotEmpty
import com.daltato.utils.NumberFormatUtils
import com.daltato.utils.system.ScreenUtil
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.business.workandaccount.ui.adpter.RecGroupTabPageAdapter
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.BaseGroupRecFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.KeyBordDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.WorkDurationDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.invisible
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.grid.ContentGridView

class GroupRecordWorkPointFragment : BaseGroupRecFragment() {

    /**
     * Starts at one whole day in unit "工". saveRecord sends "工" values as days and "小时" values as
     * hours, and ignores any other unit.
     */
    private var selectedWorkTime: SelectTimeInfo? = SelectTimeInfo(1f, "工")
    /**
     * Overtime counts only when time is above zero. Both saveRecord and updateOvertimeView test
     * for that.
     */
    private var selectedOvertime: SelectTimeInfo? = SelectTimeInfo(0f)

    private var keyBordDialog: KeyBordDialog? = null
    /**
     * The same code is checked in onActivityResult before the contact list is reloaded.
     */
    private val selectWorkersRequestCode = 100
    /**
     * True only while llInputDian is the highlighted button, meaning keyboard-entered days.
     * saveRecord sends workId "1" in that case and "2" otherwise.
     */
    private var isDayInputMode: Boolean = false

    /**
     * Inflated without a parent and installed as page 0 of the pager in setupViews. Most
     * day-option lookups go through this view directly instead of the cache.
     */
    private val daysOptionsView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.include_waa_group_rec_days_options, null)
    }

    /**
     * Becomes page 1 of the pager. onRecordFinished scrolls to this page after a save.
     */
    private val billView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.include_waa_group_rec_bill, null)
    }

    /**
     * Created on the first findViewByIdCached call. It maps view ids to the views found under the
     * fragment's root.
     */
    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        /**
         * Only noteId goes into the arguments. loadDefaultImage reads "defaultImg", so it does
         * nothing for fragments built here unless that key is added elsewhere.
         */
        fun newInstance(noteId: String?): GroupRecordWorkPointFragment {
            val fragment = GroupRecordWorkPointFragment()
            val bundle = bundleOf("noteId" to noteId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupViews() {

        // The !! throws if the fragment's layout lacks these views.
        findViewByIdCached(R.id.llAutoWage)!!.show()
        findViewByIdCached(R.id.tvGoWageRules)!!.show()

        (findViewByIdCached(R.id.vpGroupRec) as ViewPager?)?.adapter =
            RecGroupTabPageAdapter(listOf(daysOptionsView, billView))

        // invisible, not hide, so the row keeps its space while the close text is not shown.
        daysOptionsView.findViewById<TextView>(R.id.tvWorkOvertimeClose).invisible()

        daysOptionsView.findViewById<RelativeLayout>(R.id.rlUploadImage).show()
        daysOptionsView.findViewById<ImageView>(R.id.ivUploadImageClose).hide()

        val gvImage = daysOptionsView.findViewById<ContentGridView>(R.id.gvImage)
        setupGridView(gvImage)

        val records = billView.findViewById<RecyclerView>(R.id.rvGroupRecBil)
        setupContactList(records)
        // Runs after both pages are attached to the pager, so the auto-wage section is drawn with
        // its current state.
        refreshAutoWageUi()
    }

    private fun setupClickListeners() {
        // The fragment is the listener for all these ids, and onClick dispatches on the view id.
        findViewByIdCached(R.id.tvSave)?.setOnClickListener(this)
        daysOptionsView.findViewById<TextView>(R.id.tvOne).setOnClickListener(this)
        daysOptionsView.findViewById<TextView>(R.id.tvHalf).setOnClickListener(this)
        daysOptionsView.findViewById<LinearLayout>(R.id.llInputDian).setOnClickListener(this)
        daysOptionsView.findViewById<LinearLayout>(R.id.llDynamicTime).setOnClickListener(this)
        daysOptionsView.findViewById<TextView>(R.id.tvRest).setOnClickListener(this)
        daysOptionsView.findViewById<RelativeLayout>(R.id.llOvertimeDynamic).setOnClickListener(this)
        daysOptionsView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork)
            .setOnItemsVisibleChangeListener(this)

        // Each edit pushes the whole remark text to the view model, so it always holds the latest
        // text.
        daysOptionsView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork)
            .setOnMarkTextChangeListener { editable ->
                viewModel.setRemark(editable.toString())
            }

        // Tapping the upload label only expands the items view. Image picking is left to that view
        // and the base class.
        uploadImageLabel.setOnClickListener {
            daysOptionsView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork)
                .setItemsVisible(true)
        }

        // Opens the overtime row and goes straight to the overtime picker
        overtimeLabel.setOnClickListener {
            // The row is shown before the click so the chip is visible while the duration dialog
            // opens.
            daysOptionsView.findViewById<LinearLayout>(R.id.llWorkOvertime).show()
            daysOptionsView.findViewById<RelativeLayout>(R.id.llOvertimeDynamic).performClick()
        }

        // Clearing sets overtime to zero with an empty unit. updateOvertimeView then shrinks the
        // chip back to tvOne's width and shows "0小时".
        daysOptionsView.findViewById<RelativeLayout>(R.id.rlSelectClose).onClick {
            selectedOvertime = SelectTimeInfo(0f, "")
            updateOvertimeView(findViewByIdCached(R.id.llOvertimeDynamic))
        }

        // The result comes back through onActivityResult with selectWorkersRequestCode.
        findViewByIdCached(R.id.tvGoWageRules).onClick {
            ContactListLauncher.startWageContactList(
                this@GroupRecordWorkPointFragment,
                viewModel.workAndAccountId,
                selectWorkersRequestCode,
                "选择工友"
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupInputDialog() {
        // Built once and reused on each llInputDian click. The callback stores the typed value in
        // unit "工" and highlights llInputDian, which also sets isDayInputMode to true.
        keyBordDialog = KeyBordDialog.newInstance(3) { selectedDay ->
            val edInputDian = findViewByIdCached(R.id.edInputDian) as TextView
            edInputDian.text = "${selectedDay}个工"
            selectedWorkTime = SelectTimeInfo(selectedDay, "工")
            updateDayButtons(findViewByIdCached(R.id.llInputDian))
        }
    }

    /**
     * Greys all five day buttons first, so exactly one is blue afterwards, or none when view is
     * null. isDayInputMode is cleared here and set again only for llInputDian.
     */
    private fun updateDayButtons(view: View?) {
        isDayInputMode = false
        val normalColor = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        val backgroundGray = R.drawable.workandaccount_shape_text_button_gray
        val backgroundBlue = R.drawable.workandaccount_shape_text_button_blue

        daysOptionsView.findViewById<TextView>(R.id.tvOne)
            .setBackgroundResource(backgroundGray)
        daysOptionsView.findViewById<TextView>(R.id.tvOne).setTextColor(normalColor)
        daysOptionsView.findViewById<TextView>(R.id.tvHalf)
            .setBackgroundResource(backgroundGray)
        daysOptionsView.findViewById<TextView>(R.id.tvHalf).setTextColor(normalColor)
        findViewByIdCached(R.id.llInputDian)!!
            .setBackgroundResource(backgroundGray)
        (findViewByIdCached(R.id.edInputDian) as TextView)
            .setTextColor(normalColor)
        daysOptionsView.findViewById<LinearLayout>(R.id.llDynamicTime)
            .setBackgroundResource(backgroundGray)
        daysOptionsView.findViewById<TextView>(R.id.tvDynamicTime).setTextColor(normalColor)
        daysOptionsView.findViewById<TextView>(R.id.tvRest)
            .setBackgroundResource(backgroundGray)
        daysOptionsView.findViewById<TextView>(R.id.tvRest).setTextColor(normalColor)

        if (view != null) {
            view.setBackgroundResource(backgroundBlue)
            // tvOne, tvHalf and tvRest are TextViews and recolor themselves. The two container
            // buttons have their inner text recolored in the branches below.
            if (view is TextView) {
                view.setTextColor(Color.WHITE)
            }
            if (view.id == R.id.llDynamicTime) {
                daysOptionsView.findViewById<TextView>(R.id.tvDynamicTime)
                    .setTextColor(Color.WHITE)
            } else {
                // When another button wins, the hour button's label goes back to its placeholder,
                // so an earlier hour value is no longer shown.
                daysOptionsView.findViewById<TextView>(R.id.tvDynamicTime).text = "选择小时"
            }
            if (view.id == R.id.llInputDian) {
                isDayInputMode = true
                (findViewByIdCached(R.id.edInputDian) as TextView)
                    .setTextColor(Color.WHITE)
            } else {
                (findViewByIdCached(R.id.edInputDian) as TextView).text = "输入工天"
            }
        }
    }

    /**
     * Only a non-empty String under "defaultImg" is added. A missing key, another type or an empty
     * string is ignored.
     */
    private fun loadDefaultImage() {
        val defaultImageUrl = arguments?.get("defaultImg")
        if (defaultImageUrl != null && defaultImageUrl is String) {
            if (defaultImageUrl.isNotEmpty()) {
                viewModel.addImage(defaultImageUrl)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateOvertimeView(view: View?) {
        val normalColor = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        val backgroundGray = R.drawable.workandaccount_shape_text_button_gray
        val backgroundBlue = R.drawable.workandaccount_shape_text_button_blue

        // Acts only on the overtime chip. With positive overtime the chip is 28dp wider than tvOne
        // to make room for the close button, and it shows the hours formatted with step 0.5f. With
        // zero it returns to tvOne's width in grey with "0小时".
        if (view != null && view.id == R.id.llOvertimeDynamic) {
            if ((selectedOvertime?.time ?: 0f) > 0f) {
                view.layoutParams.width =
                    findViewByIdCached(R.id.tvOne)!!.layoutParams.width +
                            ScreenUtil.dp2px(requireContext(), 28f)
                view.setBackgroundResource(backgroundBlue)

                daysOptionsView.findViewById<TextView>(R.id.tvWorkOvertimeDynamic)
                    .setTextColor(Color.WHITE)
                daysOptionsView.findViewById<RelativeLayout>(R.id.rlSelectClose).show()
                daysOptionsView.findViewById<ImageView>(R.id.ivOvertimeDynamicTag).hide()
                daysOptionsView.findViewById<TextView>(R.id.tvWorkOvertimeDynamic).text =
                    "${NumberFormatUtils.formatFloat(selectedOvertime!!.time, 0.5f)}小时"
            } else {
                view.layoutParams.width =
                    findViewByIdCached(R.id.tvOne)!!.layoutParams.width
                view.setBackgroundResource(backgroundGray)

                daysOptionsView.findViewById<TextView>(R.id.tvWorkOvertimeDynamic)
                    .setTextColor(normalColor)
                daysOptionsView.findViewById<RelativeLayout>(R.id.rlSelectClose).hide()
                daysOptionsView.findViewById<ImageView>(R.id.ivOvertimeDynamicTag).show()
                daysOptionsView.findViewById<TextView>(R.id.tvWorkOvertimeDynamic)
                    .text = "0小时"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showOvertimeDialog() {
        // Passes the current overtime and the current work time and unit to the dialog. The first
        // callback stores the chosen value and forces its unit to hours. The second callback
        // redraws the label and the chip from that stored value.
        WorkDurationDialog.Launcher.show(
            requireActivity().supportFragmentManager,
            selectedOvertime,
            selectedWorkTime?.time,
            selectedWorkTime?.unit,
            { day ->
                selectedOvertime = day
                selectedOvertime?.unit = "小时"
            },
            {
                daysOptionsView.findViewById<TextView>(R.id.tvWorkOvertimeDynamic).text =
                    "${NumberFormatUtils.formatFloat(selectedOvertime!!.time, 0.5f)}小时"
                updateOvertimeView(findViewByIdCached(R.id.llOvertimeDynamic))
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showDynamicTimeDialog() {
        // The dialog is pre-filled only when the current work time is already in hours. Day-based
        // choices open it empty.
        val hour = if (selectedWorkTime?.unit == "小时") selectedWorkTime else null

        WorkDurationDialog.Launcher.show(
            requireActivity().supportFragmentManager,
            hour,
            { it ->
                selectedWorkTime = it
                selectedWorkTime?.unit = "小时"
                daysOptionsView.findViewById<TextView>(R.id.tvDynamicTime).text =
                    "${NumberFormatUtils.formatFloat(selectedWorkTime!!.time, 0.5f)}小时"
                updateDayButtons(findViewByIdCached(R.id.llDynamicTime))
            })
    }

    /**
     * Example: tvHalf plus 2 hours of overtime gives daysString "0.5", hourString null and an
     * overtime string formatted from 2f. That is sent as workId "2", "0.5", "0" and the overtime
     * string. Rest has an empty unit, so days and hours both fall back to "0".
     */
    override fun saveRecord() {
        var daysString: String? = null
        var fractionDayString: String? = null
        var hourString: String? = null

        selectedWorkTime?.let { date ->
            when (date.unit) {
                "工" -> daysString = date.time.toString()
                "小时" -> hourString = NumberFormatUtils.formatFloat(date.time, 0.5f)
            }
        }
        selectedOvertime?.let { ot ->
            if (ot.time > 0) fractionDayString = NumberFormatUtils.formatFloat(ot.time, 0.5f)
        }
        // Keyboard-entered days are reported with "1". Buttons, hours and rest are reported with
        // "2".
        val workId = if (isDayInputMode) "1" else "2"
        viewModel.recordWorkDays(
            workId,
            daysString ?: "0",
            hourString ?: "0",
            fractionDayString ?: "0"
        )
    }

    override fun onViewInit() {
        super.onViewInit()
        // When the host activity's page index equals this fragment's role of 1, the save button is
        // clicked programmatically.
        getWorkAndAccountActivity()?.pageIndexLiveData?.observe(this) {
            if (role == it) findViewByIdCached(R.id.tvSave)?.performClick()
        }
    }

    /**
     * After a save, the fragment shows the notice, moves to the bill page and clears the contacts.
     * Clicking tvOne resets work to one day and unhighlights the other buttons. The view model
     * reloads its data. The final overtime reset has an empty unit and is applied before
     * updateOvertimeView, so the chip ends up grey at "0小时".
     */
    override fun onRecordFinished() =
        run {
            viewModel.showIfNotEmpty("记工成功")
            (findViewByIdCached(R.id.vpGroupRec) as ViewPager?)?.setCurrentItem(1, true)
            selectedContacts.clear()
            daysOptionsView.findViewById<TextView>(R.id.tvOne).performClick()
            daysOptionsView.findViewById<TextView>(R.id.tvWorkOvertimeDynamic).text = "0小时"
            daysOptionsView.findViewById<ImageView>(R.id.ivOvertimeDynamicTag)
                .setImageResource(R.mipmap.workandaccount_ic_select_black)
            selectedOvertime = SelectTimeInfo(0f)
            viewModel.getDaysBusiness()
            viewModel.setSelectedContacts(null)
            super.onRecordFinished()
            daysOptionsView.findViewById<RelativeLayout>(R.id.rlUploadImage).show()
            daysOptionsView.findViewById<ImageView>(R.id.ivUploadImageClose).hide()
            selectedOvertime = SelectTimeInfo(0f, "")
            updateOvertimeView(findViewByIdCached(R.id.llOvertimeDynamic))
        }

    override val isWatermarkCamera: Boolean
        get() = true

    /**
     * Compared with the activity's page index in onViewInit to decide whether this fragment saves.
     */
    override val role: Int
        get() = 1


    override val itemsView: WorkAndAccountItemsView
        get() = daysOptionsView.findViewById(R.id.itemsViewWork)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled contact screen or another request code leaves the contact list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == selectWorkersRequestCode) {
            viewModel.getNoteContactList()
        }
    }

    override fun onClick(v: View?) {
        // The base class handles the click first, and then the ids below update this fragment's
        // own state.
        super.onClick(v)
        when (v?.id) {
            R.id.tvOne -> {
                selectedWorkTime = SelectTimeInfo(1f, "工")
                updateDayButtons(v)
            }
            R.id.tvHalf -> {
                selectedWorkTime = SelectTimeInfo(0.5f, "工")
                updateDayButtons(v)
            }
            R.id.llInputDian -> {
                // keyBordDialog is null until setupInputDialog runs in onViewCreated, so nothing
                // opens before then.
                fragmentManager?.let {
                    keyBordDialog?.show(it, "")
                }
            }
            R.id.llDynamicTime -> {
                showDynamicTimeDialog()
            }
            R.id.tvRest -> {
                // Rest is stored as zero with an empty unit, which saveRecord reports as zero days
                // and zero hours.
                selectedWorkTime = SelectTimeInfo(0f, "")
                updateDayButtons(v)
            }
            R.id.llOvertimeDynamic -> {
                showOvertimeDialog()
            }
        }
    }

    override fun onDestroy() {
        // Drops the stored value under "key_last_kb_input3" before the fragment is destroyed.
        KVUtil.getInstance().remove("key_last_kb_input3")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupViews installs the pager pages before listeners are attached to
        // their children. setupInputDialog must run before llInputDian can open the keyboard.
        setupViews()
        setupClickListeners()
        setupInputDialog()
        viewModel.getNoteContactList()
        viewModel.getDaysBusiness()
        loadDefaultImage()
        GlobalLiveData.wageRuleStatus.observe(viewLifecycleOwner) {
            // Wage-rule changes for other notes are ignored. A change for this note refreshes the
            // auto-wage UI and reloads contacts and day data.
            if (viewModel.workAndAccountId == it.noteId) {
                refreshAutoWageUi()
                viewModel.getNoteContactList()
                viewModel.getDaysBusiness()
            }
        }
    }

    /**
     * Clears the cached views.
     */
    fun clearViewCache() {
        // The next findViewByIdCached call then searches the view tree again.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped here and not reused
        // by a later view.
        clearViewCache()
    }

    /**
     * Looks up a view in the fragment's root view, caching the result.
     */
    fun findViewByIdCached(id: Int): View? { return (viewCache ?: HashMap<Int, View?>()
        .also { viewCache = it })[id]
        ?: (view ?: return null).findViewById<View>(id).also {
            // A null result is stored as well. Because a stored null also reads back as null, the
            // next call searches the tree again, so missing views are retried rather than
            // remembered.
            viewCache!![id] = it
        }
    }
}

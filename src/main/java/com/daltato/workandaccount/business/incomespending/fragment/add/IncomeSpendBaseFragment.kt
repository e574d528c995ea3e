/*
 * Builds the shared form for adding an income or spending record; each subclass supplies `type`,
 * `submitRecord` and `onRecordSuccess`. `onViewCreated` reads the arguments, starts the view-model
 * loads and wires the views. `onViewInit` registers the observers that fill the category grid, the
 * project, leader, unit and sub-option rows and the image grid, restoring earlier choices from
 * `storage` under keys built from the user id or note id and `type`. Taps pass through a debounced
 * `onClick` or tag listeners into dialogs and pickers, which report back through callbacks and
 * `onActivityResult`, and `pendingClicks` lets dismiss callbacks collapse a row opened from a tag
 * when nothing was chosen. Picked or captured images go through `urlLiveData` into the grid and
 * are uploaded, and on save only fully uploaded paths go into `viewModel.ossPaths` before
 * `submitRecord`.
 */
package com.daltato.workandaccount.business.incomespending.fragment.add

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import com.daltato.common.UserDataModel
import com.daltato.common.text.isNotNullOrEmpty
import com.daltato.router.core.ActivityNavigator
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.scafold.utils.DimensionUtils
import com.daltato.scafold.utils.KeyboardUtils
import com.daltato.utils.DataTransUtils
import com.daltato.utils.TextColorUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.image.PictureFileUtils
import com.daltato.widget.BaseGridViewAdapter
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppFragment
import com.daltato.workandaccount.business.calendar.ui.dialog.BottomCalendarDialogFragment
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.business.exp.ui.activity.PresentExpFinishActivity
import com.daltato.workandaccount.business.exp.ui.activity.PresentExpFinishExceptionActivity
import com.daltato.workandaccount.business.incomespending.activity.IncomeAndSpendActivity
import com.daltato.workandaccount.business.incomespending.adapter.GridViewClassifyAdapter
import com.daltato.workandaccount.business.launch.vm.WaaHomeEntryViewModel
import com.daltato.workandaccount.business.oss.vm.OssViewModel
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.WorkUnitDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyChangeEvent
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyUpdateEvent
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.EditClassifyDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.SelectIncomeClassifyDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.project.SelectProjectDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.SelectDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectWorkUnitInfo
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SubOptionInfo
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.utils.PictureSelectHelper
import com.daltato.workandaccount.component.StatusCodes
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.calendar.widget.date.entity.CalendarEntity
import com.daltato.workandaccount.widget.dialog.GalleryOrCameraDialog
import com.daltato.workandaccount.widget.filter.DecimalInputFilter
import com.daltato.workandaccount.widget.grid.ContentGridView
import com.daltato.workandaccount.widget.grid.ProgressImageAdapter
import com.daltato.workandaccount.widget.grid.ProgressImageEntity
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Listens to its own item-row clicks (`onClick`) and to visibility changes of the rows in
 * `itemsView`, which move the matching tag in and out of view.
 */
abstract class IncomeSpendBaseFragment : WaaAppFragment(), View.OnClickListener,
    WorkAndAccountItemsView.OnItemsVisibleChangeListener {
    /**
     * Both view models are created by calling their constructors lazily, so each fragment instance
     * holds its own pair.
     */
    protected val viewModel: WorkAndAccountViewModel by lazy { WorkAndAccountViewModel() }
    protected val homeEntryViewModel: WaaHomeEntryViewModel by lazy { WaaHomeEntryViewModel() }

    /**
     * Set either by the unit observer (saved unit or first in list) or by `WorkUnitDialog`; stays
     * null until one of them runs.
     */
    protected var selectedUnit: SelectWorkUnitInfo? = null
    /**
     * Set by the sub-option observer only when a saved id matches, or by `SelectDialog`; there is
     * no fallback to a first entry.
     */
    protected var selectedSubOption: SubOptionInfo? = null
    /**
     * Recomputed on every click that passes the debounce: true only when the tap came from
     * `tvSaveAndRetry`.
     */
    private var isRetry = false
    /**
     * Fragment-side copy handed to `SelectIncomeClassifyDialog`; the grid click and observers
     * update `viewModel.selectedClassify` instead, and only `showClassifyDialog` writes both.
     */
    protected var selectedClassify: ClassifyEntity? = null
    /**
     * True once the last saved project is found in the loaded list with a status other than "1";
     * while true, `onItemsVisibleChange` keeps `projectTag` hidden. Closing the project row sets
     * it back to false.
     */
    var projectFixed: Boolean = false
    /**
     * Absolute path of the file the camera writes to; set before the camera starts and read in
     * `onActivityResult` to compress the shot.
     */
    private var imagePath: String? = null
    /**
     * Time of the last click accepted by `onClick`, used for its one-second debounce.
     */
    private var lastClickTime = 0L
    /**
     * Storage keys for last choices per note and page type. Being lazy, each key captures
     * `viewModel.workAndAccountId` at its first read, so a later project change does not alter the
     * key.
     */
    private val leaderKey: String by lazy { "${viewModel.workAndAccountId}_${type}_last_leader" }
    private val unitKey: String by lazy { "${viewModel.workAndAccountId}_${type}_last_unit" }
    private val categoryKey: String by lazy { "${viewModel.workAndAccountId}_${type}_last_category" }
    private val subOptionKey: String by lazy { "${viewModel.workAndAccountId}_${type}_last_sub_opt" }

    /**
     * Request codes passed to the contact pickers, the picture selector and the camera intent, and
     * compared in `onActivityResult`.
     */
    private val REQUEST_WORKER = 1
    private val REQUEST_LEADER = 2
    private val REQUEST_PICK_IMAGE = 3
    private val REQUEST_CAMERA = 4

    /**
     * -1 means no month shown yet; `showCalendar` then uses the current year and the 1-based
     * month, and `onCalendarRangePicked` overwrites both so the calendar reopens on the month last
     * left.
     */
    protected var initYear: Int = -1
    protected var initMonth: Int = -1

    /**
     * Tags are built lazily so `createTagView` gets the fragment's context at first use; `dateTag`
     * starts with today's date text.
     */
    protected val workerTag: TextView by lazy { createTagView("工友") }
    protected val dateTag: TextView by lazy { createTagView(todayString()) }
    private val overtimeTag: TextView by lazy { createTagView("加班时长") }
    protected val categoryTag: TextView by lazy { createTagView("分类") }
    protected val projectTag: TextView by lazy { createTagView("项目") }
    protected val subOptionTag: TextView by lazy { createTagView("分项") }
    protected val uploadTag: TextView by lazy { createTagView("上传照片") }

    /**
     * key为条目view的id，value表示是否由标签点击触发展开
     */
    protected val pendingClicks: MutableMap<Int, Boolean> = LinkedHashMap()

    /**
     * 图片
     *
     */
    protected val gridImageAdapter: ProgressImageAdapter by lazy { ProgressImageAdapter(ArrayList()) }

    /**
     * 分类适配器
     *
     */
    private val classifyAdapter = GridViewClassifyAdapter()

    /**
     * Lets the category observer restore the stored category only once; it turns false after the
     * first attempt, even when nothing was stored, so later reloads keep the current choice or
     * fall back to the first item.
     */
    var classifyAutoSelect = true

    /**
     * 获取页面类型
     *
     */
    abstract val type: Int

    /**
     * 条目关闭按钮点击
     */
    @CallSuper
    protected open fun onCloseClick(view: View) {
        // Subclasses must call through (`@CallSuper`) so these rows still close. Closing the
        // project also clears the note and its text, and then closes the worker row, since workers
        // can only be chosen with a project.
        when (view.id) {
            R.id.ivCategoryClose -> itemsView.showCategory(false)

            R.id.ivProjectClose -> {
                projectFixed = false
                itemsView.showProject(false)
                viewModel.recordNote = null
                requireView().findViewById<TextView>(R.id.tvProject).text =
                    ""
                // Simulates a tap on the worker close button so the worker row closes together
                // with the project.
                requireView().findViewById<ImageView>(R.id.ivWorkerClose).performClick()
            }

            R.id.ivWorkerClose -> itemsView.showWorker(false)

            R.id.ivUploadImageClose -> {
                itemsView.showUploadImage(false)
            }
        }
    }

    @CallSuper
    override fun onViewInit() {
        super.onViewInit()
        // Restores the project saved after the last successful record for this user and type. It
        // matches by id and skips status "1"; on a match it fixes the project, shows its row and
        // switches `workAndAccountId` to its id.
        homeEntryViewModel.recordNoteList.observe(this) { projectList: List<RecordNoteEntity>? ->
            val lastProject = storage.getParcelable(
                "key_last_select_project_${UserDataModel.getInstance().uid}_${type}",
                RecordNoteEntity::class.java, null)
            if (lastProject != null && null != projectList) {
                for (item in projectList) {
                    if (lastProject.id == item.id && item.status != "1") {
                        projectFixed = true
                        requireView().findViewById<RelativeLayout>(R.id.rlProject).visibility = View.VISIBLE
                        projectTag.visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rlProject).findViewById<TextView>(R.id.tvProject).text = item.name
                        viewModel.workAndAccountId = item.id
                        viewModel.recordNote = item
                    }
                }
            }
        }
        // `list!!` throws if the category list is null. The stored category is read only while
        // nothing is selected and `classifyAutoSelect` is still true.
        viewModel.classifiesLiveData.observe(this) { list ->
            val categories = list!!
            if (viewModel.selectedClassify == null && classifyAutoSelect) {
                viewModel.selectedClassify =
                    storage.getParcelable(
                        "key_last_select_classify_${UserDataModel.getInstance().uid}_${type}",
                        ClassifyEntity::class.java, null)
                classifyAutoSelect = false
            }
            for (entity in categories) {
                // A category matches by `id` (ignoring "0") or by `fix_id` (ignoring 0). For
                // example, a stored entry with id "0" and fix_id 3 marks the loaded entry whose
                // fix_id is 3.
                if (viewModel.selectedClassify != null &&
                    (viewModel.selectedClassify?.id ?: "0") != "0" &&
                    viewModel.selectedClassify?.id == entity.id
                ) {
                    entity.isSelect = true
                }
                if (viewModel.selectedClassify != null &&
                    (viewModel.selectedClassify?.fix_id ?: 0) != 0 &&
                    viewModel.selectedClassify?.fix_id == entity.fix_id
                ) {
                    entity.isSelect = true
                }
            }
            var anySelect = false
            for (item in categories) {
                if (item.isSelect) {
                    anySelect = true
                }
            }
            // With no match the first category becomes the selection; an empty list would throw
            // here on `categories[0]`.
            if (!anySelect) {
                categories[0].isSelect = true
                viewModel.selectedClassify = categories[0]
            }

            // Up to 10 items fit a vertical 5-column grid of two rows, so `rlClassify` is hidden.
            // With more, a 2-row horizontal grid scrolls and `rlClassify` is shown; for 12 items
            // that gives 6 columns.
            if (categories.size <= 10) {
                classifyAdapter.setHorizontal(false)
                requireView().findViewById<RecyclerView>(R.id.rcClassify).layoutManager =
                    GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false)
                requireView().findViewById<RelativeLayout>(R.id.rlClassify).visibility =
                    View.GONE
            } else {
                classifyAdapter.setHorizontal(true)
                requireView().findViewById<RecyclerView>(R.id.rcClassify).layoutManager =
                    GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
                requireView().findViewById<RelativeLayout>(R.id.rlClassify).visibility =
                    View.VISIBLE
            }
            classifyAdapter.setNewData(categories)
        }
        // Types 5 and 8 show a success message and other types show none. The chosen project is
        // then saved for this user and type, or the saved one is removed when no project is set,
        // before the subclass hook runs.
        viewModel.recordSuccessLiveData.observe(this) {
            val successMessage = when (type) {
                5 -> {
                    "记支出成功"
                }

                8 -> {
                    "记收入成功"
                }

                else -> {
                    null
                }
            }
            successMessage?.run {
                viewModel.showIfNotEmpty(successMessage)
            }
            if (viewModel.recordNote == null) {
                storage.remove("key_last_select_project_${UserDataModel.getInstance().uid}_${type}")
            } else {
                storage.putParcelable(
                    "key_last_select_project_${UserDataModel.getInstance().uid}_${type}",
                    viewModel.recordNote!!)
            }
            onRecordSuccess()
        }
        // Each path fills the trailing empty entry, and a new empty entry is appended while the
        // list has fewer than 9. For example, [img1, empty] becomes [img1, img2, empty]. When the
        // last entry already has a path, the list stays as it is.
        viewModel.urlLiveData.observe(this) { imagePath ->
            val list = gridImageAdapter.list
            if (list.isEmpty()) {
                list.add(ProgressImageEntity())
            }
            if (list.last().loadPath.isEmpty()) {
                list.last().loadPath = imagePath
                if (list.size < 9) {
                    list.add(ProgressImageEntity())
                }
            }
            //开始上传
            viewModel.uploadFile(imagePath, imagePath)
        }
        // Only an `EditText` with focus is handled. `bottomSpace` is the distance from its top to
        // the screen bottom. With a 2000 px screen, a field at 1500 and an 800 px keyboard,
        // bottomSpace is 500, so the content moves up 800 - 500 + 100 = 400 px. The keyboard
        // listener in `setupViews` moves it back.
        parentActivity?.heightLiveData?.observe(this) { keyboardHeight: Int ->
            //为了弹起时，控件不被被键盘遮住
            parentActivity?.currentFocus?.let {
                if (it !is EditText) return@observe
                val currentFocus = IntArray(2)
                it.getLocationOnScreen(currentFocus)
                val bottomSpace = DensityUtil.getScreenHeight(requireContext()) - currentFocus[1]
                if (bottomSpace < keyboardHeight) {
                    val move = (keyboardHeight - bottomSpace + 100).toFloat()
                    view?.findViewById<LinearLayout>(R.id.llMainContentIncome)?.animate()
                        ?.translationY(-move)?.start()
                }
            }
        }
        // Restores the saved leader by `primaryId`: shows the leader row, hides the worker tag and
        // keeps a fresh single-entry list with just id and name.
        viewModel.contactsLiveData.observe(this) { list: List<ContactEntity>? ->
            val select = storage.getString(leaderKey, "")
            if ((list != null) && list.isNotEmpty()) {
                for (entity in list) {
                    if (entity.primaryId == select) {
                        requireView().findViewById<RelativeLayout>(R.id.rlLeader).show()
                        requireView().findViewById<TextView>(R.id.tvLeaderContent).text = entity.name
                        workerTag.hide()
                        viewModel.selectedContacts = mutableListOf(ContactEntity(entity.primaryId, entity.name))
                    }
                }
            }
        }
        // Restores the saved unit by id, or falls back to the first unit. A null or empty list
        // leaves `selectedUnit` and the text unchanged.
        viewModel.workUnitsLiveData.observe(this) { models: List<SelectWorkUnitInfo>? ->
            val select = storage.getString(unitKey, "")
            var has = false
            if (models != null && models.isNotEmpty()) {
                for (item in models) {
                    if (item.id == select) {
                        requireView().findViewById<TextView>(R.id.tvUnitContent).text = item.name
                        selectedUnit = SelectWorkUnitInfo(item.id, item.name)
                        has = true
                    }
                }
                if (!has){
                    val firstItem = models.first()
                    requireView().findViewById<TextView>(R.id.tvUnitContent).text = firstItem.name
                    selectedUnit = SelectWorkUnitInfo(firstItem.id, firstItem.name)
                }
            }
        }
        // Restores the saved sub-option only when its id is found; otherwise the row stays as it
        // was.
        viewModel.subOptionsLiveData.observe(this) { subOptions: List<SubOptionInfo>? ->
            val select = storage.getString(subOptionKey, "")
            if (subOptions != null && subOptions.isNotEmpty()) {
                for (item in subOptions) {
                    if (item.id == select) {
                        requireView().findViewById<RelativeLayout>(R.id.rlSuOption).show()
                        requireView().findViewById<TextView>(R.id.tvSuOptionContent).text = item.name
                        subOptionTag.hide()
                        selectedSubOption = SubOptionInfo(item.id, item.name)
                    }
                }
            }
        }
        // Result 0 opens the finish screen with the earned points and 301 opens the exception
        // screen with the message. Both hide the tip icon, and any other code does nothing.
        viewModel.recordResult.observe(this) { recordResult ->
            when (recordResult.result) {
                0 -> {
                    PresentExpFinishActivity.start(requireActivity(), 1, 0, 0, recordResult.integral)
                    requireView().findViewById<ImageView>(R.id.ivPresentExpTipSpend).hide()
                }
                301 -> {
                    PresentExpFinishExceptionActivity.start(requireActivity(), 1, 0, 0, "${recordResult.msg}")
                    requireView().findViewById<ImageView>(R.id.ivPresentExpTipSpend).hide()
                }
            }
        }
        // Callbacks find images by `loadPath` equal to the token. Success sets progress 100 with
        // the remote path, progress clears the path, and failure flags an error with progress 0.
        // Only entries with a non-empty `ossPath` are sent on save, so images still uploading or
        // failed are left out.
        viewModel.setListener(object : OssViewModel.UploadCallback {
            override fun onUploadSuccess(
                uploadToken: String,
                ossPath: String
            ) {
                gridImageAdapter.list?.forEach {
                    if (it.loadPath == uploadToken) {
                        it.ossPath = ossPath
                        it.progress = 100
                        it.isError = false
                    }
                }
                gridImageAdapter.notifyDataSetChanged()
            }

            override fun onUploadProgress(
                uploadToken: String,
                progress: Int
            ) {
                gridImageAdapter.list?.forEach {
                    if (it.loadPath == uploadToken) {
                        it.ossPath = ""
                        it.progress = progress
                        it.isError = false
                    }
                }
                gridImageAdapter.notifyDataSetChanged()
            }

            override fun onFailure(uploadToken: String, msg: String) {
                gridImageAdapter.list?.forEach {
                    if (it.loadPath == uploadToken) {
                        it.progress = 0
                        it.ossPath = ""
                        it.isError = true
                    }
                }
                gridImageAdapter.notifyDataSetChanged()
            }

            override fun onUploadCancel(uploadToken: String) {
            }
        })
    }

    /**
     * Called after the success message and project persistence in the `recordSuccessLiveData`
     * observer.
     */
    abstract fun onRecordSuccess()

    /**
     * Receives the month the calendar was showing. With no days chosen, it collapses the date row
     * only if a tag opened it. One day shows a formatted date, and several show a count whose
     * digits are coloured.
     */
    private val onCalendarRangePicked = { year: Int, month: Int ->
        initYear = year
        initMonth = month
        if (viewModel.selectedCalendarDays.isNullOrEmpty()) {
            if (pendingClicks[requireView().findViewById<RelativeLayout>(R.id.rlDate).id] == true) {
                pendingClicks[requireView().findViewById<RelativeLayout>(R.id.rlDate).id] = false
                itemsView.showDate(false, false)
            }
        } else {
            if (viewModel.selectedCalendarDays!!.size == 1) {
                val date = viewModel.selectedCalendarDays!!.first()
                val dateStr = DateUtils.formatDateChinese(
                    date.year, date.month, date.day
                )
                requireView().findViewById<TextView>(R.id.tvDateContent).text = dateStr
                dateTag.text = dateStr
            } else {
                // The three-character prefix fills indices 0–2, so the digits start at 3. For 12
                // days the coloured span is 3 to 5.
                val dateStr = SpannableString("共选择${viewModel.selectedCalendarDays?.size ?: 0}天")
                TextColorUtils.setForegroundColor(dateStr,
                    Color.parseColor("#6B9D00"), 3, viewModel.selectedCalendarDays!!.size.toString().length + 3)
                requireView().findViewById<TextView>(R.id.tvDateContent).setText(
                    dateStr, TextView.BufferType.SPANNABLE)
                dateTag.text = dateStr.toString()
            }
        }
    }

    /**
     * `single` picks one-day or multi-day mode. Earlier days are passed in only when no day came
     * from the `filterDate` argument. Picking clears that argument day, so `selectedCalendarDays`
     * becomes the only source.
     */
    protected fun showCalendar(single: Boolean) {
        if (initYear < 0 && initMonth < 0) {
            Calendar.getInstance().apply {
                initYear = get(Calendar.YEAR)
                initMonth = get(Calendar.MONTH) + 1
            }
        }
        if (single) {
            BottomCalendarDialogFragment.showSingleSelect(
                requireActivity().supportFragmentManager,
                initYear,
                initMonth,
                if (viewModel.selectedCalendarDay == null) {
                    viewModel.selectedCalendarDays
                } else {
                    null
                },
                viewModel.workAndAccountId,
                {
                    viewModel.selectedCalendarDay = null
                    viewModel.selectedCalendarDays = listOf(it)
                },
                onCalendarRangePicked)
        } else {
            BottomCalendarDialogFragment.showMultiSelect(
                requireActivity().supportFragmentManager,
                initYear,
                initMonth,
                if (viewModel.selectedCalendarDay == null) {
                    viewModel.selectedCalendarDays
                } else {
                    null
                },
                viewModel.workAndAccountId,
                {
                    viewModel.selectedCalendarDay = null
                    viewModel.selectedCalendarDays = it
                },
                onCalendarRangePicked)
        }
    }

    /**
     * Binds the shared layout with `viewModel` as the `vm` variable.
     */
    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.fragment_base_income_spend,
            BR.vm, viewModel)
    }

    /**
     * 创建标签视图
     *
     */
    private fun createTagView(text: String): TextView {
        // Builds a wrap-content tag for a `FlexboxLayout`, in 13sp primary-coloured text on the
        // tag background shape.
        return TextView(context).apply {
            layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            this.text = text
            textSize = 13f
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            setBackgroundResource(R.drawable.workandaccount_shape_text_tag)
        }
    }

    @CallSuper
    override fun onClick(v: View?) {
        if (abs(System.currentTimeMillis() - lastClickTime) < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        isRetry = v != null && v.id == R.id.tvSaveAndRetry
        when (v?.id) {
            R.id.rlDate -> {
                // Multi-day selection applies only when `workType` is 2 and the type counts as
                // active; every other case selects a single day.
                if (viewModel.workType == 2 && StatusCodes.isActiveCode(
                        type)
                ) {
                    showCalendar(false)
                } else {
                    showCalendar(true)
                }
            }

            R.id.rlWorker -> {
                openWorkerContacts()
            }

            R.id.rlLeader -> {
                openLeaderContacts()
            }

            R.id.rlCategory -> {
                showClassifyDialog()
            }

            R.id.rlProject -> {
                showProjectDialog()
            }

            R.id.rlSuOption -> {
                showSubOptionDialog()
            }

            R.id.rlUnit -> {
                showWorkUnitDialog()
            }

            R.id.tvSave, R.id.tvSaveAndRetry -> {
                // Rebuilds the uploaded-path list from the grid on every save so removed or failed
                // images are not carried over.
                viewModel.ossPaths.clear()
                gridImageAdapter.list.forEach {
                    if (it.ossPath.isNotEmpty()) {
                        viewModel.ossPaths.add(it.ossPath)
                    }
                }
                submitRecord()
            }
        }
    }

    abstract fun submitRecord()

    /**
     * Pairs with the registration in `onViewCreated`.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClassifyUpdateEvent) {
        viewModel.selectedClassify = event.info
        viewModel.getIncomeCategoryList(type)
    }

    /**
     * Shows or hides the tip icon on every resume, so it follows the current `PresentExpUtil`
     * state.
     */
    override fun onResume() {
        super.onResume()
        if (PresentExpUtil.isShowTip()) {
            requireView().findViewById<ImageView>(R.id.ivPresentExpTipSpend).show()
        } else {
            requireView().findViewById<ImageView>(R.id.ivPresentExpTipSpend).hide()
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setContext(requireContext())
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel.workType = arguments?.getInt("type") ?: 2
        viewModel.workAndAccountId = arguments?.getString("noteId") ?: ""
        val filterDate = arguments?.getString("filterDate")
        if (!filterDate.isNullOrEmpty()) {
            val seconds = DateUtils.parseToEpochSeconds(filterDate)
            viewModel.selectedCalendarDay =
                CalendarEntity(
                    DateUtils.getYearFromEpoch(seconds),
                    DateUtils.getMonthFromEpoch(seconds),
                    DateUtils.getDayOfMonthFromEpoch(seconds))
            // Must run before `setupViews`, which copies `dateTag`'s text into the date row.
            dateTag.text = DateUtils.formatEpochWithPattern(seconds, "yyyy年MM月dd日")
        }
        if (type == 2) {
            viewModel.getUnitList()
            viewModel.getSubOptionList()
        }
        viewModel.getIncomeCategoryList(type)
        setupViews()
        setupListeners()
        setupClassifyList()
        homeEntryViewModel.getRecordNoteListIncome()
    }

    /**
     * Tags show only while their row is hidden. Opening a project, worker or upload row starts its
     * picker, and closing one clears its data. The category row forwards a click on every change,
     * in either direction.
     */
    override fun onItemsVisibleChange(view: View, visible: Boolean) {
        val state = if (visible) View.GONE else View.VISIBLE
        when (view.id) {
            R.id.rlCategory -> view.performClick()

            R.id.rlProject -> {
                // A project restored from storage keeps its tag hidden, and its data is not
                // cleared here.
                if (projectFixed) {
                    projectTag.visibility = View.GONE
                } else {
                    projectTag.visibility = state
                    if (visible) {
                        view.performClick()
                    } else {
                        viewModel.recordNote = null
                        requireView().findViewById<TextView>(R.id.tvProject).text = ""
                    }
                }
            }

            R.id.rlWorker -> {
                workerTag.visibility = state
                if (visible) {
                    view.performClick()
                } else {
                    viewModel.selectedContacts = null
                    view.findViewById<TextView>(R.id.tvWorkerContent).text = ""
                }
            }

            R.id.rlUploadImage -> {
                uploadTag.visibility = state
                if (visible) {
                    // If the picker dialog reports the third action, the upload row is closed
                    // again through its close button.
                    showGalleryOrCameraDialog {
                        requireView().findViewById<ImageView>(R.id.ivUploadImageClose)
                            .performClick()
                    }
                } else {
                    resetImageList()
                }
            }
        }
    }

    /**
     * 统一布局
     *
     */
    private fun setupViews() {
        // Only the date, project and upload tags are placed in the flex box here. The date row is
        // always shown with its close button hidden, so a date is always present, and its tag
        // stays hidden.
        requireView().findViewById<TextView>(R.id.tvDateContent).text = dateTag.text
        requireView().findViewById<FlexboxLayout>(R.id.flexDebt).apply {
            addView(dateTag)
            addView(projectTag)
            addView(uploadTag)
        }
        setupImageGrid(requireView().findViewById<ContentGridView>(R.id.gvImage))
        requireView().findViewById<RelativeLayout>(R.id.rlDate).show()
        requireView().findViewById<ImageView>(R.id.ivDateClose).hide()
        dateTag.hide()

        // 键盘收起时清除焦点并复位内容区域
        KeyboardUtils.registerKeyboardListener(requireActivity(), object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardChanged(isShow: Boolean, keyboardHeight: Int) {
                if (!isShow) {
                    parentActivity?.let {
                        val currFocus = it.currentFocus
                        if (currFocus != null) currFocus.clearFocus()
                    }
                    view?.findViewById<LinearLayout>(R.id.llMainContentIncome)
                        ?.animate()
                        ?.translationY(0f)?.start()
                }
            }
        })
    }

    /**
     * 标签、输入框及条目的点击事件
     */
    private fun setupListeners() {
        // Tag listeners note in `pendingClicks` that a row was opened from a tag, so an empty
        // dismiss can collapse it again. The amount field gets a decimal filter and a 1.5dp
        // primary underline while focused, 1dp grey otherwise.
        requireView().findViewById<TextView>(R.id.tvClassifyAdd).onClick {
            EditClassifyDialog.showAddDialog(activity?.supportFragmentManager,
                classifyAdapter.data,
                if (type == 8) "1" else "2")
        }
        requireView().findViewById<TextView>(R.id.tvClassifyDel).onClick {
            requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewIncome).showCategory(false, false)
        }
        dateTag.setOnClickListener {
            pendingClicks[requireView().findViewById<RelativeLayout>(R.id.rlDate).id] = true
            requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewIncome).showDate(true, false)
        }
        // The worker picker needs the project id, so without a project only a toast is shown.
        workerTag.setOnClickListener {
            if (viewModel.recordNote == null) {
                ToastUtils2(context).show("请先选择项目")
            } else {
                requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewIncome).showWorker(true)
            }
        }
        categoryTag.setOnClickListener {
            pendingClicks[requireView().findViewById<RelativeLayout>(R.id.rlCategory).id] = true
            requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewIncome).showCategory(false, false)
        }
        projectTag.setOnClickListener {
            pendingClicks[requireView().findViewById<RelativeLayout>(R.id.rlProject).id] = true
            requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewIncome).showProject(true)
        }
        uploadTag.setOnClickListener {
            requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewIncome).showUploadImage(true)
        }
        val edInputDebt = requireView().findViewById<EditText>(R.id.edInputDebt)
        edInputDebt.addFilter(DecimalInputFilter())
        edInputDebt.setOnFocusChangeListener { _, hasFocus ->
            val inputLine = requireView().findViewById<View>(R.id.vInputLineDebt)
            inputLine.setBackgroundColor(ContextCompat.getColor(requireContext(),
                if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5))
            val layoutParams = inputLine.layoutParams
            layoutParams.height = DensityUtil.dp2px(requireContext(), if (hasFocus) 1.5f else 1.0f)
            inputLine.layoutParams = layoutParams
        }
        // Item clicks reach `onClick` and close buttons reach `onCloseClick`; the remark text is
        // kept in `viewModel.remark` on every change.
        itemsView.setOnItemsClickListener(this)
        itemsView.setOnCloseClickListener {
            if (it != null) {
                onCloseClick(it)
            }
        }
        itemsView.setOnItemsVisibleChangeListener(this)
        itemsView.setOnMarkTextChangeListener {
            viewModel.remark = it.toString()
        }
        requireView().findViewById<TextView>(R.id.tvSaveAndRetry).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSave).setOnClickListener(this)
    }

    /**
     * 当天日期文本
     *
     */
    protected fun todayString(): String {
        // `Calendar.MONTH` is zero-based, hence the +1.
        val c = Calendar.getInstance()
        return DateUtils.formatDateChinese(c[Calendar.YEAR], c[Calendar.MONTH] + 1,
            c[Calendar.DAY_OF_MONTH])
    }

    /**
     * 获取宿主Activity
     *
     */
    protected val parentActivity: IncomeAndSpendActivity?
        get() {
            // `requireActivity` throws when detached and the cast throws for another host type;
            // both cases are caught and give null.
            try {
                return requireActivity() as IncomeAndSpendActivity?
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_IMAGE) {
            PictureSelector.obtainMultipleResult(data).forEach {
                viewModel.urlLiveData.value = it.compressPath
            }
            return
        }
        if (requestCode == REQUEST_WORKER) {
            // The chosen contacts replace the selection even when the list is empty, in which case
            // the worker row is closed. A null result leaves the selection null.
            viewModel.selectedContacts = DataTransUtils.take<List<ContactEntity>>()?.let {
                if (it.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvWorkerContent).text =
                        it.first().name
                } else {
                    //还原原始状态
                    itemsView.showWorker(false)
                }
                it
            }
        }
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            imagePath?.let {
                viewModel.compressFile(it)
            }
            return
        }
        // Any cancelled or failed result clears what `DataTransUtils` is holding.
        if (resultCode != Activity.RESULT_OK) {
            DataTransUtils.put(null)
        }
    }

    /**
     * 分类列表
     */
    private fun setupClassifyList() {
        // Item width fits five items and four gaps with 40dp of side space. On a 1080 px screen at
        // 3x, the gap is 30 px and 40dp is 120 px, so (1080 - 120 - 120) / 5 = 168 px. The
        // category observer later replaces this layout manager.
        val width = DensityUtil.getScreenWidth(requireContext())
        val itemSpacing = DensityUtil.dp2px(requireContext(), 10f)
        val itemWidth = (width - itemSpacing * 4 - DensityUtil.dp2px(
            requireContext(), 40f)) / 5
        requireView().findViewById<RecyclerView>(R.id.rcClassify).apply {
            layoutManager =
                GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        requireView().findViewById<FrameLayout>(R.id.flContainer)?.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        classifyAdapter.bindToRecyclerView(requireView().findViewById(R.id.rcClassify))
        classifyAdapter.setItemWidth(itemWidth)
        classifyAdapter.setItemMarginRight(itemSpacing)
        // Single choice: every flag is cleared, then the tapped item is marked and stored in the
        // view model.
        classifyAdapter.setOnItemClickListener { _, _, position ->
            val model = classifyAdapter.data[position] as ClassifyEntity
            classifyAdapter.data.forEach { it.isSelect = false }
            model.isSelect = true
            viewModel.selectedClassify = model
            classifyAdapter.notifyDataSetChanged()
        }
        // The seek bar is a tenth of the screen wide and 4dp high, and its thumb is half that
        // width. Zero padding and thumb offset let the thumb reach both ends of the track.
        val layerHeight = DimensionUtils.dp2px(requireContext(), 4f)
        requireView().findViewById<SeekBar>(R.id.skClassify)?.let {
            val params = RelativeLayout.LayoutParams((width / 10), layerHeight)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            it.layoutParams = params
        }
        (requireView().findViewById<SeekBar>(R.id.skClassify)?.thumb as GradientDrawable).setSize(
            width / 20, layerHeight)
        (requireView().findViewById<SeekBar>(R.id.skClassify))?.setPadding(0, 0, 0, 0)
        requireView().findViewById<SeekBar>(R.id.skClassify)?.thumbOffset = 0
        requireView().findViewById<RecyclerView>(R.id.rcClassify)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // For example, with a range of 2000, an extent of 1000 and an offset of 500,
                    // max becomes 1000 and progress 500, so the thumb sits halfway.
                    val computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent()
                    val computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange()
                    val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()

                    // The seek range equals the scrollable distance. Progress follows the
                    // current offset, also on callbacks without horizontal movement.
                    view?.findViewById<SeekBar>(R.id.skClassify)
                        ?.max = computeHorizontalScrollRange - computeHorizontalScrollExtent
                    view?.findViewById<SeekBar>(R.id.skClassify)
                        ?.progress =
                        computeHorizontalScrollOffset
                }
            })
    }

    /**
     * 显示分类选择弹框
     *
     */
    private fun showClassifyDialog() {
        // The grid is marked by matching category name, not id, and both the fragment's and the
        // view model's selection are updated.
        SelectIncomeClassifyDialog.show(
            type, activity?.supportFragmentManager,
            entity = selectedClassify,
            itemSelectListener = {
                selectedClassify = it
                classifyAdapter.data.forEach { entity: ClassifyEntity ->
                    entity.isSelect = (entity.name == it?.name)
                }
                viewModel.selectedClassify = selectedClassify
                classifyAdapter.notifyDataSetChanged()
            })
    }

    /**
     * 显示项目选择弹框
     *
     */
    protected fun showProjectDialog() {
        // A null choice collapses the project row. A real choice switches the note id and note,
        // closes the worker row and removes `workerTag` from the flex box. On dismiss with no
        // project, the row collapses only if a tag opened it.
        SelectProjectDialog.show(activity?.supportFragmentManager,
            entity = viewModel.recordNote,
            onProjectSelected = {
                if (it == null) {
                    itemsView.showProject(false)
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.rlProject)
                        .findViewById<TextView>(R.id.tvProject).text = it.name
                    viewModel.workAndAccountId = it.id
                    viewModel.recordNote = it
                    itemsView.showWorker(false)
                    requireView().findViewById<FlexboxLayout>(R.id.flexDebt)
                        .removeView(workerTag)
                }
            },
            onDismissCallback = {
                if (viewModel.recordNote == null) {
                    val v = requireView().findViewById<RelativeLayout>(R.id.rlProject)
                    if (pendingClicks[v.id] == true) {
                        pendingClicks[v.id] = false
                        itemsView.showProject(false)
                    }
                }
            })
    }

    /**
     * 显示分项弹窗
     *
     */
    protected fun showSubOptionDialog() {
        // Choosing sets the sub-option and its text, or empty text for null. On dismiss with
        // nothing chosen, the row collapses only if it was opened from a tag.
        SelectDialog.show(fragmentManager,
            selectedInfo = selectedSubOption,
            selectListener = {
                selectedSubOption = it
                requireView().findViewById<RelativeLayout>(R.id.rlSuOption)
                    .findViewById<TextView>(R.id.tvSuOptionContent).text = it?.name?:""
            },
            dismissListener = {
                if (selectedSubOption == null) {
                    val v = requireView().findViewById<RelativeLayout>(R.id.rlSuOption)
                    if (pendingClicks[v.id] == true) {
                        pendingClicks[v.id] = false
                        itemsView.showSubOption(false)
                    }
                }
            })
    }

    /**
     * 图片上传
     */
    protected fun showGalleryOrCameraDialog(callback: (() -> Unit)? = null) {
        // The chooser appears only when storage and camera permissions are all granted; if any is
        // refused, nothing is shown and `callback` is not called. The third dialog action forwards
        // to `callback`.
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
            .request { allGranted: Boolean, _: List<String>,
                  _: List<String> ->
                if (allGranted) {
                    // 全部授权成功
                    GalleryOrCameraDialog.show(fragmentManager,
                        {
                            pickImages()
                        },
                        {
                            openCamera()
                        },
                        {
                            callback?.invoke()
                        })
                }
            }
    }

    private fun pickImages() {
        // The limit is 9 minus the images already in the grid; with 3 images and the empty cell, 6
        // can still be picked.
        var maxSelectNum = 9
        gridImageAdapter.list?.forEach {
            if (it.loadPath.isNotNullOrEmpty()) {
                maxSelectNum -= 1
            }
        }
        PictureSelectHelper.openPictureSelector(this,
            PictureMimeType.ofImage(),
            maxSelectNum,
            false,
            2,
            REQUEST_PICK_IMAGE)
    }

    /**
     * 选择工友
     *
     */
    private fun openWorkerContacts() {
        // Passes the current project id and a copy of the current selection; the result arrives
        // under `REQUEST_WORKER`.
        ContactListLauncher.startSingleNoteContactChoice(this,
            REQUEST_WORKER,
            viewModel.recordNote?.id,
            "选择工友",
            viewModel.selectedContacts?.toList())
    }

    /**
     * 选择班组长
     *
     */
    protected fun openLeaderContacts() {
        // Opens the contact picker under `REQUEST_LEADER` with a copy of the current selection.
        ContactListLauncher.startSingleContactChoice(this,
            REQUEST_LEADER,
            "选择班组长",
            viewModel.selectedContacts?.toList())
    }

    /**
     * 选择单位
     *
     */
    protected fun showWorkUnitDialog() {
        // The chosen unit replaces `selectedUnit`, and a null choice shows empty text.
        WorkUnitDialog.show(
            requireActivity().supportFragmentManager, selectedUnit
        ) {
            selectedUnit = it
            requireView().findViewById<TextView>(R.id.tvUnitContent).text = selectedUnit?.name?:""
        }
    }

    /**
     * When no app can take the picture, nothing happens. The output file's path is saved before
     * launch so `onActivityResult` can compress it, and any exception shows a message instead.
     */
    private fun openCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                val file = PictureFileUtils.createCameraFile(requireContext(), 1)
                imagePath = file.absolutePath
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    PictureFileUtils.getFileUri(requireContext(), file))
                startActivityForResult(intent, REQUEST_CAMERA)
            }
        } catch (e: Exception) {
            viewModel.showIfNotEmpty("相机打开失败: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 设置图片上传列表样式
     *
     */
    protected fun setupImageGrid(gv: GridView) {
        // Tapping the empty cell opens the chooser, and tapping an image previews all images.
        // Since the empty cell is always last, the tapped position also indexes the preview list.
        gridImageAdapter.setOnItemClickListener(object : BaseGridViewAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                if (gridImageAdapter.getItem(position).loadPath.isEmpty()) {
                    showGalleryOrCameraDialog()
                } else {
                    val list = ArrayList<String>()
                    gridImageAdapter.list.forEach {
                        if (it.loadPath.isNotEmpty()) {
                            list.add(it.loadPath)
                        }
                    }
                    ActivityNavigator.previewImages(requireActivity(), list, position)
                }
            }
        })
        gridImageAdapter.setOnItemChildClickListener(object : BaseGridViewAdapter.OnItemChildClickListener {
            override fun onClick(position: Int, id: Int) {
                // With 9 images and no empty cell, a delete leaves 8, so an empty cell is added
                // back.
                if (id == R.id.imgDel) {
                    gridImageAdapter.list.removeAt(position)
                    val f = gridImageAdapter.list.indexOfFirst {
                        it.loadPath.isEmpty()
                    }
                    if (f == -1) {
                        gridImageAdapter.list.add(ProgressImageEntity())
                    }
                    gridImageAdapter.notifyDataSetChanged()
                }
            }
        })
        gridImageAdapter.bindToGridView(gv)
    }

    /**
     * 清空图片数据
     *
     */
    protected fun resetImageList() {
        // Leaves just one empty "add" cell.
        gridImageAdapter.setNewData(mutableListOf(ProgressImageEntity()))
    }

    /**
     * Looked up on every read, so it needs the view to exist.
     */
    val itemsView: WorkAndAccountItemsView
        get() = requireView().findViewById(R.id.itemsViewIncome)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClassifyChangeEvent) {
        if (event.categoryId == viewModel.selectedClassify?.id) {
            viewModel.selectedClassify = null
        }
        viewModel.getIncomeCategoryList(type)
    }

}

/*
 * Shared base for the record-entry screens: it reads the screen arguments, asks the view model for
 * contacts, units, sub-options, categories and wage detail, and fills each row of the item picker
 * from those lists and from the choices saved after the last successful record. Tapping a row
 * opens its dialog or selector, and each dialog's callback writes the choice into a protected
 * field and the row's text. The photo grid moves local paths through compression and upload, and
 * the progress callbacks keep each grid entry's OSS path up to date. Saving gathers the uploaded
 * OSS paths. It may run a duplicate check before calling the subclass's saveRecord, and on success
 * it saves the current choices under keys built from the record id and role, then calls
 * onRecordFinished.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.daltato.common.text.isNotEmpty
import com.daltato.router.core.ActivityNavigator
import com.daltato.utils.DataTransUtils
import com.daltato.utils.TextColorUtils
import com.daltato.utils.image.PictureFileUtils
import com.daltato.widget.BaseGridViewAdapter
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppFragment
import com.daltato.workandaccount.business.calendar.ui.dialog.BottomCalendarDialogFragment
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.business.exp.ui.activity.PresentExpFinishActivity
import com.daltato.workandaccount.business.exp.ui.activity.PresentExpFinishExceptionActivity
import com.daltato.workandaccount.business.oss.vm.OssViewModel
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkCameraActivity
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.WorkUnitDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.SelectCategoryDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryInfo
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.SelectDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectWorkUnitInfo
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SubOptionInfo
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.component.StatusCodes
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.dao.KeyValueDao
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.utils.PictureSelectHelper
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.widget.date.entity.CalendarEntity
import com.daltato.workandaccount.widget.dialog.GalleryOrCameraDialog
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromFragment
import com.daltato.workandaccount.widget.grid.ProgressImageAdapter
import com.daltato.workandaccount.widget.grid.ProgressImageEntity
import java.util.Calendar
import kotlin.math.abs

/**
 * Subclasses supply the item picker, the role, saveRecord and onRecordFinished. They must chain
 * onViewCreated, onViewInit, onClick and onActivityResult to super, because the observers,
 * argument parsing and click routing live here.
 */
abstract class WorkAndAccountBaseFragment : WaaAppFragment(), View.OnClickListener,
        WorkAndAccountItemsView.OnItemVisibilityChangeListener {

    /**
     * Row picker whose visibility toggles come back through onItemVisibilityChanged and whose
     * checked state the dialog-dismiss callbacks reset.
     */
    abstract val itemsView: WorkAndAccountItemsView

    /** 角色 */
    abstract val role: Int

    /** 是否为保存并继续按钮 */
    private var saveAndRetry = false

    /** 选中的计件单位 */
    protected var selectedWorkUnit: SelectWorkUnitInfo? = null

    /** 选中的分项 */
    protected var selectedSubOption: SubOptionInfo? = null

    /** 选中的分类 */
    protected var selectedCategory: CategoryInfo? = null

    /**
     * Path of the photo file the camera writes into; onActivityResult reads it back to compress
     * the captured image.
     */
    private var cameraImagePath: String? = null

    /**
     * Time of the last accepted click, used by onClick to drop taps that come within 500 ms of it.
     */
    private var lastClickTime = 0L

    /**
     * Created on first use. onViewCreated gives it the context, type and record id before any
     * request is made.
     */
    protected val viewModel by lazy {
        WorkAndAccountViewModel()
    }

    /**
     * Lazy, so the key is built once, on first read. It must not be read before onViewCreated sets
     * workAndAccountId, or it would keep a key built without the record id. Example: record id
     * "42" and role 2 give "42_2_last_leader".
     */
    private val lastLeaderKeyLazy: String by lazy { "${viewModel.workAndAccountId}_${role}_last_leader" }
    private val lastUnitKeyLazy: String by lazy { "${viewModel.workAndAccountId}_${role}_last_unit" }
    private val lastCategoryKeyLazy: String by lazy { "${viewModel.workAndAccountId}_${role}_last_category" }
    private val lastSubOptionKeyLazy: String by lazy { "${viewModel.workAndAccountId}_${role}_last_sub_opt" }

    /** 目标类型：工友 */
    protected val workerType = 1

    /** 目标类型：班组长 */
    protected val leaderType = 2

    /**
     * Request code for the gallery picker; onActivityResult matches it and returns early.
     */
    private val pictureRequestCode = 3

    /**
     * Request code for the system camera intent. The watermark camera uses its own fixed code,
     * 10010, instead.
     */
    private val cameraRequestCode = 4

    /**
     * -1 means no month shown yet. showCalendarDialog then fills in today's year and a 1-based
     * month, and later month changes overwrite both.
     */
    protected var currentYear = -1
    protected var currentMonth = -1

    /**
     * Tag text depends on viewModel.workType, so it must first be read after onViewCreated has set
     * the type.
     */
    protected val leaderOrWorkerLabel: TextView by lazy {
        createTagView(if (viewModel.workType == 2) "班组长" else "工友")
    }

    /**
     * Tag shows today's date as formatted at first access; it does not update if the view stays
     * open past midnight.
     */
    protected val dateLabel: TextView by lazy {
        createTagView(getTodayDateString())
    }

    protected val overtimeLabel: TextView by lazy { createTagView("加班时长") }

    protected val categoryLabel: TextView by lazy {
        createTagView("分类")
    }

    protected val subOptionLabel: TextView by lazy {
        createTagView("分项")
    }

    protected val uploadImageLabel: TextView by lazy {
        createTagView("上传照片")
    }

    /**
     * 当前可见的 view 列表
     */
    protected val viewVisibilityFlags = mutableMapOf<Int, Boolean>()

    /**
     * Starts with one empty entry. An entry with an empty loadPath acts as the add button, and the
     * grid code keeps it at the end of the list.
     */
    protected val gridImageAdapter: ProgressImageAdapter by lazy {
        ProgressImageAdapter(mutableListOf(ProgressImageEntity()))
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: the view model gets its context and the type and record id from the
        // arguments before any load call below needs them. Missing arguments give type 2 and an
        // empty id.
        super.onViewCreated(view, savedInstanceState)
        viewModel.setContext(requireContext())
        viewModel.workType = arguments?.getInt("type") ?: 2
        viewModel.workAndAccountId = arguments?.getString("noteId") ?: ""
        view.findViewById<RelativeLayout>(R.id.rlChooseDate)?.setOnClickListener(this)
        val filterDate = arguments?.getString("filterDate")
        // A filter date, when given, sets the single selected day and the date text. Without one,
        // the text shows today and no day is preselected.
        if (!filterDate.isNullOrEmpty()) {
            // 把flterDate变成时间戳
            val epochSeconds = DateUtils.parseToEpochSeconds(filterDate)
            viewModel.selectedCalendarDay = CalendarEntity(
                    y = DateUtils.getYearFromEpoch(epochSeconds),
                    m = DateUtils.getMonthFromEpoch(epochSeconds),
                    d = DateUtils.getDayOfMonthFromEpoch(epochSeconds)
            )
            view.findViewById<TextView>(R.id.tvDate)?.text = DateUtils.formatEpochWithPattern(
                    epochSeconds,
                    "yyyy年MM月dd日"
            )
        } else {
            view.findViewById<TextView>(R.id.tvDate)?.text = getTodayDateString()
        }
        // Which lists are requested depends on the numbers: contacts only for work type 2, units
        // and sub-options only for role 2, categories only for roles 4 and 5. The matching
        // observers in onViewInit restore the last choices when the lists arrive.
        if (viewModel.workType == 2) {
            viewModel.getContactList()
        }
        if (role == 2) {
            viewModel.getUnitList()
            viewModel.getSubOptionList()
        }
        if (role == 4 || role == 5) {
            viewModel.getCategoryList()
        }
        viewModel.getWageIncomeDetail(viewModel.workAndAccountId ?: "")
    }

    /**
     * The visible flag means the row has just been shown in the picker, so the row's tag label is
     * hidden. Showing a row also clicks it at once to open its selector. Hiding a row clears its
     * choice and its text, so a hidden row never adds a stale value to the record.
     */
    override fun onItemVisibilityChanged(view: View, visible: Boolean) {
        val visibility = if (visible) View.GONE else View.VISIBLE
        when (view.id) {
            R.id.rlLeader -> {
                leaderOrWorkerLabel.visibility = visibility
                if (visible) {
                    view.performClick()
                } else {
                    // Leader and worker rows share viewModel.selectedContacts, so hiding either
                    // row clears the contacts for both.
                    viewModel.selectedContacts = null
                    view.findViewById<TextView>(R.id.tvLeaderContent).text = ""
                }
            }

            R.id.rlWorker -> {
                leaderOrWorkerLabel.visibility = visibility
                if (visible) {
                    view.performClick()
                } else {
                    viewModel.selectedContacts = null
                    view.findViewById<TextView>(R.id.tvWorkerContent).text = ""
                }
            }

            // The date row has no choice to clear when it is hidden; the selected days stay in the
            // view model.
            R.id.rlDate -> {
                dateLabel.visibility = visibility
                if (visible) {
                    view.performClick()
                }
            }

            R.id.rlCategory -> {
                categoryLabel.visibility = visibility
                if (visible) {
                    view.performClick()
                } else {
                    selectedCategory = null
                    requireView().findViewById<TextView>(R.id.tvCategoryContent).text = ""
                }
            }

            R.id.rlSuOption -> {
                subOptionLabel.visibility = visibility
                if (visible) {
                    view.performClick()
                } else {
                    selectedSubOption = null
                    requireView().findViewById<RelativeLayout>(R.id.rlSuOption)
                        .findViewById<TextView>(R.id.tvSuOptionContent).text = ""
                }
            }

            // Showing the photo row goes straight to the permission request and source dialog. The
            // dialog's close action clicks the row's close icon, which hides the row again through
            // the picker.
            R.id.rlUploadImage -> {
                uploadImageLabel.visibility = visibility
                if (visible) {
                    requestGalleryOrCamera {
                        // 关闭
                        requireView().findViewById<ImageView>(R.id.ivUploadImageClose).performClick()
                    }
                } else {
                    // Hiding the photo row drops every picked and uploaded image and leaves only
                    // the add placeholder.
                    resetImageList()
                }
            }
        }
    }

    /**
     * All three permissions must be granted. If any is denied, the callback returns with no dialog
     * and without calling close, so the row stays open.
     */
    protected fun requestGalleryOrCamera(close: (() -> Unit)? = null) {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    if (!allGranted) return
                    GalleryOrCameraDialog.show(fragmentManager, { openImagePicker() },
                        { openCamera() }, { close?.invoke() })
                }
            })
    }

    /**
     * With the watermark camera, the result comes back under request code 10010 as an extra path.
     * Otherwise the system camera writes into a file whose path is stored first. If no app can
     * handle the capture intent, nothing happens. Any exception is shown to the user as a message.
     */
    open fun openCamera() {
        if (isWatermarkCamera) {
            WatermarkCameraActivity.checkAndLaunch(
                requireActivity(),
                this,
                1,
                10010
            )
        } else {
            try {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (cameraIntent.resolveActivity(requireActivity().packageManager) != null) {
                    val file =
                        PictureFileUtils.createCameraFile(requireContext(), 1)
                    // Stored before the intent starts, because the camera result returns only a
                    // result code and the path is needed later to compress the file.
                    cameraImagePath = file.absolutePath
                    val uri = PictureFileUtils.getUri(requireContext(), file)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    startActivityForResult(cameraIntent, cameraRequestCode)
                }
            } catch (e: Exception) {
                viewModel.showIfNotEmpty("相机打开失败: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Caps the picker so the grid never holds more than nine images. Example: three entries with a
     * loadPath leave 9 - 3 = 6 picks, and the empty placeholder is not counted.
     */
    private fun openImagePicker() {
        // 计算当前已选图片数量
        val currentImageCount =
            gridImageAdapter.list?.count { it.loadPath.isNotEmpty() == true } ?: 0

        // 计算最大可选数量：总上限是9张
        val maxSelectNum = 9 - currentImageCount

        PictureSelectHelper.openPictureSelector(
            this,
            PictureMimeType.ofImage(),
            maxSelectNum,
            false,
            2,
            pictureRequestCode
        )
    }

    /**
     * Builds the small tag shown in the flexbox for a row that is not open: wrap-content flexbox
     * params, 13sp text in the primary color, on the tag background.
     */
    private fun createTagView(label: String): TextView {
        return TextView(context).apply {
            layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = label
            textSize = 13f
            this.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary))
            setBackgroundResource(R.drawable.workandaccount_shape_text_tag)
        }
    }

    /**
     * 显示选择班组长对话框。
     */
    protected fun showLeaderSelector() {
        // The current contacts are passed in as a copy, so the selector opens with them already
        // chosen.
        val contactEntities = viewModel.selectedContacts

        ContactListLauncher.startSingleContactChoice(
            this,
            leaderType,
            "选择班组长",
            contactEntities?.toMutableList()
        )
    }

    /**
     * 显示选择工友对话框。
     */
    protected fun showWorkerSelector(isBackAsConfirm: Boolean = false, minChooseNum: Int = 1) {
        // Uses the same shared contact list as the leader selector. The record id, chosen dates
        // and role go to the contact list, and isActiveCode(role) decides whether it filters by
        // records.
        val contactEntities = viewModel.selectedContacts

        ContactListLauncher.startNotebookContactList(
            this,
            viewModel.workAndAccountId,
            viewModel.calendarDatesString,
            workerType,               // 目标类型，此处指定为工友
            minChoose = minChooseNum,                    // 最少需要选择的联系人数量
            isFilterRecordOrNot = StatusCodes.isActiveCode(role),
            isBackAsConfirm = isBackAsConfirm,       // 返回按钮是否为确定返回
            list = contactEntities?.toMutableList(),
            busType = role
        )
    }

    /**
     * 显示计件单位选择对话框。
     */
    protected fun showWorkUnitDialog() {
        // 显示计件单位选择对话框并传入当前选中的计件单位
        WorkUnitDialog.Launcher.show(
            requireActivity().supportFragmentManager,
            selectedWorkUnit
        ) { info ->
            // 选择单位后回调，更新选中单位并显示在界面上
            selectedWorkUnit = info
            // Null info leaves the unit text empty rather than showing the old name.
            requireView().findViewById<TextView>(R.id.tvUnitContent).text =
                selectedWorkUnit?.name ?: ""
        }
    }

    /**
     * The second lambda runs when the dialog closes. If no sub-option was chosen and the row was
     * marked open, the flag is set to false and the picker's check is cleared, so an empty row is
     * not left open.
     */
    protected fun showSubOptionDialog() {
        // 展示“分项”选择对话框
        SelectDialog.show(
            this.fragmentManager,
            selectedInfo = selectedSubOption,
            selectListener = {
                // 选择分项后的回调
                selectedSubOption = it
                requireView().findViewById<RelativeLayout>(R.id.rlSuOption)
                    .findViewById<TextView>(R.id.tvSuOptionContent).text = it?.name ?: ""
            }) // 对话框关闭时的回调
        {
            if (selectedSubOption == null) {
                val rlSuOption = requireView().findViewById<RelativeLayout>(R.id.rlSuOption)
                if (viewVisibilityFlags[rlSuOption.id] == true) {
                    viewVisibilityFlags[rlSuOption.id] = false
                    itemsView.setSuOptionChecked(false)
                }
            }
        }
    }

    /**
     * 显示选择分类对话框。
     */
    protected fun showCategoryDialog() {
        // Works like the sub-option dialog: the select callback stores the category and shows its
        // name, and the close callback closes the row in the picker when no category was chosen.
        SelectCategoryDialog.show(
            activity?.supportFragmentManager,
            info = selectedCategory,
            onSelected = {
                // 选择分类后的回调
                requireView().findViewById<RelativeLayout>(R.id.rlCategory)
                    .findViewById<TextView>(R.id.tvCategoryContent).text = it?.name ?: ""
                selectedCategory = it
            }) // 对话框关闭时的回调
        {
            if (selectedCategory == null) {
                val rlCategory = requireView().findViewById<RelativeLayout>(R.id.rlCategory)
                if (viewVisibilityFlags[rlCategory.id] == true) {
                    viewVisibilityFlags[rlCategory.id] = false
                    itemsView.setCategoryChecked(false)
                }
            }
        }
    }

    /**
     * 显示日历选择对话框。
     * @param single 是否为单选模式
     */
    protected fun showCalendarDialog(single: Boolean) {
        // Both are -1 only before the first dialog. Calendar.MONTH counts from 0, so +1 turns
        // January into 1, the form the dialog and onMonthChanged use.
        if (currentYear < 0 && currentMonth < 0) {
            val date = Calendar.getInstance()
            currentYear = date.get(Calendar.YEAR)
            currentMonth = date.get(Calendar.MONTH) + 1
        }
        // Passed to the dialog as its month-change callback. It records the shown year and month,
        // then redraws the date text from selectedCalendarDays. With no days chosen it closes the
        // date row, with one day it shows that date, and with several it shows a count.
        val onMonthChanged: (Int, Int) -> Unit = { year, month ->
            currentYear = year
            currentMonth = month
            // 更新UI
            val selectedDays = viewModel.selectedCalendarDays
            if (selectedDays.isNullOrEmpty()) {
                val rlDate = requireView().findViewById<RelativeLayout>(R.id.rlDate)
                if (viewVisibilityFlags[rlDate.id] == true) {
                    viewVisibilityFlags[rlDate.id] = false
                    itemsView.setDateChecked(false)
                }
            } else {
                if (selectedDays.size == 1) {
                    val calendar = selectedDays.first()
                    requireView().findViewById<TextView>(R.id.tvDate).text =
                        DateUtils.formatDateChinese(
                            calendar.year,
                            calendar.month,
                            calendar.day
                        )
                } else {
                    // 现在的文字是共选择${selectedDays.size}天, 修改颜色
                    val text = "共选择" + (viewModel.selectedCalendarDays?.size ?: 0) + "天"
                    // Colors only the number in the count text. Example: 12 days give "共选择12天",
                    // and the span runs from index 3 to 3 + "12".length = 5, covering exactly
                    // "12".
                    val spannableString = SpannableString(text)
                    TextColorUtils.setColorSpan(
                        spannableString,
                        Color.parseColor("#6B9D00"),
                        3,
                        3 + selectedDays.size.toString().length
                    )
                    requireView().findViewById<TextView>(R.id.tvDate)
                        .setText(spannableString, TextView.BufferType.SPANNABLE)
                }
            }
        }
        // Existing days are preselected only when no single day came from the filter date. Either
        // selection clears selectedCalendarDay, so from then on selectedCalendarDays is the only
        // source of the chosen dates.
        if (single) {
            BottomCalendarDialogFragment.showSingleSelect(
                requireActivity().supportFragmentManager,
                currentYear,
                currentMonth,
                if (viewModel.selectedCalendarDay == null) {
                    viewModel.selectedCalendarDays
                } else {
                    null
                },
                viewModel.workAndAccountId,
                {
                    viewModel.selectedCalendarDay = null
                    // The single-select result is wrapped in a one-element list, so the save code
                    // can treat single and multi selection alike.
                    viewModel.selectedCalendarDays = listOf(it)
                },
                onMonthChanged
            )
        } else {
            BottomCalendarDialogFragment.showMultiSelect(
                requireActivity().supportFragmentManager,
                currentYear,
                currentMonth,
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
                onMonthChanged
            )
        }
    }

    /**
     * True only when the last click accepted by onClick was the save-and-continue button. Any
     * other accepted click resets it.
     */
    protected val isSaveAndRetry: Boolean
        get() = saveAndRetry

    @CallSuper
    override fun onClick(view: View?) {
        // 防抖
        if (abs(System.currentTimeMillis() - lastClickTime) < 500) return
        lastClickTime = System.currentTimeMillis()
        // Set for every click that passes the debounce, before routing, so subclasses see the
        // value in saveRecord.
        saveAndRetry = view != null && (view.id == R.id.tvSaveAndRetry)
        when (view?.id) {
            R.id.rlCategory -> {
                showCategoryDialog()
            }

            R.id.rlUnit -> {
                showWorkUnitDialog()
            }

            R.id.rlSuOption -> {
                showSubOptionDialog()
            }

            // The calendar opens only for work type 2. Active role codes get multi-day selection
            // and all others get single-day selection.
            R.id.rlDate, R.id.rlChooseDate -> {
                if (viewModel.workType == 2) {
                    if (StatusCodes.isActiveCode(role)) {
                        // 生效
                        showCalendarDialog(false)
                    } else {
                        // 普通
                        showCalendarDialog(true)
                    }
                }
            }

            R.id.rlLeader -> {
                showLeaderSelector()
            }

            R.id.rlWorker -> {
                showWorkerSelector()
            }

            // Only entries that finished uploading have an OSS path, so images still uploading or
            // failed are left out of the saved list.
            R.id.tvSaveAndRetry, R.id.tvSave -> {
                viewModel.ossPaths.clear()
                viewModel.ossPaths.addAll(gridImageAdapter.list.filter {
                    it.ossPath.isNotEmpty()
                }.map {
                    it.ossPath
                })
                // 检查记工是否有重复
                if (viewModel.workType == 2 && StatusCodes.isActiveCode(role)) {
                    // This path does not call saveRecord directly. The answer comes back through
                    // alreadyRecordLiveData, which saves or asks the user first.
                    viewModel.checkAlreadyRecord(
                        viewModel.workAndAccountId,
                        WorkerCache.workerId,
                        role.toString(),
                        viewModel.calendarDatesString
                    )
                } else saveRecord()
            }
        }
    }

    /** 保存记工操作，子类中实现 */
    abstract fun saveRecord()

    /**
     * Subclasses override this to send openCamera to the watermark camera instead of the system
     * camera.
     */
    open val isWatermarkCamera: Boolean = false
    abstract fun onRecordFinished()

    /**
     * Must be called with the subclass's grid, since the adapter only gets its click listeners and
     * binding here.
     */
    protected fun setupGridView(gv: GridView) {
        gridImageAdapter.setOnItemClickListener(object : BaseGridViewAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                // The empty placeholder opens the source dialog. Any other entry opens the preview
                // over every image that has a path. Because the placeholder stays last, the
                // adapter position is also the index in the preview list.
                if (gridImageAdapter.getItem(position).loadPath.isEmpty()) {
                    // 新增按钮
                    requestGalleryOrCamera()
                } else {
                    // 预览
                    val images = mutableListOf<String>()
                    gridImageAdapter.list.forEach {
                        if (it.loadPath.isNotEmpty()) {
                            images += it.loadPath
                        }
                    }
                    ActivityNavigator.previewImages(requireActivity(), ArrayList(images), position)
                }
            }
        })
        gridImageAdapter.setOnItemChildClickListener(object :
            BaseGridViewAdapter.OnItemChildClickListener {
            override fun onClick(position: Int, viewId: Int) {
                if (viewId == R.id.imgDel) {
                    // Delete can remove the placeholder only if it has one; a full grid has none.
                    // Example: nine images with no placeholder, delete one, eight remain, no empty
                    // entry is found, and a placeholder is added, so the add button comes back.
                    gridImageAdapter.list.removeAt(position)
                    // 如果此时集合中没有空值，添加一个空值
                    val index = gridImageAdapter.list.indexOfLast { it.loadPath.isEmpty() }
                    if (index == -1) {
                        gridImageAdapter.list.add(ProgressImageEntity())
                    }
                    gridImageAdapter.notifyDataSetChanged()
                }
            }
        })
        gridImageAdapter.bindToGridView(gv)
    }

    @CallSuper
    override fun onViewInit() {
        super.onViewInit()
        // Answer to the duplicate check started in onClick. exist "0" saves at once. Any other
        // value opens a confirm dialog where only the second button saves, with a default message
        // used when the server sends none.
        viewModel.alreadyRecordLiveData.observe(this) {
            if (it.exist == "0") {
                saveRecord()
            } else {
                showCommonDialogFromFragment {
                    setTitle("提示")
                    setMessage(it.msg ?: "所选日期里已有记工，请确认是否重复记工")
                    setSecondClickCallback { saveRecord() }
                    setFirstClickCallback { }
                }
            }
        }
        // Copies two fields of the wage detail into the view model's start and end dates.
        viewModel.wageIncomeDetailLiveData.observe(this) {
            viewModel.workStartDate = it.bookkeeping_source
            viewModel.workEndDate = it.source_fix_id
        }
        // Restores the last saved leader by primary id. The row is shown, the tag hidden and the
        // contact set as the single selection. The loop does not stop at a match, so the last
        // matching contact wins, and with no match nothing changes.
        viewModel.contactsLiveData.observe(this) {
            val lastLeaderId = storage.getString(lastLeaderKeyLazy, "")
            if (!it.isNullOrEmpty()) {
                for (contactEntity in it) {
                    if (contactEntity.primaryId == lastLeaderId) {
                        val rlLeader = requireView().findViewById<RelativeLayout>(R.id.rlLeader)
                        rlLeader.show()
                        requireView().findViewById<TextView>(R.id.tvLeaderContent)
                            .text = contactEntity.name
                        leaderOrWorkerLabel.hide()
                        viewModel.selectedContacts = mutableListOf(
                            ContactEntity(
                                id = contactEntity.primaryId,
                                name = contactEntity.name
                            )
                        )
                    }
                }
            }
        }
        // Unlike the other lists, units always get a value. The saved unit is used if it is still
        // in the list, and otherwise the first unit is used. An empty or null list leaves the unit
        // unset.
        viewModel.workUnitsLiveData.observe(this) {
            val lastUnit = storage.getString(lastUnitKeyLazy, "")
            var find = false
            if (!it.isNullOrEmpty()) {
                for (unitItemEntity in it) {
                    if (unitItemEntity.id == lastUnit) {
                        requireView().findViewById<TextView>(R.id.tvUnitContent)
                            .text = unitItemEntity.name
                        selectedWorkUnit =
                            SelectWorkUnitInfo(
                                id = unitItemEntity.id,
                                name = unitItemEntity.name
                            )
                        find = true
                    }
                }
                if (!find) {
                    // 默认展示第一个
                    val firstUnit = it.first()
                    requireView().findViewById<TextView>(R.id.tvUnitContent)
                        .text = firstUnit.name
                    selectedWorkUnit =
                        SelectWorkUnitInfo(id = firstUnit.id, name = firstUnit.name)
                }
            }
        }

        // Restores the saved sub-option the same way as the leader: a match opens the row, hides
        // its tag and sets the choice, and no match leaves the row as it is.
        viewModel.subOptionsLiveData.observe(this) {
            val lastSubOption = storage.getString(lastSubOptionKeyLazy, "")
            if (!it.isNullOrEmpty()) {
                for (firstLevelOptionEntity in it) {
                    if (firstLevelOptionEntity.id == lastSubOption) {
                        val rlSuOption = requireView().findViewById<RelativeLayout>(R.id.rlSuOption)
                        rlSuOption.show()
                        requireView().findViewById<TextView>(R.id.tvSuOptionContent)
                            .text = firstLevelOptionEntity.name
                        subOptionLabel.hide()
                        selectedSubOption = SubOptionInfo(
                            id = firstLevelOptionEntity.id,
                            name = firstLevelOptionEntity.name
                        )
                    }
                }
            }
        }

        // Restores the saved category by id. A match opens the category row, hides its tag and
        // sets selectedCategory.
        viewModel.categoriesLiveData.observe(this) {
            val lastCategory = storage.getString(lastCategoryKeyLazy, "")
            if (!it.isNullOrEmpty()) {
                for (msgClassifyEntity in it) {
                    if (msgClassifyEntity.id == lastCategory) {
                        val rlCategory = requireView().findViewById<RelativeLayout>(R.id.rlCategory)
                        rlCategory.show()
                        requireView().findViewById<TextView>(R.id.tvCategoryContent)
                            .text = msgClassifyEntity.name
                        categoryLabel.hide()
                        selectedCategory =
                            CategoryInfo(
                                id = msgClassifyEntity.id,
                                name = msgClassifyEntity.name
                            )
                    }
                }
            }
        }

        // Picks the experience screen from the numeric result. 0 opens the finish screen with the
        // points awarded, 301 opens the exception screen with the server message, and any other
        // value opens nothing. Roles 4 and 9 map to work type 1 for both screens, and view-model
        // work type 2 maps to select type 0.
        viewModel.recordResult.observe(this) {
            if (it.result != null) {
                val result = it.result.toInt()
                val workType = if (role == 4 || role == 9) 1 else 0
                val selectType = if (viewModel.workType == 2) {
                    0
                } else {
                    1
                }
                when (result) {
                    // 经验
                    0 -> PresentExpFinishActivity.start(
                        requireActivity(),
                        workType,
                        selectType,
                        1,
                        it.integral
                    )
                    // 异常经验
                    301 -> {
                        val message = "" + it.msg
                        PresentExpFinishExceptionActivity.start(
                            requireActivity(),
                            workType,
                            selectType,
                            1,
                            message
                        )
                    }
                }
            }
        }

        // Runs after a successful save. It shows a message by role, records the role for the
        // record id for roles 1, 2, 3, 6 and 7, and sends a pending token once before clearing it.
        // It then saves the current choices and the last type, and hands control to the subclass.
        viewModel.recordSuccessLiveData.observe(this) { isSuccess ->
            var msg: String? = null
            when (role) {
                4, 9 -> msg = "记账成功"
                1, 2, 3, 6, 7 -> {
                    KeyValueDao.getDao().put(
                        viewModel.workAndAccountId ?: "", role
                    )
                    msg = "记工成功"
                }
            }
            if (!WorkerCache.token.isNullOrEmpty()) {
                viewModel.workStatistical(WorkerCache.token)
                WorkerCache.token = null
            }
            msg?.let { viewModel.showIfNotEmpty(it) }
            if (viewModel.workType == 2) {
                // The leader is saved only for work type 2, because that is the only type for
                // which contacts are loaded and restored.
                storage.putString(lastLeaderKeyLazy, viewModel.contactPrimaryIds)
            }
            // A null choice is saved as an empty string, which matches no id on the next load, so
            // an unselected item is not restored.
            storage.putString(lastUnitKeyLazy, selectedWorkUnit?.id ?: "")
            storage.putString(lastSubOptionKeyLazy, selectedSubOption?.id ?: "")
            storage.putString(lastCategoryKeyLazy, selectedCategory?.id ?: "")

            // Stores the role under the activity's last-type key when the host is a
            // WorkAndAccountActivity and the key is not empty.
            getWorkAndAccountActivity()?.getLastTypeKey(role)?.let {
                if (it.isNotEmpty()) {
                    storage.putInt(it, role)
                }
            }
            onRecordFinished()
        }
        // 得到图片路径后上传
        viewModel.urlLiveData.observe(this) {
            // 替换最后一个图片的loadPath
            val lastImage = gridImageAdapter.list.last()
            if (lastImage.loadPath.isEmpty()) {
                val lastImageEntity = gridImageAdapter.list.last()
                lastImageEntity.loadPath = it
                // 如果不到9，增加一个空图
                if (gridImageAdapter.list.size < 9) {
                    gridImageAdapter.list.add(ProgressImageEntity())
                }
            }
            // The local path is passed for both arguments. The callbacks below find grid entries
            // by comparing loadPath with the upload token.
            viewModel.uploadFile(it, it)
        }
        viewModel.setListener(object : OssViewModel.UploadCallback {
            // Marks every entry with this path as done and stores its OSS path, which the save
            // click later collects.
            override fun onUploadSuccess(uploadToken: String, ossPath: String) {
                // 上传成功
                gridImageAdapter.list?.filter {
                    it.loadPath == uploadToken
                }?.forEach {
                    it.ossPath = ossPath
                    it.progress = 100
                    it.isError = false
                }
                gridImageAdapter.notifyDataSetChanged()
            }

            // Clears any earlier OSS path while progress comes in, so an entry still uploading is
            // never saved.
            override fun onUploadProgress(uploadToken: String, progress: Int) {
                // 上传中
                gridImageAdapter.list?.filter {
                    it.loadPath == uploadToken
                }?.forEach {
                    it.ossPath = ""
                    it.progress = progress
                    it.isError = false
                }
                gridImageAdapter.notifyDataSetChanged()
            }

            override fun onUploadCancel(uploadToken: String) {
                // 上传取消
            }

            // Marks the entry as failed and clears its progress and OSS path, so the save click
            // leaves it out.
            override fun onFailure(uploadToken: String, msg: String) {
                gridImageAdapter.list?.filter {
                    it.loadPath == uploadToken
                }?.forEach {
                    it.progress = 0
                    it.ossPath = ""
                    it.isError = true
                }
                gridImageAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Replaces the whole list with a single add placeholder, keeping the same shape the adapter
     * starts with.
     */
    protected fun resetImageList() {
        gridImageAdapter.setNewData(mutableListOf(ProgressImageEntity()))
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each picked image's compressed path goes through urlLiveData, the same path as a camera
        // photo, so it fills the grid and starts an upload. This branch returns early and never
        // reaches the reset below.
        if (requestCode == pictureRequestCode) {
            PictureSelector.obtainMultipleResult(data).forEach {
                viewModel.urlLiveData.value = it.compressPath
            }
            return
        } else if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            // 检查水印相机结果
            cameraImagePath = data?.getStringExtra("WATERMARK_REQUEST_PATH")
            cameraImagePath?.let { viewModel.compressFile(it) }
        } else if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            // The system camera sends back no path, so the one stored in openCamera is compressed.
            cameraImagePath?.let { viewModel.compressFile(it) }
        }
        // Any non-OK result that is not a gallery pick clears the shared value in DataTransUtils.
        if (resultCode != Activity.RESULT_OK) {
            DataTransUtils.put(null)
        }
    }

    /**
     * Calendar.MONTH counts from 0, so +1 gives the 1-based month that formatDateChinese takes.
     */
    protected fun getTodayDateString(): String {
        val calendar = Calendar.getInstance()
        return DateUtils.formatDateChinese(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Property form of getWorkAndAccountActivity. The JvmName gives its getter a name that does
     * not clash with that method on the JVM.
     */
    protected val workAndAccountActivity: WorkAndAccountActivity?
        @JvmName("workAndAccountActivity") get() = getWorkAndAccountActivity()

    /**
     * Returns null instead of throwing when the fragment is detached, because requireActivity
     * throws then, or when the host is another activity, because the cast fails. Callers must
     * handle null.
     */
    protected fun getWorkAndAccountActivity() = try {
        requireActivity() as WorkAndAccountActivity
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

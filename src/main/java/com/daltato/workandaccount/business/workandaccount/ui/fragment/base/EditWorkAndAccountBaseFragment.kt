/*
 * Edits one existing work or account record: it loads the record by the "id" argument, fills the
 * views, lets the user change contacts, date and photos, and handles delete and save.
 * onViewCreated wires the click listeners and requests the record, and the
 * workAndAccountInfoLiveData observer stores it in currentEntity and calls fillEntityViews, which
 * subclasses extend. Photos go from the gallery or the watermark camera through onActivityResult
 * into urlLiveData, then into uploadFile, and the upload callbacks update the grid entry whose
 * loadPath matches. The image list keeps at most nine entries, with an empty placeholder at the
 * end while there is room, and save gathers only the entries whose upload finished.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.text.isNotEmpty
import com.daltato.router.core.ActivityNavigator
import com.daltato.utils.DataTransUtils
import com.daltato.widget.BaseGridViewAdapter
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppFragment
import com.daltato.workandaccount.business.calendar.ui.dialog.BottomCalendarDialogFragment
import com.daltato.workandaccount.business.oss.vm.OssViewModel
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkCameraActivity
import com.daltato.workandaccount.business.workandaccount.model.entity.WorkAndAccountEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.WorkDurationDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.WorkUnitDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.SelectCategoryDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryInfo
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.SelectDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectWorkUnitInfo
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SubOptionInfo
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.utils.PictureSelectHelper
import com.daltato.workandaccount.widget.ClickGetFocusEditText
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.calendar.widget.date.entity.CalendarEntity
import com.daltato.workandaccount.widget.dialog.GalleryOrCameraDialog
import com.daltato.workandaccount.widget.filter.DecimalInputFilter
import com.daltato.workandaccount.widget.grid.ContentGridView
import com.daltato.workandaccount.widget.grid.ProgressImageAdapter
import com.daltato.workandaccount.widget.grid.ProgressImageEntity
import com.daltato.scafold.basebinding.BindingConfig
import java.util.Calendar

/**
 * 编辑记工记账页面的抽象基类
 */
abstract class EditWorkAndAccountBaseFragment : WaaAppFragment() {
    /**
     * The view model is created lazily by this fragment, and subclasses share it to read and write
     * the fields the edit form collects.
     */
    protected val viewModel: WorkAndAccountViewModel by lazy { WorkAndAccountViewModel() }

    /**
     * Filled from the "id" argument in onViewCreated and used only to request the record.
     */
    private var recordId: String? = null
    /**
     * Holds the record last delivered by the view model, or null before loading and after a null
     * delivery; delete, businessType and the worker picker read it.
     */
    protected var currentEntity: WorkAndAccountEntity? = null
    /**
     * Request codes 1 to 4 tell apart the results handled in onActivityResult; the watermark
     * camera uses 10010 instead.
     */
    private val leaderRequestCode = 1
    private val workerRequestCode = 2
    private val pictureRequestCode = 3
    private val retryUploadRequestCode = 4
    /**
     * Path of the last watermark photo, kept so the retry request code can compress the same file
     * again.
     */
    private var watermarkPath: String? = null
    /**
     * The list starts with one empty entry, which is the "add photo" slot.
     */
    private val imageAdapter by lazy { ProgressImageAdapter(mutableListOf(ProgressImageEntity())) }

    // 记住选择的年份
    protected var selectedYear = -1

    // 记住选择的月份
    protected var selectedMonth = -1

    @CallSuper
    override fun onViewInit() {
        super.onViewInit()

        // currentEntity is assigned before the null check, so a null delivery clears it and later
        // delete taps do nothing.
        viewModel.workAndAccountInfoLiveData.observe(this) {
            currentEntity = it
            if (it == null) return@observe
            // work_note is kept as workAndAccountId, which showDateDialog passes to the calendar
            // dialog.
            viewModel.workAndAccountId = it.work_note
            viewModel.selectedContacts = listOf(ContactEntity(it.worker_id, it.worker_name))
            fillEntityViews(it)
        }
        // Both success events show a message and close the host activity, which ends the edit.
        viewModel.recordSuccessLiveData.observe(this) {
            viewModel.showIfNotEmpty("修改成功")
            requireActivity().finish()
        }
        viewModel.deleteSuccessLiveData.observe(this) {
            viewModel.showIfNotEmpty("删除成功")
            requireActivity().finish()
        }
        // A new path fills the trailing placeholder and, while the list holds fewer than nine
        // entries, a fresh placeholder is appended. For example, with eight entries, the eighth
        // becomes the photo and a ninth empty slot is added; with nine, no slot is added.
        viewModel.urlLiveData.observe(this) { url ->
            val list = imageAdapter.list
            list.last().apply {
                if (loadPath.isEmpty()) {
                    loadPath = url

                    if (list.size < 9) {
                        list.add(ProgressImageEntity())
                    }
                }
            }

            // The same path is passed twice, and the callbacks below match entries by comparing
            // loadPath with the reported token.
            viewModel.uploadFile(url, url)
        }
        viewModel.setListener(object : OssViewModel.UploadCallback {
            // A finished upload stores the remote path and sets progress to 100, which makes the
            // entry count in collectOssPaths.
            override fun onUploadSuccess(uploadToken: String, ossPath: String) {
                imageAdapter.list?.forEach {
                    if (it.loadPath == uploadToken) {
                        it.ossPath = ossPath
                        it.progress = 100
                        it.isError = false
                    }
                }
                imageAdapter.notifyDataSetChanged()
            }

            // While uploading, ossPath is cleared so a partly uploaded image is never saved.
            override fun onUploadProgress(uploadToken: String, progress: Int) {
                imageAdapter.list?.forEach {
                    if (it.loadPath == uploadToken) {
                        it.ossPath = ""
                        it.progress = progress
                        it.isError = false
                    }
                }
                imageAdapter.notifyDataSetChanged()
            }

            // A failure resets progress and marks the entry as an error, leaving ossPath empty.
            override fun onFailure(uploadToken: String, msg: String) {
                imageAdapter.list?.forEach {
                    if (it.loadPath == uploadToken) {
                        it.progress = 0
                        it.ossPath = ""
                        it.isError = true
                    }
                }
                imageAdapter.notifyDataSetChanged()
            }

            override fun onUploadCancel(uploadToken: String) {
            }
        })
    }

    /**
     * The layout is bound with the shared view model as its variable.
     */
    override fun getBindingConfig() =
        BindingConfig(R.layout.fragment_edit_record_work_and_account, BR.vm, viewModel)

    /**
     * Falls back to 0 when no record is loaded, so the checks in fillEntityViews for 2, 4 and 9
     * all fail in that case.
     */
    protected val businessType: Int
        protected get() = currentEntity?.business_type ?: 0

    /** 绑定图片网格与点击行为 */
    protected fun bindImageGrid(gv: GridView) {
        imageAdapter.setOnItemClickListener(object : BaseGridViewAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                // Tapping the empty placeholder adds photos; tapping a filled entry previews all
                // filled paths.
                if (imageAdapter.getItem(position).loadPath.isEmpty()) {
                    showGalleryOrCameraDialog()
                } else {
                    // The placeholder is always last, so the position of a filled entry is also
                    // its index in this filtered list.
                    val previewImageList = imageAdapter.list.filter { it.loadPath.isNotEmpty() }
                        .map { it.loadPath }
                    ActivityNavigator.previewImages(requireActivity(), ArrayList(previewImageList), position)
                }
            }
        })

        imageAdapter.setOnItemChildClickListener(object :
            BaseGridViewAdapter.OnItemChildClickListener {
            override fun onClick(position: Int, viewId: Int) {
                if (viewId == R.id.imgDel) {
                    // After the removal, a placeholder is appended only if none is left. For
                    // example, nine photos and no slot, minus one, gives eight photos plus a new
                    // empty slot.
                    imageAdapter.list.removeAt(position)
                    var index = -1
                    imageAdapter.list.forEachIndexed { listIndex, progressImageEntity ->
                        if (progressImageEntity.loadPath.isEmpty()) {
                            index = listIndex
                        }
                    }
                    if (index == -1) {
                        imageAdapter.list.add(ProgressImageEntity())
                    }
                    imageAdapter.notifyDataSetChanged()
                }
            }
        })
        imageAdapter.bindToGridView(gv)
    }

    /** 处理关闭点击 */
    @CallSuper
    protected open fun onCloseClick(view: View) {
        // Both close buttons clear the one shared selectedContacts value and blank their own
        // label.
        when (view.id) {
            R.id.ivLeaderClose -> {
                viewModel.selectedContacts = null
                val tvLeader = requireView().findViewById<TextView>(R.id.tvLeaderContent)
                tvLeader.text = ""
            }

            R.id.ivWorkerClose -> {
                viewModel.selectedContacts = null
                val tvWorker = requireView().findViewById<TextView>(R.id.tvWorkerContent)
                tvWorker.text = ""
            }
        }
    }

    @CallSuper
    protected open fun collectOssPaths(info: WorkAndAccountEntity?) {
        viewModel.ossPaths.clear()
        imageAdapter.list.forEach { entity ->
            if (entity.ossPath.isNotEmpty()) {
                viewModel.ossPaths.add(entity.ossPath)
            }
        }
    }

    /** 删除确认 */
    protected open fun confirmDelete(info: WorkAndAccountEntity?) {
        // The view model deletes by the record's id only after the user confirms.
        showDeleteConfirm(info) { viewModel.deleteIncomeSpendById(it.id) }
    }

    /** 条目点击：选择班组长、工友或日期 */
    @CallSuper
    protected open fun onItemsClick(view: View) {
        when (view.id) {
            // The current selection is passed as a copy so the picker can preselect it; the result
            // comes back with leaderRequestCode.
            R.id.rlLeader -> {
                com.daltato.workandaccount.business.contact.ui.ContactListLauncher
                    .startSingleContactChoice(
                        this,
                        leaderRequestCode,
                        "选择班组长",
                        viewModel.selectedContacts?.toList()
                    )
            }

            R.id.rlWorker -> {
                // The worker picker also gets the record's work_note, and its result comes back
                // with workerRequestCode.
                com.daltato.workandaccount.business.contact.ui.ContactListLauncher
                    .startSingleNoteContactChoice(
                        this,
                        workerRequestCode,
                        currentEntity?.work_note ?: "",
                        "选择工友",
                        viewModel.selectedContacts?.toList()
                    )
            }

            R.id.rlDate -> /* 调起日期弹窗 */ showDateDialog()
        }
    }

    /** 显示“相册或相机”弹窗并根据用户选择分发行为 */
    protected fun showGalleryOrCameraDialog(onCancel: (() -> Unit)? = null) {
        // The dialog opens only when storage and camera permissions are all granted; on denial it
        // returns quietly and onCancel is not called.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request { allGranted, _, _ ->
                if (!allGranted) {
                    return@request
                }
                GalleryOrCameraDialog.show(fragmentManager, galleryCallback = {
                    openPictureSelector()
                }, cameraCallback = {
                    launchWatermarkCamera()
                }, cancelCallback = {
                    onCancel?.invoke()
                })
            }
    }

    /** 打开相册 */
    private fun openPictureSelector() {
        // The selector limit is nine minus the filled entries. For example, four photos allow five
        // more.
        PictureSelectHelper.openPictureSelector(
            this@EditWorkAndAccountBaseFragment,
            PictureMimeType.ofImage(),
            9 - (imageAdapter.list?.filter { it.loadPath.isNotEmpty() }?.size ?: 0),
            false, 2, pictureRequestCode
        )
    }

    /** 启动水印相机 */
    private fun launchWatermarkCamera() {
        // The result of this launch arrives in onActivityResult under 10010.
        WatermarkCameraActivity.checkAndLaunch(
            requireActivity(),
            this@EditWorkAndAccountBaseFragment,
            1,
            10010
        )
    }

    /** 删除确认弹窗（基类统一实现，业务层执行删除） */
    private fun showDeleteConfirm(
        info: WorkAndAccountEntity?,
        onPositive: (WorkAndAccountEntity) -> Unit
    ) {
        // Does nothing without a record or an attached activity.
        if (info == null) return
        this@EditWorkAndAccountBaseFragment.activity?.let {
            showCommonDialog(it) {
                setTitle("")
                setMessage("确定要删除吗？")
                setOnCancel { }
                // The positive callback gets the non-null record that was checked above.
                setOnConfirm {
                    onPositive(info)
                }
            }
        }
    }

    /** 分类选择弹窗 */
    protected fun showCategoryDialog(onSelected: (CategoryInfo) -> Unit) {
        // A null selection from the dialog is dropped, so onSelected always receives a category.
        SelectCategoryDialog.show(
            this@EditWorkAndAccountBaseFragment.activity?.supportFragmentManager,
            onSelected = { if (it != null) onSelected(it) }
        )
    }

    /** 日期选择弹窗 */
    protected fun showDateDialog() {
        // The first opening uses the current month. Calendar.MONTH counts from zero, so March
        // gives 2 + 1 = 3.
        if (selectedYear < 0 && selectedMonth < 0) {
            val calendar = Calendar.getInstance()
            selectedYear = calendar.get(Calendar.YEAR)
            selectedMonth = calendar.get(Calendar.MONTH) + 1
        }
        // Existing selected days are passed for preselection only when no single
        // selectedCalendarDay is set.
        BottomCalendarDialogFragment.Launcher.showSingleSelect(
            requireActivity().supportFragmentManager,
            selectedYear,
            selectedMonth,
            if (viewModel.selectedCalendarDay == null) viewModel.selectedCalendarDays else null,
            viewModel.workAndAccountId,
            {
                // Picking a day replaces the selection with a one-element list and clears the
                // single-day field.
                viewModel.selectedCalendarDay = null
                viewModel.selectedCalendarDays = listOf(it)
            },
            { year, month ->
                selectedYear = year
                // The month being shown is remembered, so reopening the dialog starts there.
                selectedMonth = month
                // The !! assumes selectedCalendarDays was set before, as fillEntityViews does. The
                // date label changes only when exactly one day is selected.
                if (viewModel.selectedCalendarDays!!.size == 1) {
                    val dateStr = viewModel.selectedCalendarDays!!.first().let {
                        DateUtils.formatDateChinese(it.year, it.month, it.day)
                    }
                    val tvDate = requireView().findViewById<TextView>(R.id.tvDateEdit)
                    tvDate.text = dateStr
                }
            })
    }

    /** 子选项弹窗 */
    protected fun showSubOptionDialog(onSelect: (SubOptionInfo) -> Unit) {
        // Null selections are ignored, as in showCategoryDialog.
        SelectDialog.show(
            this@EditWorkAndAccountBaseFragment.fragmentManager,
            selectListener = { if (it != null) onSelect(it) }
        )
    }

    /** 工量单位选择弹窗 */
    protected fun showWorkUnitDialog(
        chosenUnit: SelectWorkUnitInfo?,
        onSelected: (SelectWorkUnitInfo) -> Unit
    ) {
        // chosenUnit is passed so the dialog can show the current unit.
        WorkUnitDialog.Launcher.show(requireActivity().supportFragmentManager, chosenUnit) {
            onSelected(it)
        }
    }

    /** 工时选择弹窗 */
    protected fun showWorkDurationDialog(
        chosenWorkTime: SelectTimeInfo?,
        chosenWorkOvertime: SelectTimeInfo?,
        onSelected: (SelectTimeInfo) -> Unit
    ) {
        // The overtime value is passed whole, and the regular time is passed as separate time and
        // unit values.
        WorkDurationDialog.Launcher.show(
            requireActivity().supportFragmentManager,
            chosenWorkOvertime,
            chosenWorkTime?.time,
            chosenWorkTime?.unit,
            onItemSelect = {
                it.unit = "小时"
                onSelected(it)
            }
        )
    }

    /** 工时弹窗，仅回填单位为小时的已选值 */
    protected fun showWorkOvertimeDialog(
        chosenWorkTime: SelectTimeInfo?,
        onSelected: (SelectTimeInfo) -> Unit
    ) {
        // A value whose unit is not "小时", or a null value, opens the dialog with nothing
        // preselected.
        WorkDurationDialog.Launcher.show(
            requireActivity().supportFragmentManager,
            if (chosenWorkTime?.unit != "小时") null else chosenWorkTime,
            onItemSelect = { onSelected(it) }
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For the contact codes, resultCode is not checked; the chosen list is taken from
        // DataTransUtils rather than from the Intent.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            leaderRequestCode -> {
                // A null or empty list leaves the label and the current selection unchanged.
                val list = DataTransUtils.take<Any>() as List<ContactEntity>?
                if (!list.isNullOrEmpty()) {
                    val first = list.first()
                    val tvLeader = requireView().findViewById<TextView>(R.id.tvLeaderContent)
                    tvLeader.text = first.name
                }
                // When the list is null or empty, the previous selection and label are both kept.
                if (!list.isNullOrEmpty()) viewModel.selectedContacts = list
            }

            workerRequestCode -> {
                // Same handling as the leader branch, but it writes the worker label.
                val list = DataTransUtils.take<Any>() as List<ContactEntity>?
                if (!list.isNullOrEmpty()) {
                    val first = list.first()
                    val tvWorker = requireView().findViewById<TextView>(R.id.tvWorkerContent)
                    tvWorker.text = first.name
                }
                if (!list.isNullOrEmpty()) viewModel.selectedContacts = list
            }

            pictureRequestCode -> {
                // Each selected item's compressed path goes through urlLiveData, whose observer
                // places it in the grid and starts its upload.
                val mediaList = PictureSelector.obtainMultipleResult(data)
                mediaList.forEach {
                    viewModel.urlLiveData.value = it.compressPath
                }
            }

            retryUploadRequestCode -> {
                // Compresses the stored watermark path again, and only when the retry returned
                // RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    watermarkPath?.let {
                        viewModel.compressFile(it)
                    }
                }
            }

            10010 -> {
                //水印相机拍摄完成后的回调
                if (resultCode == Activity.RESULT_OK) {
                    // The path is kept in watermarkPath before compressing, so a later retry can
                    // reuse it.
                    watermarkPath = data?.getStringExtra("WATERMARK_REQUEST_PATH")
                    watermarkPath?.let {
                        viewModel.compressFile(it)
                    }
                }
            }
        }


    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The context is given to the view model before any of its loading starts.
        viewModel.setContext(requireContext())
        // A missing "id" argument becomes an empty string, not null.
        recordId = arguments?.getString("id") ?: ""

        //删除按钮
        requireView().findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            // The current record is read at tap time, so a tap before loading passes null and no
            // dialog opens.
            confirmDelete(
                currentEntity
            )
        }

        //选择完成日期/选择日期
        requireView().findViewById<RelativeLayout>(R.id.rlChooseDate).setOnClickListener {
            showDateDialog()
        }
        //点击保存
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Save here only gathers the uploaded paths into the view model; subclasses extend
            // collectOssPaths for the rest.
            collectOssPaths(currentEntity)
        }

        // Item and close taps are forwarded to the open hooks, so subclasses can add ids while the
        // base handles leader, worker and date.
        val itemsView = requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit)
        itemsView.setOnItemsClickListener(View.OnClickListener { v ->
            v?.let { onItemsClick(it) }
        })
        itemsView.setOnCloseClickListener(View.OnClickListener { v ->
            v?.let { onCloseClick(it) }
        })
        // The remark in the view model follows every edit of the mark text.
        itemsView.setOnMarkTextChangeListener { editable ->
            viewModel.remark = editable.toString()
        }
        // 输入框焦点切换时改变下划线颜色和高度
        requireView().findViewById<EditText>(R.id.edInputContent).setOnFocusChangeListener { _, hasFocus: Boolean ->
            val color =
                if (hasFocus) ContextCompat.getColor(requireContext(), R.color.colorPrimary) else ContextCompat.getColor(
                    requireContext(),
                    R.color.colorGrayE5
                )
            // The underline becomes the primary color and 1.5dp tall when focused, and gray and
            // 1dp otherwise.
            requireView().findViewById<View>(R.id.vLine).setBackgroundColor(color)
            val layoutParams =
                requireView().findViewById<View>(R.id.vLine).layoutParams
            layoutParams.height = DensityUtil.dp2px(requireContext(), if (hasFocus) 1.5f else 1f)
            requireView().findViewById<View>(R.id.vLine).layoutParams = layoutParams
        }
        // The items are set up before the record is requested, so they exist when fillEntityViews
        // fills them.
        itemsView.initItems(true, false)
        // The result arrives through workAndAccountInfoLiveData, observed in onViewInit.
        viewModel.getWorkAndAccountInfoById(recordId)

    }

    //填充数据
    @CallSuper
    protected open fun fillEntityViews(info: WorkAndAccountEntity) {

        // Business type 2 gets DecimalInputFilter(3) and every other type gets
        // DecimalInputFilter(2). A filter is added on each call.
        if (businessType == 2) {
            requireView().findViewById<EditText>(R.id.edInputContent)
                .addFilter(DecimalInputFilter(3))
        } else {
            requireView().findViewById<EditText>(R.id.edInputContent)
                .addFilter(DecimalInputFilter(2))
        }

        // Identity 2 hides the user row and leaves selectedContacts as it is. Otherwise the worker
        // becomes the selected contact.
        if (info.identity == 2) {
            requireView().findViewById<LinearLayout>(R.id.llUser).hide()
        } else {
            // Types 9 and 4 show the worker as a fixed, non-closable item instead of the user row.
            if (businessType == 9 || businessType == 4) {
                requireView().findViewById<LinearLayout>(R.id.llUser).hide()
                requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit)
                    .showWorkerItem(closable = false)
                requireView().findViewById<TextView>(R.id.tvWorkerContent).text =
                    info.worker_name
            } else {
                requireView().findViewById<LinearLayout>(R.id.llUser).show()
                requireView().findViewById<TextView>(R.id.tvUserName).text =
                    "【${info.worker_name}】"
            }
            viewModel.selectedContacts =
                listOf(ContactEntity(info.worker_id, info.worker_name))
        }

        // A null note leaves the mark field unchanged.
        info.note?.let {
            requireView().findViewById<ClickGetFocusEditText>(R.id.edMarkContent)
                .setText(it)
        }
        // The same business_time fills three date labels in two formats; the commit time adds
        // hours and minutes.
        requireView().findViewById<TextView>(R.id.tvDate).text =
            DateUtils.formatEpochDate(info.business_time)
        requireView().findViewById<TextView>(R.id.tvDateEdit).text =
            DateUtils.formatEpochWithPattern(info.business_time, "yyyy年MM月dd日")
        requireView().findViewById<TextView>(R.id.tvDateContent).text =
            DateUtils.formatEpochWithPattern(info.business_time, "yyyy年MM月dd日")
        requireView().findViewById<TextView>(R.id.tvCommitTime).text =
            DateUtils.formatEpochWithPattern(info.created_time, "yyyy年MM月dd日 HH:mm")
        // 项目名称
        requireView().findViewById<TextView>(R.id.tvPrjName).text =
            info.work_note_name
        // The date dialog's preselection and its single-day check use this one-day list built from
        // business_time.
        viewModel.workType = info.identity
        viewModel.selectedCalendarDays = listOf(
            CalendarEntity(
                DateUtils.getYearFromEpoch(info.business_time),
                DateUtils.getMonthFromEpoch(info.business_time),
                DateUtils.getDayOfMonthFromEpoch(info.business_time)
            )
        )
        // Set after the text fill above, so the remark matches the record's note, including when
        // it is null.
        viewModel.remark = info.note
        //填充图片列表
        val gridView = requireView().findViewById<ContentGridView>(R.id.gvImage)
        // The click listeners are bound again each time the record is filled.
        bindImageGrid(gridView)
        // Saved images start as finished uploads with progress 100, url as loadPath and base_url
        // as ossPath, so they count at save without uploading again.
        val images = ArrayList<ProgressImageEntity>()
        info.img_info?.forEach {
            images.add(
                ProgressImageEntity(
                    100,
                    it.url ?: "",
                    it.base_url ?: ""
                )
            )
        }
        // The add slot is appended only under nine images, which keeps the grid limit for loaded
        // records.
        if (images.size < 9) {
            images.add(ProgressImageEntity())
        }
        // The adapter list is replaced, so photos added before a reload are dropped.
        imageAdapter.setNewData(images)
    }

    /**
     * Only calls the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}

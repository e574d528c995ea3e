/*
 * Provides the shared screen for editing an existing income or spending record, with subclasses
 * supplying only the business type. onViewCreated wires the buttons, item rows, category list and
 * keyboard handling, then asks the view model to load the record named by the "id" argument.
 * onViewInit registers the observers that react to that load: the detail observer fills the form
 * and then requests the category list, and the category observer picks and highlights a category
 * and chooses the grid layout. Images come from the album or the camera, pass through urlLiveData
 * into the image grid and are uploaded; upload callbacks update the grid entry whose loadPath
 * equals the upload token. The edit state lives in the view model (category, project, days,
 * remark, contacts, OSS paths), and the EventBus registration made on view creation is removed in
 * onDestroy.
 */
package com.daltato.workandaccount.business.incomespending.fragment.edit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.text.notEmpty
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.scafold.utils.KeyboardUtils
import com.daltato.utils.DataTransUtils
import com.daltato.utils.image.PictureFileUtils
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.AccountConstants
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppFragment
import com.daltato.workandaccount.business.calendar.ui.dialog.BottomCalendarDialogFragment
import com.daltato.workandaccount.business.incomespending.activity.EditIncomeSpendActivity
import com.daltato.workandaccount.business.incomespending.adapter.GridViewClassifyAdapter
import com.daltato.workandaccount.business.oss.vm.OssViewModel
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendDetailEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyChangeEvent
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyUpdateEvent
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.EditClassifyDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.SelectIncomeClassifyDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.project.SelectProjectDialog
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.addFilter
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
import com.daltato.router.core.ActivityNavigator
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 收支编辑基类 Fragment。
 *
 * 收入/支出编辑页面的通用逻辑：
 * - 人员选择结果处理（根据 requestCode）
 * - 项目选择
 * - 日期选择
 * - 备注编辑
 * - 图片选择（相册 / 相机）
 * - 类别选择
 * - 类别列表初始化（RecyclerView + SeekBar）
 * - 删除确认对话框
 * - 键盘适配
 * - OSS 上传进度响应
 * - 交易数据填充（fillDetail）
 *
 * 子类需要实现的方法：
 * - [getBusinessType] 返回业务类型
 */
abstract class EditIncomeSpendBaseFragment(): WaaAppFragment() {

    /**
     * Created lazily on first access, so every method and the layout binding in getBindingConfig
     * share one instance.
     */
    protected val viewModel by lazy { WorkAndAccountViewModel() }

    /**
     * Filled from the "id" argument in onViewCreated; a missing argument becomes an empty string,
     * and that empty string is still passed to getIncomeSpendInfoById.
     */
    private var recordId: String = ""

    /** 当前编辑的收支明细数据 */
    private var detailEntity: IncomeSpendDetailEntity? = null

    /** 临时拍照图片路径 */
    private var cameraImagePath: String? = null

    /** 日历选中的年月 */
    private var selectedYear = -1
    /**
     * A value of -1 for both fields means no month has been shown yet. showDatePicker then
     * replaces them with the current year and a 1-based month (January is 1) before it opens the
     * calendar.
     */
    private var selectedMonth = -1

    // requestCode 常量
    private val requestCodeSelectLeader = 0x01
    /**
     * Each code routes one kind of result in onActivityResult. The leader code and the worker code
     * both write viewModel.selectedContacts, so the later selection of either kind replaces the
     * earlier one.
     */
    private val requestCodeSelectWorker = 0x02
    private val requestCodeImagePick = 0x03
    /**
     * A camera result carries no image data; the photo is read back from cameraImagePath, which is
     * stored before the camera starts.
     */
    private val requestCodeCamera = 0x04

    /** 类别列表适配器 */
    private val classifyAdapter = GridViewClassifyAdapter()

    /** 图片网格适配器 */
    private val gridImageAdapter by lazy {
        // Starts with one empty entry. An entry with an empty loadPath is the "add" slot, and the
        // grid click handler treats a tap on it as a request to add images. Every place that
        // appends keeps the list at 9 entries or fewer.
        ProgressImageAdapter(mutableListOf(ProgressImageEntity()))
    }

    /**
     * Stays true until the category observer matches the loaded record's category. While it is
     * true, each category list that arrives is scanned again against detailEntity.
     */
    private var firstLoad = true


    /** 返回业务类型 */
    protected abstract fun getBusinessType(): Int

    /**
     * Subclasses that override must call super, because this method registers all listeners and
     * starts loading the record.
     */
    @CallSuper
    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setContext(requireContext())
        // EventBus rejects a second registration of the same subscriber. The view can be created
        // again for the same fragment instance, and unregistering happens only in onDestroy, so
        // the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // orEmpty turns both a missing bundle and a missing key into "".
        recordId = arguments?.getString("id").orEmpty()
        // 删除按钮
        requireView().findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            // detailEntity is read when the click happens. Before the record has loaded it is
            // null, and showDeleteConfirm then returns without showing anything.
            confirmDelete(detailEntity)
        }
        // 确认按钮
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // The base implementation ignores its argument and only gathers image paths; overrides
            // carry on with submitting.
            collectOssPaths(detailEntity)
        }
        // 选项条目点击
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit).setOnItemsClickListener {
            if (it != null) {
                handleItemsClick(it)
            }
        }
        // 选项关闭点击
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit).setOnCloseClickListener {
            if (it != null) {
                handleCloseClick(it)
            }
        }
        // 备注文本变化 -> 同步到 viewModel
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit).setOnMarkTextChangeListener {
            // Keeps viewModel.remark in step with every edit, so submitting needs no read from the
            // view.
            viewModel.remark = it.toString()
        }
        // 内容输入框焦点变化 -> 更新分割线颜色和高度
        requireView().findViewById<EditText>(R.id.edInputContent).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                requireView().findViewById<View>(R.id.vLine).setBackgroundColor(
                    ContextCompat.getColor(requireContext(), if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5)
                )
                // Assigning layoutParams again makes the line re-measure with the new height:
                // 1.5dp while the field has focus and 1dp without it.
                requireView().findViewById<View>(R.id.vLine).layoutParams =
                    requireView().findViewById<View>(R.id.vLine).layoutParams.apply {
                        height = DensityUtil.dpToPx(requireContext(), if (hasFocus) 1.5f else 1f)
                    }
            }
        // 备注和功能区布局初始化
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit).setTimeItemsGone(true, false)
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit).setMarkItemsGone(true, false)
        // 加载收支详情
        viewModel.getIncomeSpendInfoById(recordId)
        // 类别添加/删除与键盘监听
        setupClickListeners()
        // 类别列表初始化
        setupClassifyList()
    }

    /**
     * 处理 onViewCreated 中 WorkAndAccountItemsView 的条目点击事件。
     *
     * 根据不同的 viewId 打开对应的选择框（项目选择、日期选择）。
     *
     * @param view 被点击的条目视图
     */
    @CallSuper
    protected open fun handleItemsClick(view: View) {
        // Ids other than the project row and the date row are ignored here; subclasses handle
        // their own rows by overriding and calling super.
        when (view.id) {
            R.id.rlProject -> {
                openProjectDialog()
            }

            R.id.rlDate -> {
                showDatePicker()
            }
        }
    }

    /**
     * 处理 onViewCreated 中 WorkAndAccountItemsView 的关闭按钮点击事件。
     *
     * 清除对应字段的数据。
     *
     * @param view 关闭按钮视图
     */
    @CallSuper
    protected open fun handleCloseClick(view: View) {
        // Clearing the worker resets both the stored contacts and the displayed name.
        if (view.id == R.id.ivWorkerClose) {
            viewModel.selectedContacts = null
            requireView().findViewById<TextView>(R.id.tvWorkerContent).text = ""
        } else if(view.id == R.id.ivProjectClose){
            viewModel.recordNote = null
            requireView().findViewById<TextView>(R.id.tvProject).text = ""
            // Clearing the project also clears the worker: the programmatic click runs this method
            // again and takes the worker branch.
            requireView().findViewById<ImageView>(R.id.ivWorkerClose).performClick()
        }
    }

    /**
     * 处理"确定"按钮点击事件，收集已上传图片的 OSS 路径。
     *
     * 子类可覆盖以继续提交表单数据。
     *
     * @param info 当前编辑的收支明细实体
     */
    @CallSuper
    protected open fun collectOssPaths(info: IncomeSpendDetailEntity?) {
        // Clearing first keeps repeated taps from adding the same path twice. Entries with an
        // empty ossPath are skipped; that covers the add slot and any upload that is still in
        // progress or has failed, because the progress and failure callbacks both reset ossPath to
        // "".
        viewModel.ossPaths.clear()
        gridImageAdapter.list.forEach {
            if (!it.ossPath.isEmpty()) {
                viewModel.ossPaths.add(it.ossPath)
            }
        }
    }

    /** 处理"删除"按钮点击事件：确认后删除当前收支记录。 */
    protected open fun confirmDelete(info: IncomeSpendDetailEntity?) {
        // Deletion runs only after the user confirms. Success arrives through
        // deleteSuccessLiveData, whose observer closes the activity.
        showDeleteConfirm(info) {
            viewModel.deleteIncomeSpendById(it.id)
        }
    }

    // ========== 类别选择 ==========

    /** 显示类别选择对话框。 */
    protected fun showIncomeClassifyDialog() {
        // Passes the current selection so the dialog can mark it. A null result is ignored; a
        // non-null choice becomes the selection and is highlighted in the list.
        SelectIncomeClassifyDialog.show(
            getBusinessType(),
            activity?.supportFragmentManager,
            null,
            viewModel.selectedClassify,
            {
                // Only a non-null choice reaches this block; the null case leaves the selection as
                // it was.
                it?.let {
                    viewModel.selectedClassify = it
                    updateClassifySelection(it)
                }
            })
    }

    /**
     * 显示日期选择日历。
     *
     * 如果已经选过日期则负责传递给日历显示当前月份。
     */
    protected fun showDatePicker() {
        // The year and month are always set together, so both being negative means the picker has
        // not yet reported a month.
        if(selectedYear < 0 && selectedMonth < 0) {
            val calendar = Calendar.getInstance()
            selectedYear = calendar.get(Calendar.YEAR)
            selectedMonth = calendar.get(Calendar.MONTH) + 1
        }
        // When no single day (selectedCalendarDay) is set, the day list filled by fillDetail is
        // passed so the calendar marks it. The first callback replaces the selection with the one
        // tapped date. The trailing callback stores the year and month so the next opening shows
        // that month, and it writes the date into tvDateContent only when exactly one day is
        // selected.
        BottomCalendarDialogFragment.showSingleSelect(
            requireActivity().supportFragmentManager,
            selectedYear,
            selectedMonth,
            if(viewModel.selectedCalendarDay == null) viewModel.selectedCalendarDays else null,
            viewModel.workAndAccountId,
            { calendorDate ->
                viewModel.selectedCalendarDay = null
                // Tapping a day always leaves a one-element list, so the trailing callback's size
                // check passes after any tap.
                viewModel.selectedCalendarDays = listOf(calendorDate)
            }) { year, month ->
            setSelectedYear(year)
            setSelectedMonth(month)
            val selectedDays = viewModel.selectedCalendarDays!!
            if (selectedDays.size == 1) {
                val selectedDay = viewModel.selectedCalendarDays!!.first()
                val dateStr = DateUtils.formatDateChinese(selectedDay.year, selectedDay.month, selectedDay.day)
                requireView().findViewById<TextView>(R.id.tvDateContent).text = dateStr
            }
        }
    }

    // ========== 内部辅助 ==========

    /** 安全获取宿主 Activity。 */
    protected fun getParentActivity(): EditIncomeSpendActivity? {
        // requireActivity throws when the fragment is detached, and the cast throws when the host
        // is a different activity. Both cases are caught and return null, which is why callers use
        // safe calls.
        return try {
            requireActivity() as EditIncomeSpendActivity
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 显示删除确认对话框，onPositive 为删除回调。 */
    private fun showDeleteConfirm(info: IncomeSpendDetailEntity?, onPositive: (info: IncomeSpendDetailEntity) -> Unit) {
        // With no record, or no attached activity, no dialog appears and nothing is deleted.
        info ?: return
        showCommonDialog(activity ?: return) {
            setTitle("")
            setMessage("确定要删除吗？")
            setOnCancel {  }
            setOnConfirm {
                onPositive.invoke(info)
            }
        }
    }

    /** 初始化类别列表 RecyclerView 和 SeekBar 滚动指示器。 */
    private fun setupClassifyList() {
        // The width in pixels is used both for the item width and for sizing the scroll indicator.
        val screen = DensityUtil.screenWidth(requireContext())
        val rc = requireView().findViewById<RecyclerView>(R.id.rcClassifyEdit)
        // This two-row horizontal grid is only the starting layout; the category observer replaces
        // it based on the item count.
        rc.layoutManager = GridLayoutManager(requireContext(), 2, LinearLayoutManager.HORIZONTAL, false)
        val marginHor = DensityUtil.dpToPx(requireContext(), 10f)
        // Five columns fill the row after four gaps and 40dp of padding. For example, if the
        // screen is 1080px and dpToPx gives 30 for 10dp and 120 for 40dp, the width is (1080 - 120
        // - 120) / 5 = 168px.
        val itemWidth = (screen - marginHor * 4 - DensityUtil.dpToPx(requireContext(), 40f)) / 5
        // 禁用 item 闪动
        (requireView().findViewById<RecyclerView>(R.id.rcClassifyEdit)
            .itemAnimator as DefaultItemAnimator).apply {
            // updateClassifySelection calls notifyDataSetChanged on every pick. Without this
            // setting, each pick would cross-fade the items.
            supportsChangeAnimations = false
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        requireView().findViewById<RecyclerView>(R.id.rcClassifyEdit)?.layoutParams = LinearLayout.LayoutParams(-1, -2)
        classifyAdapter.apply {
            bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rcClassifyEdit))
            setItemWidth(itemWidth)
            setItemMarginRight(marginHor)
            // The tapped item becomes the selection in the same way as a choice made in the
            // dialog.
            setOnItemClickListener { _, _, position ->
                val item = data[position] as ClassifyEntity
                viewModel.selectedClassify = item
                updateClassifySelection(item)
            }
        }
        // SeekBar 滚动指示器
        val barMargin = DensityUtil.dpToPx(requireContext(), 4f)
        val seekBar = requireView().findViewById<SeekBar>(R.id.skClassifyEdit)
        // The track is a tenth of the screen width and 4dp high. On a 1080px screen that is a
        // 108px track holding a 54px thumb, set on the next lines.
        seekBar?.layoutParams = RelativeLayout.LayoutParams(screen / 10, barMargin).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        // The thumb is cast to GradientDrawable, so the layout's thumb must be a shape drawable
        // for this resizing to work.
        val drawable = requireView().findViewById<SeekBar>(R.id.skClassifyEdit)?.thumb
        (drawable as GradientDrawable).setSize(screen / 20, barMargin)
        // Removing the padding and the thumb offset lets the thumb reach both ends of the track
        // exactly.
        requireView().findViewById<SeekBar>(R.id.skClassifyEdit)?.setPadding(0, 0, 0, 0)
        requireView().findViewById<SeekBar>(R.id.skClassifyEdit)?.thumbOffset = 0
        requireView().findViewById<RecyclerView>(R.id.rcClassifyEdit).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, with an extent of 1000, a range of 2500 and an offset of 750, max
                // becomes 1500 and progress 750, so the thumb sits halfway along the track.
                val visibleWidth = recyclerView.computeHorizontalScrollExtent()
                val totalWidth = recyclerView.computeHorizontalScrollRange()
                val offsetWidth = recyclerView.computeHorizontalScrollOffset()
                // The range minus the extent is the largest possible scroll offset, so progress
                // equal to the offset moves the thumb from the left end to the right end.
                // RecyclerView reports dx = 0 after a layout pass, and the thumb then keeps
                // following the current offset.
                requireView().findViewById<SeekBar>(R.id.skClassifyEdit)?.max = totalWidth - visibleWidth
                requireView().findViewById<SeekBar>(R.id.skClassifyEdit)?.progress =
                    offsetWidth
            }
        })
    }

    /**
     * 设置点击监听。
     *
     * 包括类别添加/删除、键盘适配等子类共有逻辑。
     *
     */
    private fun setupClickListeners() {
        // 添加类别
        requireView().findViewById<TextView>(R.id.tvClassifyAddEdit).onClick {
            // A detached fragment passes a null manager through to the dialog.
            val manager = activity?.supportFragmentManager
            val classifies = classifyAdapter.data
            // Business type 8 maps to "1"; any other type maps to "2".
            EditClassifyDialog.showAddDialog(
                manager,
                classifies,
                if (getBusinessType() == 8) "1" else "2"
            )
        }
        // 删除类别
        requireView().findViewById<TextView>(R.id.tvClassifyDelEdit).onClick {
            // The delete button opens the same category selection dialog used elsewhere.
            showIncomeClassifyDialog()
        }
        // 键盘收起时清除焦点并恢复布局位置
        KeyboardUtils.observeKeyboard(requireActivity(), object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardChanged(visible: Boolean, keyboardHeight: Int) {
                // Only hiding is handled here; the layout is raised by the heightLiveData observer
                // in onViewInit.
                if (visible) return
                getParentActivity()?.currentFocus?.clearFocus()
                // view is nullable because the listener can fire after this fragment's view is
                // gone. Setting translationY to 0 undoes the upward shift applied when the
                // keyboard opened.
                view?.findViewById<LinearLayout>(R.id.llMainContentIncomeEdit)?.animate()?.translationY(0f)?.start()
            }
        })
    }

    /**
     * 由 EventBus 驱动分类变化更新。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClassifyUpdateEvent) {
        // The event's category becomes the selection before the list is reloaded, so the category
        // observer highlights it.
        viewModel.selectedClassify = event.info
        viewModel.getIncomeCategoryList(getBusinessType())
    }

    /**
     * 由 EventBus 驱动分类变化更新。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClassifyChangeEvent) {
        // If the changed category is the selected one, the selection is cleared, so the observer
        // falls back to the category named "其他".
        if (event.categoryId == viewModel.selectedClassify?.id) {
            viewModel.selectedClassify = null
        }
        viewModel.getIncomeCategoryList(getBusinessType())
    }

    /** 更新类别列表中的选中状态（高亮选中的项）。 */
    private fun updateClassifySelection(item: ClassifyEntity) {
        // Items match by name, so every item sharing the chosen name is marked and all others are
        // unmarked.
        classifyAdapter.data.forEach {
            it.isSelect = it.name == item.name
        }
        classifyAdapter.notifyDataSetChanged()
    }

    /** 弹出项目选择对话框。 */
    private fun openProjectDialog() {
        // Passes the current project so the dialog can mark it.
        SelectProjectDialog.show(
            activity?.supportFragmentManager,
            null,
            viewModel.recordNote,
            { item ->
                if(item == null) {
                    // A null result counts as clearing the project; the programmatic click also
                    // clears the worker through handleCloseClick.
                    requireView().findViewById<ImageView>(R.id.ivProjectClose).performClick()
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.rlProject).findViewById<TextView>(R.id.tvProject).text = item.name
                    // The project id is later passed to the calendar dialog as workAndAccountId.
                    viewModel.workAndAccountId = item.id
                    viewModel.recordNote = item
                }
            })
    }

    /**
     * 权限检查：判断存储和相机权限。
     *
     * 权限通过后弹出图片来源选择对话框（相册/相机）。
     *
     * @param b 可选的回调，用于在权限通过后附加操作
     */
    protected fun checkPermissionThen(b: (() -> Unit)? = null) {
        // All three permissions are requested together. The source dialog opens only when every
        // one is granted; a partial grant does nothing. b is handed to the dialog as its trailing
        // callback.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            ).request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean, grantedList: List<String>, deniedList: List<String>
                ) {
                    if (allGranted) {
                        GalleryOrCameraDialog.show(fragmentManager, {
                            // 相册选择
                            openImagePicker()
                        }, {
                            // 相机拍照
                            openCamera()
                        }) {
                            b?.invoke()
                        }
                    }
                }
            })
    }

    /** 打开图片选择器（相册）。 */
    private fun openImagePicker() {
        // The picker allows up to 9 images minus those already in the grid. For example, 3 images
        // leave room for 6 more.
        PictureSelectHelper.openPictureSelector(
            this, PictureMimeType.ofImage(), 9 - (gridImageAdapter.list?.count { it.loadPath.notEmpty() } ?: 0), false, 2, requestCodeImagePick
        )
    }

    /** 打开系统相机拍照。 */
    private fun openCamera() {
        try {
            // If no app can handle the capture intent, nothing happens and no message is shown.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                val tempFile = PictureFileUtils.createCameraFile(requireContext(), 1)
                // The path is saved before the camera starts because the result intent does not
                // return it; onActivityResult compresses this file.
                cameraImagePath = tempFile.absolutePath
                intent.putExtra(
                    MediaStore.EXTRA_OUTPUT, PictureFileUtils.getUriForFile(requireContext(), tempFile)
                )
                startActivityForResult(intent, requestCodeCamera)
            }
        } catch (e: Exception) {
            // Any failure while creating the file or starting the camera is reported to the user
            // instead of propagating.
            viewModel.showIfNotEmpty("相机打开失败: ${e.message}")
            e.printStackTrace()
        }
    }

    /** 图片网格绑定：点击空位添加图片，点击图片放大预览，点击删除图标删除。 */
    protected fun bindGridView(gv: GridView) {
        // A tap on the empty slot starts the permission and source flow; a tap on an image opens
        // the preview of all images.
        gridImageAdapter.setOnItemClickListener { itemPosition ->
            if (gridImageAdapter.getItem(itemPosition).loadPath.isEmpty()) {
                checkPermissionThen()
            } else {
                val list = arrayListOf<String>()
                gridImageAdapter.list.let {
                    it.forEach {
                        if (it.loadPath.isNotEmpty()) {
                            list.add(it.loadPath)
                        }
                    }
                }
                // Images come before the empty slot in this list, so the tapped position is also
                // the image's index in the preview list.
                ActivityNavigator.previewImages(requireActivity(), list, itemPosition)
            }
        }
        gridImageAdapter.setOnItemChildClickListener { itemPosition, itemId ->
            if (itemId == R.id.imgDel) {
                gridImageAdapter.list.apply {
                    // After the removal, a slot is appended only if none remains. For example,
                    // deleting one image from a full grid of 9 images leaves 8 images, so a slot
                    // is added and the grid holds 9 entries again.
                    removeAt(itemPosition)
                    // 没有空位时补一个“添加”占位
                    var emptyIndex = -1
                    forEachIndexed { index, entity ->
                        if (entity.loadPath.isEmpty()) {
                            emptyIndex = index
                        }
                    }
                    if (emptyIndex == -1) {
                        gridImageAdapter.list.add(ProgressImageEntity())
                    }
                }
                gridImageAdapter.notifyDataSetChanged()
            }
        }
        // Listeners are set before binding so the grid uses them from its first display.
        gridImageAdapter.bindToGridView(gv)
    }

    /**
     * 注册观察者：类别列表、上传结果、图片上传进度等。
     */
    @CallSuper
    open override fun onViewInit() {
        // Subclasses must call super, because all observers and the upload callbacks are
        // registered here.
        super.onViewInit()
        viewModel.classifiesLiveData.observe(this, object : Observer<List<ClassifyEntity>?> {
            override fun onChanged(list: List<ClassifyEntity>?) {
                list!!.forEach {
                    // Matching against the record is tried only while firstLoad is true and
                    // nothing is selected yet, and only after the record has arrived.
                    if (isFirstLoad() && viewModel.selectedClassify == null && detailEntity != null) {
                        if (detailEntity?.source_fix_id != "0") {
                            // source_fix_id is parsed as an Int to compare with fix_id, and null
                            // is treated as "0". A value of "0" skips this branch.
                            if (it.fix_id == (detailEntity!!.source_fix_id ?: "0").toInt()) {
                                it.isSelect = true
                                viewModel.selectedClassify = it
                                setFirstLoad(false)
                            }
                        }
                        // A bookkeeping_source of "0" likewise means no user category, so there is
                        // no id to compare.
                        if (detailEntity?.bookkeeping_source != "0") {
                            if (it.id == detailEntity?.bookkeeping_source) {
                                it.isSelect = true
                                viewModel.selectedClassify = it
                                setFirstLoad(false)
                            }
                        }
                    }
                }
                // With nothing matched, the item named "其他" is chosen; if several share that name,
                // the last one wins.
                if(viewModel.selectedClassify == null && list.isNotEmpty()) {
                    list.forEach {
                        if (it.name == "其他") {
                            viewModel.selectedClassify = it
                        }
                    }
                }
                // Marks the selection by id (when it is not "0") or by fix_id (when it is not 0).
                // This covers items that arrive in a new list after the selection was made.
                list.forEach { classify ->
                    if (viewModel.selectedClassify != null) {
                        if (viewModel.selectedClassify?.id ?: "0" != "0" && viewModel.selectedClassify?.id == classify.id) {
                            classify.isSelect = true
                        }
                        if (viewModel.selectedClassify?.fix_id ?: 0 != 0 && viewModel.selectedClassify?.fix_id == classify.fix_id) {
                            classify.isSelect = true
                        }
                    }
                }
                // Up to 10 categories fit in a 5-column vertical grid, so the scroll indicator is
                // hidden. With 11 or more, the list becomes two scrolling rows and the indicator
                // is shown; for example, 12 items span 6 columns.
                if (list.size <= 10) {
                    classifyAdapter.setSelectMode(false)
                    requireView().findViewById<RecyclerView>(R.id.rcClassifyEdit).setLayoutManager(
                        GridLayoutManager(
                            requireContext(), 5, LinearLayoutManager.VERTICAL, false
                        )
                    )
                    requireView().findViewById<RelativeLayout>(R.id.rlClassifyEdit).visibility = View.GONE
                } else {
                    classifyAdapter.setSelectMode(true)
                    requireView().findViewById<RecyclerView>(R.id.rcClassifyEdit).setLayoutManager(
                        GridLayoutManager(
                            requireContext(), 2, LinearLayoutManager.HORIZONTAL, false
                        )
                    )
                    requireView().findViewById<RelativeLayout>(R.id.rlClassifyEdit).visibility = View.VISIBLE
                }
                // The adapter receives the list only after the layout and selection mode have been
                // set for it.
                classifyAdapter.setNewData(list)
            }
        })
        viewModel.incomeSpendDetailLiveData.observe(this, object : Observer<IncomeSpendDetailEntity?> {
            override fun onChanged(data: IncomeSpendDetailEntity?) {
                // detailEntity is stored before the category list is requested, so the category
                // observer can match the record's category against it.
                detailEntity = data
                data?.let { fillDetail(it) }
                // The category list is requested only here and from the EventBus handlers, so it
                // always follows the record.
                viewModel.getIncomeCategoryList(getBusinessType())
            }
        })
        viewModel.recordSuccessLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(data: Boolean?) {
                // The emitted value is ignored; any emission shows the message and closes the
                // screen.
                viewModel.showIfNotEmpty("修改成功")
                requireActivity().finish()
            }
        })
        viewModel.deleteSuccessLiveData.observe(this, object : Observer<Boolean?> {
            override fun onChanged(data: Boolean?) {
                viewModel.showIfNotEmpty("删除成功")
                requireActivity().finish()
            }
        })
        // Each local image path posted here fills the trailing slot, and a new slot is appended
        // while the list holds fewer than 9 entries. For example, 7 images plus the slot become 8
        // images plus a new slot.
        viewModel.urlLiveData.observe(this, object : Observer<String> {
            override fun onChanged(data: String) {
                val list = gridImageAdapter.list
                if (list.last().loadPath.isEmpty()) {
                    list.last().apply {
                        this.loadPath = data
                        if (list.size < 9) list.add(ProgressImageEntity())
                    }
                }
                // The path serves as both the upload token and the local file, so the callbacks
                // below find the entry by loadPath.
                viewModel.uploadFile(data, data)
            }
        })
        viewModel.setListener(object : OssViewModel.UploadCallback {
            // Setting ossPath here is what makes collectOssPaths include this image.
            override fun onUploadSuccess(uploadToken: String, ossPath: String) {
                gridImageAdapter.list?.filter {
                    it.loadPath == uploadToken
                }?.forEach {
                    it.ossPath = ossPath
                    it.progress = 100
                    it.isError = false
                }
                gridImageAdapter.notifyDataSetChanged()
            }

            // Clearing ossPath during progress keeps an unfinished upload out of collectOssPaths.
            override fun onUploadProgress(uploadToken: String, progress: Int) {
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
            }

            // A failed entry keeps its image but shows an error and has no OSS path.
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
        // 键盘高度监听：输入框被遮挡时上移布局
        getParentActivity()?.heightLiveData?.observe(this, object : Observer<Int> {
            // The layout moves only when an EditText has focus, and only when the keyboard would
            // cover that field.
            override fun onChanged(integer: Int) {
                getParentActivity()?.currentFocus?.let {
                    if (it !is EditText) return
                    val loc = IntArray(2)
                    it.getLocationOnScreen(loc)
                    // For example, on a 2340px screen with the field's top at y=1900, the distance
                    // is 440. A keyboard height of 900 then shifts the layout up by 900 - 440 +
                    // 100 = 560px.
                    val distance = DensityUtil.screenHeight(requireContext()) - loc[1]
                    if (distance < integer) {
                        view?.findViewById<LinearLayout>(R.id.llMainContentIncomeEdit)?.animate()?.translationY(
                            -(integer - distance + 100).toFloat()
                        )?.start()
                    }
                }
            }
        })
    }

    /**
     * 将收支详情填充到编辑页面各个视图中。
     *
     * 方法内部填充: 项目名称、日期、提交时间、备注、图片网格。
     *
     * 子类可覆盖以处理业务类型相关的差异。
     *
     * @param info 收支明细实体
     */
    @CallSuper
    protected open fun fillDetail(info: IncomeSpendDetailEntity) {
        val edInputContent = requireView().findViewById<EditText>(R.id.edInputContent)
        // This runs on every fill, so each new detail adds another filter instance to the field.
        edInputContent.addFilter(DecimalInputFilter(2))
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit).showEditState()
        requireView().findViewById<ClickGetFocusEditText>(R.id.edMarkContent).setText(info.note)
        requireView().findViewById<TextView>(R.id.tvDate).text = DateUtils.formatEpochDate(info.business_time)
        requireView().findViewById<TextView>(R.id.tvDateContent).text =
            DateUtils.formatEpochWithPattern(info.business_time, "yyyy年MM月dd日")
        requireView().findViewById<TextView>(R.id.tvCommitTime).text = DateUtils.formatEpochWithPattern(
            info.created_time, "yyyy年MM月dd日 HH:mm"
        )
        requireView().findViewById<TextView>(R.id.tvProject).text = info.work_note_name
        // Rebuilding the project from the record lets the project dialog mark it and lets
        // handleCloseClick clear it; fields not known from the record are left empty or zero.
        viewModel.recordNote = RecordNoteEntity(
            info.work_note, info.work_note_name, info.identity, null, 0, null, null, null, null, 0, false
        )
        // This keeps the calendar dialog's project id in step with the loaded record.
        viewModel.workAndAccountId = info.work_note
        // The record's date becomes the only selected day. selectedYear and selectedMonth stay at
        // -1, so the first picker opening still shows the current month.
        viewModel.selectedCalendarDays = mutableListOf(CalendarEntity(
            DateUtils.getYearFromEpoch(info.business_time),
            DateUtils.getMonthFromEpoch(info.business_time),
            DateUtils.getDayOfMonthFromEpoch(info.business_time)))
        viewModel.remark = info.note
        // 图片网格
        val gvImage = requireView().findViewById<ContentGridView>(R.id.gvImage)
        // Binding here gives the grid its listeners each time a detail is filled.
        bindGridView(gvImage)
        val list = arrayListOf<ProgressImageEntity>()
        info.img_info?.forEach {
            list.add(ProgressImageEntity(100, it.url ?: "", it.base_url ?: ""))
        }
        // A record that already has 9 images gets no add slot.
        if (list.size < 9) list.add(ProgressImageEntity())
        gridImageAdapter.setNewData(list)
    }

    open override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The leader and worker branches differ only in which TextView shows the first contact's
        // name.
        if (requestCode == requestCodeSelectLeader) {
            // 负责人选择结果
            val result = DataTransUtils.take<List<ContactEntity>>()
            // A null or empty result leaves the name unchanged, but selectedContacts is still
            // overwritten with that result.
            result?.takeIf { it.isNotEmpty() }?.let {
                requireView().findViewById<TextView>(R.id.tvLeaderContent).text = it.first().name
            }
            viewModel.selectedContacts = result
        } else if (requestCode == requestCodeSelectWorker) {
            // 工人选择结果
            val result = DataTransUtils.take<List<ContactEntity>>()
            result?.takeIf { it.isNotEmpty() }?.let {
                requireView().findViewById<TextView>(R.id.tvWorkerContent).text = it.first().name
            }
            viewModel.selectedContacts = result
        } else if (requestCode == requestCodeImagePick) {
            // 相册图片选择结果
            val list: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            // Setting value on the main thread reaches the urlLiveData observer immediately, so
            // each image fills a slot and starts uploading before the next one is set.
            for (localMedia in list) {
                val selectTempPath = localMedia.compressPath
                viewModel.urlLiveData.value = selectTempPath
            }
        } else if (requestCode == requestCodeCamera) {
            // 相机拍照结果
            if (resultCode == Activity.RESULT_OK) {
                cameraImagePath?.let { viewModel.compressFile(it) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onViewCreated, so events stop reaching this instance once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun getBindingConfig(): BindingConfig {
        // Binds the layout to this fragment's own view model instance under the
        // AccountConstants.vm variable.
        return BindingConfig(R.layout.fragment_edit_income_and_spend, AccountConstants.vm, viewModel)
    }

    /**
     * Read by the category observer, which clears it once the record's category has been matched.
     */
    fun isFirstLoad(): Boolean = firstLoad

    fun setFirstLoad(firstLoad: Boolean) {
        this.firstLoad = firstLoad
    }

    /**
     * Called from the calendar callback so the next opening of the picker starts at the month last
     * shown.
     */
    protected fun setSelectedYear(year: Int) {
        selectedYear = year
    }

    protected fun setSelectedMonth(month: Int) {
        selectedMonth = month
    }

}

/*
 * Abstract base fragment for editing one stored income or spend record: it loads the record by the
 * "id" argument, fills the form when the detail arrives, and saves or deletes it through the
 * shared view model. Subclasses supply the record type and extend the @CallSuper hooks for
 * binding, clicking and submitting. The image grid runs one loop: gallery or camera results are
 * pushed into urlLiveData, whose observer puts the path into the trailing add slot and starts an
 * upload keyed by that path, and the upload callbacks find grid items by the same path to update
 * progress, OSS path and error state. submitChanges then collects only the items whose upload
 * finished.
 */
package com.daltato.workandaccount.business.wageincome.edit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.text.isNotEmpty
import com.daltato.router.core.ActivityNavigator
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.DataTransUtils
import com.daltato.utils.image.ImageFileUtils
import com.daltato.widget.BaseGridViewAdapter
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppFragment
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.business.oss.vm.OssViewModel
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendDetailEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.SelectCategoryDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryInfo
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyEntity
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.ktx.hide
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
import java.util.ArrayList

abstract class EditWorkAndAccountBaseFragmentNew : WaaAppFragment() {

    // 子类负责提供类型
    abstract fun getRecordType(): Int

    /**
     * A single instance serves the data binding layout, every observer and every subclass, so all
     * of them read and write the same selection, remark and image-path state.
     */
    protected val viewModel: WorkAndAccountViewModel by lazy { WorkAndAccountViewModel() }

    /**
     * Filled from the "id" argument in onViewCreated; an absent argument leaves it empty, and it
     * is passed to the load call as is.
     */
    private var recordId: String = ""
    protected var incomeSpendDetail: IncomeSpendDetailEntity? = null

    private var leaderIndex = -1
    private var workerIndex = -1

    /**
     * The four codes pick the branch in onActivityResult, so they must stay distinct.
     */
    private val leaderRequestCode = 1
    private val workerRequestCode = 2
    private val galleryRequestCode = 3
    private val cameraRequestCode = 4

    /**
     * Set just before the camera is launched, so the result branch knows which file to compress.
     */
    private var cameraImagePath: String? = null

    /**
     * The grid starts with one empty entry: any item with an empty loadPath acts as the add
     * button, and the grid holds at most 9 entries.
     */
    private val gridImageAdapter by lazy {
        ProgressImageAdapter(mutableListOf(ProgressImageEntity()))
    }

    @CallSuper
    override fun onViewInit() {
        super.onViewInit()
        // Runs when the record loads; a null detail is stored but leaves the form untouched.
        viewModel.incomeSpendDetailLiveData.observe(this, Observer { entity ->
            incomeSpendDetail = entity
            if (entity != null) {
                viewModel.workAndAccountId = entity.work_note
                // The record's worker becomes the single preselected contact before the form is
                // bound.
                viewModel.setSelectedContacts(
                    mutableListOf(ContactEntity(entity.worker_id, entity.worker_name))
                )
                bindDetail(entity)
            }
        })
        viewModel.recordSuccessLiveData.observe(this, Observer {
            viewModel.showIfNotEmpty("修改成功")
            requireActivity().finish()
        })
        viewModel.deleteSuccessLiveData.observe(this, Observer {
            viewModel.showIfNotEmpty("删除成功")
            requireActivity().finish()
        })
        // Each picked path fills the trailing add slot. Example: [A, add] becomes [A, B] and, at
        // size 2 < 9, gets a new add slot, giving [A, B, add]; with 8 images plus the slot, the
        // ninth fills it and no new slot is added.
        viewModel.urlLiveData.observe(this, Observer {
            val list = gridImageAdapter.getList()
            // 把选中的图片放到末尾的加号位置，未满9张时再补一个加号
            if (list.last().loadPath.isEmpty()) {
                list.last().loadPath = it
                if (list.size < 9) {
                    list.add(ProgressImageEntity())
                }
            }
            // The path is passed as both upload token and file, so the callbacks below can match
            // grid items by loadPath.
            viewModel.uploadFile(it, it)
        })
        viewModel.setListener(object : OssViewModel.UploadCallback {
            override fun onUploadSuccess(uploadToken: String, ossPath: String) {
                // A finished upload marks every item with this path as done at 100 and stores the
                // returned OSS path, which submitChanges later collects.
                gridImageAdapter.getList()?.forEach { mData ->
                    if (mData.loadPath == uploadToken) {
                        mData.ossPath = ossPath
                        mData.progress = 100
                        mData.isError = false
                    }
                }
                gridImageAdapter.notifyDataSetChanged()
            }

            override fun onUploadProgress(uploadToken: String, progress: Int) {
                gridImageAdapter.getList()?.forEach { mData ->
                    if (mData.loadPath == uploadToken) {
                        // The OSS path is cleared while progress is reported, so an item still
                        // uploading is never submitted.
                        mData.ossPath = ""
                        mData.progress = progress
                        mData.isError = false
                    }
                }
                gridImageAdapter.notifyDataSetChanged()
            }

            override fun onFailure(uploadToken: String, msg: String) {
                gridImageAdapter.getList()?.forEach { mData ->
                    if (mData.loadPath == uploadToken) {
                        // A failed item keeps its image but has no OSS path, so it is left out of
                        // the submitted paths.
                        mData.progress = 0
                        mData.ossPath = ""
                        mData.isError = true
                    }
                }
                gridImageAdapter.notifyDataSetChanged()
            }

            // A cancel leaves the item in whatever state the last callback put it in.
            override fun onUploadCancel(uploadToken: String) {
            }
        })
    }

    override fun getBindingConfig(): BindingConfig {
        // The layout receives the view model as its viewModel binding variable.
        return BindingConfig(
            R.layout.fragment_edit_record_work_and_account,
            BR.viewModel,
            viewModel
        )
    }

    /**
     * 设置 gridView
     */
    protected fun setupGridView(gv: GridView) {
        gridImageAdapter.setOnItemClickListener(object : BaseGridViewAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
               // Tapping the add slot opens the picker; tapping an image previews every filled
               // path. Because the add slot is always last, position in the filtered list equals
               // position in the grid.
               val entity = gridImageAdapter.getItem(position)
                if (entity.loadPath.isEmpty()) {
                    checkPermissionsAndShowGalleryDialog(null)
                } else {
                    val mediaPath = ArrayList<String>()
                    gridImageAdapter.getList().forEach {  mData ->
                        if (mData.loadPath.length > 0) {
                            mediaPath.add(mData.loadPath)
                        }
                    }
                    ActivityNavigator.previewImages(requireActivity(), mediaPath, position)
                }
            }
        })

        gridImageAdapter.setOnItemChildClickListener(object : BaseGridViewAdapter.OnItemChildClickListener {
            override fun onClick(position: Int, childId: Int) {
                if (childId == R.id.imgDel) {
                    // Deleting removes the item, then an add slot is restored if none remains.
                    // Example: 9 images with no slot, delete one, and 8 images plus a new add slot
                    // are left.
                    gridImageAdapter.getList().removeAt(position)
                    //检测有没有加号item
                    var hasLast = -1
                    gridImageAdapter.getList().forEachIndexed { index, mData ->
                        if (mData.loadPath.isEmpty()) {
                            hasLast = index
                        }
                    }
                    if (hasLast == -1) {
                        gridImageAdapter.getList().add(ProgressImageEntity())
                    }
                    gridImageAdapter.notifyDataSetChanged()
                }
            }
        })

        gridImageAdapter.bindToGridView(gv)
    }

    @CallSuper
    protected open fun handleCloseClick(view: View) {
        // Leader and worker share one contact selection, so closing either clears the whole
        // selection as well as that row's label.
        if (view.id == R.id.ivLeaderClose) {
            viewModel.selectedContacts = null
            requireView().findViewById<TextView>(R.id.tvLeaderContent).text = ""
        } else if (view.id == R.id.ivWorkerClose) {
            viewModel.selectedContacts = null
            requireView().findViewById<TextView>(R.id.tvWorkerContent).text = ""
        }
    }

    /**
     * Subclasses call this first and then send the save; it rebuilds ossPaths from items with a
     * finished upload, in grid order.
     */
    @CallSuper
    protected open fun submitChanges(incomeSpendDetail: IncomeSpendDetailEntity?) {
        // 清空之前的路径列表
        viewModel.ossPaths.clear()

        // 收集所有上传成功的图片路径
        gridImageAdapter.getList().forEach { mData ->
            if (mData.ossPath.length > 0) {
                viewModel.ossPaths.add(mData.ossPath)
            }
        }
    }

    protected open fun deleteRecord(incomeSpendDetail: IncomeSpendDetailEntity?) {
        // With no loaded detail, the dialog is not shown and nothing is deleted.
        showDeleteConfirmDialog(incomeSpendDetail) { detail ->
            viewModel.deleteIncomeSpendById(detail.id)
        }
    }

    @CallSuper
    protected open fun handleItemsClick(view: View) {
        when (view.id) {
            R.id.rlLeader -> {
                // The current selection is passed to the picker, and the choice comes back through
                // DataTransUtils in onActivityResult.
                ContactListLauncher.startSingleContactChoice(
                    this,
                    leaderRequestCode,
                    "选择班组长",
                    viewModel.selectedContacts?.toList()
                )
            }

            R.id.rlWorker -> {
                // The worker picker is scoped to the record's work note, or to an empty string
                // before the detail has loaded.
                ContactListLauncher.startSingleNoteContactChoice(
                    this,
                    workerRequestCode,
                    incomeSpendDetail?.work_note ?: "",
                    "选择工友",
                    viewModel.selectedContacts?.toList()
                )
            }
        }
    }

    protected fun showCategoryDialog(onSelected: (CategoryInfo) -> Unit) {
        // Closing the dialog without a choice yields null, which is ignored.
        SelectCategoryDialog.show(activity?.supportFragmentManager, onSelected = { category ->
            category?.let(onSelected)
        })
    }

    protected fun checkPermissionsAndShowGalleryDialog(onStartUse: (() -> Unit)? = null) {
        // All three permissions must be granted; if any is refused, no dialog appears.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // The three callbacks are gallery, camera and the caller's optional hook.
                    GalleryOrCameraDialog.show(fragmentManager, {
                        pickImages()
                    }, {
                        captureImage()
                    }, {
                        onStartUse?.invoke()
                    })
                }
            }
    }

    @CallSuper
    protected open fun bindDetail(infoData: IncomeSpendDetailEntity) {
        // The amount field is limited to 2 decimal places.
        requireView().findViewById<EditText>(R.id.edInputContent).addFilter(
            DecimalInputFilter(2)
        )
        requireView().findViewById<LinearLayout>(R.id.llUser).hide()
        // For type 1 the worker row is shown read-only with the record's worker, and that worker
        // is again set as the only selected contact.
        if (getRecordType() == 1) {
            requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit).showWorker(editable = false)
            requireView().findViewById<TextView>(R.id.tvWorkerContent).text = infoData.worker_name
            viewModel.setSelectedContacts(
                mutableListOf(ContactEntity(infoData.worker_id, infoData.worker_name))
            )
        }
        requireView().findViewById<ClickGetFocusEditText>(R.id.edMarkContent).setText(infoData.note)
        requireView().findViewById<TextView>(R.id.tvDate).text = DateUtils.formatEpochDate(infoData.business_time)
        requireView().findViewById<TextView>(R.id.tvCommitTime).setText(DateUtils.formatEpochWithPattern(infoData.created_time, "yyyy年MM月dd日 HH:mm"))
        requireView().findViewById<TextView>(R.id.tvPrjName).text = infoData.work_note_name
        viewModel.workAndAccountId = infoData.work_note
        // The record's business time becomes the one selected calendar day.
        viewModel.setSelectedCalendarDays(
            mutableListOf(
                CalendarEntity(
                    DateUtils.getYearFromEpoch(infoData.business_time),
                    DateUtils.getMonthFromEpoch(infoData.business_time),
                    DateUtils.getDayOfMonthFromEpoch(infoData.business_time)
                )
            )
        )
        viewModel.workType = getRecordType()
        // A missing source_fix_id is passed as 0.
        viewModel.setSelectedClassify(
            ClassifyEntity(
                infoData.bookkeeping_source,
                "",
                infoData.source_fix_id?.toInt() ?: 0,
                false, choose_img = null, no_choose_img = null
            )
        )
        // The remark is seeded from the note, so a save without edits keeps the old note.
        viewModel.remark = infoData.note

        //图片
        val dataList = ArrayList<ProgressImageEntity>()
        // Stored images enter the grid built with 100 and their two URLs, null URLs becoming empty
        // strings.
        infoData.img_info?.forEach {
            dataList.add(ProgressImageEntity(100, it.url ?: "", it.base_url ?: ""))
        }
        // The add slot is appended only below 9 images; a record with 9 stored images shows none.
        if (dataList.size < 9) {
            dataList.add(ProgressImageEntity())
        }
        val gv: ContentGridView = requireView().findViewById<ContentGridView>(R.id.gvImage)
        // Listeners are set up on every bind, then the adapter's list is replaced with the
        // record's images.
        setupGridView(gv)
        gridImageAdapter.setNewData(dataList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            leaderRequestCode -> {
                // If nothing was handed back, the selection and the label stay as they were.
                DataTransUtils.take<List<ContactEntity>>()?.let { list ->
                    viewModel.setSelectedContacts(list.apply {
                        if (isNotEmpty()) {
                            requireView().findViewById<TextView>(R.id.tvLeaderContent).text = first().name
                        }
                    })
                }
            }

            workerRequestCode -> {
                // Same handling as the leader branch, writing to the worker label.
                DataTransUtils.take<List<ContactEntity>>()?.let { list ->
                    viewModel.setSelectedContacts(list.apply {
                        if (isNotEmpty()) {
                            requireView().findViewById<TextView>(R.id.tvWorkerContent).text = first().name
                        }
                    })
                }
            }

            galleryRequestCode -> {
                // 图片选择结果
                val selectList = PictureSelector.obtainMultipleResult(data)
                for (media in selectList) {
                    viewModel.urlLiveData.value = media.compressPath
                }
            }

            cameraRequestCode -> {
                // Only a confirmed capture is compressed, using the path saved before launch.
                if (resultCode == Activity.RESULT_OK) {
                   cameraImagePath?.let { path ->
                        viewModel.compressFile(path)
                    }
                }
            }
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The context is handed to the view model before the record is requested.
        viewModel.setContext(requireContext())

        // 获取传入的记录ID
        recordId = arguments?.getString("id") ?: ""

        // 绑定点击事件
        requireView().findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            deleteRecord(incomeSpendDetail)
        }

        // The base submitChanges only gathers image paths; the subclass override performs the
        // save.
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            submitChanges(incomeSpendDetail)
        }
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit)
            .setOnItemsClickListener { view ->
                view?.let { handleItemsClick(it) }
            }
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit)
            .setOnCloseClickListener { view ->
                view?.let { handleCloseClick(it) }
            }

        // Every edit of the remark text is copied into the view model immediately.
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit)
            .setOnMarkTextChangeListener { s ->
                viewModel.remark = s.toString()
            }
        // The underline under the amount field is colorPrimary at 1.5dp while focused and gray at
        // 1dp otherwise.
        requireView().findViewById<EditText>(R.id.edInputContent)
            .setOnFocusChangeListener { v, hasFocus ->
                requireView().findViewById<View>(R.id.vLine)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5
                        )
                    )
                val layoutParams = requireView().findViewById<View>(R.id.vLine).getLayoutParams()
                layoutParams.height =
                    DensityUtil.dp2px(
                        requireContext(),
                        if (hasFocus) 1.5f else 1f
                    );
                requireView().findViewById<View>(R.id.vLine)
                    .setLayoutParams(layoutParams);
            }


        // 初始化数据
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit).setupItems(true, false)
        // The result arrives through the incomeSpendDetailLiveData observer, which binds the form.
        viewModel.getIncomeSpendInfoById(recordId)
    }

    // 图片选择相关方法
    private fun pickImages() {
        // The picker is allowed only the remaining room. Example: 3 filled images allow 9 - 3 = 6
        // more.
        val num = 9 - (gridImageAdapter.getList()?.count { it.loadPath.isNotEmpty() } ?: 0)
        PictureSelectHelper.openPictureSelector(
            this, PictureMimeType.ofImage(), num,
            false, 2, galleryRequestCode
        )
    }

    private fun captureImage() {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no app can handle the capture intent, nothing happens and no message is shown.
            if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
                // The target file is created and its path stored before launch, so the result
                // branch can find the photo.
                val imageFile = ImageFileUtils.createCameraFile(requireContext(), 1)
                cameraImagePath = imageFile.absolutePath

                val imageUri = ImageFileUtils.getUriForFile(requireContext(), imageFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(takePictureIntent, cameraRequestCode)
            }
        } catch (e: Exception) {
            viewModel.showIfNotEmpty("相机打开失败: ${e.message}")
            e.printStackTrace()
        }
    }

    // 公共的删除确认对话框方法
    private fun showDeleteConfirmDialog(
        detail: IncomeSpendDetailEntity?,
        onConfirm: (IncomeSpendDetailEntity) -> Unit
    ) {
        // A null detail returns at once, with no dialog.
        val data = detail ?: return
        activity?.let {
            it.showCommonDialog {
                setTitle("")
                setMessage("确定要删除吗？")
                // Cancelling only closes the dialog.
                setOnCancel {}
                setOnConfirm {
                    onConfirm(data)
                }
            }
        }
    }
}

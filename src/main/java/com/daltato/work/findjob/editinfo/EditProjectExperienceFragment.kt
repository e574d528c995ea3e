/*
 * Edits one project-experience entry on a resume, or adds a new one, inside a host activity that
 * the companion launchers start for a result. The launch extras pick the mode: a parcelable under
 * KEY_DATA means edit, and a string under the same key means add. Field edits, the location picker
 * and the image grid all write into EditProjectExperienceViewModel. Each save button rebuilds the
 * member image list before calling submit. The result comes back through DataObserver, which posts
 * a ProjectExperienceEvent and shows a dialog whose confirm either resets the form for another
 * entry, opens the main screen, or goes back.
 */
package com.daltato.work.findjob.editinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.base.address.AddressRepository
import com.base.base.BaseActivity
import com.base.base.BaseKFragment
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.AddressEntity
import com.base.model.entity.DataErrCodeEntity
import com.base.model.entity.SelectTypeEntity
import com.base.util.IntentBuilder
import com.base.util.ResUtils
import com.base.util.date.DatePickerUtils
import com.base.util.helpers.DateUtils
import com.base.util.pictureselect.PictureSelectUtil
import com.base.util.system.ScreenTool
import com.base.util.textChanges
import com.base.viewmodel.YuPapUploadImageViewModel
import com.base.widget.grid.GridImageLayout
import com.luck.picture.lib.config.PictureMimeType
import com.daltato.common.UserDataModel
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.event.RefreshLocationAndWorkTypeEvent
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.main.MainNavigator
import com.daltato.utils.LogUtils
import com.daltato.utils.system.AppManager
import com.daltato.work.R
import com.daltato.work.event.ProjectExperienceEvent
import com.daltato.work.findjob.editinfo.viewmodel.EditProjectExperienceViewModel
import com.daltato.work.model.entity.ProjectExperienceInfo
import java.util.Calendar
import kotlinx.android.synthetic.main.work_fragment_edit_project_experience.*
import org.greenrobot.eventbus.EventBus

/**
 *  简历项目经历编辑
 */
class EditProjectExperienceFragment : BaseKFragment() {

    /**
     * Holds the form state; onViewBound observes its submit results and message LiveData.
     */
    private val viewModel = EditProjectExperienceViewModel()
    /**
     * Read from KEY_OTHER_DATA with -1 as the default, and forwarded unchanged in every
     * ProjectExperienceEvent this screen posts.
     */
    private var otherData = -1
    /**
     * Created with the current user's uid and the "resume" label, and shared with the image grid
     * through GridImageParams, so grid uploads report to this model.
     */
    private val uploadViewModel = YuPapUploadImageViewModel(UserDataModel.getInstance().uid, "resume")
    /**
     * Non-null only when an existing entry was passed in; it decides whether the left button
     * deletes the entry or adds another one.
     */
    private var info: ProjectExperienceInfo? = null
    private val eventViewModel by lazy { getFragmentViewModel(EventViewModel::class.java) }

    /**
     * Set by whichever button started the submit, and read in DataObserver's confirm to choose
     * between resetting the form and leaving.
     */
    private var continueAdding = false
    /**
     * Starts from the caller's count of existing entries and grows after each save-and-continue;
     * at MAX_COUNT - 1 the left button turns into cancel.
     */
    private var projectCount = 0
    private var finishOnBack = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Setting the result at attach time means the opener gets RESULT_OK however the screen is
        // closed, unless the result is changed later.
        baseActivity.setResult(Activity.RESULT_OK)
        baseActivity.setOnActivityFinishListener(object : BaseActivity.ActivityFinishListener {
            override fun consumeBack(): Boolean {
                // The listener reads finishOnBack when back is pressed, so assigning it below
                // after registering still takes effect; when true, two top activities are finished
                // and back is consumed.
                return if (finishOnBack) {
                    AppManager.getInstance().finishTopActivity()
                    AppManager.getInstance().finishTopActivity()
                    true
                } else {
                    false
                }
            }
        })
        activityIntent?.let {
            finishOnBack = it.getBooleanExtra(Launcher.KEY_BOOLEAN, false)
        }
        observeViewModelList(viewModel, uploadViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.work_fragment_edit_project_experience, container, false)

    /**
     * Read lazily, only when the save dialog is confirmed; true sends the user to the main screen
     * instead of back.
     */
    private val oneFlag by lazy {
        activityIntent.getBooleanExtra(Launcher.KEY_BOOLEAN_ONE, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.project_experience)

        // Each text change is copied into the view model, so submit always sees the latest visible
        // values.
        lvProjectName.edRight.textChanges().subscribeOnMain {
            viewModel.projectName = it
        }

        lvStartTime.edRight.textChanges().subscribeOnMain {
            viewModel.startTime = it
        }

        // The picker's year range runs from 20 years back to the current year; single-digit parts
        // are zero-padded, so 2023/5/7 is formatted with "05" and "07".
        lvStartTime.setEdRightOnclickListener {
            DatePickerUtils.showDatePickerWithYearOffset(baseActivity, "开工时间", -20, 0, lvStartTime.rightString, object : DatePickerUtils.DateSelectListener {
                override fun onDateSelected(year: String, month: String, day: String) {
                    val monthStr = if (month.length <= 1) "0$month" else month
                    val dayStr = if (day.length <= 1) "0$day" else day
                    lvStartTime.rightString = getString(R.string.year_mouth_day, year, monthStr, dayStr)
                }
            })
        }
        lvFinishTime.edRight.textChanges().subscribeOnMain {
            viewModel.completionTime = it
        }
        lvFinishTime.setEdRightOnclickListener {
            // The finish date may be up to 20 years from now and no earlier than the parsed start
            // time, so a start time is required first; without one only a toast is shown.
            val maxDate = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                add(Calendar.YEAR, 20)
            }
            if (viewModel.hasStartTime()) {
                DatePickerUtils.showDatePicker(
                    baseActivity,
                    getString(R.string.finish_project_time),
                    DateUtils.parseCalendar(viewModel.startTime),
                    maxDate,
                    lvFinishTime.rightString,
                    object : DatePickerUtils.DateSelectListener {
                        override fun onDateSelected(year: String, month: String, day: String) {
                            val monthStr = if (month.length <= 1) "0$month" else month
                            val dayStr = if (day.length <= 1) "0$day" else day
                            lvFinishTime.rightString = getString(R.string.year_mouth_day, year, monthStr, dayStr)
                        }
                    }
                )
            } else {
                showToastRes(R.string.please_projiect_start_time)
            }
        }
        lvLocation.setEdRightOnclickListener {
            // Preselects the current location through getPoint; on pick it stores the entity in
            // the view model and shows its full name.
            val fragment = SingleSelectPickerDialogFragment().apply {
                expandCount = 2
            }
            fragment.show(fragmentManager, AddressRepository.lazyInstance.getAreas(), AddressEntity.getPoint(viewModel.location), object : SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                override fun onSelect(data: SingleSelectPickerDialogFragment, content: SelectTypeEntity) {
                    data.dismissSafely()
                    viewModel.location = content
                    lvLocation.rightString = content.getFullName()
                }
            })
        }
        lvDetails.tvRight.textChanges().subscribeOnMain {
            viewModel.projectDetail = it
        }

        // Uses 14dp spacing and at most 6 images; with localOnly false, added images go through
        // uploadViewModel.
        val margin = ScreenTool.dip2px(14f)
        val params = GridImageLayout.GridImageParams(horizontalSpacing = margin, verticalSpacing = margin, maxCount = 6, localOnly = false, viewModel = uploadViewModel)
        gvl.setup(baseActivity, params)

        gvl.setOnAddImagesListener(object : GridImageLayout.OnAddImagesListener {
            override fun onAddImages(remainCount: Int) {
                // Passing remainCount keeps the picker from going past the grid limit; the chosen
                // paths come back in onActivityResult.
                PictureSelectUtil.openPicker(baseActivity, PictureMimeType.ofImage(), remainCount)
            }
        })
        gvl.setOnDelImageListener(object : GridImageLayout.OnDelImageListener {
            override fun onDelImage(url: String) {
                // Removes only the first kept member whose string contains the deleted URL, or is
                // contained in it; break stops the loop right after removeAt shortens the list.
                for (i in 0 until viewModel.selectedMembers.size) {
                    val entity = viewModel.selectedMembers[i]
                    LogUtils.logObject(url)
                    LogUtils.logObject(entity)
                    if (url.contains(entity) || entity.contains(url)) {
                        viewModel.selectedMembers.removeAt(i)
                        break
                    }
                }
            }
        })

        // teamMembers is cleared and rebuilt from the kept existing members plus the grid's
        // uploaded paths, so tapping again never stacks duplicates.
        tvSave.setOnClickListener {
            setLoading(true)
            continueAdding = false
            viewModel.teamMembers.clear()
            viewModel.teamMembers.addAll(viewModel.selectedMembers)
            viewModel.teamMembers.addAll(gvl.getOSSPaths())
            viewModel.submit()
        }
        // KEY_DATA carries either a string (add mode) or a parcelable (edit mode); the string is
        // read first, and the parcelable is tried only when that string is null or empty.
        val intent = activityIntent
        if (intent != null) {
            viewModel.projectCode = intent.getStringExtra(Launcher.KEY_DATA)
            otherData = intent.getIntExtra(Launcher.KEY_OTHER_DATA, -1)
            projectCount = intent.getIntExtra(Launcher.KEY_DATA_COUNT, 0)
            if (viewModel.projectCode.isNullOrEmpty()) {
                info = intent.getParcelableExtra(Launcher.KEY_DATA)
                viewModel.projectInfo = info
                viewModel.originalMembers = "${info?.images}"
                info?.let {
                    lvProjectName.rightString = it.project_name
                    lvStartTime.rightString = it.start_time
                    lvFinishTime.rightString = it.completion_time
                    // Shows the province alone when there is no city, otherwise both joined by
                    // append_string; the same text is kept as locationName.
                    if (it.city_name.isNullOrEmpty()) {
                        lvLocation.rightString = it.province_name
                    } else {
                        lvLocation.rightString = getString(R.string.append_string, it.province_name, it.city_name)
                    }
                    lvDetails.rightString = it.detail
                    viewModel.locationName = lvLocation.rightString
                    val image = it.image
                    if (image != null) {
                        gvl.addImages(image)
                    }
                    // In edit mode projectCode is replaced by the entry's resume_uuid, and the
                    // entry's own uuid becomes recordId.
                    viewModel.projectCode = it.resume_uuid
                    viewModel.recordId = it.uuid
                    viewModel.location = AddressEntity.getByName(it.province_name, it.city_name)
                    // The entry's images become teamMembers, or an empty list if there are none,
                    // and are copied into selectedMembers so grid deletions can remove them.
                    viewModel.teamMembers = (it.images as MutableList<String>?) ?: mutableListOf()
                    viewModel.selectedMembers.addAll(viewModel.teamMembers)
                }
            }
        }
        // In add mode the left button saves and keeps adding, or becomes cancel when this entry
        // would be the last allowed. In edit mode it deletes after a confirm dialog.
        if (info == null) {
            if (projectCount == ProjectExperienceInfo.MAX_COUNT - 1) {
                showCancelButton()
            } else {
                tvLeft.setOnClickListener {
                    setLoading(true)
                    continueAdding = true
                    viewModel.teamMembers.clear()
                    viewModel.teamMembers.addAll(viewModel.selectedMembers)
                    viewModel.teamMembers.addAll(gvl.getOSSPaths())
                    viewModel.submit()
                }
            }
        } else {
            tvLeft.text = getString(R.string.delete_project_experience)
            tvLeft.setOnClickListener {
                baseActivity.showCommonDialog {
                    setMessage("项目经验删除后，将无法恢复")
                    onCancel = {
                    }
                    onConfirm = {
                        setLoading(true)
                        viewModel.deleteRecord()
                    }
                }
            }
        }
    }

    /**
     * 只显示取消项目经验
     */
    private fun showCancelButton() {
        // Replaces any earlier left-button action with simply going back.
        tvLeft.text = ResUtils.getString(R.string.work_cancel)
        tvLeft.setOnClickListener { IntentBuilder.create().backTo(baseActivity) }
    }

    /**
     * Opens the main activity on the "find_worker" target and posts a refresh event naming that
     * same target.
     */
    private fun routeToFindWorker() {
        MainNavigator.openMainActivity(requireActivity(),"find_worker")
        EventBus.getDefault().post(RefreshLocationAndWorkTypeEvent(null, null, "find_worker", true))
    }

    @SuppressLint("CheckResult")
    override fun onViewBound() {
        // Any upload result, success or not, clears the loading state.
        uploadViewModel.uploadResult.observe(this) { setLoading(false) }
        viewModel.resultLiveData.observe(this, DataObserver())
        // A message emission ends loading, posts a ProjectExperienceEvent with null data, and
        // shows a dialog that does not dismiss itself; its only button goes back.
        viewModel.messageLiveData.observe(this) {
            setLoading(false)
            EventBus.getDefault().post(ProjectExperienceEvent(null, otherData))
            baseActivity.showCommonDialog {
                setMessage(it ?: "")
                autoDismiss = false
                setNegativeText("确定")
                onCancel = {
                    IntentBuilder.create().backTo(baseActivity)
                }
            }
        }
    }

    /**
     * The request code is not checked, so any OK result is handed to getSelectedPaths and its
     * paths are added to the grid.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val selectedImagePaths = PictureSelectUtil.getSelectedPaths(data)
            gvl.addImages(selectedImagePaths)
        }
    }

    // 启动界面
    companion object Launcher {
        /**
         * 编辑旧项目
         */
        fun startForInfo(activity: Activity, data: ProjectExperienceInfo, type: Int, isOne: Boolean = false) {
            // Starts edit mode: the entry goes under KEY_DATA, the type under KEY_OTHER_DATA, plus
            // the isOne flag, all with request code 50.
            IntentBuilder.create()
                .putParcelable(KEY_DATA, data)
                .putInt(KEY_OTHER_DATA, type)
                .putBoolean(KEY_BOOLEAN_ONE,isOne)
                .startForResult(activity, EditProjectExperienceFragment::class.java, 50)
        }

        /**
         * 新增项目
         */
        fun startWithCount(activity: Activity, companyName: String?, count: Int?) {
            // Starts add mode: companyName goes under KEY_DATA and becomes viewModel.projectCode;
            // a null count is stored as 0.
            IntentBuilder.create()
                    .putString(KEY_DATA, companyName)
                    .putInteger(KEY_DATA_COUNT, count ?: 0)
                    .startForResult(activity, EditProjectExperienceFragment::class.java, 50)
        }

        /**
         * 新增项目
         */
        fun startWithCountAndFlag(activity: Activity, companyName: String?, count: Int?, finish: Boolean) {
            // Same as startWithCount, and also stores the finish flag that becomes finishOnBack.
            IntentBuilder.create()
                    .putString(KEY_DATA, companyName)
                    .putInteger(KEY_DATA_COUNT, count ?: 0)
                    .putBoolean(KEY_BOOLEAN, finish)
                    .startForResult(activity, EditProjectExperienceFragment::class.java, 50)
        }

        /**
         * KEY_DATA stays private because it is shared by the string and the parcelable launch
         * forms.
         */
        const val KEY_DATA_COUNT = "KEY_DATA_COUNT"
        const val KEY_BOOLEAN = "KEY_BOOLEAN"
        const val KEY_BOOLEAN_ONE = "KEY_BOOLEAN_ONE"
        private const val KEY_DATA = "KEY_DATA"
        private const val KEY_OTHER_DATA = "KEY_OTHER_DATA"

    }


    /**
     * Handles a successful save. The returned province and city ids are turned into names: if they
     * resolve to a province only the province name is set, otherwise the parent becomes the
     * province and the resolved name becomes the city. It then posts the event and shows a confirm
     * dialog.
     */
    private inner class DataObserver : Observer<DataErrCodeEntity<ProjectExperienceInfo>?> {
        override fun onChanged(entity: DataErrCodeEntity<ProjectExperienceInfo>?) {
            setLoading(false)
            entity?.let {
                val byId = AddressEntity.getById(entity.data.province, entity.data.city)
                val province = AddressEntity.isProvince(byId)
                if (province) {
                    entity.data.province_name =  byId?.name
                } else {
                    entity.data.province_name =  byId?.parentName
                    entity.data.city_name = byId?.name
                }
                //项目经验 城市区分
                EventBus.getDefault().post(ProjectExperienceEvent(entity.data, otherData))
                // The dialog has a single confirm button and dismisses itself; all follow-up
                // navigation happens in onConfirm.
                this@EditProjectExperienceFragment.showCommonDialog {
                    setMessage(it.errMessage)
                    showCancelButton = false
                    autoDismiss = true
                    setPositiveText("确定")
                    onConfirm = {
                        if (continueAdding) {
                            // Save-and-continue clears the visible fields, the grid and the chosen
                            // location, then raises projectCount; reaching MAX_COUNT - 1 switches
                            // the left button to cancel.
                            lvProjectName.rightString = ""
                            lvStartTime.rightString = ""
                            lvFinishTime.rightString = ""
                            lvLocation.rightString = ""
                            lvDetails.rightString = ""
                            gvl.clearImages()
                            viewModel.location = null
                            projectCount++
                            if (projectCount == ProjectExperienceInfo.MAX_COUNT - 1) {
                                showCancelButton()
                            }
                        } else if (oneFlag) {
                            routeToFindWorker()
                        } else {
                            IntentBuilder.create().backTo(baseActivity)
                        }
                    }
                }
            }
        }
    }
}

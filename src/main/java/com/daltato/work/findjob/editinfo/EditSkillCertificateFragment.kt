/*
 * Lets the user add, edit or delete one skill certificate on a form with a name, a date picked
 * from the last twenty years and a grid of images. The companion launchers put either a skill code
 * or an existing certificate into the intent, along with a count and a flag. onViewCreated reads
 * these extras to choose add mode, which has an "add another" button, or edit mode, which has
 * prefilled fields and a delete button. The text fields and the image grid feed
 * EditSkillCertificateViewModel, and each button rebuilds its image list before calling submit or
 * deleteRecord. Results come back through LiveData observers that post a SkillCertificatesEvent,
 * then show a dialog, reset the form or finish the screen.
 */
package com.daltato.work.findjob.editinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.base.base.BaseActivity
import com.base.base.BaseKFragment
import com.base.model.entity.DataErrCodeEntity
import com.base.util.IntentBuilder
import com.base.util.ResUtils
import com.base.util.date.DatePickerUtils
import com.base.util.pictureselect.PictureSelectUtil
import com.base.util.showCommonDialog
import com.base.util.textChangeObservable
import com.base.util.system.ScreenTool
import com.base.viewmodel.YuPapUploadImageViewModel
import com.base.widget.grid.GridImageLayout
import com.luck.picture.lib.config.PictureMimeType
import com.daltato.common.TimeUtils
import com.daltato.common.UserDataModel
import com.daltato.common.storage.timed.TimedStore
import com.daltato.utils.LogUtils
import com.daltato.utils.system.AppManager
import com.daltato.work.R
import com.daltato.work.event.SkillCertificatesEvent
import com.daltato.work.findjob.ShareResumeActivity
import com.daltato.work.findjob.editinfo.viewmodel.EditSkillCertificateViewModel
import com.daltato.work.model.entity.SkillCertificatesInfo
import kotlinx.android.synthetic.main.work_fragment_edit_skills.*
import org.greenrobot.eventbus.EventBus

/**
 * 编辑技能证书
 */
class EditSkillCertificateFragment : BaseKFragment() {

    /**
     * All three launchers start this fragment for a result with request code 4; they differ only
     * in which extras they set.
     */
    companion object SkillCertificateLauncher {
        /**
         * @param otherData 其它额外数据
         * @param info 技能证书信息
         */
        fun launchWithInfo(activity: Activity, otherData: Int, info: SkillCertificatesInfo?) {
            // The certificate goes under "KEY_DATA", the same key the other launchers use for a
            // skill code string; onViewCreated tells them apart because getStringExtra finds no
            // string here. KEY_COUNT is not set, so count starts at 0.
            IntentBuilder.create().putParcelable("KEY_DATA", info)
                .putInt("KEY_OTHER_DATA", otherData)
                .startFragmentForResult(
                    activity, EditSkillCertificateFragment::class.java, 4
                )
        }

        /**
         * @param data 技能编码
         *  @param count 添加的技能证书数量
         */
        fun launchWithCount(activity: Activity, data: String?, count: Int?) {
            // A null count is stored as 0.
            IntentBuilder.create().putString("KEY_DATA", data)
                .putInteger("KEY_COUNT", count ?: 0)
                .startFragmentForResult(
                    activity, EditSkillCertificateFragment::class.java, 4
                )
        }

        /**
         * @param data 技能编码
         *  @param count 添加的技能证书数量
         */
        fun launchWithFlag(activity: Activity, data: String?, count: Int?, flag: Boolean) {
            // The flag becomes shareResult in onAttach and changes how the hosting activity
            // finishes.
            IntentBuilder.create().putString("KEY_DATA", data)
                .putInteger("KEY_COUNT", count ?: 0)
                .putBoolean("KEY_BOOLEAN", flag)
                .startFragmentForResult(
                    activity, EditSkillCertificateFragment::class.java, 4
                )
        }
    }

    /**
     * Non-null only in edit mode; at the end of onViewCreated it decides whether the left button
     * deletes or adds another.
     */
    private var skillInfo: SkillCertificatesInfo? = null
    /**
     * Set by whichever button triggered the latest submit, and read by SaveResultObserver to
     * choose between resetting the form and finishing.
     */
    private var addAnother = false
    /**
     * The count passed in plus the certificates added in this session; compared with MAX_COUNT - 1
     * to swap the add-another button for a cancel button.
     */
    private var count = 0

    private val viewModel = EditSkillCertificateViewModel()

    /**
     * Uploads images for the grid under the current user id with the "resume" tag; onAttach
     * registers it along with viewModel.
     */
    private val uploadViewModel =
        YuPapUploadImageViewModel(UserDataModel.getInstance().userId, "resume")

    /**
     * Passed through from KEY_OTHER_DATA into every SkillCertificatesEvent; it stays -1 when the
     * caller gave none.
     */
    private var otherData = -1

    private var shareResult = false
    override fun onViewBound() {
        // Every save result, whether an add or an edit, goes to SaveResultObserver.
        viewModel.resultLiveData.observe(this,
            SaveResultObserver(this)
        )
        //监听图片上传地址回调
        uploadViewModel.uploadResult.observe(this, Observer {
            // Upload results only end the loading state; the uploaded paths are read from
            // gvl.getOSSPaths() at submit.
            setLoading(false)
        })

        // Posts an event with a null certificate, then shows the message in a dialog whose only
        // button closes the screen.
        viewModel.messageLiveData.observe(this, Observer { message ->
            setLoading(false)
            EventBus.getDefault().post(
                SkillCertificatesEvent(
                    null,
                    otherData
                )
            )
            showCommonDialog(baseActivity) {
                setMessage(message ?: "")
                setShowPositive(false)
                negativeText="确定"
                confirmCallback {
                    IntentBuilder.create().finish(baseActivity)
                }
            }
        })
    }

    /**
     * Reads the fragment's private fields directly because it is nested in the same class.
     */
    private class SaveResultObserver(fragment: EditSkillCertificateFragment) :
        Observer<DataErrCodeEntity<SkillCertificatesInfo>?> {
        private val fragment: EditSkillCertificateFragment

        init {
            this.fragment = fragment
        }

        override fun onChanged(data: DataErrCodeEntity<SkillCertificatesInfo>?) {
            // Loading ends even when data is null; in that case nothing else happens.
            fragment.setLoading(false)
            data?.also {
                EventBus.getDefault().post(
                    SkillCertificatesEvent(
                        it.data,
                        fragment.otherData
                    )
                )

                // Example: launched with count 0, each successful "add another" raises count by
                // one in the dialog callback. Once count equals MAX_COUNT - 1, the left button
                // turns into cancel, so no more can be added.
                if (fragment.addAnother) {//继续添加
                    showCommonDialog(fragment.baseActivity) {          //提交成功。将返回结果放到dialog里显示出来。
                        setMessage(it.errMessage)
                        setShowPositive(false)
                        negativeText="确定"
                        confirmCallback {
                            if (fragment.addAnother) {
                                // Clearing the name, date and grid lets the same form take the
                                // next certificate.
                                fragment.lvName.rightString=""
                                fragment.lvTime.rightString=""
                                fragment.gvl.clearImages()
                                fragment.count = fragment.count + 1
                                if (fragment.count == SkillCertificatesInfo.MAX_COUNT-1 ) {
                                    fragment.setupCancelButton()
                                }
                            } else {
                                IntentBuilder.create().finish(fragment.baseActivity)
                            }

                        }
                    }

                } else {
                    // The activity is finished before the share check runs; requireActivity is
                    // then used to launch ShareResumeActivity.
                    IntentBuilder.create().finish(fragment.baseActivity)

                    //今日是否没有分享过
                    val lastData =
                        TimedStore.store
                            .get(UserDataModel.getInstance().userId, "1", 0L)
                    // A missing timestamp is treated as 0, which formats to a day long past and so
                    // counts as not shared today.
                    val oldData =
                        TimeUtils.formatDate(
                            lastData ?: 0L,
                            "yyyy-MM-dd"
                        )
                    val nowData =
                        TimeUtils.formatDate(
                            System.currentTimeMillis(),
                            "yyyy-MM-dd"
                        )

                    // Dates are compared as yyyy-MM-dd strings, so a stored timestamp on any other
                    // calendar day opens the share screen.
                    if(oldData!=nowData){
                        ShareResumeActivity.start(fragment.requireActivity(),"保存成功",2,"1")
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK is treated as a gallery pick, and the picked paths go to
        // the grid, which was set up with uploadViewModel.
        if (Activity.RESULT_OK == resultCode) {
            val list = PictureSelectUtil.getSelectedPaths(data)
            gvl.addImages(list)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set up front so the caller receives RESULT_OK however the screen is closed.
        baseActivity.setResult(Activity.RESULT_OK)
        this.observeViewModelList(viewModel, uploadViewModel)

        // When the share flag is set, finishing closes the two topmost activities through
        // AppManager and returns true; otherwise the listener returns false. The flag itself is
        // read just below, before any finish can happen.
        baseActivity.setOnActivityFinishListener(BaseActivity.ActivityFinishListener {
            //处理自定义返回处理
            if (shareResult) {

                AppManager.getInstance().finishTopActivity()
                AppManager.getInstance().finishTopActivity()
                return@ActivityFinishListener true
            } else {
                return@ActivityFinishListener false
            }
        })

        activityIntent?.run {
            shareResult= getBooleanExtra("KEY_BOOLEAN", false)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.work_fragment_edit_skills, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleRes(R.string.work_skills)
        // Each text change is copied into the view model, so submit reads the current field
        // values.
        subscribeOnMain(lvName.edRight.textChangeObservable()) {
            viewModel.certificateName = it
        }//技能名称监听
        subscribeOnMain(lvTime.edRight.textChangeObservable()) {
            viewModel.certificateTime = it

        }//技能证书监听
        //证书点击时间
        lvTime.setEdRightOnclickListener {
            DatePickerUtils.showDatePickerWithYearOffset(
                baseActivity,
                getString(R.string.get_credential_time),
                -20,
                0,
                lvTime.rightString
            ) { year, month, day ->
                var month = month
                var day = day

                // Pads single-digit parts: month "3" becomes "03", while "12" stays "12".
                month= if (month.length <= 1) "0$month" else month

                day = if (day.length <= 1) "0$day" else day
                lvTime.rightString =
                    getString(R.string.year_mouth_day, year, month, day)
            }
        }
        //初始化上传图片控件
        val params = GridImageLayout.GridImageParams(
            horizontalSpacing = ScreenTool.dip2px(14f),
            verticalSpacing = ScreenTool.dip2px(14f),
            numColumns = 3,
            localOnly = false,
            viewModel = uploadViewModel
        )
        gvl.setup(baseActivity, params)
        gvl.setOnAddImagesListener { addNum ->
            PictureSelectUtil.openGallery(
                baseActivity,
                PictureMimeType.ofImage(),
                addNum
            )
        }
        // Removes at most one entry: the first path in imageList that contains the deleted url or
        // is contained by it.
        gvl.setOnDelImageListener { url ->
            for (i in 0 until viewModel.imageList.size) {
                val path = viewModel.imageList[i]
                LogUtils.logObject(url)
                LogUtils.logObject(path)
                if (path.contains(url) || url.contains(path)) {
                    viewModel.imageList.removeAt(i)
                    break
                }
            }
        }
        //判断是否是编辑技能证书，是否需要回显数据
        activityIntent?.run {
            // A launch with a certificate has no string under KEY_DATA, so skillCode is null here
            // and the parcelable branch runs; a non-empty skill code means add mode.
            viewModel.skillCode = getStringExtra("KEY_DATA")
            otherData = getIntExtra("KEY_OTHER_DATA", -1)
            count = getIntExtra("KEY_COUNT", 0)
            if (viewModel.skillCode.isNullOrEmpty()) {
                skillInfo = getParcelableExtra<SkillCertificatesInfo>("KEY_DATA")
                viewModel.certificateInfo = skillInfo
                viewModel.originalImages=skillInfo?.images.toString()
                skillInfo?.run {
                    lvName.rightString = this.name
                    lvTime.rightString = this.certificate_time
                    image?.let {
                        gvl.addImages(it)//直接显示图片
                    }

                    // In edit mode, skillCode and recordId come from the certificate itself so
                    // that submit and deleteRecord target that record. imageList then holds the
                    // images kept from before, and the delete listener removes entries from it.
                    viewModel.skillCode = resume_uuid
                    viewModel.recordId = uuid
                    // The cast does not copy, so imageUrls is the certificate's own images list,
                    // or a new empty list when the certificate has no images.
                    viewModel.imageUrls = (images as MutableList<String>?) ?: mutableListOf()
                    //调整数据组成便于统一处理
                    viewModel.imageList.addAll(viewModel.imageUrls)
                }
            }
        }

        tvSave.setOnClickListener {
            setLoading(true)
            addAnother = false
            // imageUrls is cleared and rebuilt on each press so that repeated submits don't
            // duplicate entries. It gets the kept existing images first, then the paths the grid
            // has uploaded.
            viewModel.imageUrls.clear()
            viewModel.imageUrls.addAll(viewModel.imageList)
            viewModel.imageUrls.addAll(gvl.getOSSPaths())//保存点击

            viewModel.submit()
        }

        // In add mode at the limit, the left button only cancels; otherwise it submits the same
        // way as save, but with addAnother set.
        if (skillInfo == null) {
            if(count==SkillCertificatesInfo.MAX_COUNT-1){
                setupCancelButton()
            }else{
                tvLeft.setOnClickListener {
                    setLoading(true)
                    addAnother=true
                    viewModel.imageUrls.clear()
                    viewModel.imageUrls.addAll(viewModel.imageList)
                    viewModel.imageUrls.addAll(gvl.getOSSPaths())//再次添加

                    viewModel.submit()

                }
            }

        } else {
            tvLeft.text = getString(R.string.delete_skills)
            // Deletion runs from the dialog's cancel callback; its confirm callback does nothing.
            tvLeft.setOnClickListener {
                showCommonDialog(baseActivity) {
                    setMessage("技能证书删除后，将无法恢复")
                    confirmCallback {

                    }
                    cancelCallback {
                        setLoading(true)
                        viewModel.deleteRecord()
                    }
                }
            }
        }
    }

    /**
     * Replaces whatever listener the left button had with one that only closes the screen.
     */
    private fun setupCancelButton() {
        tvLeft.text = ResUtils.getString3(R.string.work_cancel)
        tvLeft.setOnClickListener {
            IntentBuilder.create().finish(baseActivity)
        }
    }

}

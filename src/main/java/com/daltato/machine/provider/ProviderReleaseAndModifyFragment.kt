/*
 * Implements a form screen where a company's details, logo and up to three licence images are
 * entered or edited and then submitted. Company data passed in the host activity's intent
 * pre-fills the fields. Text fields stream their changes into ProviderReleaseAndModifyViewModel,
 * and the area and scale pickers write their choices into it directly. Each image button opens the
 * picture selector. onActivityResult records which slot the picture is for in uploadIndex and
 * starts an upload on UploadViewModel, whose result observer stores the returned value in the
 * matching view-model slot. Submitting calls the view model's submit, and any success emission
 * shows a confirmation dialog.
 */
package com.daltato.machine.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.base.base.BaseKFragment
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.SelectTypeEntity
import com.base.util.IntentBuilder
import com.base.util.DelayedTask
import com.base.util.pictureselect.PictureSelectUtil
import com.base.util.showCommonDialog
import com.base.widget.LineTextView
import com.luck.picture.lib.config.PictureMimeType
import com.daltato.machine.R
import com.daltato.machine.common.viewmodel.UploadViewModel
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.utils.inputFilter
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacScaleEntity
import com.daltato.machine.model.entity.MyCompanyEntity
import com.daltato.machine.model.entity.UploadMacImageREntity
import com.daltato.machine.provider.viewmodel.ProviderReleaseAndModifyViewModel
import com.daltato.utils.image.ImageLoader

class ProviderReleaseAndModifyFragment : BaseKFragment() {

    companion object

    /**
     * Shared by the observers, picker listeners and click handlers below. Both view models are
     * handed to observeViewModelList in onAttach, before any view exists.
     */
    private val releaseViewModel = ProviderReleaseAndModifyViewModel()
    private val uploadViewModel: UploadViewModel = UploadViewModel()
    /**
     * Null when the intent has no "KEY_DATA" extra; the pre-fill blocks in onViewCreated then do
     * nothing, and every field starts from the view model's own state.
     */
    private var companyEntity: MyCompanyEntity? = null
    /**
     * Slot of the upload in flight: 0 is the logo, and 1 to 3 are licences, stored at image-list
     * indices 0 to 2. It stays -1 until the first picture result arrives, and the upload observer
     * reads it when the result comes back.
     */
    private var uploadIndex = -1
    override fun onViewBound() {
        // Each upload reuses the same uploadIndex field, so a result is matched to whichever slot
        // was set last. For example, after requestCode 2 the result goes to getImageList()[1] and
        // imgUpload2.
        uploadViewModel.uploadResult.observe(this, Observer { uploadMacImageREntity: UploadMacImageREntity? ->
            setLoading(false)
            // A null result only clears the loading state, and the view model keeps whatever it
            // held for that slot.
            if (uploadMacImageREntity != null) {
                val tempView: ImageView?
                when (uploadIndex) {
                    0 -> {
                        releaseViewModel.setRemark(uploadMacImageREntity.value)
                        tempView = view?.findViewById(R.id.imgLogo)
                    }
                    1 -> {
                        releaseViewModel.getImageList()[0] = uploadMacImageREntity.value
                        tempView = view?.findViewById(R.id.imgUpload1)
                    }
                    2 -> {
                        releaseViewModel.getImageList()[1] = uploadMacImageREntity.value
                        tempView = view?.findViewById(R.id.imgUpload2)
                    }
                    3 -> {
                        releaseViewModel.getImageList()[2] = uploadMacImageREntity.value
                        tempView = view?.findViewById(R.id.imgUpload3)
                    }
                    else -> tempView = null
                }
                if (tempView != null) {
                    tempView.visibility = View.VISIBLE
                }
                ImageLoader.load(baseActivity,uploadMacImageREntity.server,
                    0, tempView)
            }
        })
        // The emitted Boolean is ignored, so any emission, true or false, shows the success dialog
        // and clears loading.
        releaseViewModel.getSuccessLiveData().observe(this, Observer { aBoolean: Boolean? ->
            setLoading(false)
            // Only the negative button is shown. Its confirm callback starts an intent from
            // IntentBuilder.create() with nothing set on it here.
            baseActivity.showCommonDialog {
                message = "提交成功！"
                showPositive = false
                negativeText ="确定"
                confirmCallback = {
                    IntentBuilder.create().start(baseActivity)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed selection returns before loading is switched on, so no spinner is
        // left showing.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        val selectedImages = PictureSelectUtil.getSelectedPaths(data)
        setLoading(true)
        // Request codes 0 to 3 map to the same slot numbers, matching the last argument of the
        // four selectPicture calls in onViewCreated. Any other code keeps the previous
        // uploadIndex, so its result would overwrite the slot used last.
        uploadIndex = when (requestCode) {
            0 -> {
                0
            }
            1 -> {
                1
            }
            2 -> {
                2
            }
            3 -> {
                3
            }
            else -> uploadIndex
        }
        // Only the first selected path is uploaded, so the list must hold at least one entry here.
        uploadViewModel.imgPath = selectedImages[0]
        uploadViewModel.uploadImage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach so that companyEntity is already set when onViewCreated uses it to
        // pre-fill the form.
        companyEntity = activityIntent?.getParcelableExtra("KEY_DATA")
        observeViewModelList(releaseViewModel, uploadViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.machine_fragment_provider_aplly, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("我的企业")
        // Each text field feeds its changes into a consumer from the view model, so the view model
        // holds the current text without reading the views at submit time. The introduction field
        // below uses tvRight rather than edRight.
        subscribeOnMain(DelayedTask.textChanges((requireView().findViewById<View>(R.id.lvName) as LineTextView).edRight),
            releaseViewModel.createCompanyNameConsumer())
        subscribeOnMain(DelayedTask.textChanges((requireView().findViewById<View>(R.id.lvAreaDetails) as LineTextView).edRight),
            releaseViewModel.createAddressConsumer())
        subscribeOnMain(DelayedTask.textChanges((requireView().findViewById<View>(R.id.lvContacts) as LineTextView).edRight),
            releaseViewModel.createContactNameConsumer())
        subscribeOnMain(DelayedTask.textChanges((requireView().findViewById<View>(R.id.lvPhone) as LineTextView).edRight),
            releaseViewModel.createContactPhoneConsumer())
        subscribeOnMain(DelayedTask.textChanges((requireView().findViewById<View>(R.id.lvDetails) as LineTextView).tvRight),
            releaseViewModel.createIntroductionConsumer())
        (requireView().findViewById<View>(R.id.lvName) as LineTextView).edRight.inputFilter(100)
        (requireView().findViewById<View>(R.id.lvAreaDetails) as LineTextView).edRight.inputFilter(100)
        (requireView().findViewById<View>(R.id.lvContacts) as LineTextView).edRight.inputFilter(20)
        (requireView().findViewById<View>(R.id.lvDetails) as LineTextView).tvRight.inputFilter(500)
        (requireView().findViewById<View>(R.id.lvArea) as LineTextView).setEdRightOnclickListener {
            SingleSelectPickerDialogFragment().also {
                it.expandCount = 2
                // The area picker lists every area from MacRepository, with the current view-model
                // area preselected through getPositionHaveAll.
                it.setData(ArrayList(MacRepository.getInstance().getAreaListWithAll()))
                it.setSelectedPos(AreaMacEntity.getPositionHaveAll(releaseViewModel.getArea()))
                it.setOnSelectContentListener(object :
                    SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                    override fun onSelect(
                        fragment: SingleSelectPickerDialogFragment,
                        entity: SelectTypeEntity?
                    ) {
                        // The cast is nullable, so a null selection clears the area in the view
                        // model, and the row then shows a null string.
                        releaseViewModel.setArea(entity as AreaMacEntity?)
                        (requireView().findViewById<View>(R.id.lvArea) as LineTextView).setRightString(
                            releaseViewModel.getArea()?.getShowString())
                        fragment.dismissSafely()
                    }
                })
                it.showDialog(fragmentManager)
            }
        }
        (requireView().findViewById<View>(R.id.lvMacScale) as LineTextView).setRightString(
            releaseViewModel.getScale()!!.name)
        (requireView().findViewById<View>(R.id.lvMacScale) as LineTextView).setEdRightOnclickListener {
            SingleSelectPickerDialogFragment().also {
                it.expandCount = 1
                it.setData(ArrayList(MacScaleEntity.getData()))
                // Unlike the area picker, the preselection here uses setSelectedIndex with a
                // position looked up from the current scale name.
                it.setSelectedIndex(
                    MacScaleEntity.getPosition(releaseViewModel.getScale()?.name))
                it.setOnSelectContentListener(object : SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                    override fun onSelect(
                        fragment: SingleSelectPickerDialogFragment,
                        entity: SelectTypeEntity?
                    ) {
                        // This cast is non-null, so a null entity from the picker throws, whereas
                        // the area listener accepts null.
                        releaseViewModel.setScale(entity as MacScaleEntity)
                        (requireView().findViewById<View>(R.id.lvMacScale) as LineTextView).setRightString(
                            releaseViewModel.getScale()!!.name)
                        fragment.dismissSafely()
                    }
                })
                it.showDialog(fragmentManager)
            }
        }
        (requireView().findViewById<View>(R.id.tvUploadLogo) as TextView).setOnClickListener {
            // The last argument, 0 to 3, is the same number onActivityResult receives as
            // requestCode and maps to the logo and licence slots.
            PictureSelectUtil.selectPicture(baseActivity, PictureMimeType.ofImage(), 1, 0)
        }
        (requireView().findViewById<View>(R.id.tvUpload1) as TextView).setOnClickListener {
            PictureSelectUtil.selectPicture(baseActivity, PictureMimeType.ofImage(), 1, 1)
        }
        (requireView().findViewById<View>(R.id.tvUpload2) as TextView).setOnClickListener {
            PictureSelectUtil.selectPicture(baseActivity, PictureMimeType.ofImage(), 1, 2)
        }
        (requireView().findViewById<View>(R.id.tvUpload3) as TextView).setOnClickListener {
            PictureSelectUtil.selectPicture(baseActivity, PictureMimeType.ofImage(), 1, 3)
        }
        // Pre-fills the form only when both companyEntity and its company are non-null. The view
        // model is updated alongside the views, so an unchanged form still submits the existing
        // values.
        companyEntity?.also {
            it.company?.also { companyBean ->
                (requireView().findViewById<View>(R.id.lvName) as LineTextView).setRightString(companyBean.cname)
                if (companyBean.logo != null) {
                    ImageLoader.load(baseActivity,
                        companyBean.logo.server,0, (requireView().findViewById<View>(R.id.imgLogo) as ImageView))
                    (requireView().findViewById<View>(R.id.imgLogo) as ImageView).visibility =
                        View.VISIBLE
                    // setRemark holds the logo value here and in the upload observer, so a new
                    // upload replaces the pre-filled logo.
                    releaseViewModel.setRemark(companyBean.logo.value)
                    (requireView().findViewById<View>(R.id.tvUploadLogo) as TextView).text = "更换图片"
                }
                // area and city are turned into strings and resolved through getDataByIds. The row
                // shows getAllName here, while the picker listener shows getShowString after a new
                // choice.
                releaseViewModel.setArea(
                    AreaMacEntity.getDataByIds(
                        companyBean.area.toString(), companyBean.city.toString()))
                (requireView().findViewById<View>(R.id.lvArea) as LineTextView).setRightString(
                    releaseViewModel.getArea()?.getAllName())
                (requireView().findViewById<View>(R.id.lvAreaDetails) as LineTextView).setRightString(
                    companyBean.addr)
                // scale is treated as 1-based: scale 3 selects getData()[2]. A scale of 0 or above
                // the list size throws.
                releaseViewModel.setScale(MacScaleEntity.getData()[companyBean.scale - 1])
                (requireView().findViewById<View>(R.id.lvMacScale) as LineTextView).setRightString(
                    releaseViewModel.getScale()?.name)
                (requireView().findViewById<View>(R.id.lvDetails) as LineTextView).setRightString(
                    companyBean.desc)
                (requireView().findViewById<View>(R.id.lvContacts) as LineTextView).setRightString(
                    companyBean.uname)
                (requireView().findViewById<View>(R.id.lvPhone) as LineTextView).setRightString(
                    companyBean.contact.toString())
            }
        }
        //三个证件
        val licenseList = companyEntity?.licenses?.data
        // Only the first three licences are shown, and the list position decides the slot. Null
        // entries are skipped, so their slots keep the view model's defaults.
        licenseList?.forEachIndexed { index, licenseBean ->
            licenseBean?.also {
                when (index) {
                    0 -> {
                        (requireView().findViewById<View>(R.id.imgUpload1) as ImageView).visibility =
                            View.VISIBLE
                        ImageLoader.load(baseActivity,
                            licenseBean.server,0,
                            (requireView().findViewById<View>(R.id.imgUpload1) as ImageView))
                        // Storing the licence value keeps existing licences in the submission
                        // unless a new upload replaces that slot.
                        releaseViewModel.getImageList()[0] = licenseBean.value
                        (requireView().findViewById<View>(R.id.imgUpload1) as ImageView).setOnClickListener(
                            LicensePreviewClickListener(licenseBean, this@ProviderReleaseAndModifyFragment))
                        (requireView().findViewById<View>(R.id.tvUpload1) as TextView).text = "更换图片"
                    }
                    1 -> {
                        (requireView().findViewById<View>(R.id.imgUpload2) as ImageView).visibility =
                            View.VISIBLE
                        ImageLoader.load(baseActivity,
                            licenseBean.server,0,
                            (requireView().findViewById<View>(R.id.imgUpload2) as ImageView))
                        releaseViewModel.getImageList()[1] = licenseBean.value
                        (requireView().findViewById<View>(R.id.imgUpload2) as ImageView).setOnClickListener(
                            LicensePreviewClickListener(licenseBean, this@ProviderReleaseAndModifyFragment))
                        (requireView().findViewById<View>(R.id.tvUpload2) as TextView).text = "更换图片"
                    }
                    2 -> {
                        (requireView().findViewById<View>(R.id.imgUpload3) as ImageView).visibility =
                            View.VISIBLE
                        ImageLoader.load(baseActivity,
                            licenseBean.server,0,
                            (requireView().findViewById<View>(R.id.imgUpload3) as ImageView))
                        releaseViewModel.getImageList()[2] = licenseBean.value
                        (requireView().findViewById<View>(R.id.imgUpload3) as ImageView).setOnClickListener(
                            LicensePreviewClickListener(licenseBean, this@ProviderReleaseAndModifyFragment))
                        (requireView().findViewById<View>(R.id.tvUpload3) as TextView).text = "更换图片"
                    }
                    else -> {}
                }
            }

        }

        (requireView().findViewById<View>(R.id.tvOk) as TextView).setOnClickListener {
            // Loading is switched off in the success observer registered in onViewBound.
            setLoading(true)
            releaseViewModel.submit()
        }
    }

    /**
     * The listener previews a single picture, the licence's own value, starting at position 0. It
     * does not show the whole licence set.
     */
    private class LicensePreviewClickListener(
        private val bean: MyCompanyEntity.LicenseBean,
        private val fragment: ProviderReleaseAndModifyFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            PictureSelectUtil.previewPictures(fragment.baseActivity, v, listOf(bean.value), 0)
        }
    }
}

/*
 * Collects a machine listing of one of four kinds chosen by viewModel.type and submits it as a new
 * entry or an edit of an existing one. Text inputs stream their contents into
 * ReleaseMacInfoViewModel, while pickers write the chosen entity into it and show its label. Each
 * gallery pick goes through UploadViewModel, and its result adds one path to viewModel.imagePaths
 * and one image to the adapter. Outcomes arrive as LiveData observed in onViewBound: machine types
 * loading, listing details to prefill, upload results, a sent code and submission success.
 * viewModel must exist before onViewCreated runs, and an edit loads its details only after the
 * machine types are available.
 */
package com.daltato.machine.common.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ch.ielse.view.SwitchView
import com.base.base.BaseKFragment
import com.base.base.adpter.SelectImageAdapter
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.SelectTypeEntity
import com.base.util.DelayedTask
import com.base.util.ListUtils2
import com.base.util.helpers.ToastUtils2
import com.base.util.pictureselect.PictureSelectUtil
import com.base.util.system.ScreenTool
import com.daltato.widget.CustomCountDownTimer
import com.base.widget.recyclerview.StaggeredItemDecoration
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.daltato.common.UserDataModel
import com.daltato.common.dialog.showCommonDialog
import com.daltato.machine.R
import com.daltato.machine.common.viewmodel.MacTypeViewModel
import com.daltato.machine.common.viewmodel.ReleaseMacInfoViewModel
import com.daltato.machine.common.viewmodel.UploadViewModel
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.event.SwitchListInfo
import com.daltato.machine.model.MacUserRepository
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacDetailsEntity
import com.daltato.machine.model.entity.MacTypeEntity
import com.daltato.machine.model.entity.PayTypeEntity
import com.daltato.machine.utils.inputFilter
import com.daltato.utils.text.TextHelper
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.machine_fragment_mac_release.*
import org.greenrobot.eventbus.EventBus

/**
 * Holds three view models: the release model is built in onAttach because it needs baseActivity,
 * while the type and upload models are created along with the fragment.
 */
class ReleaseMacInfoFragment : BaseKFragment() {

    // 发布信息逻辑层
    private lateinit var viewModel: ReleaseMacInfoViewModel

    // 机械类型逻辑层
    private val macTypeViewModel = MacTypeViewModel()

    // 图片上传逻辑层
    private val uploadViewModel = UploadViewModel()

    /**
     * Set when the machine type row is tapped before top types exist; the getTopTypes observer
     * then opens the picker and clears this flag.
     */
    private var pendingMacTypeSelect = false
    /**
     * Set when an edit starts before the top type list is loaded, so the getTopTypes observer
     * knows to call loadMacDetails.
     */
    private var editingExisting = false

    private lateinit var selectImageAdapter: SelectImageAdapter
    private lateinit var customCountDownTimer: CustomCountDownTimer


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here so it already exists when onViewCreated and onViewBound read it; all three
        // models go to the base fragment's observeViewModelList.
        viewModel = ReleaseMacInfoViewModel(baseActivity)
        observeViewModelList(viewModel, macTypeViewModel, uploadViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.machine_fragment_mac_release, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to tvGetCode with 60000 and 1000, but it is started only when codeSent emits.
        customCountDownTimer = CustomCountDownTimer(baseActivity, tvGetCode, R.string.get_auth_code, 60000, 1000)

        // 联系电话
        subscribeOnMain(DelayedTask.textChanges(lvPhone.edRight), Consumer {
            // When the phone differs from the account's tel, a code must be sent, so the code row
            // is shown and verifyCodeRequired is set. Empty text changes neither the row nor the
            // flag, so they keep their last state.
            viewModel.phone = it
            if (TextHelper.isNonEmpty(it)) {
                if (it != UserDataModel.getInstance().tel) {
                    llSendCode.setVisibility(View.VISIBLE)
                    viewModel.verifyCodeRequired = true
                    // Re-registered on every non-matching change; setOnClickListener replaces the
                    // earlier listener, so only one is active.
                    tvGetCode.setOnClickListener {
                        setLoading(true)
                        viewModel.sendVerifyCode()
                    }
                } else {
                    viewModel.verifyCodeRequired = false
                    llSendCode.setVisibility(View.GONE)
                }
            }
        })
        // 发布标题
        subscribeOnMain(DelayedTask.textChanges(lvTitle.edRight), Consumer { viewModel.title = it })
        // inputFilter is applied with 15 for the title, 500 for details and 20 for the contact
        // name.
        lvTitle.edRight.inputFilter(15)
        // 输入验证码
        subscribeOnMain(DelayedTask.textChanges(edAuthCode), viewModel.verifyCodeCallback())
        // 发布详情
        subscribeOnMain(DelayedTask.textChanges(lvDetails.tvRight), Consumer { viewModel.description = it })
        lvDetails.tvRight.inputFilter(500)
        // 联系人姓名
        subscribeOnMain(DelayedTask.textChanges(lvContacts.edRight), viewModel.contactCallback())
        lvContacts.edRight.inputFilter(20)

        // 获取用户名称
        lvContacts.rightString = MacUserRepository.getInstance().getUserName()
        lvPhone.rightString = UserDataModel.getInstance().user?.phoneNumber

        // Each branch picks the "release" title when viewModel.data is null or empty, and the
        // "modify" title otherwise; a type matching no branch keeps the default title.
        when (viewModel.type) {
            "TYPE_WANTED_RENT" -> {
                if (viewModel.data.isNullOrEmpty()) {
                    setTitleRes(R.string.release_rent_info)
                } else {
                    setTitleRes(R.string.modify_rent_info)
                }
                // 支付方式选择
                lvPayWay.setVisibility(View.VISIBLE)
                // Only TYPE_WANTED_RENT shows the payment row. The picker preselects the index of
                // the current payType name and writes back the chosen item.
                lvPayWay.rightString = viewModel.payType.name
                lvPayWay.setEdRightOnclickListener(View.OnClickListener {
                    val dialog = SingleSelectPickerDialogFragment()
                    dialog.setExpandCount(1)
                    dialog.setData(PayTypeEntity.getData() as ArrayList<SelectTypeEntity>)
                    dialog.setSelectedIndex(PayTypeEntity.getPosition(viewModel.payType.name))
                    dialog.setOnSelectContentListener { fragment, item ->
                        viewModel.payType = item
                        lvPayWay.rightString = item.name
                        fragment.dismissSafely()
                    }
                    dialog.showDialog(fragmentManager)
                })
            }
            "TYPE_MAC_RENT_OUT" -> {
                if (viewModel.data.isNullOrEmpty()) {
                    setTitleRes(R.string.release_rent_out_info)
                } else {
                    setTitleRes(R.string.modify_rent_out_info)
                }
            }
            "TYPE_WANTED_BUY_MAC" -> {
                if (viewModel.data.isNullOrEmpty()) {
                    setTitleRes(R.string.release_wanted_buy_mac_info)
                } else {
                    setTitleRes(R.string.modify_wanted_buy_mac_info)
                }
                // Wanted-to-buy listings carry no images, so the switch, divider and image list
                // are all hidden.
                rlSwitchImage.setVisibility(View.GONE)
                viewUploadLine.setVisibility(View.GONE)
                rvSelectImage.setVisibility(View.GONE)
            }
            "TYPE_MAC_TRANSFER_INFO" -> {
                if (viewModel.data.isNullOrEmpty()) {
                    setTitleRes(R.string.release_transfer_info)
                } else {
                    setTitleRes(R.string.modify_transfer_info)
                }
            }
        }

        // 机械类型
        lvMacType.setEdRightOnclickListener(View.OnClickListener {
            // With no loaded top types, the tap only flags the request and starts loading; the
            // dialog is opened later by the getTopTypes observer.
            if (MacRepository.getTopTypes().value == null) {
                pendingMacTypeSelect = true
                setLoading(true)
                macTypeViewModel.loadMacTypes()
            } else {
                val dialog = SingleSelectPickerDialogFragment()
                dialog.setExpandCount(2)
                dialog.setData(MacRepository.getTopTypeList() as ArrayList<SelectTypeEntity>?)
                // Preselects through MacTypeEntity.getPosition; the chosen item is cast to
                // MacTypeEntity and stored on the view model.
                dialog.setSelectedPos(MacTypeEntity.getPosition(viewModel.macType))
                dialog.setOnSelectContentListener { fragment, item ->
                    viewModel.macType = item as MacTypeEntity
                    lvMacType.rightString = item.name
                    fragment.dismissSafely()
                }
                dialog.showDialog(fragmentManager)
            }
        })
        // 地区选择
        lvArea.setEdRightOnclickListener(View.OnClickListener {
            val dialog = SingleSelectPickerDialogFragment()
            dialog.setExpandCount(2)
            // The chosen area is stored as an AreaMacEntity, and its fullName is shown in the row.
            dialog.setData(MacRepository.getInstance().getAreaList() as ArrayList<SelectTypeEntity>?)
            dialog.setSelectedPos(AreaMacEntity.getPosition(viewModel.area))
            dialog.setOnSelectContentListener { fragment, item ->
                val area = item as AreaMacEntity
                viewModel.area = area
                lvArea.rightString = area.fullName
                fragment.dismissSafely()
            }
            dialog.showDialog(fragmentManager)
        })
        // 是否开启图片选择
        switchHaveImage.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            // Shows or hides the image list and sets the switch state explicitly in each
            // direction.
            override fun toggleToOn(switchView: SwitchView) {
                rvSelectImage.setVisibility(View.VISIBLE)
                switchView.toggleSwitch(true)
            }

            override fun toggleToOff(switchView: SwitchView) {
                rvSelectImage.setVisibility(View.GONE)
                switchView.toggleSwitch(false)
            }
        })
        // 选择图片
        rvSelectImage.setLayoutManager(StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL))

        // Three columns share the screen width minus dip2px(40f). If that returns 120 on a
        // 1080-pixel screen, each cell is (1080 - 120) / 3 = 320 pixels.
        val imageW = (ScreenTool.getScreenWidth() - ScreenTool.dip2px(40f)) / 3f
        // Built with 9 and the cell width computed above.
        selectImageAdapter = SelectImageAdapter(baseActivity, 9, imageW.toInt())
        rvSelectImage.addItemDecoration(StaggeredItemDecoration(3, 5))
        rvSelectImage.setAdapter(selectImageAdapter)
        selectImageAdapter.setOnSelectImageClickListener(object : SelectImageAdapter.OnSelectImageListener {
            override fun onAddImage() {
                // The request code is PictureMimeType.ofImage(), which onActivityResult matches,
                // and the gallery is asked for 1 item.
                PictureSelectUtil.openGallery(baseActivity, PictureMimeType.ofImage(), 1)

            }

            override fun onDeleteImage(position: Int) {
                // Removing the same position keeps imagePaths index-aligned with the adapter's
                // images, since uploads and prefill append to both in the same order.
                viewModel.imagePaths.removeAt(position)
            }
        })

        // 提交
        tvOk.setOnClickListener(View.OnClickListener {
            // A non-empty data means an edit, which goes straight to submitRelease without the
            // missing-image confirmation.
            if (TextHelper.isNonEmpty(viewModel.data)) {
                setLoading(true)
                viewModel.submitRelease()
            } else {
                // 未上传图片时发布前的确认回调
                if (viewModel.imagePaths.isEmpty() && switchHaveImage.isOpened) {
                    viewModel.pendingAction = {
                        setLoading(false)
                        showCommonDialog(baseActivity) {
                            setMessage("您还没上传图片，确定要发布吗？")
                            setOnCancel {
                                // Cancelling does nothing else; the next tap on tvOk sets
                                // pendingAction again.
                                return@setOnCancel
                            }
                            setOnConfirm {
                                // Cleared before resubmitting, so the second submitRegistration
                                // call does not bring the confirmation back.
                                viewModel.pendingAction = null
                                setLoading(true)
                                viewModel.submitRegistration()
                            }
                        }
                    }

                } else {
                    // Clears any action left over from an earlier attempt, so a stale confirmation
                    // cannot apply to this submission.
                    viewModel.pendingAction = null
                }

                setLoading(true)
                viewModel.submitRegistration()
            }
        })

        // For an edit, details wait for the top type list, because the details observer resolves
        // class_Id through MacTypeEntity.getDataById.
        if (TextHelper.isNonEmpty(viewModel.data)) {
            setLoading(true)
            if (MacRepository.getTopTypeList() == null) {
                editingExisting = true
                macTypeViewModel.loadMacTypes()
            } else {
                viewModel.loadMacDetails()
            }
        }
    }

    override fun onDestroyView() {
        // Stops the countdown before the view and its tvGetCode go away.
        customCountDownTimer.cancel()
        super.onDestroyView()
    }

    override fun onViewBound() {
        // The success dialog does not auto-dismiss; its negative button hides loading and leaves
        // the screen.
        viewModel.registerSuccess.observe(this, Observer {
            // 注册成功
            showCommonDialog(baseActivity) {
                setMessage("提交成功！")
                setAutoDismiss(false)
                setNegativeText("确定")
                setOnCancel {
                    setLoading(false)
                    goBack()
                }
            }
        })
        // Serves both deferred paths: a type picker requested before loading, and an edit waiting
        // for types before loading details.
        MacRepository.getTopTypes().observe(this, Observer {
            if (pendingMacTypeSelect) {
                pendingMacTypeSelect = false
                setLoading(false)

                val dialog = SingleSelectPickerDialogFragment()
                dialog.setExpandCount(2)
                dialog.setData(MacRepository.getTopTypes().value as ArrayList<SelectTypeEntity>?)
                // This path preselects through getPositionHaveAll and takes its data from
                // getTopTypes().value, not getTopTypeList.
                dialog.setSelectedPos(MacTypeEntity.getPositionHaveAll(viewModel.macType))
                dialog.setOnSelectContentListener { fragment, item ->
                    viewModel.macType = item as MacTypeEntity
                    lvMacType.rightString = item.name
                    fragment.dismissSafely()
                }
                dialog.showDialog(fragmentManager)
            }
            // An edit opened before the types were loaded waits for them, then loads its details.
            if (editingExisting) {
                viewModel.loadMacDetails()
            }
        })
        // Prefills every field from the loaded listing. Its images go to imagePaths as server urls
        // and to the adapter as net urls, index for index.
        viewModel.macDetailsData.observe(this, Observer { detailsEntity ->
            setLoading(false)
            detailsEntity?.apply {
                // 标题
                lvTitle.rightString = title
                // 机械类型
                viewModel.macType = MacTypeEntity.getDataById(detailsEntity.class_Id)
                lvMacType.rightString = viewModel.macType?.name
                // 区域
                viewModel.area = AreaMacEntity.getDataByIds(detailsEntity.province_id, detailsEntity.city_id)
                // The area label is the parent name and the name joined by two spaces.
                lvArea.rightString = "${viewModel.area?.parentName}  ${viewModel.area?.name}"
                // 联系人
                lvContacts.rightString = detailsEntity.user_name
                // 联系电话
                lvPhone.rightString = detailsEntity.tel
                // 详情
                lvDetails.rightString = detailsEntity.desc
                // 图片
                if (!ListUtils2.isEmpty(detailsEntity.images_arr)) {
                    switchHaveImage.setOpened(true)
                    rvSelectImage.setVisibility(View.VISIBLE)
                    viewModel.imagePaths = MacDetailsEntity.ImageEntity.getServerUrls(detailsEntity.images_arr)
                    selectImageAdapter.addImages(MacDetailsEntity.ImageEntity.getNetUrls(detailsEntity.images_arr))
                }

                if (viewModel.type == "TYPE_WANTED_RENT") {
                    lvPayWay.setVisibility(View.VISIBLE)
                    // Restores the payment way only for TYPE_WANTED_RENT, using the listing's
                    // paymentMethodSelect.
                    viewModel.payType = paymentMethodSelect
                    lvPayWay.rightString = viewModel.payType.name
                }
            }
        })
        // Each upload appends value to imagePaths and server to the adapter, keeping the two lists
        // aligned for deletion by position.
        uploadViewModel.uploadResult.observe(this, Observer {
            setLoading(false)
            it?.apply {
                viewModel.imagePaths.add(it.value)
                selectImageAdapter.addImage(it.server)
            }
        })

        // Before leaving, posts SwitchListInfo with the listing type on the default EventBus.
        viewModel.messageData.observe(this, Observer {
            showCommonDialog(baseActivity) {
                setMessage("提交成功！")
                setAutoDismiss(false)
                setNegativeText("确定")
                setOnCancel {
                    EventBus.getDefault().post(SwitchListInfo(viewModel.type))
                    goBack()
                }
            }
        })

        // A sent code hides loading, shows a toast and starts the countdown on tvGetCode.
        viewModel.codeSent.observe(this, Observer {
            setLoading(false)
            ToastUtils2(baseActivity).showMessage("发送成功")
            customCountDownTimer.start()
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == PictureMimeType.ofImage()) {
            val result = PictureSelector.obtainMultipleResult(data)
            // Reads only the first selected item and prefers compressPath when it is non-empty,
            // otherwise path; that path is uploaded right away.
            val imagePath = if (TextHelper.isNonEmpty(result[0].compressPath)) result[0].compressPath else result[0].path
            setLoading(true)
            uploadViewModel.imgPath = imagePath
            uploadViewModel.uploadImage()
        }
    }
}

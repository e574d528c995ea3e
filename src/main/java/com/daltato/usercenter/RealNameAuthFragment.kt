/*
 * Runs a real-name verification screen: it loads the member's stored verification record, lets the
 * user photograph an ID card (sent for OCR), a hand-held photo and, for companies, a business
 * licence (plain uploads), edits name, sex, nation, ID number, birthday and address, and submits
 * them. RealNameAuthViewModel holds the form state and delivers the record, OCR and submit results
 * as LiveData, while YuPapUploadImageViewModel handles the non-OCR uploads. Each photo click
 * handler sets mViewModel.orcType and the shared pick request code before opening
 * SelectPhotoDialogFragment. onActivityResult then sends the picked file to OCR or to upload by
 * request code, and the upload observer uses orcType to choose which image field receives the
 * result.
 */
package com.daltato.usercenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.address.NationHelper
import com.base.base.BaseAppFragment
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.RefreshSecond
import com.base.model.entity.SelectAreaEntity
import com.base.model.entity.SelectTypeEntity
import com.base.util.ResUtils as Utils
import com.base.util.date.DatePickerUtils
import com.base.util.dialog.OneItemPickDialog
import com.base.util.hide
import com.base.util.pictureselect.PictureSelectUtil
import com.base.util.show
import com.base.util.textChanges
import com.base.viewmodel.ClassTypeViewModel
import com.base.viewmodel.YuPapUploadImageViewModel
import com.base.widget.LineTextView
import com.luck.picture.lib.rxbus2.RxBus
import com.daltato.common.UserDataModel
import com.daltato.common.dialog.showCommonDialog
import com.daltato.usercenter.model.entity.RealNameInfoEntity
import com.daltato.usercenter.viewmodel.RealNameAuthViewModel
import com.daltato.utils.image.ImageLoader
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import router.work.ReleaseResultRouter
import router.work.startSelectAddress

@Route(path = "/usercenter/RealNameAuthFragment")
class RealNameAuthFragment: BaseAppFragment(){

    /**
     * Request codes and type tags live in the companion, so every instance of the fragment shares
     * them. pickRequestCode is the only one changed at runtime; it starts at the ID card code and
     * then holds whichever slot was chosen last.
     */
    companion object{
        private var idCardRequestCode:Int = 291
        private var handRequestCode: Int = 564
        private var companyRequestCode: Int = 1110
        private var idCardType: String = "idcard"
        private var handType: String = "hand"
        private var companyType: String = "company"
        private var pickRequestCode: Int = idCardRequestCode

        /**
         * Exposed through getters so other classes can compare against the same values;
         * onActivityResult here matches picker results against the three request codes.
         */
        fun getIdCardRequestCode() = idCardRequestCode
        fun getCompanyRequestCode() = companyRequestCode
        fun getHandRequestCode() = handRequestCode
        fun getPickRequestCode() = pickRequestCode
        fun getCompanyType() = companyType
        fun getHandType() = handType
        fun getIdCardType() = idCardType
        /**
         * Each photo click handler calls this just before opening the picker, so
         * getPickRequestCode reflects the most recent slot.
         */
        fun setPickRequestCode(value: Int) {
            pickRequestCode = value;
        }
    }

    /**
     * Request code for the address picker; unlike the companion codes it is only read inside this
     * fragment.
     */
    private val addressRequestCode: Int = 4660
    /**
     * Assigned in onAttach together with classTypeViewModel, so both are ready before
     * onViewCreated runs.
     */
    private lateinit var mViewModel: RealNameAuthViewModel
    private lateinit var classTypeViewModel: ClassTypeViewModel
    /**
     * Built when the fragment instance is constructed, using the uid held by UserDataModel at that
     * moment. Its results carry no slot of their own and are routed by mViewModel.orcType.
     */
    private val uploadViewModel: YuPapUploadImageViewModel = YuPapUploadImageViewModel(UserDataModel.getInstance().uid, "member")
    private lateinit var addressView:LineTextView//地址
    private lateinit var submitView:TextView
    private lateinit var faceImageView:ImageView


    private lateinit var nameView:LineTextView//姓名
    private lateinit var sexView:LineTextView//性别
    private lateinit var nationView:LineTextView //民族
    private lateinit var idCardView:LineTextView //身份证

    /**
     * Registers observers for the submit, upload, OCR and record results; each first clears the
     * loading state set before its request. They use the lateinit rows, which onViewCreated
     * assigns.
     */
    @SuppressLint("SimpleDateFormat")
    override fun onViewBound() {
        // After a successful submit the dialog does not close on its own and leaves only through
        // the negative button, which posts RefreshSecond on RxBus and then leaves the screen.
        mViewModel.authSuccess.observe(this, Observer {
            setLoading(false)
            getBaseActivity().showCommonDialog {
                setMessage(Utils.getString(R.string.commit_success))
                setAutoDismiss(false)
                setNegativeText("确定")
                setOnCancel {
                    RxBus.getDefault().post(RefreshSecond())
                    goBack()
                }
            }
        })
        // Handles hand-held and licence uploads. The server path (url) goes into the view model
        // for submission, while imageUrl is only displayed. An orcType other than hand or company
        // leaves the result unused.
        uploadViewModel.uploadResult.observe(this, Observer { upload ->
            setLoading(false)
            when (mViewModel.orcType) {
                getHandType() -> {
                    ImageLoader.loadRounded(getActivity(), upload!!.imageUrl, 0, requireView().findViewById<ImageView>(R.id.iv_upload_hand), 5)
                    mViewModel.handImg = upload.url
                }
                getCompanyType() -> {
                    ImageLoader.loadRounded(getActivity(),upload!!.imageUrl,0,requireView().findViewById<ImageView>(R.id.imgCompanyPhoto),5)
                    mViewModel.businessImg = upload.url
                }
            }

        })
        // OCR results are applied only while the current slot is the ID card.
        mViewModel.orcResult.observe(this, Observer { ocr ->
            setLoading(false)
            if(getIdCardType()==mViewModel.orcType){
                ImageLoader.loadRounded(getActivity(), ocr!!.imageUrl, 0, requireView().findViewById<ImageView>(R.id.iv_upload_face), 5)
                mViewModel.idCardImg = ocr.url
                // On successful recognition the form and warning are revealed, the re-upload
                // prompt hidden and the recognized fields copied into the rows.
                if (ocr.card_info?.success == true) {
                    requireView().findViewById<CardView>(R.id.cv_content).show()
                    requireView().findViewById<LinearLayout>(R.id.ll_warning).show()
                    requireView().findViewById<LinearLayout>(R.id.tv_reUpload).hide()
                    addressView.setRightString(ocr.card_info?.address)
                    sexView.setRightString(ocr.card_info?.sex)
                    nationView.setRightString(ocr.card_info?.nationality)
                    idCardView.setRightString(ocr.card_info?.num)
                    nameView.setRightString(ocr.card_info?.name)
                    // Birth arrives as yyyyMMdd and is shown and stored as yyyy-MM-dd, e.g.
                    // 19900315 becomes 1990-03-15. An empty value leaves the birthday row
                    // unchanged.
                    if(ocr.card_info.birth.isNotEmpty()){
                        val date = SimpleDateFormat("yyyyMMdd").parse(ocr.card_info.birth)
                        requireView().findViewById<LineTextView>(R.id.lvBirthday).setRightString(SimpleDateFormat("yyyy-MM-dd").format(date))
                        mViewModel.birthday = SimpleDateFormat("yyyy-MM-dd").format(date)
                    }
                    // The view model receives the codes gender and nation_id, not the sex and
                    // nationality text shown in the rows.
                    mViewModel.sex = ocr.card_info.gender
                    mViewModel.nationId = ocr.card_info.nation_id.toString()
                }else{
                    requireView().findViewById<LinearLayout>(R.id.tv_reUpload).show()
                    requireView().findViewById<CardView>(R.id.cv_content).show()
                    requireView().findViewById<LinearLayout>(R.id.ll_warning).show()
                    getBaseActivity().showCommonDialog {
                        setTitle("系统提示")
                        setMessage(ocr.card_info.tips_message)
                        setPositiveText("确定")
                        setOnConfirm {}
                    }
                }
            }
        })
        // Applies the stored verification record. The check_degree block and the errcode branch
        // below are independent, so both can run for one record.
        mViewModel.realNameInfoLiveData.observe(this, Observer { info ->
            setLoading(false)
            mViewModel.realNameInfo = info
            nameView.setRightString(info?.member_ext?.user_name)
            // Company accounts get their own hint texts and button label. The licence card is
            // shown with a placeholder only when no licence image is stored; a stored one is shown
            // by fillMemberInfo instead.
            if (mViewModel.isCompany) {
                requireView().findViewById<TextView>(R.id.tvIdCardHint).setText("请拍摄并上传企业法人或经办人的身份证照片")
                requireView().findViewById<TextView>(R.id.tvIdCardRequest).setText("拍摄营业执照和身份证要求：")
                requireView().findViewById<TextView>(R.id.tvOk).setText("提交")
                if(info?.member_ext?.http_business_img.isNullOrEmpty()){
                    requireView().findViewById<CardView>(R.id.cardCompanyPhoto).visibility = View.VISIBLE

                    ImageLoader.loadResourceRounded(getActivity(),R.mipmap.usercenter_ic_company_photo,0,requireView().findViewById<ImageView>(R.id.imgCompanyPhoto),5)
                }
            }
            // When check_degree and is_check are both 2, the form and hints are hidden and the
            // four ID and hand-held targets are rebound to a notice dialog. setOnClickListener
            // replaces the picker listeners set in onViewCreated; the licence card keeps its
            // picker listener.
            if (info?.member?.check_degree == 2 && info?.member?.is_check == 2){
                requireView().findViewById<CardView>(R.id.cv_content).hide()
                requireView().findViewById<LinearLayout>(R.id.ll_warning).hide()
                requireView().findViewById<CardView>(R.id.cardIdCardHint).hide()
                requireView().findViewById<ImageView>(R.id.iv_upload_face).setOnClickListener {
                    getBaseActivity().showCommonDialog {
                        setTitle("系统提示")
                        setMessage("您已经通过平台实名认证")
                    }
                }
                requireView().findViewById<TextView>(R.id.tv_upload_face).setOnClickListener {
                    getBaseActivity().showCommonDialog {
                        setTitle("系统提示")
                        setMessage("您已经通过平台实名认证")
                    }
                }
                requireView().findViewById<ImageView>(R.id.iv_upload_hand).setOnClickListener {
                    getBaseActivity().showCommonDialog {
                        setTitle("系统提示")
                        setMessage("您已经通过平台实名认证")
                    }
                }
                requireView().findViewById<TextView>(R.id.tv_upload_hand).setOnClickListener {
                    getBaseActivity().showCommonDialog {
                        setTitle("系统提示")
                        setMessage("您已经通过平台实名认证")
                    }
                }
                getBaseActivity().showCommonDialog {
                    setTitle("系统提示")
                    setMessage("工人更愿意联系上传了营业执照的老板哦~")
                    setPositiveText("知道了")
                }
                // Fills rows and images from the stored record, which also copies the stored image
                // paths into the view model.
                fillMemberInfo(info.member_ext, info?.member?.isCompany())
            }
            when {
                // An isOk record prefills the rows. Sex code 2 shows 女 and 1 shows 男, anything
                // else blank. The nation entry is looked up by id in selectTypeList so the nation
                // picker opens on it.
                info!!.isOk() -> {
                    addressView.setRightString(info.member_ext?.address)
                    nationView.setRightString(info.member_ext?.nationality)
                    idCardView.setRightString(info.member_ext?.id_card)
                    requireView().findViewById<LineTextView>(R.id.lvBirthday).setRightString(info.member_ext?.birthday)
                    when(info.member_ext?.sex){
                        "2"->sexView.setRightString("女")
                        "1"->sexView.setRightString("男")
                        else->{sexView.setRightString("")}
                    }
                    addressView.setRightString(info.member_ext?.address)
                    mViewModel.nationId = info.member_ext?.nation_id
                    mViewModel.sex = info.member_ext?.sex
                    mViewModel.selectedType = NationHelper.findById(info.member_ext?.nation_id, mViewModel.selectTypeList)
                }
                "is_check" == info.errcode || "wait" == info.errcode -> getBaseActivity().showCommonDialog {
                    setMessage(info.errMessage)
                    setAutoDismiss(false)
                    setNegativeText("确定")
                    setOnCancel { goBack() }
                }
                "fail_tip" == info.errcode -> {
                    getBaseActivity().showCommonDialog {
                        setMessage("审核不通过原因：${info.member_ext?.idcard_check_failure_reason}")
                        setAutoDismiss(false)
                        setNegativeText("确定")
                        setOnCancel {}
                    }
                    requireView().findViewById<CardView>(R.id.cv_content).show()
                    requireView().findViewById<LinearLayout>(R.id.ll_warning).show()
                    fillMemberInfo(info.member_ext, info.member?.isCompany())
                }
                // Login timeout and member block are both passed to showTitledMessage with the
                // errcode and its message.
                BaseErrCodeEntity.CODE_LOGIN_OVER_TIME == info.errcode -> {
                    showTitledMessage(info.errcode, info.errMessage)
                }
                BaseErrCodeEntity.CODE_MEMBER_PING_BI == info.errcode -> {
                    showTitledMessage(info.errcode, info.errMessage)
                }
            }
        })
    }

    /**
     * Copies a stored member record into the rows and the view model. Image fields come in pairs:
     * id_card_img, hand_img and business_img are the paths kept for submission, while the http_
     * variants are only loaded for display. A null record passes null to each row and clears those
     * paths. The licence is applied only when company is true and a licence URL exists; a null
     * company counts as not true.
     */
    private fun fillMemberInfo(info: RealNameInfoEntity.MemberExtBean?, company: Boolean?) {
        nameView.setRightString(info?.user_name)
        nationView.setRightString(info?.nationality)
        addressView.setRightString(info?.address)
        requireView().findViewById<LineTextView>(R.id.lvBirthday).setRightString(info?.birthday)
        when(info?.sex){
            "2"->sexView.setRightString("女")
            "1"->sexView.setRightString("男")
            else->{sexView.setRightString("")}
        }
        idCardView.setRightString(info?.id_card)
        mViewModel.idCardImg = info?.id_card_img
        mViewModel.handImg = info?.hand_img
        mViewModel.nationId = info?.nation_id
        mViewModel.sex = info?.sex
        mViewModel.selectedType = NationHelper.findById(info?.nation_id, mViewModel.selectTypeList)
        ImageLoader.loadRounded(getBaseActivity(), info?.http_id_card_img, 0, requireView().findViewById<ImageView>(R.id.iv_upload_face),5);
        ImageLoader.loadRounded(getBaseActivity(), info?.http_hand_img, 0, requireView().findViewById<ImageView>(R.id.iv_upload_hand),5);
        if (company == true && info?.http_business_img.isNullOrEmpty().not()) {
            mViewModel.businessImg = info?.business_img
            requireView().findViewById<CardView>(R.id.cardCompanyPhoto).visibility = View.VISIBLE
            ImageLoader.loadRounded(getBaseActivity(), info?.http_business_img, 0, requireView().findViewById<ImageView>(R.id.imgCompanyPhoto), 5);
        }
    }
    /**
     * Dispatches picker results by request code. Anything other than RESULT_OK returns early, so a
     * cancelled pick keeps the previous image and state. Only the first returned path is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // ID card photos go through OCR: filePath must be set before uploadOcr, and the answer
        // arrives in orcResult.
        if (requestCode == getIdCardRequestCode()) {
            val images: List<String> = PictureSelectUtil.decodingPictureSelectorResults(data)
            mViewModel.filePath = images[0]

            setLoading(true)

            mViewModel.uploadOcr()
        } else if (requestCode == getHandRequestCode() || requestCode == getCompanyRequestCode()) {
            val images: List<String> = PictureSelectUtil.decodingPictureSelectorResults(data)
            setLoading(true)
            uploadViewModel.uploadImage(images[0])
        } else if (requestCode == addressRequestCode) {
            val entity =
                data!!.getParcelableExtra<SelectAreaEntity>("KEY_DATA")
            if(entity!=null){
                mViewModel.address = entity.address+entity.title
                requireView().findViewById<LineTextView>(R.id.lvAddress).setRightString(entity.address+entity.title)
            }
        }
    }

    /**
     * Creates the view models before any view exists and registers them through
     * observeViewModelList.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = RealNameAuthViewModel()
        classTypeViewModel= ClassTypeViewModel()
        observeViewModelList(mViewModel,classTypeViewModel,uploadViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.usercenter_fragment_real_name_auth_new, container, false)
    }
    /**
     * Binds the lateinit rows, wires every click target, hides the form until data arrives and
     * starts loading. Loading stays on until realNameInfoLiveData delivers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.text_real_name_auth)
        nameView = findViewByIdOrThrow(R.id.lvName)
        sexView = findViewByIdOrThrow(R.id.lvSex)
        nationView = findViewByIdOrThrow(R.id.lvNation)
        idCardView = findViewByIdOrThrow(R.id.lvIdentityCard)
        addressView=findViewByIdOrThrow(R.id.lvAddress)
        submitView=findViewByIdOrThrow(R.id.tvOk)
        faceImageView =findViewByIdOrThrow(R.id.iv_upload_face)
        // From index 8 to the end the text is red. The first 8 characters stay default and the
        // string is 23 characters long, so the last 15 are highlighted.
        val simpleSpanBuilder = SpannableString("拍摄时确保身份证边框完整，字体清晰，亮度均匀；")
        simpleSpanBuilder.setSpan(
            ForegroundColorSpan(Color.RED),
            8,
            simpleSpanBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.tv_tip_txt).setText(
            simpleSpanBuilder,
            TextView.BufferType.SPANNABLE
        )
        // Each photo target sets orcType and the pick code before opening the photo dialog. A
        // slot's image and its text label run the same steps.
        requireView().findViewById<ImageView>(R.id.iv_upload_face).setOnClickListener {
            mViewModel.orcType = getIdCardType()
            setPickRequestCode(getIdCardRequestCode())
            val fragment = SelectPhotoDialogFragment()
            fragment.setPhotoType(getIdCardType())
            fragment.showDialog(fragmentManager)
        }
        requireView().findViewById<CardView>(R.id.cardCompanyPhoto).setOnClickListener {
            mViewModel.orcType = getCompanyType()
            setPickRequestCode(getCompanyRequestCode())
            val fragment= SelectPhotoDialogFragment()
            fragment.setPhotoType(getCompanyType())
            fragment.showDialog(fragmentManager)
        }

        requireView().findViewById<ImageView>(R.id.iv_upload_hand).setOnClickListener {
            mViewModel.orcType = getHandType()
            setPickRequestCode(getHandRequestCode())
            val fragment=SelectPhotoDialogFragment()
            fragment.setPhotoType(getHandType())
            fragment.showDialog(fragmentManager)
        }
        requireView().findViewById<TextView>(R.id.tv_upload_face).setOnClickListener {
            mViewModel.orcType = getIdCardType()
            setPickRequestCode(getIdCardRequestCode())
            val fragment = SelectPhotoDialogFragment()
            fragment.setPhotoType(getIdCardType())
            fragment.showDialog(fragmentManager)
        }
        requireView().findViewById<TextView>(R.id.tv_upload_hand).setOnClickListener {
            mViewModel.orcType = getHandType()
            setPickRequestCode(getHandRequestCode())
            val fragment=SelectPhotoDialogFragment()
            fragment.setPhotoType(getHandType())
            fragment.showDialog(fragmentManager)
        }
        idCardView.hideLine()
        nameView.applyChineseFilter()
        // Opens a single-choice list over selectTypeList, starting at the current selection.
        // Choosing an entry stores both the entity and its id, and shows its name.
        nationView.setEdRightOnclickListener {
            SingleSelectPickerDialogFragment()
                .apply {
                    setExpandCount(1)
                    setData(mViewModel.selectTypeList)
                    setSelectedPos(NationHelper.findIndex(mViewModel.selectedType, mViewModel.selectTypeList))
                    setOnSelectContentListener(object :
                        SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                        override fun onSelect(
                            dialog: SingleSelectPickerDialogFragment,
                            item: SelectTypeEntity
                        ) {
                            mViewModel.selectedType = item
                            mViewModel.nationId = item.id
                            nationView.setRightString(item.getName())
                            dialog.dismiss()
                        }
                    })
                }
                .showDialog(fragmentManager)
        }

        // Mirrors text changes of the birthday row's edit field into mViewModel.birthday, so the
        // picker result needs no separate assignment.
        subscribeOnMain(requireView().findViewById<LineTextView>(R.id.lvBirthday).getEdRight().textChanges(), Consumer {
            mViewModel.birthday = it
        })
        // Opens a date picker titled with the row's label, passing the year offsets -60 and -18
        // and the row's current text.
        requireView().findViewById<LineTextView>(R.id.lvBirthday).setEdRightOnclickListener {
            DatePickerUtils.showDatePickerWithYearOffset(
                getBaseActivity(),
                "出生日期",
                -60,
                -18,
                requireView().findViewById<LineTextView>(R.id.lvBirthday).getRightString() ,
                 DatePickerUtils.DateSelectListener{year, month, day ->
                    var month=month
                    var day=day
                    // Single-digit parts are zero-padded, e.g. month 3 and day 7 become 03 and 07,
                    // before formatting with year_mouth_day.
                    if(month.length<=1){
                        month = "0${month}"

                    }
                    if(day.length<=1){
                        day = "0${day}"
                    }
                    requireView().findViewById<LineTextView>(R.id.lvBirthday).setRightString("${getString(
                        R.string.year_mouth_day,
                        year,
                        month,
                        day
                    )}")
            })
        }
        // The address picker answers through onActivityResult under addressRequestCode.
        requireView().findViewById<LineTextView>(R.id.lvAddress).setEdRightOnclickListener {
            ReleaseResultRouter.startSelectAddress(getBaseActivity(), addressRequestCode)
        }
        // Reads the visible rows back into the view model just before submitting, so manual edits
        // override OCR or stored values. Sex text 男 maps to 1 and 女 to 2; anything else, including
        // blank, becomes 0. Image paths, nationId and birthday are used as already set.
        submitView.setOnClickListener {
            mViewModel.userName = nameView.getRightString()
            mViewModel.nation = nationView.getRightString()
            mViewModel.idCardNumber = idCardView.getRightString()
            mViewModel.address = addressView.getRightString()
            mViewModel.sex = when(sexView.getRightString()){"男"->"1";"女"->"2";else->{"0"}}
            setLoading(true)
            mViewModel.submitAuth()
        }
        // The sex picker writes the chosen array entry into the row. The submit mapping only turns
        // the entries 男 and 女 into 1 and 2; any other entry becomes 0.
        val  beans =  resources.getStringArray(R.array.array_sex).toCollection(ArrayList())
        sexView.setEdRightOnclickListener {
            OneItemPickDialog.show(fragmentManager, getString(R.string.sex), beans) { oneItemPickDialog, i ->
                oneItemPickDialog.dismissSafely()
                sexView.setRightString(beans[i])
            }
        }
        addressView.setShowLine(false)


        // The form, warning and re-upload prompt start hidden; the OCR and record observers reveal
        // them.
        requireView().findViewById<LinearLayout>(R.id.ll_warning).hide()
        requireView().findViewById<CardView>(R.id.cv_content).hide()
        requireView().findViewById<LinearLayout>(R.id.tv_reUpload).hide()
        ImageLoader.loadResourceRounded(getActivity(), R.drawable.img_card_hand, 0, requireView().findViewById<ImageView>(R.id.iv_upload_hand),5)
        ImageLoader.loadResourceRounded(getActivity(), R.drawable.img_card_face, 0, requireView().findViewById<ImageView>(R.id.iv_upload_face),5)
        // Starts loading the class types and the verification record; the record observer clears
        // the loading state.
        classTypeViewModel.loadIfNeeded()
        setLoading(true)
        mViewModel.loadRealNameInfo()

    }

    /**
     * Posts RefreshSecond on RxBus every time it is queried, and reports the screen as not
     * full-screen.
     */
    override fun isFullScreenMode(): Boolean {
        RxBus.getDefault().post(RefreshSecond())
        return false
    }
}

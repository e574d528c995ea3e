/*
 * Holds the form state for real-name verification, checks it field by field and submits it through
 * AuthApi.commitUserAuth; it also uploads an image file for OCR and loads the saved record.
 * Screens write the public vars and then call submitAuth. Results come back only through LiveData
 * (authSuccess, orcResult, realNameInfoLiveData) or through the BaseViewModel error and dialog
 * posts. loadRealNameInfo sets isCompany, which decides whether submitAuth demands businessImg.
 * submitAuth also compares the form with realNameInfo, so an unchanged record that was already
 * rejected is not sent again.
 */
package com.daltato.usercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.address.ImageApi
import com.base.address.NationHelper
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.model.entity.AuthOrcEntity
import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.SelectTypeEntity
import com.base.util.logw
import com.daltato.usercenter.R
import com.daltato.usercenter.api.AuthApi
import com.daltato.usercenter.model.entity.RealNameInfoEntity
import com.daltato.utils.text.TextHelper
import io.reactivex.functions.Consumer
import java.io.File
import java.util.regex.Pattern

class RealNameAuthViewModel : BaseViewModel() {

    /**
     * Image references are sent as-is to commitUserAuth; submitAuth only checks that they are
     * non-empty, and checks businessImg only when isCompany is true.
     */
    var businessImg: String? = null
    var idCardImg: String? = null
    var handImg: String? = null
    /**
     * orcType and filePath are the inputs to uploadOcr; filePath must name an existing file before
     * any upload is attempted.
     */
    var orcType: String? = null
    var filePath: String? = null

    /**
     * Set from the server record in loadRealNameInfo; it falls back to false when the record has
     * no member or no flag.
     */
    var isCompany: Boolean = false
    var userName: String? = ""
    var idCardNumber: String? = null
    var sex: String? = null
    var address: String? = null
    var nation: String? = null
    /**
     * The change check compares nationId against member_ext.nation_id, while the empty check looks
     * at nation; both values are submitted.
     */
    var nationId: String? = null
    var birthday: String? = null

    val authSuccess = MutableLiveData<Boolean>()
    val checkState = MutableLiveData<Boolean>()
    val orcResult = MutableLiveData<AuthOrcEntity>()
    val realNameInfoLiveData = MutableLiveData<RealNameInfoEntity>()

    /**
     * Baseline for the change check in submitAuth. This class never assigns it, so while it is
     * null every non-null form field counts as changed.
     */
    var realNameInfo: RealNameInfoEntity? = null
    /**
     * Reset to false on every submitAuth call that passes validation, then set by any field that
     * differs.
     */
    private var infoChanged = false

    /**
     * Nation choices for the picker, read once when the ViewModel is created.
     */
    val selectTypeList: ArrayList<SelectTypeEntity> = NationHelper.getNationList()

    var selectedType: SelectTypeEntity? = null

    /**
     * Checks run in a fixed order and only the first failure is reported. For example, a company
     * user with no businessImg gets that message even when every other field is empty. The change
     * check runs only after all checks pass, and the request is sent only after the change check.
     */
    fun submitAuth() {
        if (isCompany && !TextHelper.isNonEmpty(businessImg)) {
            postErrorMessage("请上传营业执照正面")
            return
        }
        if (!TextHelper.isNonEmpty(idCardImg)) {
            postErrorRes(R.string.upload_id_card)
            return
        }
        if (!TextHelper.isNonEmpty(handImg)) {
            postErrorRes(R.string.upload_id_card_and_person)
            return
        }
        if (userName?.length!! < 2 || TextHelper.isAllChinese(userName!!).not()) {
            postErrorRes(R.string.user_center_input_contact_hint)
            return
        }
        // A sex value of "0" counts as not chosen, the same as an empty value.
        if (!TextHelper.isNonEmpty(sex) || sex == "0") {
            postErrorMessage("请选择性别")
            return
        }
        if (!TextHelper.isNonEmpty(birthday)) {
            postErrorMessage("请选择您的出生日期")
            return
        }
        if (!TextHelper.isValidDate(birthday)) {
            postErrorMessage("请选择您的出生日期")
            return
        }

        if (!TextHelper.isNonEmpty(nation)) {
            postErrorRes(R.string.input_nation)
            return
        }

        if (!TextHelper.isNonEmpty(idCardNumber)) {
            postErrorRes(R.string.input_id_card_number)
            return
        }
        // Only requires one digit somewhere: "AB1" passes, "ABCD" fails.
        if (!containsDigit(idCardNumber.toString())) {
            postErrorMessage("请输入正确证件号码")
            return
        }
        if (!TextHelper.isNonEmpty(address)) {
            postErrorMessage("请选择详细地址")
            return
        }
        if (!TextHelper.containsChinese(address!!)) {
            postErrorMessage("请选择详细地址")
            return
        }
        // If none of the nine compared fields differ from the saved member_ext and the saved
        // errcode is "fail_tip", the stored rejection reason is shown instead of resubmitting. Any
        // single difference lets the request go out.
        infoChanged = false
        if (idCardImg != realNameInfo?.member_ext?.id_card_img) {
            infoChanged = true
        }
        if (handImg != realNameInfo?.member_ext?.hand_img) {
            infoChanged = true
        }
        if (userName != realNameInfo?.member_ext?.user_name) {
            infoChanged = true
        }
        if (sex != realNameInfo?.member_ext?.sex) {
            infoChanged = true
        }
        if (birthday != realNameInfo?.member_ext?.birthday) {
            infoChanged = true
        }
        if (nationId != realNameInfo?.member_ext?.nation_id) {
            infoChanged = true
        }
        if (idCardNumber != realNameInfo?.member_ext?.id_card) {
            infoChanged = true
        }
        if (address != realNameInfo?.member_ext?.address) {
            infoChanged = true
        }
        if (businessImg != realNameInfo?.member_ext?.business_img) {
            infoChanged = true
        }
        if (!infoChanged && "fail_tip" == realNameInfo?.errcode) {
            postErrorMessage("审核不通过原因：${realNameInfo?.member_ext?.idcard_check_failure_reason}")
            return
        }
        subscribeWithDialogError(AuthApi.commitUserAuth(
            userName,
            nation,
            nationId,
            idCardNumber,
            idCardImg,
            handImg,
            sex,
            birthday,
            address,
            businessImg), Consumer {
            // A body that cannot be parsed is shown raw in a dialog. A parsed error posts its code
            // and message. Only an ok result sets authSuccess to true.
            val entity = JsonParser2.parse<BaseErrCodeEntity>(it, BaseErrCodeEntity::class.java)
            if (entity == null) {
                postDialogInfo("", it)
            } else if (entity.isOk()) {
                authSuccess.value = true
                return@Consumer
            } else {
                postErrorInfo(entity.errcode, entity.errMessage)
            }
        })
    }

    /**
     * 是否包含数字
     */
    fun containsDigit(string: String): Boolean {
        // matches() must cover the whole string, so the digit class is wrapped in .* on both
        // sides; a miss is logged before returning false.
        val pattern = Pattern.compile(".*[0-9].*")
        val isDigit: Boolean = pattern.matcher(string).matches()
        if (!isDigit) {
            logw("没有包含数字")
            return false
        }
        return true
    }

    fun loadRealNameInfo() {
        subscribeWithError(AuthApi.getRealInfo(), Consumer { rawResult ->
            val result = JsonParser2.parse<RealNameInfoEntity>(rawResult, RealNameInfoEntity::class.java)
            if (result != null) {
                // isCompany is updated before the LiveData fires, so observers see the matching
                // flag; an unparseable body is shown raw in a dialog.
                isCompany = result.member?.isCompany ?: false
                realNameInfoLiveData.value = result
            } else {
                postDialogMessage(rawResult)
            }
        })
    }

    fun uploadOcr() {
        // Returns without any request when filePath is null, empty, or not an existing file.
        if (filePath.isNullOrEmpty() || !File(filePath).exists()) {
            postErrorMessage("上传失败，请检查储存权限")
            return
        }
        subscribeWithDialogError(ImageApi.authOcr(filePath, orcType), Consumer {
            val entity = JsonParser2.parse<AuthOrcEntity>(it, AuthOrcEntity::class.java)
            // An ok entity goes to orcResult; an error entity posts its errcode and errmsg; an
            // unparseable body is posted as the error text itself.
            if (entity != null) {
                if (entity.isOk()) {
                    orcResult.value = entity
                } else {
                    postErrorInfo(entity.errcode.toString(), entity.errmsg)
                }
            } else {
                postErrorMessage(it)
            }
        })
    }


}

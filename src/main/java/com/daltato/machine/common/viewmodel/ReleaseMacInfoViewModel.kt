/*
 * Collects the fields of a machine listing form, checks them and sends them to MacDetailApi,
 * either as a new listing (submitRegistration) or as an edit of an existing one (submitRelease).
 * The hosting activity's intent supplies type and data once, at construction, and type is mapped
 * to typeCode for the register and details requests. The screen fills the public fields directly,
 * or through the two Consumer callbacks, and then calls one submit method. Results come back
 * through the LiveData fields, and each failed check posts a single error message. For edits,
 * loadMacDetails fetches the entry named by data so the form can be prefilled.
 */
package com.daltato.machine.common.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.model.entity.SelectTypeEntity
import com.base.util.ListUtils2
import com.daltato.machine.R
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.model.MacDetailApi
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacDetailsEntity
import com.daltato.machine.model.entity.MacTypeEntity
import com.daltato.machine.model.entity.PayTypeEntity
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.utils.isPunctuationOnly
import com.daltato.utils.text.TextHelper
import io.reactivex.functions.Consumer

/**
 * 发布资料信息相关处理类
 */
class ReleaseMacInfoViewModel(activity: Activity) : BaseViewModel() {
    /**
     * This holds the raw KEY_TYPE extra and is null when the intent or the extra is absent;
     * submitRelease compares it with "TYPE_WANTED_RENT".
     */
    val type: String?
    val data: String?


    private val typeCode: String?

    val registerSuccess: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * This is filled only by loadMacDetails, with the response content.
     */
    val macDetailsData: MutableLiveData<MacDetailsEntity> = MutableLiveData()

    /**
     * After a successful submitRelease this carries the server message, while a successful
     * submitRegistration sets registerSuccess instead.
     */
    val messageData: MutableLiveData<String> = MutableLiveData()

    /**
     * This becomes true once the send-code request succeeds, and nothing here resets it to false.
     */
    val codeSent: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Both submit methods join these paths into one string with ListUtils2.listToString.
     */
    var imagePaths: MutableList<String> = ArrayList()
    /**
     * This defaults to the first entry of PayTypeEntity.getData(), and its id is sent on both
     * submits.
     */
    var payType: SelectTypeEntity = PayTypeEntity.getData()[0]

    var title: String? = ""
    /**
     * Both pid and id of the chosen area are sent.
     */
    var area: AreaMacEntity? = null

    var macType: MacTypeEntity? = null
    private var contact: String? = null
    var phone: String? = null
    var description: String? = ""

    /**
     * 验证码
     */
    var verifyCode: String? = null

    // remark
    private val remark: String? = null

    /**
     * Only submitRegistration reads this flag, and when it is false verifyCode is sent unchecked.
     */
    var verifyCodeRequired = false

    // 设置后，提交注册时只执行它而不发起请求
    var pendingAction: (() -> Unit)? = null

    /**
     * This reads the intent once, so extras changed after construction are never seen.
     */
    init {
        type = activity.intent?.getStringExtra("KEY_TYPE")
        data = activity.intent?.getStringExtra("KEY_DATA")

        typeCode = MacRepository.toTypeCode(type)
    }

    /**
     * The mobile check runs first, so no request is made for a malformed number.
     */
    fun sendVerifyCode() {
        //检查手机号
        if (!TextHelper.isValidMobile(phone)) {
            postErrorRes(R.string.input_right_phone_number)
            return
        }

        //请求
        subscribeWithDialogError(MacDetailApi.requestSendAuthCode(phone),
            Consumer { response: ApiResponse2<String> ->
                if (response.isSuccess()) {
                    codeSent.setValue(true)
                } else {
                    postErrorMessage(response.msg)
                }
            }
        )
    }

    /**
     * Checks run in order and stop at the first failure, so only one error is posted. title and
     * description start empty, as their fields do.
     */
    fun submitRegistration() {
        //检查所有
        if (title!!.length < 4 ||
            isPunctuationOnly(title)
        ) {
            // A title of "abc" fails here, and "abcd" passes unless it is punctuation only.
            postErrorMessage("请正确输入标题 且不少于四个字")
            return
        }

        if (macType == null) {
            postErrorMessage("请选择机械类型")
            return
        }

        if (area == null) {
            postErrorMessage("请选择交易地区")
            return
        }

        // The length check on contact runs only when TextHelper.isNonEmpty accepts it, because ||
        // stops at the first true condition.
        if (!TextHelper.isNonEmpty(contact) ||
            contact!!.length < 2 ||
            isPunctuationOnly(contact)
        ) {
            postErrorMessage("请输入正确的联系人且不少于两个字")
            return
        }

        if (!TextHelper.isValidMobile(phone)) {
            postErrorMessage("请输入正确的电话号码")
            return
        }

        // With the flag set, a five-character code such as "12345" is rejected.
        if (verifyCodeRequired && !TextHelper.isSixChars(verifyCode)) {
            postErrorMessage("验证码输入错误")
            return
        }

        // A description of 14 characters fails here, and one of 15 passes unless it is punctuation
        // only.
        if (description!!.length < 15 ||
            isPunctuationOnly(description)
        ) {
            postErrorMessage("机械简介内容不能少于15个字且必须包含汉字")
            return
        }

        // This runs only after every check has passed, and because let is inline, return leaves
        // submitRegistration itself.
        pendingAction?.let {
            it.invoke()
            return
        }

        //提交注册
        subscribeWithDialogError(
            MacDetailApi.requestReleaseMacInfo(
                typeCode,
                title,
                macType?.id,
                area?.pid,
                area?.id,
                contact,
                phone,
                description,
                verifyCode,
                remark,
                ListUtils2.listToString(imagePaths),
                payType?.id
            ),
            Consumer { response: ApiResponse2<String> ->
                if (response.isSuccess()) {
                    // The response message is dropped on success.
                    registerSuccess.setValue(true)
                } else {
                    postErrorMessage(response.msg)
                }
            }
        )
    }


    /**
     * Edit submit with a shorter check list in a different order, with no phone or code checks,
     * sending data to identify the entry.
     */
    fun submitRelease() {

        if (title!!.length < 4) {
            postErrorMessage("标题要大于4位")
            return
        }

        if (area == null) {
            postErrorMessage("请选择建议地区")
            return
        }

        // A payment check applies only to the wanted-rent type.
        if ("TYPE_WANTED_RENT" == type && payType == null) {
            postErrorMessage("请选择支付方式")
            return
        }

        if (macType == null) {
            postErrorMessage("请选择机械类型")
            return
        }

        if (!TextHelper.isNonEmpty(contact)) {
            postErrorMessage("请输入联系人")
            return
        }

        if (description!!.length < 15) {
            postErrorMessage("机械简介必须大于15个字")
            return
        }

        //提交数据
        subscribeWithDialogError(MacDetailApi
            .requestModifyMacInfo(
                data,
                title,
                macType?.id,
                area?.pid,
                area?.id,
                contact,
                phone,
                description,
                verifyCode,
                remark,
                ListUtils2.listToString(imagePaths),
                payType?.id,
                MacRepository.toTypeCode(type)
            ),
            Consumer { response ->
                if (response.isSuccess()) {
                    messageData.setValue(response.msg)
                } else {
                    postErrorMessage(response.msg)
                }
            }
        )
    }


    fun verifyCodeCallback(): Consumer<String?> {
        // Each call returns a new Consumer that writes into verifyCode.
        return Consumer { s -> verifyCode = s }
    }

    fun contactCallback(): Consumer<String?> {
        // This callback is the only way code outside the class can set the private contact.
        return Consumer { contact = it }
    }


    fun loadMacDetails() {
        // The request is keyed by data and typeCode, both taken from the intent in init.
        subscribeWithDialogError(MacDetailApi.requestMacDetailsToModify(data, typeCode),
            Consumer { response: ApiResponse2<MacDetailsEntity> ->
                if (response.isSuccess()) {
                    macDetailsData.value = response.content
                } else {
                    postErrorMessage(response.msg)
                }
            }
        )
    }

}

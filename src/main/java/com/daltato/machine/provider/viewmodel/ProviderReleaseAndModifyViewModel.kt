/*
 * Collects the fields of a company form, checks them in a fixed order, and sends them through
 * CompanyApi.releaseOrModifyCompany. Text fields are filled by the Consumers that the
 * create...Consumer methods return, while area, scale, remark and the image slots are set directly
 * or through getImageList. submit stops at the first failing check and shows its message. On a
 * successful response it posts true to successLiveData.
 */
package com.daltato.machine.provider.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.util.ListUtils2
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.utils.isPunctuationOnly
import com.daltato.machine.model.CompanyApi
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacScaleEntity
import com.daltato.utils.text.TextHelper
import io.reactivex.functions.Consumer

class ProviderReleaseAndModifyViewModel : BaseViewModel() {
    var companyName = ""
    private var area: AreaMacEntity? = null
    var address = ""
    /**
     * Scale starts at the first MacScaleEntity.getData() entry, so submit always has a scale id even if
     * none is picked.
     */
    private var scale = MacScaleEntity.getData()[0]
    var introduction = ""
    var contactName = ""
    var contactPhone=""
    /**
     * Three slots that start empty. getImageList returns this same list, so callers fill slots in
     * place, and submit joins all three with ListUtils2.listToString.
     */
    private var imageList = mutableListOf("", "", "")
    private var remark: String? = null
    private val successLiveData = MutableLiveData<Boolean>()

    fun getImageList(): MutableList<String> {
        return imageList
    }

    fun getArea(): AreaMacEntity? {
        return area
    }

    fun getScale(): MacScaleEntity? {
        return scale
    }

    fun getSuccessLiveData(): MutableLiveData<Boolean> {
        return successLiveData
    }

    /**
     * Each Consumer overwrites its field on every emission, so the field holds the latest text
     * that Consumer received.
     */
    fun createCompanyNameConsumer(): Consumer<String> {
        return Consumer<String> { s: String -> companyName = s }
    }

    fun createIntroductionConsumer(): Consumer<String> {
        return Consumer<String> { s: String -> introduction = s }
    }

    fun createAddressConsumer(): Consumer<String> {
        return Consumer<String> { s: String -> address = s }
    }

    fun createContactNameConsumer(): Consumer<String> {
        return Consumer<String> { s: String -> contactName = s }
    }

    fun createContactPhoneConsumer(): Consumer<String> {
        return Consumer<String> { s: String -> contactPhone = s }
    }

    fun setRemark(remark: String?) {
        this.remark = remark
    }

    fun setArea(area: AreaMacEntity?) {
        this.area = area
    }

    fun setScale(scale: MacScaleEntity) {
        this.scale = scale
    }

    fun submit() {
        // length counts chars, so a five-character name such as "ABCDE" fails while six characters
        // pass, unless they are all punctuation.
        if (companyName.length<6||isPunctuationOnly(companyName)) {
            showMessage("请输入完整的企业名称")
            return
        }
        if (area == null) {
            showMessage("请选择企业所在的城市")
            return
        }
        if (!TextHelper.isNonEmpty(address)||isPunctuationOnly(address)) {
            showMessage("请输入完整的详细地址")
            return
        }

        // The length check comes after the non-empty check, so a 9-character introduction is
        // rejected and a 10-character one passes.
        if (!TextHelper.isNonEmpty(introduction)||introduction.length<10||isPunctuationOnly(introduction)) {
            showMessage("请详细介绍贵公司业务情况不少于10个字")
            return
        }
        if (!TextHelper.isNonEmpty(contactName)||isPunctuationOnly(contactName)) {
            showMessage("请输入正确的企业联系人")
            return
        }
        // The phone only has to be non-empty; no format or punctuation check is made.
        if (!TextHelper.isNonEmpty(contactPhone)) {
            showMessage("请输入正确的联系电话")
            return
        }


        // area is non-null here because of the earlier check, and its pid and id are sent
        // separately; remark may still be null.
        subscribeWithDialogError<ApiResponse2<String?>>(CompanyApi.releaseOrModifyCompany(companyName,area?.pid, area?.id, address, scale.id, introduction, contactName, contactPhone, remark, ListUtils2.listToString(imageList)), Consumer<ApiResponse2<String?>> { response ->
            if (response.isSuccess) {
                successLiveData.value = true
            } else {
                showMessage(response.msg)
            }
        })
    }
}

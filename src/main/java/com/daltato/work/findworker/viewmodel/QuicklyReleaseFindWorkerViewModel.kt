/*
 * Runs the quick flow for posting a job to find workers. Each public method checks its input and
 * stops at the first failed check with an error message, or else sends a request through
 * ReleaseApi, AuthRequestFactory or VoiceLogApi. Responses arrive as raw text and are parsed by
 * JsonParser2 into ApiResponse or AuthCodeREntity. Results reach the UI through the LiveData
 * fields and through plain flags that are only ever set to true here. workerInfo is the one shared
 * record: the area step writes its area_id and each issue step writes its id. codeRequired,
 * useImages and paid are read when a request is built, so callers must set them before submitting.
 */
package com.daltato.work.findworker.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.base.base.ApiErrorHelper
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.R
import com.base.http.entity.ApiResponse
import com.base.model.entity.AuthCodeREntity
import com.base.viewmodel.AuthRequestFactory
import com.daltato.common.UserDataModel
import com.daltato.router.router.mac.MacLoginService
import com.daltato.storage.StorageFactory
import com.daltato.utils.text.TextHelper
import com.daltato.work.api.ReleaseApi
import com.daltato.work.api.VoiceLogApi
import com.daltato.work.model.entity.AliYunVoiceLogEntity
import com.daltato.work.model.entity.FindWorkerInfo
import com.daltato.work.model.entity.IssueData
import com.daltato.work.model.entity.QuicklyCodeReleaseREntity
import com.daltato.work.model.entity.SetAreaRespEntity
import com.daltato.work.store.BooleanValueStore
import io.reactivex.functions.Consumer

class QuicklyReleaseFindWorkerViewModel : BaseViewModel() {

    // 跟踪是否已发布
    var isIssued = false

    // 跟踪是否是第一次发布
    var isFirst = false

    // 跟踪是否是当天第一次发布
    var isFirstOnDay = false

    // 跟踪是否是当天最后一次免费
    var isLastFreeOnDay = false

    // 跟踪是否命中屏蔽词
    var isShieldDiscriminationWord = false
    
    // 顶部提示文案
    var topTipsText = ""

    // 是否需要校验验证码
    var codeRequired = false

    // 是否使用图片
    var useImages = false

    /**
     * Nullable, but both issue methods send null as false.
     */
    var paid: Boolean? = false

    var imageUrl = ""

    val imageList: MutableList<String> = mutableListOf()

    /**
     * One instance for the view model's whole life; its fields are overwritten in place and the
     * object is never replaced.
     */
    val workerInfo = FindWorkerInfo()

    /**
     * Emitted only after a successful issue, and after the flags and isIssued are written, so
     * observers that read those flags see the new values.
     */
    val issueData = MutableLiveData<IssueData>()

    /**
     * Only ever set to true. It fires after topTipsText and workerInfo.area_id have been updated.
     */
    val areaSet = MutableLiveData<Boolean>()

    /**
     * Holds the whole response, both on plain success and in the "logged" case, so observers can
     * check errcode to tell the two apart.
     */
    val codeReleaseResult = MutableLiveData<ApiResponse<QuicklyCodeReleaseREntity>>()

    /**
     * Raised only when the phone check fails in the issue methods; nothing here sets it back to
     * false.
     */
    val phoneInvalid = MutableLiveData<Boolean>()

    /**
     * Set to true after a successful send from either auth code method.
     */
    val authCodeSent = MutableLiveData<Boolean>()

    val message = MutableLiveData<String>()

    // 以当前用户id在存储中写入标记
    private fun refreshUserInfo() {
        // Saves true under the current user id. Only issueWorker and requestAuthCode call this,
        // each after its request succeeds.
        val store = StorageFactory.getService(BooleanValueStore::class.java)
        val userDataModel = UserDataModel.getInstance()
        store.save(userDataModel.userId, true)
    }

    // 提交工人区域相关信息
    fun submitWorkerArea(
        token: String,
        area_id: String?,
        location: String,
        ad_name: String,
        address: String,
        trades: String,
        images: String,
        adcode: String,
        showPhone: String,
        showPhoneCode: String,
        isLogin: Boolean,
        isFromReleaseGuidance: Boolean
    ) {
        // 表单验证
        if (!TextHelper.isNonEmpty(area_id)) {
            // No request is sent until every check passes, and only the first failure's message is
            // shown for each attempt.
            postErrorMessage("请选择招工城市")
            return
        }

        if (!TextHelper.isNonEmpty(trades)) {
            postErrorMessage("请选择工种")
            return
        }

        if (!TextHelper.isValidMobile(showPhone)) {
            postErrorMessage("请填写正确的手机号")
            return
        }

        // The code format is checked only when codeRequired is true; otherwise showPhoneCode goes
        // out unchecked, even if empty. Also, images is sent as an empty string unless useImages
        // is true.
        if (codeRequired && !TextHelper.isFourChars(showPhoneCode)) {
            postErrorMessage("请输入正确的验证码")
            return
        }

        // 执行请求
        subscribeWithDialogError(
            ReleaseApi.fastIssueSetAreaWithStats(
                token,
                area_id,
                location,
                ad_name,
                address,
                trades,
                if (useImages) images else "",
                adcode,
                showPhone,
                showPhoneCode,
                isLogin,
                isFromReleaseGuidance,
            ),
            Consumer { response ->
                val result = JsonParser2.parse<ApiResponse<SetAreaRespEntity>>(
                    response, AreaResponseType().type
                )
                // There are three outcomes: parsed and ok; parsed but rejected, reported with its
                // errcode and errmsg; or unparseable, in which case the raw response is shown as
                // the message.
                if (result != null && result.isOk()) {
                    // 保存顶部提示文案
                    topTipsText = result.data.top_tips?.text ?: ""
                    
                    // 设置值和地区相关的信息
                    workerInfo.area_id = result.data.calculatedAreaId ?: area_id
                    // The server's calculatedAreaId wins over the one passed in. For example, if
                    // "12" was chosen and the server returns null, area_id stays "12". A null
                    // top_tips likewise leaves topTipsText as "".
                    areaSet.setValue(true)
                } else if (result != null) {
                    postErrorInfo(result.errcode, result.errmsg)
                } else {
                    postErrorMessage(response)
                }
            },
        )
    }

    // 发布招工信息
    fun issueWorker(content: String, phone: String, paidIssue: Int = 0) {
        // 验证输入
        if (!TextHelper.isNonEmpty(content) || content.length < 3) {
            // Empty content fails here, and so does content shorter than three characters, such as
            // "ab".
            postErrorMessage("请正确输入3~500字招工详情。")
            return
        }

        if (!TextHelper.containsChinese(content)) {
            postErrorMessage("请正确输入3~500字招工详情，必须含有汉字。")
            return
        }

        if (!TextHelper.isValidMobile(phone)) {
            postErrorMessage("请正确输入11位联系电话。")
            // The flag is raised along with the message, so the UI can mark the phone field.
            phoneInvalid.setValue(true)
            return
        }

        // paidIssue is sent as text (for example 1 becomes "1").
        subscribeWithDialogError(
            ReleaseApi.fastIssueRelease(
                content,
                phone,
                paidIssue.toString(),
                paid ?: false
            ),
            Consumer { response ->
                val result = JsonParser2.parse<ApiResponse<IssueData>>(
                    response, IssueDataResponseType().type
                )
                // A null result means the body could not be parsed, and the raw response is shown
                // instead. A parsed but failed result is passed to ApiErrorHelper with this view
                // model and the raw text.
                if (result != null) {
                    if (result.isOk()) {
                        workerInfo.id = result.data.job_id
                        // At most one of these three flags is raised per response, checked in this
                        // order. For example, if the data answers true to both isFirst() and
                        // isFirstOnDay(), only the isFirst flag is set.
                        if (result.data.isFirst()) {
                            isFirst = true
                        } else if (result.data.isFirstOnDay()) {
                            isFirstOnDay = true
                        } else if (result.data.isLastFreeOnDay()) {
                            isLastFreeOnDay = true
                        }
                        // Unlike the three flags above, this one is overwritten on every success,
                        // so it can go back to false.
                        isShieldDiscriminationWord = result.data.isShieldDiscriminationWord()
                        isIssued = true
                        issueData.value = result.data
                        // Runs only after the issue state and issueData have been published.
                        refreshUserInfo()
                    } else {
                        ApiErrorHelper.handleApiError(this, result, response.toString())
                    }
                } else {
                    postErrorMessage(response)
                }
            }
        )
    }

    /**
     * Same checks and flag handling as issueWorker, plus login and guidance markers. It neither
     * updates isShieldDiscriminationWord nor calls refreshUserInfo.
     */
    fun issueWorkerWithStats(
        content: String,
        phone: String,
        paidIssue: Int = 0,
        isLogin: Boolean = true,
        isFromReleaseGuidance: Boolean = false
    ) {
        // 验证输入
        if (!TextHelper.isNonEmpty(content) || content.length < 3) {
            postErrorMessage("请正确输入3~500字招工详情。")
            return
        }

        if (!TextHelper.containsChinese(content)) {
            postErrorMessage("请正确输入3~500字招工详情，必须含有汉字。")
            return
        }

        if (!TextHelper.isValidMobile(phone)) {
            postErrorMessage("请正确输入11位联系电话。")
            phoneInvalid.setValue(true)
            return
        }

        // Differs from issueWorker's request only in passing isLogin and isFromReleaseGuidance,
        // which default to true and false.
        subscribeWithDialogError(
            ReleaseApi.fastIssueReleaseWithStats(
                content,
                phone,
                paidIssue.toString(),
                paid ?: false,
                isLogin,
                isFromReleaseGuidance
            ),
            Consumer { response ->
                val result =
                    JsonParser2.parse<ApiResponse<IssueData>>(response, IssueResponseType().type)
                if (result != null) {
                    if (result.isOk()) {
                        workerInfo.id = result.data.job_id
                        if (result.data.isFirst()) {
                            isFirst = true
                        } else if (result.data.isFirstOnDay()) {
                            isFirstOnDay = true
                        } else if (result.data.isLastFreeOnDay()) {
                            isLastFreeOnDay = true
                        }
                        isIssued = true
                        issueData.value = result.data
                    } else {
                        ApiErrorHelper.handleApiError(this, result, response.toString())
                    }
                } else {
                    postErrorMessage(response)
                }
            }
        )
    }

    // 获取验证码
    fun requestAuthCode(phoneNumber: String) {
        if (!TextHelper.isValidMobile(phoneNumber)) {
            // Here an invalid number is reported through a string resource instead of literal
            // text.
            postErrorRes(R.string.input_right_phone_number)
            return
        }

        // This exact number is refused before any request is sent.
        if ("19900000000" == phoneNumber) {
            postErrorMessage("该手机号暂不支持发布招工信息，请重新输入。")
            return
        }

        subscribeWithDialogError(
            AuthRequestFactory.sendAuthCode(phoneNumber),
            Consumer { response ->
                val result = JsonParser2.parse<AuthCodeREntity>(response, AuthCodeREntity::class.java)
                if (result != null) {
                    if (result.isOk()) {
                        authCodeSent.value = true
                        // Unlike requestAuthCodeWithGuidance, this method also writes the user
                        // flag on success.
                        refreshUserInfo()
                    } else {
                        // AuthCodeREntity reports its error text through errMessage, not errmsg.
                        postErrorMessage(result.errMessage)
                    }
                } else {
                    postErrorMessage(response)
                }
            }
        )
    }

    // 获取验证码（带登录及引导来源标记）
    fun requestAuthCodeWithGuidance(phoneNumber: String, isLogin: Boolean, isFromReleaseGuidance: Boolean) {
        if (!TextHelper.isValidMobile(phoneNumber)) {
            postErrorRes(R.string.input_right_phone_number)
            return
        }

        if ("19900000000" == phoneNumber) {
            postErrorMessage("该手机号暂不支持发布招工信息，请重新输入。")
            return
        }

        // The same checks as requestAuthCode, but the send carries the login and guidance markers,
        // and success only sets authCodeSent.
        subscribeWithDialogError(
            AuthRequestFactory.sendAuthCodeFrom(
                phoneNumber,
                isLogin,
                isFromReleaseGuidance
            ),
            Consumer { response ->
                val result = JsonParser2.parse<AuthCodeREntity>(response, AuthCodeREntity::class.java)
                if (result != null) {
                    if (result.isOk()) {
                        authCodeSent.value = true
                    } else {
                        postErrorMessage(result.errMessage)
                    }
                } else {
                    postErrorMessage(response)
                }
            }
        )
    }

    // 上传语音log，忽略返回结果
    fun uploadVoiceLog(log: AliYunVoiceLogEntity) {
        // The success callback is empty, so a successful upload changes no state here; only the
        // subscription's own error path reacts.
        subscribeWithDialogError(
            VoiceLogApi.postVoiceLog(log),
        ) {
        }
    }

    // 验证码校验并发布工人信息
    fun verifyAuthCodeAndIssue(
        token: String,
        code: String,
        phone: String,
        isLogin: Boolean,
        isFromReleaseGuidance: Boolean
    ) {
        // Only emptiness is checked here, not the format check used in submitWorkerArea, and phone
        // is not validated again.
        if (!TextHelper.isNonEmpty(code)) {
            postErrorMessage("请输入验证码")
            return
        }

        subscribeWithDialogError(
            ReleaseApi.fastIssueCheckCodeWithStats(
                token,
                code,
                phone,
                isLogin,
                isFromReleaseGuidance
            ),
            Consumer { response ->
                val result = JsonParser2.parse<ApiResponse<QuicklyCodeReleaseREntity>>(
                    response, CodeReleaseResponseType().type
                )
                if (result != null) {
                    if (result.isOk()) {
                        workerInfo.id = result.data.job_id
                        if (result.data.isFirst) {
                            isFirst = true
                        } else if (result.data.isFirstOnDay) {
                            isFirstOnDay = true
                        } else if (result.data.isLastFreeOnDay()) {
                            isLastFreeOnDay = true
                        }
                        codeReleaseResult.value = result
                    } else if ("logged" == result.errcode) {
                        workerInfo.id = result.data.job_id
                        if (result.data.isFirst) {
                            isFirst = true
                        } else if (result.data.isFirstOnDay) {
                            isFirstOnDay = true
                        } else if (result.data.isLastFreeOnDay()) {
                            isLastFreeOnDay = true
                        }

                        // 重新登录
                        val userBean = result.data.member
                        // The phone from this call is written onto the member before it is stored,
                        // so the saved user holds the number that was just verified.
                        userBean.phoneNumber = phone
                        UserDataModel.getInstance().setUser(userBean)
                        // The service is looked up by route path, and the cast throws if
                        // navigation yields no MacLoginService. A null username or uid is passed
                        // as "".
                        val loginService = ARouter.getInstance().build("/machine/service/register")
                            .navigation() as MacLoginService
                        loginService.login(
                            phone,
                            "",
                            userBean.username.orEmpty(),
                            userBean.uid.orEmpty()
                        )
                        // Published only after the user has been stored and the login call made.
                        codeReleaseResult.value = result
                    } else if ("discard" == result.errcode) {
                        // The errcode gets a prefix, so "discard" reaches postErrorInfo as
                        // "my_discard".
                        postErrorInfo("my_" + result.errcode, result.errmsg)
                    } else {
                        // Any other errcode only shows errmsg.
                        postErrorMessage(result.errmsg)
                    }
                } else {
                    postErrorMessage(response)
                }
            })
    }
}

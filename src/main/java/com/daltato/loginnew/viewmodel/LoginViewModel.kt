/*
 * Handles login for a login screen. Each of four login paths (SMS code, password, WeChat,
 * one-click token) sends a request through LoginApi. When the response carries a token, the path
 * hands it to tokenGetinreturnInfo, which loads the member profile, stores it in UserManager and
 * publishes new-versus-returning status through loginStatus. Form validators check the phone and
 * the code or password and post dialog errors. fetchAppConfig races a config request against a
 * five-second timeout, and configReady lets only the first outcome reach appConfigLive or
 * errorMessageLive.
 */
package com.daltato.loginnew.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.common.UserManager
import com.daltato.common.entity.AppConfigDataEntity
import com.daltato.common.entity.LoginTokenEntity
import com.daltato.common.entity.QuickReleaseFindJobInfo
import com.daltato.common.entity.UserEntity
import com.daltato.loginnew.api.LoginApi
import com.daltato.loginnew.viewmodel.base.LoginCommonViewModel
import com.daltato.router.core.tagged.TaggedValue
import com.daltato.scafold.BaseEntity
import com.daltato.scafold.live.UnPeekLiveData
import com.daltato.utils.event.EventHub
import com.daltato.utils.text.StringValidator
import kotlinx.coroutines.delay

class LoginViewModel : LoginCommonViewModel() {
    /**
     * Shared by the response, timeout and completion branches of fetchAppConfig. Whichever branch
     * finds it false first sets it and reports, and later branches see true and do nothing.
     */
    @Volatile
    private var configReady = false

    @Synchronized
    fun isConfigReady(): Boolean {
        return configReady
    }

    @Synchronized
    fun setConfigReady(value: Boolean) {
        configReady = value
    }

    var wxNickname: String? = null
    var wxOpenId: String? = null
    var wxUnionId: String? = null
    var wxAvatarUrl: String? = null
    var sdkFlag = false
    var toResumeInfo: QuickReleaseFindJobInfo? = null
    var haveResume = false

    val passwordLive = MutableLiveData<String>()
    val authCodeLive = MutableLiveData<String>()
    private val loginStatusLive = MutableLiveData<Boolean>()

    // 对外只读 LiveData
    val loginStatus: LiveData<Boolean> = loginStatusLive

    val loginRepository: LoginApi = LoginApi()

    // 一键登录请求进行中标记
    var oneKeyFlag = false

    /**
     * Reads phone and authCodeLive at request time and sends empty strings if they are unset, so
     * isAuthCodeFormValid should pass before this is called.
     */
    fun loginByAuthCode(httpDns: Boolean, uuid: String) {
        launchRequest({
            var repository = loginRepository.loginWithCode(
                httpDns,
                uuid, phone.value.orEmpty(), authCodeLive.value.orEmpty(), sdkFlag
            )
            handleRequest(repository) { requestResult: BaseEntity<LoginTokenEntity>? ->
                requestResult?.getData()?.let {
                    tokenGetinreturnInfo(it);
                }
            }
        })
    }

    /**
     * 处理密码登录逻辑
     */
    fun loginByPassword(httpDns: Boolean, uuid: String) {
        launchRequest({
            var repository = loginRepository.loginWithPassword(
                httpDns,
                uuid, phone.value.orEmpty(), passwordLive.value.orEmpty(), sdkFlag
            )
            handleRequest(repository) { requestResult: BaseEntity<LoginTokenEntity>? ->
                requestResult?.getData()?.let {
                    tokenGetinreturnInfo(it);
                }
            }
        })
    }

    /**
     * 微信登录
     */
    fun loginByWx(httpDns: Boolean, uuid: String) {
        launchRequest({
            // Sends the stored WeChat profile fields, with null fields sent as empty strings, plus
            // fixed extra arguments "", "" and "1".
            val repository = loginRepository.loginWithWechat(
                httpDns,
                uuid, wxNickname.orEmpty(), wxUnionId.orEmpty(), wxOpenId.orEmpty(), wxAvatarUrl.orEmpty(), "", "", "1", sdkFlag
            )
            handleRequest(repository) { requestResult: BaseEntity<LoginTokenEntity>? ->
                requestResult?.getData()?.let {
                    tokenGetinreturnInfo(it);
                }
            }
        })
    }


    /**
     * Must be assigned before oneKeyLogin runs; the default empty string would be sent as is.
     */
    var oneKeyToken = ""
    fun oneKeyLogin(httpDns: Boolean, uuid: String, next: () -> Unit) {
        // Set before the request starts and cleared only in complete, so it stays true for the
        // whole request.
        oneKeyFlag = true
        launchRequest({
            val repository = loginRepository.loginOneClick(
                httpDns,
                uuid, oneKeyToken, sdkFlag
            )
            handleRequest(repository) { requestResult: BaseEntity<LoginTokenEntity>? ->
                requestResult?.getData()?.let {
                    tokenGetinreturnInfo(it);
                }
            }
        }, complete = {
            oneKeyFlag = false
        })
    }

    fun reportJmStatistics(context: Context, source: String, objId: String) {
        // The result of this request is not read here.
        launchRequest({
            loginRepository.requestDownloadCount(context, source, objId)
        })
    }

    /**
     * Every login path ends here, so profile storage and status publishing happen in one place.
     */
    fun tokenGetinreturnInfo(loginToken: LoginTokenEntity) {
        launchRequest({
            val repository = loginRepository.initMember(loginToken)
            handleRequest(repository, { data: BaseEntity<UserEntity>? ->
                data?.getData()?.let {
                    // Copies the form's phone onto the user before it is stored. For WeChat or
                    // one-click logins, phone may never have been filled.
                    it.phoneNumber = phone.value
                    UserManager.getInstance().setUser(it);
                    toResumeInfo = it.to_resume
                    haveResume = it.isHaveResume()
                    if (haveResume) {
                        EventHub.forOwner(null).with(TaggedValue::class.java)
                            .post(TaggedValue("KEY_FIND_JOB_BASE_INFO_FINISH", ""));
                    }
                    // loginStatus emits true for a new member and false for a returning one.
                    loginStatusLive.value = it.isNewMember()
                    // The downloadCount value is 3 for a new member and 2 otherwise.
                    loginRepository.downloadCount.value = if (it.isNewMember()) 3 else 2
                }
            })
        })
    }


    /**
     * 短信验证码登录表单校验
     */
    fun isAuthCodeFormValid(): Boolean {
        // Both values are trimmed before they are checked, so " 13800000000 " is validated as the
        // bare number. isPasswordFormValid does not trim.
        val phone = (this.phone.value ?: "").trim()
        if (!StringValidator.isValidPhone(phone)) {
            postBackDialogError("请输入正确手机号")
            return false
        }
        val authCodeStr = (authCodeLive.value ?: "").trim()
        if (!StringValidator.isValidCode(authCodeStr)) {
            postBackDialogError("请填写正确的验证码")
            return false
        }
        return true
    }


    fun isPasswordFormValid(): Boolean {
        if (!StringValidator.isValidPhone(phone.value ?: "")) {
            postBackDialogError("请输入手机号")
            return false
        }
        if (!StringValidator.isValidPassword(passwordLive.value)) {
            postBackDialogError("密码位数为6-20位")
            return false
        }
        return true
    }

    val appConfigLive = UnPeekLiveData<AppConfigDataEntity>()
    val errorMessageLive = MutableLiveData<Any>()

    fun fetchAppConfig() {
        launchRequest({
            // The request runs in its own job so that the outer coroutine can cancel it after the
            // delay.
            val job = launchRequest({
                val response = loginRepository.fetchAppConfig()
                handleResponse(response) { res ->
                    if (res != null && !isConfigReady()) {
                        setConfigReady(true)
                        when {
                            res.isOk || res.isOk2() -> {
                                res.data?.let {
                                    appConfigLive.value = it
                                }
                            }

                            else -> {
                                // An empty string on errorMessageLive is the failure signal for a
                                // non-OK config response.
                                errorMessageLive.value = ""
                            }
                        }
                    }
                }
            })
            // 超过 5 秒仍未返回则取消请求并按失败处理
            delay(5000)
            // Timeout path. If the response arrived at, say, 1.2 seconds, configReady is already
            // true, so at 5 seconds the cancel and the check below post nothing.
            job.cancel()
            handleResponse("") { _: String? ->
                if (!isConfigReady()) {
                    setConfigReady(true)
                    errorMessageLive.value = ""
                }
            }
        }, complete = {
            handleResponse("") { _: String? ->
                if (!isConfigReady()) {
                    // Last fallback when the outer request finishes: failure is reported only if
                    // neither the response nor the timeout branch has already set the flag.
                    setConfigReady(true)
                    errorMessageLive.value = ""
                }
            }
        })
    }
}

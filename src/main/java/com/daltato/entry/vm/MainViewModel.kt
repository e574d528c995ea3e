/*
 * Holds the main screen's startup requests. Notice and WeChat data are cached in the shared
 * CommonData holders and fetched only when empty. Login state gates the bookkeeping-member check,
 * which is published through newWaaUserLiveData.
 */
package com.daltato.entry.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.common.CommonData
import com.daltato.common.UserManager
import com.daltato.common.api.MemberRepository
import com.daltato.scafold.BaseViewModel
import com.daltato.utils.json.JsonUtils
import com.daltato.utils.text.TextHelper

class MainViewModel : BaseViewModel() {

    private val repository = MemberRepository()

    private val newWaaUserFlag = MutableLiveData<Boolean>()

    val newWaaUserLiveData: LiveData<Boolean> get() = newWaaUserFlag

    //设备推送token
    var deviceToken: String? = ""

    /**
     * 加载公告数据
     */
    private fun loadNoticeList() {
        val curList = CommonData.mDataNoticeList.value
        // A non-empty list already in CommonData means another screen loaded it, so no request is
        // made; an empty list re-triggers the load.
        if (!curList.isNullOrEmpty()) return
        launchCoroutine({
            postResult(repository.getRollNotice()) {
                // A null response still stores an empty list, which leaves the check above open
                // for a later retry.
                CommonData.mDataNoticeList.value = it?.data ?: listOf()
            }
        }, showLoading = false)
    }

    /**
     * 加载微信号数据
     */
    private fun loadWxNumber() {
        val curNumber = CommonData.mDataWxNumber.value
        if (!curNumber.isNullOrEmpty()) return
        launchCoroutine({
            val entity = repository.getWechatNumber()
            handleEntity(entity) {
                // The whole response entity is serialized to JSON and stored, not just a number
                // field.
                CommonData.mDataWxNumber.value = JsonUtils.toJson2(entity)
            }
            postResult("") {}
        }, showLoading = false)
    }

    fun loadInitialData() {
        loadWxNumber()
        loadNoticeList()
    }

    /**
     * 检查是否是新waa用户
     */
    fun checkIsNewWaaUser() {
        val userManager = UserManager.getInstance()
        // When logged out no request is sent, and the LiveData keeps whatever value it held
        // before.
        if (!userManager.isLoggedIn) return
        launchCoroutine({
            handleEntity(repository.checkBookkeepingMember()) {
                // Only is_bookkeeping equal to 1 yields true; null data or any other value such as
                // 0 or 2 yields false.
                newWaaUserFlag.value = it?.data?.is_bookkeeping == 1
            }
        }, showLoading = false)
    }

    fun clickLogin() {
        launchCoroutine({
            // Any response is ignored; the call is fire-and-forget.
            repository.postLoginClick()
        }, showLoading = false)
    }

    /**
     * 上传设备token
     */
    fun uploadDeviceToken() {
        launchCoroutine({
            // The token is read when the coroutine runs, so it must be set before this call; a
            // null or empty value sends nothing.
            val token = deviceToken
            if (token != null && TextHelper.isNonEmpty(token)) {
                repository.registerDeviceToken(token)
            }
        }, showLoading = false)
    }
}

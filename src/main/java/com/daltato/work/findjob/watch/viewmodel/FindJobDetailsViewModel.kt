/*
 * Loads one job card's details, its phone-number score rules, its collect status and a thumb
 * message through FindJobApi, parses each reply with JsonParser2 and publishes the result into
 * LiveData for the screen. Every request reads jobId, location, areaCode and needScore when it is
 * called, so the screen sets them before calling any load method. loadCardDetails also fills
 * infoId and ownCard and applies viewed-phone marks, while refreshCardDetails updates only the
 * card, ownCard and resume list. Parse failures and non-OK replies go to BaseViewModel's dialog or
 * error posting helpers, or to ApiErrorHelper.
 */
package com.daltato.work.findjob.watch.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.base.base.ApiErrorHelper
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.ScoreRules
import com.google.gson.reflect.TypeToken
import com.daltato.common.UserManager
import com.daltato.work.api.FindJobApi
import com.daltato.work.model.entity.FindJobCardDetailsEntity
import com.daltato.work.model.entity.FindJobCardEntity
import com.daltato.work.model.entity.FindJobDetailsCollectREntity
import com.daltato.work.store.ViewCounter
import com.daltato.work.store.ViewedPhoneNumberStore
import com.daltato.worknew.findjob.entity.FindJobListInfo

class FindJobDetailsViewModel : BaseViewModel() {
    /**
     * Holds the last successfully parsed card data; isPhoneRead and markComplained work on this
     * current value, so both see no card until a load succeeds.
     */
    val cardData = MutableLiveData<FindJobCardEntity>()
    val pushResumeList = MutableLiveData<List<FindJobListInfo>>()
    val scoreRules = MutableLiveData<ScoreRules>()
    val thumbMessage = MutableLiveData<String>()
    val collectResult = MutableLiveData<FindJobDetailsCollectREntity>()
    val complainEnabled = MutableLiveData<Boolean>()

    /**
     * Created on first use and incremented once for each successful score-rules load, never on
     * failure.
     */
    private val repository by lazy { ViewCounter() }

    /**
     * Read by every request when it is sent, so a change affects only later calls.
     */
    var jobId: String? = null
    /**
     * Set only by loadCardDetails; a refresh leaves the earlier value in place.
     */
    var infoId: String? = null
    var location: LatLng? = null
    var areaCode: String? = null
    /**
     * True when the card's user_id belongs to the current user; recomputed on every successful
     * load or refresh.
     */
    var ownCard = false
    var needScore = false

    /** 加载卡片详情 */
    fun loadCardDetails() {
        // Failures are shown through postDialogInfo, or through postDialogMessage with the raw
        // content when it cannot be parsed.
        subscribeWithError(
            FindJobApi.getCardDetailsToBoss(jobId, location, areaCode)
        ) { content ->
            val parsed = JsonParser2.parse<FindJobCardDetailsEntity>(content, object : TypeToken<FindJobCardDetailsEntity>() {}.type)
            if (parsed != null) {
                if (parsed.isOk2()) {
                    // infoId is set before cardData is emitted, so observers that react to the new
                    // card already read the matching infoId.
                    infoId = parsed.data?.info?.id
                    cardData.value = parsed.data
                    ownCard = UserManager.getInstance().isCurrentUser(parsed.data?.info?.user_id)
                    pushResumeList.value = parsed.data?.pushresumelist
                    val cannotComplain = parsed.data?.info?.show_complain?.isCanComplain
                    complainEnabled.value = cannotComplain == false
                    // 更新已查看手机号状态
                    parsed.data?.pushresumelist?.forEach {
                        if (ViewedPhoneNumberStore.isFindWorkerViewed(it.id)) {
                            it.setReadPhone()
                        }
                    }
                } else postDialogInfo(parsed.errcode, parsed.errMessage)
            } else postDialogMessage(content)
        }
    }

    /** 刷新卡片详情 */
    fun refreshCardDetails() {
        // Sends the same request as loadCardDetails but leaves infoId, complainEnabled and
        // viewed-phone marks untouched, and reports failures through postErrorInfo and
        // postErrorMessage.
        subscribeWithError(
            FindJobApi.getCardDetailsToBoss(jobId, location, areaCode)
        ) { content ->
            val parsed = JsonParser2.parse<FindJobCardDetailsEntity>(content, object : TypeToken<FindJobCardDetailsEntity>() {}.type)
            if (parsed != null) {
                if (parsed.isOk2()) {
                    cardData.value = parsed.data
                    ownCard = UserManager.getInstance().isCurrentUser(parsed.data?.info?.user_id)
                    pushResumeList.value = parsed.data?.pushresumelist
                } else postErrorInfo(parsed.errcode, parsed.errMessage)
            } else postErrorMessage(content)
        }
    }

    /** 加载评分规则 */
    fun loadScoreRules() {
        subscribeWithDialogError(
            FindJobApi.getPhoneNumberToBoss(jobId, needScore)
        ) { content ->
            val parsed = JsonParser2.parse<ApiResponse<ScoreRules>>(content, object : TypeToken<ApiResponse<ScoreRules>>() {}.type)
            if (parsed != null) {
                // Non-OK replies are passed whole to ApiErrorHelper along with the raw content.
                if (parsed.isOk2()) {
                    val rules = parsed.data
                    repository.increment()
                    // The tel value sits at the top level of the reply, so it is copied onto the
                    // rules object before the rules are published.
                    rules.tel = parsed.tel
                    scoreRules.value = rules
                } else ApiErrorHelper.handleApiError(this, parsed, content)
            } else postErrorMessage(content)
        }
    }

    /** 加载收藏状态 */
    fun loadCollectStatus() {
        subscribeWithDialogError(
            FindJobApi.getJobCollect(jobId)
        ) { content ->
            val parsed = JsonParser2.parse<FindJobDetailsCollectREntity>(content, FindJobDetailsCollectREntity::class.java)
            if (parsed != null) {
                if (parsed.isOk2()) {
                    // Publishes the whole parsed reply, not only a data field.
                    collectResult.value = parsed
                } else postErrorInfo(parsed.errcode, parsed.errMessage)
            } else postErrorMessage(content)
        }
    }

    /** 加载提示消息 */
    fun loadToastMessage() {
        subscribeWithDialogError(
            FindJobApi.getJobThumb(jobId)
        ) { content ->
            val parsed = JsonParser2.parse<BaseErrCodeEntity>(content, BaseErrCodeEntity::class.java)
            if (parsed != null) {
                if (parsed.isOk2()) {
                    // On success the server's errMessage text itself is the message to show.
                    thumbMessage.value = parsed.errMessage
                } else postErrorInfo(parsed.errcode, parsed.errMessage)
            } else postErrorMessage(content)
        }
    }

    /**
     * Returns false when no card is loaded or it has no info; only an isReadPhone() of true gives
     * true.
     */
    fun isPhoneRead(): Boolean {
        return cardData.value?.info?.isReadPhone() == true
    }

    /** 标记举报已发起 */
    fun markComplained() {
        // Does nothing to the card when none is loaded, but complainEnabled is set either way.
        cardData.value?.info?.show_complain?.setComplained()
        complainEnabled.value = true
    }
}

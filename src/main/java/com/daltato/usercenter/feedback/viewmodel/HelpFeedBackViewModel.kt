/*
 * Loads help and feedback data from FeedbackApi and publishes it through LiveData for the help and
 * feedback screens. Each load hands its request to subscribeWithDialogError together with a
 * consumer. That consumer parses the JSON body into an ApiResponse via a TypeToken subclass,
 * publishes the data, and reports errors through postErrorMessage or postErrorInfo. loadHelpList
 * pages by the page field, which setPage must set first, while loadFeedbackList takes its page as
 * an argument. The useful and solved submissions discard the server reply.
 */
package com.daltato.usercenter.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.usercenter.api.FeedbackApi
import com.daltato.usercenter.model.entity.FeedBackQuestionInfo
import com.daltato.usercenter.model.entity.FeedbackInfoEntity
import com.daltato.usercenter.model.entity.HelpInfoDetails
import com.daltato.usercenter.model.entity.HelpInfoEntity
import io.reactivex.functions.Consumer

/**
 * 帮助反馈的页面是使用的viewmodel
 */
class HelpFeedBackViewModel : BaseViewModel() {
    private val helpQuestions: MutableLiveData<List<FeedBackQuestionInfo>> = MutableLiveData()
    /**
     * The page used by loadHelpList; it starts at 1 and changes only through setPage.
     */
    private var page: Int = 1
    val helpList: MutableLiveData<List<HelpInfoEntity>> = MutableLiveData()
    val helpDetails: MutableLiveData<HelpInfoDetails> = MutableLiveData()

    /**
     * 加载反馈列表
     */
    val feedbackList: MutableLiveData<List<FeedbackInfoEntity>> = MutableLiveData()


    /**
     * 载入反馈的详情
     */
    val feedbackDetail: MutableLiveData<FeedbackInfoEntity> = MutableLiveData()

    /**
     * 获取反馈的详情
     */
    fun loadFeedbackDetail(id: String) {
        subscribeWithDialogError(FeedbackApi.getFeedbackDetail(id), object : Consumer<String> {
            override fun accept(json: String) {
                // If parsing yields null, the raw JSON is posted as the error message. The other
                // loaders follow the same rule.
                val response = JsonParser2.parse(json, FeedbackDetailTypeToken().type) as ApiResponse<FeedbackInfoEntity?>?
                if (response != null) {
                    // Something is published even when the response is not OK. Null data becomes
                    // an empty FeedbackInfoEntity so observers always receive a value, and then
                    // errmsg is posted.
                    feedbackDetail.value = if (response.data == null) FeedbackInfoEntity() else response.data
                    if (!response.isOk()) {
                        postErrorMessage(response.errmsg)
                    }
                } else {
                    postErrorMessage(json)
                }

            }
        })
    }

    /**
     * 载入帮助的详情
     */
    fun loadHelpDetails(helpId: String) {
        subscribeWithDialogError(FeedbackApi.getHelpDetails(helpId), object : Consumer<String> {
            override fun accept(json: String) {
                val response = JsonParser2.parse(json, HelpDetailsTypeToken().type) as ApiResponse<HelpInfoDetails?>?
                if (response != null) {
                    // Unlike the feedback loaders, details are published only on an OK response. A
                    // failure leaves helpDetails unchanged and posts both the error code and the
                    // message.
                    if (response.isOk()) {
                        helpDetails.value = response.data
                    } else {
                        postErrorInfo(response.errcode, response.errmsg)
                    }
                } else {
                    postErrorMessage(json)
                }
            }
        })
    }

    /**
     * 加载帮助列表
     */
    fun loadHelpList() {
        subscribeWithDialogError(FeedbackApi.getFeedbackHelp(page), object : Consumer<String> {
            override fun accept(json: String) {
                val response = JsonParser2.parse(json, HelpListTypeToken().type) as ApiResponse<List<HelpInfoEntity>?>?
                if (response != null) {
                    val data = response.data
                    // Null and empty data both publish emptyList(); the error message follows.
                    if (data == null || data.isEmpty()) {
                        helpList.value = emptyList()
                    } else {
                        helpList.value = response.data
                    }
                    // This posts errcode together with errmsg, whereas the feedback loaders post
                    // errmsg alone.
                    if (!response.isOk()) {
                        postErrorInfo(response.errcode, response.errmsg)
                    }
                } else {
                    postErrorMessage(json)
                }
            }
        })
    }

    /**
     * 提交帮助的有用或者无用
     * @param id id
     */
    fun submitUseful(id: String, useful: Boolean) {
        // UsefulResultConsumer does nothing with the reply, so callers get no success signal from
        // this call.
        subscribeWithDialogError(FeedbackApi.markHelpUseful(id, useful), UsefulResultConsumer)
    }

    /**
     * 设置加载的页面
     */
    fun setPage(page: Int) {
        // Only loadHelpList reads this value. Call this before that load to fetch a different
        // page.
        this.page = page
    }

    /**
     * 提交帮助反馈实际上是否有效
     */
    fun submitSolved(id: String, solved: Boolean) {
        subscribeWithDialogError(FeedbackApi.markFeedbackEffective(id, solved), SolvedResultConsumer)
    }

    /**
     * 获取反馈列表
     */
    fun loadFeedbackList(page: Int) {
        subscribeWithDialogError(FeedbackApi.getFeedbackList(page), object : Consumer<String> {
            override fun accept(json: String) {
                val response = JsonParser2.parse(json, FeedbackListTypeToken().type) as ApiResponse<List<FeedbackInfoEntity>?>?
                if (response != null) {
                    // Null data becomes an empty ArrayList so observers clear their list. A non-OK
                    // response still publishes the data before posting errmsg.
                    feedbackList.value = if (response.data == null) ArrayList() else response.data
                    if (!response.isOk()) {
                        postErrorMessage(response.errmsg)
                    }
                } else {
                    postErrorMessage(json)
                }
            }
        })
    }

    /**
     * A stateless singleton whose accept discards the response body. UsefulResultConsumer below is
     * identical.
     */
    object SolvedResultConsumer : Consumer<String> {
        override fun accept(t: String?) {
        }
    }

    object UsefulResultConsumer : Consumer<String> {
        override fun accept(t: String?) {
        }
    }

    /**
     * Each subclass captures a full generic ApiResponse type at runtime, which Gson needs to
     * deserialize the nested data. The casts in the loaders assume these match the shape of each
     * response.
     */
    class FeedbackDetailTypeToken : TypeToken<ApiResponse<FeedbackInfoEntity?>?>()
    class HelpListTypeToken : TypeToken<ApiResponse<List<HelpInfoEntity?>?>?>()
    class FeedbackListTypeToken : TypeToken<ApiResponse<List<FeedbackInfoEntity>?>>()
    class HelpDetailsTypeToken : TypeToken<ApiResponse<HelpInfoDetails?>?>()
}

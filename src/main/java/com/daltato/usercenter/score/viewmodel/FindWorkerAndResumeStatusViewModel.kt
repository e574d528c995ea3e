/*
 * Sends resume and job-posting requests and publishes the parsed results through LiveData for
 * fragments to observe. RequestFactory builds each request as an Observable of the raw response
 * string. Each public method subscribes through subscribeWithDialogError and parses that string
 * itself with a Gson TypeToken. If parsing returns null, the raw body goes to postErrorMessage; if
 * the response is not OK, its code and message go to postErrorInfo. loadJobAndRelease chains two
 * requests, and statusLiveData fires only when both succeed, so observers can read jobCard and
 * myRelease at that point.
 */
package com.daltato.usercenter.score.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import com.daltato.common.UserManager
import com.daltato.common.entity.NetRequestInfo
import com.daltato.usercenter.model.entity.FindJobCardEntity
import com.daltato.usercenter.model.entity.FindWorkerRefreshREntity
import com.daltato.usercenter.model.entity.MyReleaseFindWorkerEntity
import com.daltato.usercenter.model.entity.RefreshEntity
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class FindWorkerAndResumeStatusViewModel : BaseViewModel() {

    /**
     * Every builder declares a String response type, so turning the body into entities is left to
     * the ViewModel methods.
     */
    class RequestFactory {

        /**
         * These private TypeToken subclasses only supply a Type; all four resolve to String.
         */
        private class ResumeListType : TypeToken<String>()

        private class JobRefreshType : TypeToken<String>()

        private class ResumeRefreshType : TypeToken<String>()

        private class IssueListType : TypeToken<String>()

        companion object {

            fun resumeListRequest(): Observable<String> {
                return CommonParamsRequest.buildCommonParams<String>()
                        .setResponseType(ResumeListType().type)
                        .setMethod("TYPE_GET")
                        .setPath("resumes/resume-list/")
                        .asObservable()
            }

            /**
             * Both callers in this class pass hasWatched 0 and sourceType 1. Only viewCountType
             * and pushTokenId vary.
             */
            fun resumeRefreshRequest(hasWatched: Int, sourceType: Int, viewCountType: String, pushTokenId: String): Observable<String> {
                return CommonParamsRequest.buildCommonParams<String>()
                        .setResponseType(ResumeRefreshType().type)
                        .setMethod("TYPE_POSE")
                        .addParam("has_watched", hasWatched.toString())
                        .addParam("source_type", sourceType.toString())
                        .addParam("push_token_id", pushTokenId)
                        .addParam("view_count_type", viewCountType)
                        .setPath("resumes/refresh")
                        .asObservable()
            }

            /**
             * The single-sign token is read from UserManager each time a request is built, not
             * cached.
             */
            fun jobRefreshRequest(jobId: String): Observable<String> {
                return CommonParamsRequest.buildCommonParams<String>()
                        .setResponseType(JobRefreshType().type)
                        .setPath("job/refresh-job-sort-time")
                        .setMethod("TYPE_POSE")
                        .addParam("job_id", jobId)
                        .addParam("token", UserManager.getInstance().getSingleSignToken())
                        .asObservable()
            }

            /**
             * Always asks for page 1 with type "all"; this class does no paging.
             */
            fun issueListRequest(): Observable<String> {
                return CommonParamsRequest.buildCommonParams<String>()
                        .setResponseType(IssueListType().type)
                        .setMethod("TYPE_POSE")
                        .setPath("job/issue-lists/")
                        .addParam("page", "1")
                        .addParam("type", "all")
                        .asObservable()
            }
        }
    }

    /**
     * Set by loadJobAndRelease as soon as the resume list succeeds, and kept even if the following
     * issue-list request fails.
     */
    var jobCard: FindJobCardEntity? = null

    /**
     * Set by loadJobAndRelease just before statusLiveData is updated.
     */
    var myRelease: MyReleaseFindWorkerEntity? = null

    /**
     * Only ever set to "All". It works as a signal; the data itself is in jobCard and myRelease.
     */
    val statusLiveData = MutableLiveData<String>()


    //刷新简历，到这个liveData上，通知相应的fragment
    val refreshLiveData = MutableLiveData<RefreshEntity>()

    //推送消息中的刷新简历
    val pushRefreshLiveData = MutableLiveData<RefreshEntity>()

    //刷新招聘信息
    val findWorkerRefreshLiveData = MutableLiveData<FindWorkerRefreshREntity>()

    /**
     * Sends the same request as refreshPushResume; the only difference is which LiveData receives
     * the result.
     */
    fun refreshResume(pushType: String, pushToken: String) {
        subscribeWithDialogError(RequestFactory.resumeRefreshRequest(0, 1, pushType, pushToken),
                object : Consumer<String> {
                    override fun accept(sStr: String) {
                        val resp = JsonParser2.parse<ApiResponse<RefreshEntity>>(sStr, object : TypeToken<ApiResponse<RefreshEntity>>() {}.type)
                        if (resp == null) {
                            postErrorMessage(sStr)
                        } else {
                            if (resp.isOk()) {
                                // Succeeds even when resp.data is null, and that null is then
                                // published to observers.
                                refreshLiveData.value = resp.data
                                //刷新成功
                            } else {
                                //错误
                                postErrorInfo(resp.errcode, resp.errmsg)
                            }
                        }
                    }
                })
    }

    //刷新招聘信息
    fun refreshFindWorker(findWorkerId: String) {
        subscribeWithDialogError(RequestFactory.jobRefreshRequest(findWorkerId),
                object : Consumer<String> {
                    override fun accept(sStr: String) {
                        // Job refresh responses are parsed as NetRequestInfo, read through isOK,
                        // getCode and getMsg rather than ApiResponse fields.
                        val resp = JsonParser2.parse<NetRequestInfo<FindWorkerRefreshREntity>>(sStr, object : TypeToken<NetRequestInfo<FindWorkerRefreshREntity>>() {}.type)
                        if (resp == null) {
                            postErrorMessage(sStr)
                        } else {
                            // Unlike the resume refreshes, a successful status with null data is
                            // reported as an error.
                            if (resp.isOK() && resp.getData() != null) {
                                //刷新成功
                                findWorkerRefreshLiveData.value = resp.getData()
                            } else {
                                //错误
                                postErrorInfo(resp.getCode(), resp.getMsg())
                            }
                        }
                    }

                })
    }


    fun refreshPushResume(pushType: String, pushToken: String) {
        subscribeWithDialogError(RequestFactory.resumeRefreshRequest(0, 1, pushType, pushToken),
                object : Consumer<String> {
                    override fun accept(sStr: String) {
                        val resp = JsonParser2.parse<ApiResponse<RefreshEntity>>(sStr, object : TypeToken<ApiResponse<RefreshEntity>>() {}.type)
                        if (resp == null) {
                            postErrorMessage(sStr)
                        } else {
                            if (resp.isOk()) {
                                //刷新成功
                                pushRefreshLiveData.value = resp.data
                            } else {
                                //错误
                                postErrorInfo(resp.errcode, resp.errmsg)
                            }
                        }
                    }

                })
    }

    fun loadJobAndRelease() {
        subscribeWithDialogError(RequestFactory.resumeListRequest(),
                object : Consumer<String> {
                    override fun accept(sStr: String) {
                        val resp = JsonParser2.parse<ApiResponse<FindJobCardEntity>>(sStr, object : TypeToken<ApiResponse<FindJobCardEntity>>() {}.type)
                        if (resp == null) {
                            postErrorMessage(sStr)
                        } else {
                            // isOk2 is accepted as a second success status here; the refresh
                            // methods check only isOk.
                            if (resp.isOk() || resp.isOk2()) {
                                //获取数据成功
                                jobCard = resp.data
                                // 加载发布信息
                                subscribeWithDialogError(RequestFactory.issueListRequest(),
                                        object : Consumer<String> {
                                            // Runs only after the resume list succeeds. If it
                                            // fails, the error is reported the same way, but
                                            // jobCard stays set and statusLiveData does not
                                            // change.
                                            override fun accept(sStr: String) {
                                                val releaseResp = JsonParser2.parse<ApiResponse<MyReleaseFindWorkerEntity>>(sStr, object : TypeToken<ApiResponse<MyReleaseFindWorkerEntity>>() {}.type)
                                                if (releaseResp == null) {
                                                    postErrorMessage(sStr)
                                                } else {
                                                    if (releaseResp.isOk() || releaseResp.isOk2()) {
                                                        //获取数据成功
                                                        myRelease = releaseResp.data
                                                        // Fires only after both myRelease and jobCard have
                                                        // been assigned.
                                                        statusLiveData.value = "All"
                                                    } else {
                                                        //错误
                                                        postErrorInfo(releaseResp.errcode, releaseResp.errmsg)
                                                    }
                                                }
                                            }

                                        })

                            } else {
                                //错误
                                postErrorInfo(resp.errcode, resp.errmsg)
                            }
                        }
                    }

                })

    }


}

/*
 * Loads the user-center data: the profile with its job card status, the resume summary, a
 * repository-held message, ad banners, the uuid and single sign token, and the feedback status.
 * Each load method subscribes to one request through the BaseViewModel helpers and parses the raw
 * string with JsonParser2, using a TypeToken subclass for the generic type. On success it writes
 * LiveData, or, for loadUuid, the UserDataModel singleton. Screens observe through the
 * get...ForRead accessors. Failures go to postErrorMessage or postErrorInfo, and several paths
 * post an empty message.
 */
package com.daltato.usercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.address.OriginalMessageRepository
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.AdBannerEntity
import com.daltato.common.UserDataModel
import com.daltato.common.entity.FindJobCardStatusInfo
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.entity.OriginalMessage
import com.daltato.common.entity.UserEntity
import com.daltato.common.entity.UserInfoResumeTopInfoEntity
import com.daltato.usercenter.api.UserInfoApi
import com.daltato.usercenter.model.entity.FeedBackStatusInfo
import com.daltato.usercenter.model.entity.UserInfoREntity
import com.daltato.usercenter.model.entity.UuidEntity
import io.reactivex.functions.Consumer

class UserCenterViewModel : BaseViewModel() {
    private val repository = OriginalMessageRepository()

    private val userLiveData = MutableLiveData<UserEntity>()
    private val jobCardStatusLiveData = MutableLiveData<FindJobCardStatusInfo>()
    /**
     * This is the repository's own LiveData. What loadOriginalMessage writes to
     * repository.getOriginalMessage() reaches observers of getOriginalMessageLiveDataForRead.
     */
    private val originalMessageLiveData = repository.getOriginalMessage()
    private val adBannersLiveData = MutableLiveData<List<AdBannerEntity>>()
    /**
     * Exposed through getFlagLiveDataForRead; nothing in this class assigns it.
     */
    private val flagLiveData = MutableLiveData<Boolean>()
    private val resumeTopInfoLiveData = MutableLiveData<UserInfoResumeTopInfoEntity>()

    /**
     * The callback runs only on an ok result and receives the data; a null callback simply drops
     * it. A parse failure posts the raw body, and an error result posts its code and msg.
     */
    fun loadFeedBackStatus(callBack: ((FeedBackStatusInfo) -> Unit)?) {
        subscribeWithDialogError(
            UserInfoApi.isLeavingMessageExist(),
            Consumer {
                // The TypeToken subclass carries the full generic type, which a plain class
                // literal would lose to erasure.
                val result = JsonParser2.parse<NetRequestInfo<FeedBackStatusInfo>>(
                    it, FeedBackStatusTypeToken().type
                )
                result ?: run {
                    postErrorMessage(it)
                    return@Consumer
                }
                if (result.isOK()) {
                    callBack?.invoke(result.getData()!!)
                } else {
                    postErrorInfo(result.code, result.msg)
                }
            }

        )
    }

    /**
     * These getters return the mutable LiveData itself rather than a read-only view, so callers
     * can also set values.
     */
    fun getAdBannersLiveDataForRead(): MutableLiveData<List<AdBannerEntity>> {
        return adBannersLiveData
    }

    fun getJobCardStatusLiveDataForRead(): MutableLiveData<FindJobCardStatusInfo> {
        return jobCardStatusLiveData
    }

    fun getUserLiveDataForRead(): MutableLiveData<UserEntity> {
        return userLiveData
    }

    fun getFlagLiveDataForRead(): MutableLiveData<Boolean> {
        return flagLiveData
    }

    fun getOriginalMessageLiveDataForRead(): MutableLiveData<OriginalMessage> {
        return originalMessageLiveData
    }

    fun getResumeTopInfoLiveDataForRead(): MutableLiveData<UserInfoResumeTopInfoEntity> {
        return resumeTopInfoLiveData
    }

    /**
     * Publishes only non-null data; an ok result with no data posts an empty error message.
     */
    fun loadResumeTopInfo() {
        subscribeWithDialogError(UserInfoApi.getResumeTopInfo(), Consumer {
            val result = JsonParser2.parse<ApiResponse<UserInfoResumeTopInfoEntity>>(
                it, ResumeTopInfoTypeToken().type
            )
            result ?: run {
                postErrorMessage(it)
                return@Consumer
            }
            if (result.isOk()) {
                if (result.data != null) {
                    resumeTopInfoLiveData.value = result.data
                } else {
                    postErrorMessage("")
                }
            } else {
                postErrorInfo(result.errcode, result.errmsg)
            }
        })
    }

    fun loadOriginalMessage() {
        subscribeWithDialogError(repository.fetchOriginalMessage(), Consumer {
            val result =
                JsonParser2.parse<ApiResponse<OriginalMessage>>(it, OriginalMessageTypeToken().type)
            result ?: let {
                postErrorMessage("")
                return@Consumer
            }
            if (result.isOk()) {
                // An ok result with null data still overwrites the earlier value with null.
                repository.getOriginalMessage().value = result.data
            } else {
                postErrorInfo(result.errcode, result.errmsg)
            }
        })
    }

    /**
     * userLiveData is set on every ok result, even to null. jobCardStatusLiveData changes only
     * when the member has a non-null resume_status, so otherwise it keeps its earlier value.
     */
    fun loadUserInfo() {
        subscribeWithDialogError(UserInfoApi.getUserInfo(), Consumer {
            val result = JsonParser2.parse<UserInfoREntity>(it, UserInfoTypeToken().type)
            result ?: let {
                postErrorMessage("")
                return@Consumer
            }
            if (result.isOk()) {
                val memberBean = result.member
                userLiveData.value = memberBean
                if (memberBean != null) {
                    val status = memberBean.resume_status
                    status?.let {
                        jobCardStatusLiveData.value = it
                    }
                }
            } else {
                postErrorInfo(result.errcode, result.errMessage)
            }
        })
    }

    /**
     * Stores the uuid and single sign token in the UserDataModel singleton instead of LiveData;
     * every failure posts an empty message.
     */
    fun loadUuid() {
        subscribeWithDialogError(UserInfoApi.getUuid(), Consumer {
            val result = JsonParser2.parse<ApiResponse<UuidEntity>>(it, UuidTypeToken().type)
            result ?: let {
                postErrorMessage("")
                return@Consumer
            }
            if (result.isOk()) {
                UserDataModel.getInstance().setUuid(result.data.uuid)
                UserDataModel.getInstance().setSingleSignToken(result.data.single_sign_token)
            } else {
                postErrorMessage("")
            }
        })
    }

    /**
     * There is no isOk check here: any parsed response with non-null data is published, and a null
     * result or null data posts an empty message.
     */
    fun loadAdBanners() {
        subscribeWithDialogError(UserInfoApi.getAd(), Consumer {
            val result = JsonParser2.parse<ApiResponse<List<AdBannerEntity>>>(
                it, AdBannerListTypeToken().type
            )
            if (result?.data != null) {
                adBannersLiveData.value = result.data
            } else {
                postErrorMessage("")
            }
        })
    }
}

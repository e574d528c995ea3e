/*
 * Sends a quick job-seeker release built from the city, area, job type, draft flag and work types
 * held in this view model's fields, so callers set those fields before calling releaseInfo. The
 * response is parsed into an ApiResponse wrapping a JSON object. What happens next depends on
 * login state. A guest gets the returned data as a user account, which is stored and used to log
 * in, then loginSuccess and messageLiveData are set. A logged-in user gets topArea read from the
 * response and the message posted.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.WorkTypeDataNew
import com.base.util.ListUtils2
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.router.router.mac.MacLoginService
import com.daltato.utils.json.JsonUtils
import com.daltato.work.api.ReleaseApi
import io.reactivex.functions.Consumer

class QuickReleaseViewModel : BaseViewModel() {

    var cityId: String? = null

    var areaId: String? = null

    var draft = false

    var workTypes: List<WorkTypeDataNew>? = null

    var jobType: String? = null

    val messageLiveData: MutableLiveData<String> = MutableLiveData()

    val loginSuccess: MutableLiveData<Boolean> = MutableLiveData()

    var topArea: String? = null

    fun releaseInfo(isLogin: Boolean, isFromReleaseGuidance: Boolean) {
        // The selected work types are reduced to their ids and joined into one string by
        // ListUtils2.listToString before being sent.
        subscribeWithDialogError(
            ReleaseApi.addFastResumeWithStats(
                areaId,
                cityId,
                jobType,
                ListUtils2.listToString(workTypes?.map { it.id }),
                draft,
                isLogin,
                isFromReleaseGuidance
            ),
            Consumer {
                val tempData: ApiResponse<JsonObject>? =
                    JsonParser2.parse<ApiResponse<JsonObject>>(
                        it,
                        object : TypeToken<ApiResponse<JsonObject>?>() {}.type
                    )
                // A null result means the raw body could not be parsed as an ApiResponse, so the
                // raw body itself goes to postErrorMessage.
                if (tempData == null) {
                    postErrorMessage(it)
                } else if (tempData.isOk()) {
                    // Login state is read when the response arrives, not when the request was
                    // made.
                    if (!UserManager.getInstance().isLoggedIn) {
                        // Not logged in yet: the response carries the user account, log in with it
                        try {
                            val data: UserEntity =
                                JsonUtils.fromJson(
                                    tempData.data.toString(),
                                    object : TypeToken<UserEntity?>() {}.type
                                )
                            // The user is stored before the login service is called. Any exception
                            // from parsing or login is caught and printed, so in that case neither
                            // LiveData is updated.
                            UserManager.getInstance().user = data
                            (ARouter.getInstance()
                                .build("/machine/service/register").navigation() as MacLoginService).login(
                                data.phoneNumber.orEmpty(), "", data.username.orEmpty(), data.uid.orEmpty()
                            )
                            loginSuccess.value = true
                            messageLiveData.value = tempData.errmsg
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // topArea becomes null when the response lacks a default_top_area key.
                        topArea = tempData.data.get("default_top_area")?.asString
                        messageLiveData.value = tempData.errmsg
                    }

                } else {
                    // A parsed but unsuccessful response passes its error code and message to
                    // postErrorInfo.
                    postErrorInfo(tempData.errcode, tempData.errmsg)
                }
            })
    }

}

/*
 * Fetches the work-helper member setting and exposes a memberFlag LiveData for observers.
 */
package com.daltato.worknew.findworker.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils
import com.daltato.worknew.helper.add_work_type.entity.HelperConfigInfo

class HelperSettingRepository {

    val memberFlag = MutableLiveData<Boolean>()

    /**
     * Posts a form with no body and no explicit headers, unlike FindWorkApi, which passes
     * CommonConfig.headers on every call.
     */
    suspend fun loadMemberSetting(): NetRequestInfo<HelperConfigInfo> =
        RequestUtils.doPostForm(
            "/index.php/work-helper/get-member-setting",
            type = object : TypeToken<NetRequestInfo<HelperConfigInfo>>() {}.type
        )
}

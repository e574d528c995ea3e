/*
 * Wraps the work-helper and label endpoints as suspend calls. Each call passes its args map to
 * RequestUtils.doPutForm and parses the reply into a NetRequestInfo of the given type. That type
 * is built with a Gson TypeToken so the generic arguments survive erasure. Only getLabelList fills
 * the third argument, with CommonConfig.getHeaders(); the other calls pass empty maps there.
 */
package com.daltato.worknew.helper.add_work_type

import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.BaseListData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils
import com.daltato.worknew.helper.add_work_type.entity.CheckAddWorkTypeRInfo
import com.daltato.worknew.helper.add_work_type.entity.HelperConfigInfo

class WorkTypeRepository {

    // 检测关键词
    suspend fun checkLabel(label: String): NetRequestInfo<CheckAddWorkTypeRInfo> {
        // label is sent as the only entry, under the key label.
        val args = mapOf(
            "label" to label
        )
        val type = object : TypeToken<NetRequestInfo<CheckAddWorkTypeRInfo>>() {}.type
        return RequestUtils.doPutForm("index.php/work-helper/check-label", mapOf(), mapOf(), args, type)
    }

    // 获取关键词列表
    suspend fun getLabelList(label: String): NetRequestInfo<BaseListData<String>> {
        val args = mapOf(
            "label" to label
        )
        val type = object : TypeToken<NetRequestInfo<BaseListData<String>>>() {}.type
        return RequestUtils.doPutForm("job/job/labelList", mapOf(), CommonConfig.getHeaders(), args, type)
    }

    // 添加城市与工种设置
    suspend fun addWorkSetting(city: String,workType:String): NetRequestInfo<BaseData> {
        // city and workType go out unchanged under the keys city and work_type.
        val args = mapOf(
            "city" to city,
            "work_type" to workType
        )
        val type = object : TypeToken<NetRequestInfo<BaseData>>() {}.type
        return RequestUtils.doPutForm("index.php/work-helper/add-setting", mapOf(), mapOf(), args, type)
    }

    // 获取助手设置
    suspend fun getMemberSetting(): NetRequestInfo<HelperConfigInfo>{
        val type = object : TypeToken<NetRequestInfo<HelperConfigInfo>>() {}.type
        // Sends no arguments: all three maps are empty.
        return RequestUtils.doPutForm("index.php/work-helper/get-member-setting", mapOf(), mapOf(), mapOf(), type)
    }

    /**
     * 推送开关
     */
    suspend fun setPushSwitch(isPush: Boolean): NetRequestInfo<HelperConfigInfo>{
        val args = mapOf(
            "is_push" to if(isPush) "1" else "0"
        )
        val type = object : TypeToken<NetRequestInfo<HelperConfigInfo>>() {}.type
        return RequestUtils.doPutForm("/work-helper/resumes-aide-push-switch", mapOf(), mapOf(), args, type)
    }
}

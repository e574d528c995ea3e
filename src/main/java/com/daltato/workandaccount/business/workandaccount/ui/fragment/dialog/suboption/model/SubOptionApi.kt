/*
 * Wraps the four network calls that list, add, rename and delete second-level tags under the
 * api/UnitWorkType endpoints. Each suspend method builds fresh headers and sends its arguments as
 * query, form or path values. RequestUtils then deserializes the reply into a BaseAppEntity whose
 * payload type the caller gets back. The methods share no state, so they can be called in any
 * order.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.utils.RequestHeaders

class SubOptionApi {

    /**
     * 获取二级标签列表
     *
     * @param action 操作类型
     * @return 二级标签列表
     */
    suspend fun getSubOptions(
        action: String? = null
    ): BaseAppEntity<List<SubOptionInfo>> {
        // A null action is replaced by an empty string, so the action key is always sent.
        val params = mapOf("action" to action).mapValues { it.value ?: "" }
        val headers = RequestHeaders.buildHeaders()
        // The anonymous TypeToken subclass keeps the generic payload type at runtime, so Gson can
        // build a List<SubOptionInfo> rather than untyped maps.
        return RequestUtils.doGet(
            "api/UnitWorkType/get",
            params,
            headers = headers,
            type = object : TypeToken<BaseAppEntity<List<SubOptionInfo>>>() {}.type
        )
    }

    /**
     * 添加二级标签
     *
     * @param name 要添加的二级标签名称
     * @return 添加二级标签的响应数据
     */
    suspend fun addSubOption(
        name: String?
    ): BaseAppEntity<Map<String, String>> {
        val headers = RequestHeaders.buildHeaders()
        val formData = mapOf("name" to name).mapValues { it.value ?: "" }
        return RequestUtils.doPostForm(
            "api/UnitWorkType/add",
            headers = headers,
            body = formData,
            type = object : TypeToken<BaseAppEntity<Map<String, String>>>() {}.type
        )
    }

    /**
     * 更新二级标签
     *
     * @param id 要更新的二级标签ID
     * @param name 要更新的二级标签名称
     * @return 更新二级标签的响应数据
     */
    suspend fun updateSubOption(
        id: String?,
        name: String?
    ): BaseAppEntity<Any> {
        val headers = RequestHeaders.buildHeaders()
        val formData = mapOf("name" to name).mapValues { it.value ?: "" }
        // The id travels in the path, and only the name goes in the form body.
        return RequestUtils.doPutForm(
            "api/UnitWorkType/update/$id",
            headers = headers,
            body = formData,
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }

    /**
     * 删除二级标签
     *
     * @param id 要删除的二级标签ID
     * @return 删除二级标签的响应数据
     */
    suspend fun deleteSubOption(
        id: String?
    ): BaseAppEntity<Any> {
        val headers = RequestHeaders.buildHeaders()
        return RequestUtils.doDelete(
            "api/UnitWorkType/delete/$id",
            headers = headers,
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }

}

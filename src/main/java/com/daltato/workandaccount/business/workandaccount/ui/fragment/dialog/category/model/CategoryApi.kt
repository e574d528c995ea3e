/*
 * Wraps the server's bookkeeping-source and expend-type endpoints as suspend calls that return a
 * parsed BaseAppEntity. Each method follows the same path. It builds string parameters with nulls
 * turned into empty strings, captures the generic response type in a Gson TypeToken, and passes
 * the URL, the headers from RequestHeaders and these to a RequestUtils GET, DELETE, POST-form or
 * PUT-form call. The class has no fields, so calls share no state and need no order.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ALlClassifyEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyEntity
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.utils.RequestHeaders

class CategoryApi {

    /**
     * 添加记账来源
     * @param sourceType 来源类型
     * @param name 来源名称
     */
    suspend fun addBookkeepingSource(
        sourceType: String?, name: String?
    ): BaseAppEntity<Map<String, String>> {
        // mapValues turns each null into "", so the params become Map<String, String>; for
        // example, sourceType = null and name = "Taxi" give type = "" and name = "Taxi".
        val params = mapOf("type" to sourceType, "name" to name).mapValues { it.value ?: "" }
        // The anonymous TypeToken subclass keeps the full nested generic type, which erasure would
        // otherwise drop, so Gson can build the Map payload.
        val type = object : TypeToken<BaseAppEntity<Map<String, String>>>() {}.type
        return RequestUtils.doPostForm(
            url = "api/bookkeeping-source/add",
            headers = RequestHeaders.instance.buildHeaders(),
            params = params,
            type = type
        )
    }


    /**
     * 添加支出类型
     * @param name 支出类型名称
     */
    suspend fun addExpendType(name: String?): BaseAppEntity<Map<String, String>> {
        val params = mapOf("name" to name).mapValues { it.value ?: "" }
        val type = object : TypeToken<BaseAppEntity<Map<String, String>>>() {}.type
        return RequestUtils.doPostForm(
            url = "api/expend-type/add",
            headers = RequestHeaders.instance.buildHeaders(),
            params = params,
            type = type
        )
    }

    /**
     * 删除支出类型
     * @param id 支出类型ID
     */
    suspend fun deleteExpendType(id: String?): BaseAppEntity<Any> {
        val type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        // Expend types are deleted with an HTTP DELETE that sends no parameters; the id travels
        // only in the path.
        return RequestUtils.doDelete(
            url = "api/expend-type/delete/" + id,
            headers = RequestHeaders.instance.buildHeaders(),
            type = type
        )
    }

    /**
     * 删除记账来源
     * @param id 来源ID
     * @param bookkeepingType 记账类型
     */
    suspend fun deleteBookkeepingSource(
        id: String?,
        bookkeepingType: String?
    ): BaseAppEntity<Any> {
        val type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        // Sources are deleted with a form POST, not DELETE, and bookkeeping_type is sent as a form
        // field next to the id in the path.
        return RequestUtils.doPostForm(
            url = "api/bookkeeping-source/delete/" + id,
            headers = RequestHeaders.instance.buildHeaders(),
            params = mapOf("bookkeeping_type" to bookkeepingType).mapValues { it.value ?: "" },
            type = type
        )
    }

    /**
     * 获取支出类型列表
     * @param action 事件类型
     */
    suspend fun getExpendTypes(action: String? = null): BaseAppEntity<List<CategoryInfo>> {
        // Because action defaults to null, a call with no argument still puts action = "" in the
        // params map.
        val params = mapOf("action" to action).mapValues { it.value ?: "" }
        val type = object : TypeToken<BaseAppEntity<List<CategoryInfo>>>() {}.type
        return RequestUtils.doGet(
            url = "api/expend-type/get",
            headers = RequestHeaders.instance.buildHeaders(),
            params = params,
            type = type
        )
    }

    /**
     * 获取某类型下的来源列表
     * @param sourceType 来源类型
     */
    suspend fun getClassifyList(sourceType: String?): BaseAppEntity<List<ClassifyEntity>> {
        // The source type goes into the params map, with null sent as ""; the server returns the
        // matching list of ClassifyEntity.
        val params = mapOf("type" to sourceType).mapValues { it.value ?: "" }
        val type = object : TypeToken<BaseAppEntity<List<ClassifyEntity>>>() {}.type
        return RequestUtils.doGet(
            url = "api/bookkeeping-source/get-type-source",
            headers = RequestHeaders.instance.buildHeaders(),
            params = params,
            type = type
        )
    }

    /**
     * 获取所有来源
     */
    suspend fun getAllClassify(): BaseAppEntity<ALlClassifyEntity> {
        val type = object : TypeToken<BaseAppEntity<ALlClassifyEntity>>() {}.type
        // This call takes no parameters; the whole result is parsed into a single
        // ALlClassifyEntity.
        return RequestUtils.doGet(
            url = "api/bookkeeping-source/get-all-source",
            headers = RequestHeaders.instance.buildHeaders(),
            type = type
        )
    }

    /**
     * 更新记账来源
     * @param id 来源ID
     * @param name 来源名称
     */
    suspend fun updateBookkeepingSource(
        id: String?,
        name: String?
    ): BaseAppEntity<Any> {
        val type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        // Source renames use a form POST to the update path, while expend-type renames use PUT.
        return RequestUtils.doPostForm(
            url = "api/bookkeeping-source/update/" + id,
            headers = RequestHeaders.instance.buildHeaders(),
            params = mapOf("name" to name).mapValues { it.value ?: "" },
            type = type
        )
    }

    /**
     * 更新支出类型
     * @param id 支出类型ID
     * @param name 支出类型名称
     */
    suspend fun updateExpendType(id: String?, name: String?): BaseAppEntity<Any> {
        val type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        // PUT form call; the id goes in the path and only name is sent as a form field.
        return RequestUtils.doPutForm(
            url = "api/expend-type/update/" + id,
            headers = RequestHeaders.instance.buildHeaders(),
            params = mapOf("name" to name).mapValues { it.value ?: "" },
            type = type
        )
    }
}

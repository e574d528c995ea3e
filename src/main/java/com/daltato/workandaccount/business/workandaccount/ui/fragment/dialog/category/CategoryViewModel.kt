/*
 * Runs category requests through CategoryApi for two families: expense types, and bookkeeping
 * sources with classify lists. Every method wraps its call in launchRequest, hands the response to
 * handleEntity and writes the payload into a LiveData inside that callback. The add, modify and
 * delete calls read the shared mutable id and name fields, so callers must set them first. The add
 * calls also write the returned id back into the id field. Outcomes are split by LiveData: add and
 * modify messages go to messageLiveData, delete messages to deleteLiveData, and lists to their own
 * LiveData.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category

import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryApi
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryInfo
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ALlClassifyEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyEntity
import com.daltato.workandaccount.component.BaseAppViewModel

class CategoryViewModel : BaseAppViewModel() {
    /**
     * One API instance per ViewModel, shared by every request below.
     */
    private val categoryApi: CategoryApi = CategoryApi()

    /**
     * 名称
     */
    var name: String? = null

    /**
     * id
     */
    var id: String? = null

    /**
     * Only getAll and refresh read this, to choose whose expense types to load; a null value is
     * passed to the API unchanged.
     */
    var bookId: String? = null

    /** The list dialog's mode ("select" to pick one), set before [refresh]. */
    var sourceType: String? = null

    /**
     * 提示信息
     */
    val messageLiveData = MutableLiveData<String>()

    /**
     * 删除
     */
    val deleteLiveData = MutableLiveData<String>()

    /**
     * 获取
     */
    val categoryListLiveData = MutableLiveData<List<CategoryInfo>>()

    /**
     * Set only by getIncome, replacing the previous list on each call.
     */
    val classifyListLiveData = MutableLiveData<List<ClassifyEntity>>()
    /**
     * Set only by getIncomeAndSpend.
     */
    val allClassifyLiveData = MutableLiveData<ALlClassifyEntity>()

    fun getIncome(type: String) {
        launchRequest {
            val entity = categoryApi.getClassifyList(type)
            handleEntity(entity) {
                // When the response is null, `it?.data` is null, so observers receive null rather
                // than an empty list.
                classifyListLiveData.value = it?.data
            }
        }
    }

    fun getIncomeAndSpend() {
        launchRequest {
            val entity = categoryApi.getAllClassify()
            handleEntity(entity) {
                allClassifyLiveData.value = it?.data
            }
        }
    }

    /**
     * 修改
     */
    fun modify() {
        launchRequest {
            // Sends whatever id and name hold at call time; both may be null.
            val entity = categoryApi.updateExpendType(id, name)
            handleEntity(entity) {
                showIfNotEmpty(it?.msg)
                messageLiveData.value = it?.msg
            }
        }
    }

    fun modifyIncome() {
        launchRequest {
            val entity = categoryApi.updateBookkeepingSource(id, name)
            handleEntity(entity) {
                showIfNotEmpty(it?.msg)
                messageLiveData.value = it?.msg
            }
        }
    }

    /**
     * 添加
     */
    fun add() {
        launchRequest {
            val entity = categoryApi.addExpendType(name)
            handleEntity(entity) {
                showIfNotEmpty(it?.msg)
                // Takes the new record's "id" from the returned map, so a later modify or del
                // targets it; a missing key leaves id null.
                id = it?.data?.get("id")
                messageLiveData.value = it?.msg
            }
        }
    }

    fun addIncome(type: String) {
        launchRequest {
            val entity = categoryApi.addBookkeepingSource(type, name)
            handleEntity(entity) {
                showIfNotEmpty(it?.msg)
                id = it?.data?.get("id")
                messageLiveData.value = it?.msg
            }
        }
    }

    /**
     * 删除
     */
    fun del() {
        launchRequest {
            val entity = categoryApi.deleteExpendType(id)
            handleEntity(entity) {
                showIfNotEmpty(it?.msg)
                // Both delete paths post here, so observers can tell a deletion apart from add or
                // modify messages.
                deleteLiveData.value = it?.msg
            }
        }
    }

    fun delIncome(type: String) {
        launchRequest {
            // The argument order here is id then type, unlike addBookkeepingSource, which takes
            // type then name.
            val entity = categoryApi.deleteBookkeepingSource(id, type)
            handleEntity(entity) {
                showIfNotEmpty(it?.msg)
                deleteLiveData.value = it?.msg
            }
        }
    }

    /**
     * 获取
     */
    fun getAll() {
        launchRequest {
            val entity = categoryApi.getExpendTypes(bookId)
            handleEntity(entity) {
                categoryListLiveData.value = it?.data
            }
        }
    }

    /**
     * Reloading is only getAll, so it depends on bookId already being set.
     */
    fun refresh() = getAll()
}

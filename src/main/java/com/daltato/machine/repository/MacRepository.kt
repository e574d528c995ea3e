/*
 * Keeps app-wide machine type and area data in companion-level state: the type LiveData, the
 * selection LiveData and two area trees. Callers pass flat type lists linked by id/pid to
 * setTopTypeList or setAllTypeList, which rebuild the trees and publish them. The all-types
 * variant also inserts "全部" and "不限" entries. The area trees are filled from a bundled JSON asset
 * when the first instance is constructed, normally through getInstance.
 */
package com.daltato.machine.repository

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.daltato.scafold.MvvmBaseApplication
import com.base.model.entity.SelectTypeEntity
import com.base.util.ListUtils2
import com.base.util.io.StreamUtils
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacTypeEntity
import java.io.IOException

class MacRepository {


    companion object {

        /**
         * Synchronized lazy holder, so concurrent first calls construct a single instance and run
         * the area loading in init once.
         */
        private val lz = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MacRepository() }
        fun getInstance() = lz.value

        //一级分类
        private val topTypeLiveData = MutableLiveData<List<MacTypeEntity>>()
        //所有分类，包括“不限”和“全部”
        private val allTypeLiveData = MutableLiveData<List<MacTypeEntity>>()
        //地区列表
        private val areaList = mutableListOf<AreaMacEntity>()
        private val areaListWithAll = mutableListOf<AreaMacEntity>()


        fun getTopTypes(): MutableLiveData<List<MacTypeEntity>> {
            return topTypeLiveData
        }

        fun getAllTypes(): MutableLiveData<List<MacTypeEntity>> {
            return allTypeLiveData
        }

       private var selectedFilter:String? = null

        private var selectedTitleLiveData = MutableLiveData<String>()

        fun getSelectedTitle():MutableLiveData<String> = selectedTitleLiveData

        private var selectedTypeLiveData = MutableLiveData<String>()

        fun getSelectedType():MutableLiveData<String> = selectedTypeLiveData

        fun getWxNumberLiveData(): MutableLiveData<String> = selectedTitleLiveData

        fun getServicePhone(): String? = selectedFilter

        /**
         * lateinit: reading it before any assignment throws UninitializedPropertyAccessException.
         */
        lateinit var macApkFile: String

        /**
         * Maps the four title constants to the codes "1" to "4"; for example,
         * "TYPE_MAC_TRANSFER_INFO" gives "3". Any other title, including null, gives an empty
         * string.
         */
        fun toTypeCode(title:String?):String{
            when(title){
                "TYPE_MAC_RENT_OUT" -> return "2"
                "TYPE_MAC_TRANSFER_INFO" -> return "3"
                "TYPE_WANTED_BUY_MAC" -> return "4"
                "TYPE_WANTED_RENT" -> return "1"
            }
            return ""
        }


        fun getTopTypeList(): List<MacTypeEntity>? {
            return getTopTypes().value
        }

        fun getAllTypeList(): List<MacTypeEntity>? {
            return getAllTypes().value
        }


        /**
         * 保持id,pid关系 不变，所以传一维数组，在方法中构造树状数据
         */
        fun setTopTypeList(data: List<MacTypeEntity>) {
            // Entries with pid "0" become roots. Every other entry is attached to whatever node
            // getParent finds in this list, and entries for which getParent returns null are
            // dropped. Input order matters, because a root is in the list only after it has been
            // reached in data.
            val topTypeList = mutableListOf<MacTypeEntity>()
            data.forEach { t ->
                t?.let {
                    if (t.pid == "0") {//一级
                        topTypeList.add(t)
                    } else {//二级,三级...
                        val entity = it.getParent(topTypeList)
                        entity?.let {
                            it.getChildren().add(t)//添加到双亲节点
                        }
                    }
                }
            }
            // Assigning value calls setValue, so this method must be called on the main thread.
            getTopTypes().value = topTypeList
        }

        fun setSelectedFilter(title: String?){
            this.selectedFilter = title
        }
        fun getSelectedFilter():String?{
            return this.selectedFilter
        }

        fun setAllTypeList(data: List<MacTypeEntity>) {
            // Builds the tree the same way as setTopTypeList, then decorates it. For example, the
            // input [A(pid 0), B(child of A)] ends as [全部, A{不限, B}].
            val allTypeList = mutableListOf<MacTypeEntity>()
            data.forEach { t ->
                if (t?.pid == "0") {//一级
                    allTypeList.add(t)
                } else {//二级,三级...
                    val entity = t?.getParent(allTypeList)
                    entity?.let {
                        it.getChildren().add(t)//添加到双亲节点
                    }
                }
            }
            if (!ListUtils2.isEmpty(allTypeList)) {
                // Each root gets a "不限" child at index 0. Its pid and parentName point back to
                // that root, and isAllType is set on it.
                for (t in allTypeList) {//插入“不限”
                    val allEntity = MacTypeEntity()
                    allEntity.pid = t?.id
                    allEntity.name = "不限"
                    allEntity.parentName = t?.name
                    allEntity.isAllType = true
                    t?.getChildren()?.add(0, allEntity)
                }
            }
            // The "全部" root, with an empty id and pid "-1", is created after the loop above. It
            // therefore receives no "不限" child, and it is inserted first.
            val allTypeEntity = MacTypeEntity()
            with(allTypeEntity) {
                allTypeEntity.id = ""
                allTypeEntity.pid = "-1"
                allTypeEntity.name = "全部"
            }
            allTypeList.add(0, allTypeEntity)//插入全部分类
            getAllTypes().value = allTypeList
        }

    }

    /**
     * Area data lives in the companion, so the emptiness check keeps a second instance from
     * appending it twice. Only IOException is caught, which leaves both lists empty. Parse errors
     * or too-short data throw out of the constructor.
     */
    init {
        if (ListUtils2.isEmpty(areaList)) {
            val jsonName = "areaj.json"
            val areaMacEntityList = mutableListOf<AreaMacEntity>()
            val areaMacEntityListWithAll = mutableListOf<AreaMacEntity>()

            try {
                val inputStream =
                    MvvmBaseApplication.getAppContext().assets.open(jsonName)
                val jsonStr = StreamUtils.readString(inputStream, "utf-8")

                //两个列表各自解析一份，不共用对象
                areaMacEntityList.addAll(JSON.parseArray(jsonStr, AreaMacEntity::class.java))
                areaMacEntityListWithAll.addAll(JSON.parseArray(jsonStr, AreaMacEntity::class.java))

                fillAreaList(areaMacEntityList)
                fillAreaListWithAll(areaMacEntityListWithAll)

            } catch (e: IOException) {
                e.printStackTrace()
            }

        }


    }

    /**
     * Indices 1 to 31 become top-level entries, and index 0 is skipped. Each later entry is linked
     * under the entry found by getParentPosition and takes that entry's name as its parentName. An
     * entry is dropped when the result is -1. A list with fewer than 32 elements throws
     * IndexOutOfBoundsException.
     */
    private fun fillAreaList(areaMacEntityList: MutableList<AreaMacEntity>) {
        for (i in 1..31) {
            areaList.add(areaMacEntityList[i])
        }
        for (i in 32 until areaMacEntityList.size) {
            val parentPosition =
                areaMacEntityList[i].getParentPosition(areaList)//获取AreaMacEntityList.get(i)在AreaList列表中parentName对AreaMacEntity的位置
            if (parentPosition != -1) {//获取成功
                areaMacEntityList[i].parentName = areaList[parentPosition].name
                areaList[parentPosition].getChildren().add(areaMacEntityList[i])
            }
        }
    }


    /**
     * Unlike fillAreaList, indices 0 to 31 become top-level entries, and children keep their
     * parsed parentName.
     */
    private fun fillAreaListWithAll(areaMacEntityList: MutableList<AreaMacEntity>) {
        for (i in 0..31) {
            areaListWithAll.add(areaMacEntityList[i])
        }
        for (i in 32 until areaMacEntityList.size) {
            val parentPosition =
                areaMacEntityList[i].getParentPosition(areaListWithAll)//获取AreaMacEntityList.get(i)在AreaList列表中parentName对AreaMacEntity的位置
            if (parentPosition != -1) {//获取成功
                areaListWithAll[parentPosition].getChildren().add(areaMacEntityList[i])
            }
        }
        // After the first loop, areaListWithAll holds indices 0 to 31 in order, so
        // areaMacEntityList[i] is the same object as areaListWithAll[i]. Each top-level entry
        // except index 0 gets a first child named "全" plus its name, for example "X" gets "全X".
        // That child's pid and parentName point to the entry.
        for (i in 1 until areaListWithAll.size) {
            val entity = areaMacEntityList[i]
            val allAreaEntity = AreaMacEntity()
            allAreaEntity.name = "全" + entity.name
            allAreaEntity.isAllArea = true
            allAreaEntity.parentName = entity.name
            allAreaEntity.pid = entity.id
            entity.getChildren().add(0, allAreaEntity)
        }
    }

    /**
     * Returns the shared mutable list itself, so changes made by a caller are seen by every other
     * user.
     */
    fun getAreaList(): MutableList<AreaMacEntity> {
        return areaList
    }

    /**
     * Returns the same shared list, exposed as a read-only List<SelectTypeEntity>.
     */
    fun getAreaListWithAll(): List<SelectTypeEntity> {
        return areaListWithAll
    }
}

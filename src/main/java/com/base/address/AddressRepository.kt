/*
 * Singleton that reads a region tree from the ad_area_file.json asset and serves it in two shapes.
 * The areas list holds the top-level entries without the first (root) entry, and their children
 * carry the parent's name. The flatAddresses list holds the root, then a copy of each top-level
 * entry whose children begin with an added "all" entry. Both lists live in the companion, and the
 * getters reload them whenever areas is null or empty. The class also holds a LiveData of the
 * user's location, from which the province is read.
 */
package com.base.address

import androidx.lifecycle.MutableLiveData
import com.base.model.entity.AddressEntity
import com.base.model.entity.SelectTypeEntity
import com.base.model.entity.UserLocationEntity
import com.base.util.ListUtils2
import com.base.util.ResUtils
import com.base.util.io.StreamUtils
import com.base.util.net.JsonUtils
import com.google.gson.reflect.TypeToken
import java.io.IOException

class AddressRepository private constructor() {
    private var userLocation: MutableLiveData<UserLocationEntity>
    companion object {
        private var areas: ArrayList<AddressEntity>? = null
        private var flatAddresses: ArrayList<AddressEntity> = ArrayList()

        // SYNCHRONIZED means concurrent first callers still get one instance, so the asset is
        // parsed once at construction.
        val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AddressRepository()
        }

        fun getInstance(): AddressRepository {
            return lazyInstance
        }
    }


    init {
        loadAreas()
        userLocation = MutableLiveData()
    }

    fun getAddressList(): ArrayList<AddressEntity>? = getAreas()

    fun getAreas(): ArrayList<AddressEntity>? {
        // If an earlier load failed, areas stays null, so each call tries to read the asset again.
        if (null == areas || areas!!.isEmpty()) {
            loadAreas()
        }
        return areas
    }

    /**
     * buildTree assigns a new list on each load, so a caller holding an older reference keeps the
     * old contents.
     */
    fun getFlatAddresses(): ArrayList<AddressEntity> {
        if (null == areas || areas!!.isEmpty()) {
            loadAreas()
        }
        return flatAddresses
    }

    /** getUserLocationData under the property form other callers use. */
    val userLocationData: MutableLiveData<UserLocationEntity>
        /**
         * JvmName is needed because this getter would otherwise compile to the same JVM signature
         * as getUserLocationData and clash.
         */
        @JvmName("userLocationDataValue") get() = getUserLocationData()

    fun getUserLocationData(): MutableLiveData<UserLocationEntity> {
        return userLocation
    }

    fun getUserProvince(): AddressEntity? {
        // Null until a location has been posted, or when it has no province.
        return userLocation.value?.area_province
    }

    private fun loadAreas() {
        val list = ArrayList<AddressEntity>()
        try {
            val context = ResUtils.getContext()
            // Only IOException is caught here, so a null parse result fails at the !! and
            // propagates to the caller.
            list.addAll(JsonUtils.fromJson2(StreamUtils.streamToString(context.assets.open("ad_area_file.json"), "utf-8"),
                    object : TypeToken<List<AddressEntity>>() {}.type)!!)
            buildTree(list)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    // The first entry is the root; every other entry gets a copy with an extra "all" child in front of its children
    private fun buildTree(addressEntities: ArrayList<AddressEntity>) {
        // The parsed list must have at least one entry, or this index access throws.
        val rootAddress = addressEntities[0]
        addressEntities.removeAt(0)
        for (parent in addressEntities) {
            // Only one level is linked: grandchildren do not get parentName set here.
            val children = parent.children as List<SelectTypeEntity?>
            if (!ListUtils2.isEmpty(children)) {
                for (address in children) {
                    address!!.parentName = parent.name
                }
            }
        }
        areas = addressEntities

        flatAddresses = ArrayList()
        flatAddresses.add(rootAddress)
        for (parent in areas!!) {
            // Copies are used so that adding the "all" child leaves the areas entries untouched.
            // The child objects themselves are shared with areas, not copied.
            val copyAddress = AddressEntity()
            copyAddress.pid = parent.pid
            copyAddress.setId(parent.getId())
            copyAddress.parentName = parent.parentName
            copyAddress.name = parent.name
            flatAddresses.add(copyAddress)
            if (!ListUtils2.isEmpty(parent.getChildren())) {
                val children: MutableList<AddressEntity> = ListUtils2.newArrayList()
                // The empty list is attached first and filled afterwards. This works because the
                // copy holds the same list reference. For example, a parent with children [x, y]
                // gets a copy with children [all, x, y].
                copyAddress.setChildren(children as List<SelectTypeEntity>)
                val allAddress = AddressEntity()
                allAddress.name = SelectTypeEntity.ALL
                allAddress.parentName = parent.name
                // The "all" entry points at its parent through pid and has id "-1".
                allAddress.pid = parent.getId()
                allAddress.setId("-1")
                children.add(allAddress)
                children.addAll(parent.getChildren())
            }
        }
    }
}

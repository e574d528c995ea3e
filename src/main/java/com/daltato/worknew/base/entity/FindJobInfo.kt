/*
 * Models one job posting as a Parcelable-free data record whose derived properties turn raw codes
 * into usable values. Coordinates come from the comma-separated location string on each read.
 * Verification, listing state and pinning are flags computed from check_degree, is_end and top.
 * The nested History object carries a use-history flag with some content and status fields, and
 * moves between components as a Parcelable.
 */
package com.daltato.worknew.base.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import app.map.model.LatLngPoint
import com.daltato.utils.text.TextHelper

@Keep
data class FindJobInfo(
        val area_str: String,
        val detail: String,
        val header_img: String,
        val id: Int,
        val image: String,
        val is_check: Int,
        val is_end: Int,
        val show_address: String, //详细地址
        val sort_time: Int,
        val state: String,
        val time: String,
        val time_str: String,
        val title: String,
        val top: Int,
        val user_id: Int,
        val user_name: String,
        var history: History?,
        val user_mobile: String,
        val check_degree: String?,//是否已认证
        val location: String) {

    /**
     * The constructor never sets this, so it stays null until a caller assigns a computed
     * distance.
     */
    var calcDis : String? = null
    /**
     * The value is recomputed on every access, not cached.
     */
    val latlng : LatLngPoint?
        get() {

            var get : LatLngPoint?= null
            if(TextHelper.isNonEmpty(location)){
                // The first part is longitude and the second is latitude, so "116.4,39.9" yields
                // lat 39.9 and lng 116.4.
                val latlng = location.split(",")

                if(latlng.size==2){
                    val lat=latlng[1].toDouble()
                    val lng=latlng[0].toDouble()
                    get = LatLngPoint(lat,lng)
                }
            }

            return get
        }

    class History : Parcelable {
        // 是否使用历史记录
        private var useHistory = 0

        private var content: String? = null
        private var status = 0
        private var flag = 0

        constructor() {}

        constructor(useHistory: Int) {
            this.useHistory = useHistory
        }

        /**
         * Reads values in exactly the order writeToParcel writes them, so both methods must change
         * together.
         */
        protected constructor(`in`: Parcel) {
            useHistory = `in`.readInt()
            content = `in`.readString()
            status = `in`.readInt()
            flag = `in`.readInt()
        }

        /**
         * Only the value 1 counts as used, and markUsed is the only member here that sets it after
         * construction.
         */
        val isUseHistory:Boolean
            get() = useHistory == 1

        fun markUsed() {
            useHistory = 1
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(useHistory)
            dest.writeString(content)
            dest.writeInt(status)
            dest.writeInt(flag)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<History> = object : Parcelable.Creator<History> {
                override fun createFromParcel(source: Parcel): History {
                    return History(source)
                }

                override fun newArray(size: Int): Array<History?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * TextUtils.equals accepts a null check_degree and then returns false, so an unverified poster
     * is neither personal nor company.
     */
    val isPersonalAuth: Boolean
        get() = TextUtils.equals(check_degree, "1")

    val isCompanyAuth: Boolean
        get() = TextUtils.equals(check_degree, "2")

    // 是（1）或者否（0）发布中
    val isFinding: Boolean
        get() = 1 == is_end

    val isTop: Boolean
        get() = 1 == top
}

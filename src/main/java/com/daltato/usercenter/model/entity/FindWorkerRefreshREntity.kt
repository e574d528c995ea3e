/*
 * Holds the result of refreshing a worker post, with occ_id readable from outside but settable
 * only inside the class. Its Parcelable form carries a single marker value.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
class FindWorkerRefreshREntity : BaseData(), Parcelable {
    var occ_id: String? = null
        private set

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the marker 1 goes into the parcel and occ_id is not written, so an object created
        // from the parcel has occ_id null.
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FindWorkerRefreshREntity> =
            object : Parcelable.Creator<FindWorkerRefreshREntity> {
                override fun createFromParcel(source: Parcel): FindWorkerRefreshREntity? {
                    // A zero marker returns null instead of an instance.
                    return if (source.readInt() != 0) FindWorkerRefreshREntity() else null
                }

                override fun newArray(size: Int): Array<FindWorkerRefreshREntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

package com.daltato.usercenter.model.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class RefreshEntity(
    //刷新状态 3:刷新成功
    val refresh_status: String,
    val is_integral: Int?,
    val integral: Int?,
    var is_top: String?,
    var watch_video_limit: String?

) : Parcelable {
    /**
     * Only "1" means top; null or other values read as false.
     */
    val isTop: Boolean get() = is_top == "1"

    val isRefreshSuccess: Boolean get() = refresh_status == "3"
}

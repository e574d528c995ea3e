package com.daltato.workandaccount.business.watermark.entity

import android.os.Parcelable
import androidx.annotation.Keep
import com.daltato.workandaccount.watermark.model.MarkType

/**
 * 裁剪水印时，需要传递的参数
 */
@Keep
data class PictureWatermarkInfo(
    val userId: String,
    val watermarkType: MarkType,
    val location: MarkLocation? = null,
    val time: MarkTime? = null,
    val other: Parcelable? = null,
    val version: String = "2.0.6"
)

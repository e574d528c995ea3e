package com.daltato.workandaccount.business.watermark.entity

import androidx.annotation.Keep

/**
 * @description:水印相册数据
 */
@Keep
data class WatermarkAlbum(
    /**
     * 日期
     */
    val time: String,
    /**
     * 产生的图片
     */
    val album: MutableList<WatermarkImage>
)

package com.daltato.workandaccount.business.watermark.entity

import androidx.annotation.Keep

/**
 * @description:提交拍照信息Request
 */
@Keep
data class TakePicturesRequest(
    val watermarkType:Int, //拍照类型
    val area:String? = "", //施工区域
    val time:String? = "", //时间
    val note: String? = "", //备注
    val otherInfo: String? = "", //其他信息
    val version: String? = "2.0.6", //版本号
    val memberSource: String? = "Android" //会员来源标志
)

/*
 * Holds display data for a shareable resume card, QR bitmap included, with itemType letting a
 * multi-type list choose its layout.
 */
package com.daltato.worknew.findjob.entity

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity

@Keep
data class ShareResumeCardEntity(
    var tipsStr: String = "", // 卡片提示 你的求职信息已公开展示在招工平台, 工头看到你的求职信息, 就可以主动联系你


    var avatar: String = "", // 卡片头像
    var userName: String = "", // 名字
    var phone: String = "", // 手机号
    var isRealNamed: Boolean = false, // 实名信息


    var expectCities: List<String>? = null, // 期望位置
    var occupationKeywords: List<String>? = null, // 期望工种
    var qrBitmap: Bitmap? = null, // 二维码图片

    override val itemType: Int,

    ) : MultiItemEntity {
    /**
     * Card variant codes for itemType; the constructor does not enforce them.
     */
    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2

    }
}

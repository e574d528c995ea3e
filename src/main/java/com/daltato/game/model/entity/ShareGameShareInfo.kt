/*
 * Holds two share payloads; getWXShare and getWXShareZone each build a new ShareWebInfo from
 * register's url, img, desc and title.
 */
package com.daltato.game.model.entity

import com.daltato.common.share.ShareWebInfo

data class ShareGameShareInfo(var register: ShareWebInfo,var more: ShareWebInfo){
    fun getWXShare():ShareWebInfo{
        return ShareWebInfo(register.url,register.img,register.desc,register.title)
    }
    fun getWXShareZone():ShareWebInfo{
        return ShareWebInfo(register.url,register.img,register.desc,register.title)
    }

}

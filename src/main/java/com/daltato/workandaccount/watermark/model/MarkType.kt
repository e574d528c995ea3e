/*
 * Watermark kinds, each carrying an integer code value.
 */
package com.daltato.workandaccount.watermark.model

enum class MarkType(val value:Int) {

    /** 无水印*/
    MARK_NO(0),

    /**项目信息*/
    MARK_PROJECT(1),

    /**日期时间和位置*/
    MARK_TIME_AND_LOCATION(2)

}

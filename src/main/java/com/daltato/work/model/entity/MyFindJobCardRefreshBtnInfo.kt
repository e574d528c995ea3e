/*
 * Reads a refresh-button response by comparing its string fields with fixed codes. The button
 * checks feed getBtnTxt, which picks the label to show. The refresh_type and is_refresh checks
 * report how the refresh may happen, and each one is false when its field is null.
 */
package com.daltato.work.model.entity

import com.daltato.common.entity.BaseData

/**
 * 我的找活名片刷新按钮信息
 */
class MyFindJobCardRefreshBtnInfo(
    var button: String?,
    var is_refresh: String?,
    private var refresh_type: String?
) : BaseData() {
    fun isBtnRefresh() = button == "integral_refresh_button"

    fun isBtnShare() = button == "share_refresh_button"

    fun isBtnVideo() = button == "video_refresh_button"

    /**
     * refresh_type is private, so callers see it only through these three checks; any other code
     * makes all three false.
     */
    fun isRefreshByShareAndVideo() = refresh_type == "1"

    fun isRefreshByShare() = refresh_type == "2"

    fun isRefreshByVideo() = refresh_type == "3"

    /**
     * Only "1" counts as direct; null or other values give false.
     */
    fun isDirectRefresh() = is_refresh == "1"

    fun getBtnTxt(): String {
        if (isBtnRefresh()) {
            return "去刷新"
        }
        if (isBtnShare()) {
            return "分享我的名片"
        }
        if (isBtnVideo()) {
            return "观看视频"
        }
        // Unknown or null button codes fall back to the same label as integral_refresh_button.
        return "去刷新"
    }

}

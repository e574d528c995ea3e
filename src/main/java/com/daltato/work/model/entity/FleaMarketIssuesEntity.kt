/*
 * Holds a page of flea-market posts with a review tip, and turns each post's string status codes
 * into boolean flags.
 */
package com.daltato.work.model.entity

data class FleaMarketIssuesEntity(
    val checking_tips: String,
    val lists: List<Item>,
    val page_size: Int
) {
    data class Item(
        var detail: String, // 内容
        val id: String, // 本条发布ID
        /** 2 正常呈现
         *  1 审核中
         *  0 审核失败 */
        var is_check: String,
        /** 2 （已经过期）*/
        var is_end: String,
        var title: String, // 标题
    ) {
        /**
         * Codes other than "0", "1" or "2" leave isPass, isChecking and isNotPass all false.
         */
        val isPass: Boolean
            get() = "2" == is_check

        val isChecking: Boolean
            get() = "1" == is_check

        val isNotPass: Boolean
            get() = "0" == is_check

        /**
         * Only the exact code "2" counts as ended.
         */
        val isEnd: Boolean
            get() = "2" == is_end
    }
}

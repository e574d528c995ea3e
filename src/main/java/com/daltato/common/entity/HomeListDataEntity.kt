/*
 * Home list payload holding an optional list of banners. Each BannerEntity exposes raw string
 * fields plus derived flags for login, H5 and sharing.
 */
package com.daltato.common.entity

class HomeListDataEntity {


    var banner_newest: MutableList<BannerEntity>? = null
        private set

    /**
     * Fields are read-only outside the class; each flag compares its string exactly, so null
     * always counts as false.
     */
    class BannerEntity {
        var id: String? = null
            private set

        var title: String? = null
            private set

        var type: String? = null
            private set

        var web_url: String? = null
            private set

        var need_login: String? = null
            private set

        val isNeedLogin: Boolean
            // 是否需要登录；1需要登录；其他：不用登录
            get() = "1" == need_login

        val isWeb: Boolean // 1是H5，其他原生
            get() = "1" == type

        var image_url: String? = null
            private set

        var is_on: String? = null
            private set

        var desc: String? = null
            private set

        var self_url: String? = null
            private set

        /**
         * True only when self_url is exactly "home/share", with no trimming or case folding.
         */
        val isShare: Boolean
            get() = "home/share" == self_url

        companion object {
            /**
             * Same value as FunctionEntity.YP_NOVEL.
             */
            const val YP_NOVEL = "go_ypxssc"
        }
    }
}

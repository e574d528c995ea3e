/*
 * Declares immutable data shapes for job and worker detail payloads. PaidRecruit, FindJobDetail
 * and FindWorkerDetail wrap an errcode and errmsg around a nested Info record, while TopJob and
 * TopResume are flat records. Only the two Info classes that carry is_show_tel add a derived
 * Boolean.
 */
package com.base.model.entity

/**
 * Being sealed, a when over ScoreExpandData can be exhaustive over its five subclasses without an
 * else branch.
 */
sealed class ScoreExpandData {

    data class PaidRecruit(
        val errcode: String,
        val errmsg: String,
        val info: Info
    ) : ScoreExpandData() {
        data class Info(
            val classifyName: List<String>,
            val detail: String,
            val title: String,
            val user_name: String,
            val address: String,
            val user_mobile: String
        )
    }

    /**
     * TopJob and TopResume have identical fields but remain distinct types, so equals between them
     * is always false. team_type is the only parameter with a default, so callers may omit it.
     */
    data class TopJob(
        val address: List<String>,
        val detail: String,
        val e_time: String,
        val occupations: List<String>,
        val s_time: String,
        val team_type: String = "",
        val tel: String,
        val title: String
    ) : ScoreExpandData()

    data class TopResume(
        val address: List<String>,
        val detail: String,
        val e_time: String,
        val occupations: List<String>,
        val s_time: String,
        val team_type: String = "",
        val tel: String,
        val title: String
    ) : ScoreExpandData()

    /**
     * 找活详情响应模型
     */
    data class FindJobDetail(
        val errcode: String,
        val errmsg: String,
        val info: Info
    ) : ScoreExpandData() {
        data class Info(
            val classifyName: List<String>,
            val detail: String,
            val end_word: String,
            val id: String,
            val uuid: String,
            val is_end: String,
            val label: String,
            val province1_id: String,
            val province2_id: String,
            val province3_id: String,
            val showProvinceList: List<String>,
            val team_composition: String,
            val team_composition_words: String,
            val title: String,
            val type: String,
            val user_mobile: String,
            val user_name: String,
            val show_complain: Int?,
            val is_show_tel: Int?
        ) {
            /**
             * True only when is_show_tel is exactly 1; null, 0 or any other value gives false. It
             * is outside the constructor, so equals and hashCode ignore it.
             */
            val isShowTel: Boolean
                get() = is_show_tel == 1
        }
    }

    data class FindWorkerDetail(
        val errcode: String,
        val errmsg: String,
        val info: Info
    ) : ScoreExpandData() {

        /**
         * isValid is the only var and is part of equals and hashCode, so changing it alters the
         * hash of an instance already stored in a hash-based collection.
         */
        data class Info(
            val address: String,
            val classifyName: List<String>,
            val detail: String,
            val end_word: String,
            val hide_complain: Int,
            val id: String,
            val is_end: String,
            val label: String,
            val show_complain: Int,
            val title: String,
            val type: String,
            val user_mobile: String,
            val user_name: String,
            var isValid: Boolean?,
            val is_show_tel: Int?
        ) {
            /**
             * Same rule as FindJobDetail: only is_show_tel == 1 yields true.
             */
            val isShowTel: Boolean
                get() = is_show_tel == 1
        }
    }
}

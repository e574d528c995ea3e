/*
 * Holds one immutable snapshot that pairs a resume's data with a list of sort rules and tip
 * strings. Sort is the root: ResumeData carries the resume's nested content, flags and counts,
 * ResumeInfo carries a has_resume flag and a sort_flag, and each SortRuleLists entry carries
 * display text plus a Jump with one path per platform. Every type is a Kotlin data class, so
 * equals, hashCode, toString, copy and componentN are generated from the constructor properties.
 * Instances are built whole, with no shared state and no required call order.
 */
package com.daltato.work.model.entity

/**
 * Every property is a non-null val, so changing a value means calling copy with the new value and
 * keeping the result.
 */
data class Sort(
    val resume_data: ResumeData,
    val resume_info: ResumeInfo,
    val sort_rule_lists: List<SortRuleLists>,
    val warm_tips: List<String>,
    val adv_play_conf: String
) {
    /**
     * Certificates and project are declared as ArrayList, so their contents can still change after
     * construction; because the generated equals and hashCode include list contents, adding an
     * item changes this object's hash and can strand it inside a HashSet or HashMap key.
     */
    data class ResumeData(
        val certificate_count: Int,
        val certificates: ArrayList<SkillCertificatesInfo>,
        val content: Content,
        val fail_certificate: Int,
        val fail_project: Int,
        val info: FindJobDetailsInfo,
        val introduces: Introduces,
        val is_introduces: String,
        val is_popup: Int,
        val popup_text: List<Any>,
        val project: ArrayList<ProjectExperienceInfo>,
        val project_count: Int,
        val status: List<Statu>
    ) {
        /**
         * Image and images are two separate lists, and both take part in equality, so two
         * certificates with the same image list but different images lists compare unequal.
         */
        data class Certificate(
            val certificate_time: String,
            val check: String,
            val current_admin: String,
            val fail_case: String,
            val id: String,
            val image: List<String>,
            val images: List<String>,
            val last_update_admin: String,
            val name: String,
            val resume_uuid: String,
            val sort_flag: String,
            val time: String,
            val update_time: String,
            val user_uuid: String,
            val uuid: String
        )

        /**
         * Check_tips_string and show_tips travel together as a single value in ResumeData.content.
         */
        data class Content(
            val check_tips_string: String,
            val show_tips: Int
        )

        /**
         * Title is typed Any, so equality of two Info values falls back to whatever equals the
         * stored title object provides.
         */
        data class Info(
            val ad_code: Int,
            val address: String,
            val authentication: String,
            val birthday: String,
            val check: String,
            val city: String,
            val collect_num: String,
            val complain_num: String,
            val country: String,
            val current_admin: String,
            val distance: String,
            val experience: String,
            val gender: String,
            val headerimg: String,
            val hometown: String,
            val id: String,
            val img: String,
            val introduce: String,
            val ip_address: String,
            val is_end: String,
            val is_introduces: String,
            val last_update_admin: String,
            val location: String,
            val miniInfoOccupations: List<String>,
            val nation: String,
            val nation_id: String,
            val note: String,
            val number_people: String,
            val occupations: List<String>,
            val occupations_id: String,
            val prof_degree: String,
            val progress: String,
            val province: String,
            val provinces: String,
            val ranking: String,
            val sort_flag: String,
            val source: String,
            val tags: List<Tag>,
            val tel: String,
            val time: String,
            val title: Any,
            val type: String,
            val update_time: String,
            val user_id: String,
            val user_uuid: String,
            val username: String,
            val uuid: String,
            val view_images: String,
            val view_num: String,
            val zan_num: String
        ) {
            // Info.Tag and Introduces.Tag have identical fields but are distinct classes:
            // Info.Tag(1, "a", "b") never equals Introduces.Tag(1, "a", "b"), because the
            // generated equals checks the class first, so tags cannot be moved between the two
            // lists without conversion.
            data class Tag(
                val id: Int,
                val label_name: String,
                val label_py: String
            )
        }

        data class Introduces(
            val check: String,
            val experience: String,
            val experience_str: String,
            val hometown: String,
            val hometown_id: String,
            val number_people: String,
            val prof_degree: String,
            val prof_degree_str: String,
            val tag_id: String,
            val tags: List<Tag>,
            val type: String,
            val type_str: String
        ){
            data class Tag(
                val id: Int,
                val label_name: String,
                val label_py: String
            )
        }

        data class Project(
            val check: String,
            val city: String,
            val city_name: String,
            val completion_time: String,
            val detail: String,
            val fail_case: String,
            val id: String,
            val image: List<Any>,
            val images: List<Any>,
            val project_name: String,
            val province: String,
            val province_name: String,
            val resume_uuid: String,
            val start_time: String,
            val update_time: String,
            val uuid: String
        )

        /**
         * Entries in ResumeData.status pair an integer id with a display name.
         */
        data class Statu(
            val id: Int,
            val name: String
        )
    }

    /**
     * Sort_flag here is a String, matching the type of the sort_flag fields in Certificate and
     * Info.
     */
    data class ResumeInfo(
        val has_resume: Int,
        val sort_flag: String
    )

    /**
     * Each rule keeps its button text, description and image URL next to integer click and share
     * flags, and carries its navigation targets in a nested Jump.
     */
    data class SortRuleLists(
        val button_words: String,
        val description: String,
        val img_url: String,
        val is_share: Int,
        val click_type: Int,
        val jump: Jump,
        val share_type: String,
        val type_name: String
    ) {
        /**
         * Holds one path string for each target (Android, iOS and mini) plus an integer need_jump,
         * so each consumer selects its own path from the same Jump.
         */
        data class Jump(
            val android_path: String,
            val ios_path: String,
            val mini_path: String,
            val need_jump: Int
        )
    }
}

/*
 * Holds one winning-bid result in which every field may be null.
 */
package com.daltato.building.model.entity

data class ProjectEntity(
    val project_detail: ProjectDetail?,
    val winner_detail: EnterpriseEntity?,
    val winning_enterprise_name: String?,
    val won_amount: String?,
    val won_at: String? = ""
){
    constructor() : this(null,null,null,null,null)

     fun getMoney(): String {
        // String templating renders a null won_amount as "null万", not as an empty string.
        return "${won_amount}万"
    }
}

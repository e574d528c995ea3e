/*
 * Immutable value record for one project, nesting its Bid entries alongside lists of licenses,
 * contracts and drawing examinations; data class equality compares every constructor field.
 */
package com.daltato.building.model.entity

data class Project(
    val acreage: String,
    val bid: List<Bid>,
    val buildLicenses: List<BuildLicense>,
    val build_type: String,
    val city: String,
    val code: String,
    val contracts: List<Contract>,
    val doc_number: String,
    val drawing_examine: List<DrawingExamine>,
    val investment_amount: String,
    val level: String,
    val name: String,
    val ower: EnterpriseEntity,
    val province_number: Any,
    val scale: String,
    val type: String,
    val uuid: String
) {
    /**
     * Each bid keeps the winning enterprise's name string next to its full EnterpriseEntity
     * detail.
     */
    data class Bid(
        val notice_number: String,
        val province_notice_number: String,
        val winner_detail: EnterpriseEntity,
        val winning_enterprise_name: String,
        val won_amount: String,
        val won_at: String
    )
}

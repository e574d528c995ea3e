package com.daltato.building.model.entity

/**
 * 审查企业信息
 */
data class DrawingExamine(
    /**设计企业*/
    val design_enterprise_name:String,
    /**合同编号*/
    val examine_contract_number:String,
    /** 审查企业*/
    val examine_enterprise_name:String,
    /** 勘察企业*/
    val survey_enterprise_name:String
)

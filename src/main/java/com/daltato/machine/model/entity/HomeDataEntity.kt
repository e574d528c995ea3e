/*
 * Groups the banner entries with the machine, tenant and ershou lists of ReleaseInfoEntity.
 */
package com.daltato.machine.model.entity

data class HomeDataEntity(
    val banner: List<HomeBannerEntity>,
    val machine: List<ReleaseInfoEntity>,
    val tenant: List<ReleaseInfoEntity>,
    val ershou: List<ReleaseInfoEntity>
)

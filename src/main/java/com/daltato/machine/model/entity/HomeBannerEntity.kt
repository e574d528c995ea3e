/*
 * Pairs an image string with a url string for a home banner.
 */
package com.daltato.machine.model.entity

data class HomeBannerEntity(
    val image: String,
    val url: String
)

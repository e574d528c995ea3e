/*
 * Pairs a banner's image resource id, which BannerImageHolder loads, with a url string.
 */
package com.daltato.work.news

internal class BannerItem constructor(var id: Int, var url: String)

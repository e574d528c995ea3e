/*
 * Immutable data class holding six string fields, compared and hashed by all six.
 */
package com.daltato.machine.model.entity

data class Xcx(val description: String,
               val path: String,
               val thumbData: String,
               val title: String,
               val userName: String,
               val webpageUrl: String)

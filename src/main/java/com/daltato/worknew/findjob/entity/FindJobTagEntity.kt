/*
 * Holds a tag's id and label name as a plain pair.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

@Keep
data class FindJobTagEntity(val id: String?, val label_name: String?)

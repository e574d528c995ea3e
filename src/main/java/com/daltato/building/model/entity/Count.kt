/*
 * Holds a single integer count of qualifications.
 */
package com.daltato.building.model.entity

data class Count(val qualification: Int)

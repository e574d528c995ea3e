/*
 * Groups Default and Min settings, each holding m and y, with a list of named types.
 */
package com.base.model.entity

data class ScoreExpendConfig(
        val default: Default, val min: Min, val types: List<Type>
) {
    data class Default(
            val m: Int, val y: String
    )

    data class Min(
            val m: Int, val y: String
    )

    data class Type(
            val name: String, val type: Int
    )
}

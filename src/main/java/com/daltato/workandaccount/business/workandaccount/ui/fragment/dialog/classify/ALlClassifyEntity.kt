/*
 * Holds the income and expense category lists as two nullable mutable lists.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify

import androidx.annotation.Keep

@Keep
data class ALlClassifyEntity(
    var income: MutableList<ClassifyEntity>?,
    var expend: MutableList<ClassifyEntity>?,
)

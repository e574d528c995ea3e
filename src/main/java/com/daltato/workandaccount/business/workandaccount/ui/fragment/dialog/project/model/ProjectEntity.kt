/*
 * Holds one nullable, mutable project name; @Keep keeps the class.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.project.model

import androidx.annotation.Keep

@Keep
data class ProjectEntity(var name: String?)

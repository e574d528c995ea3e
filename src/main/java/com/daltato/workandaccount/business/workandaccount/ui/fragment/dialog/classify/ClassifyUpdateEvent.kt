/*
 * Holds a category entity and a new-or-existing flag, and an open SelectIncomeClassifyDialog
 * dismisses itself whenever one is posted.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify

class ClassifyUpdateEvent(val info: ClassifyEntity, val isNew: Boolean) {
}

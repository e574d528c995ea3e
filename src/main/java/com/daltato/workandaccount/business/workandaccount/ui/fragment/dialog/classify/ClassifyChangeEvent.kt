/*
 * Event carrying the view model's category id, posted after a category deletion.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify

class ClassifyChangeEvent(val categoryId: String?)

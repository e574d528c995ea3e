/*
 * Wraps one nullable string as a sub-option key.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption

class SubOptionKey(val value: String?)

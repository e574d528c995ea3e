/*
 * Declares an empty view model built on BaseAppViewModel.
 */
package com.daltato.workandaccount.business.contact.vm

import com.daltato.workandaccount.component.BaseAppViewModel

class NoteContactViewModel: BaseAppViewModel() {
}

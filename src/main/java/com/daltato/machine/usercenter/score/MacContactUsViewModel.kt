/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.daltato.machine.usercenter.score

import com.base.base.BaseViewModel

class MacContactUsViewModel : BaseViewModel() {
}

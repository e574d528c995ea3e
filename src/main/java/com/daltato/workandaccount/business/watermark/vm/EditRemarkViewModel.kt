/*
 * Declares a view model that adds no state or methods of its own beyond what BaseAppViewModel
 * provides.
 */
package com.daltato.workandaccount.business.watermark.vm

import com.daltato.workandaccount.component.BaseAppViewModel

class EditRemarkViewModel : BaseAppViewModel() {

}

/*
 * Holds a private page-title LiveData and has no other members.
 */
package com.daltato.work.settop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel

class SelectAreaToSetTopViewModel : BaseViewModel() {
    private val pageTitle = MutableLiveData<String>()
}

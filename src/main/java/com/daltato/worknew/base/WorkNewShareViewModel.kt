/*
 * Shares one Boolean flag as observable live data among observers of this ViewModel.
 */
package com.daltato.worknew.base

import androidx.lifecycle.ViewModel
import com.daltato.scafold.live.UnPeekLiveData

class WorkNewShareViewModel : ViewModel() {
    val flagLiveData = UnPeekLiveData<Boolean>()
}

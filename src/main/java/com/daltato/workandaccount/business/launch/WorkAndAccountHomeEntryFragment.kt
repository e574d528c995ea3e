/*
 * Hosts the home-entry screen as a fragment that binds fragment_waa_home_entry to a lazily created
 * WaaHomeEntryViewModel, which the layout sees as its vm variable.
 */
package com.daltato.workandaccount.business.launch

import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppFragment
import com.daltato.workandaccount.business.launch.vm.WaaHomeEntryViewModel

class WorkAndAccountHomeEntryFragment : WaaAppFragment() {

    private val viewModel: WaaHomeEntryViewModel by lazy {
        WaaHomeEntryViewModel()
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.fragment_waa_home_entry, BR.vm, viewModel)
    }
}

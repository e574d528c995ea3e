/*
 * On a view click, launches the base-info edit screen for the stored card entity from the home
 * fragment's activity, closing no dialog first.
 */
package com.daltato.work.findjob.editinfo

import android.view.View
import com.daltato.work.model.entity.FindJobCardEntity

/**
 * 点击后打开基础信息编辑
 */
private class OpenEditInfoClickHandler(
    private val entity: FindJobCardEntity,
    private val homeFragment: MyFindJobHomeFragment,
    private val view: View,
) : (View) -> Unit {
    override fun invoke(it: View) {
        EditBaseInfoFragment.launchWithOption(
            homeFragment.getBaseActivity(),
            entity,
        )
    }
}

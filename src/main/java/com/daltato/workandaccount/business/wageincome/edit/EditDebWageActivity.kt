/*
 * Hosts the edit screen for one existing record. start() packs the record id and flags into the
 * intent, and onCreate() reads them back, titles the page by record type and places an
 * EditRecordWorkDebtFragmentNew in the container with only the id as its argument.
 */
package com.daltato.workandaccount.business.wageincome.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.AccountConstants
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel

class EditDebWageActivity : WaaAppActivity() {
    companion object {
        fun start(activity: Activity, busType: Int, isGroup: Boolean, id: String?) {
            activity.startActivity(Intent(activity, EditDebWageActivity::class.java).apply {
                putExtra("busType", busType)
                putExtra("isGroup", isGroup)
                putExtra("id", id)
            })
        }
    }

    /**
     * Created lazily, so the same instance is handed to the binding config and kept for the
     * activity's lifetime.
     */
    private val viewModel by lazy {
        WorkAndAccountViewModel()
    }
    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(
            R.layout.activity_edit_work_and_account,
            AccountConstants.viewModelId,
            viewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleColorRes(android.R.color.white)
        val id = intent.getStringExtra("id")
        // Missing extras default to busType 1 and isGroup false; busType 4 gets the borrowing
        // title, and every other value gets the wage title.
        val busType = intent.getIntExtra("busType", 1)
        val isGroup = intent.getBooleanExtra("isGroup", false)
        if(busType==4){
            setTitle("修改借支")
        }else{
            setTitle("修改工资")
        }
            val data = bundleOf(
                "id" to id,
            )

            // After recreation the fragment manager restores the fragment itself, so adding it
            // only on a fresh start keeps a second copy out of the container.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(
                R.id.container,
                EditRecordWorkDebtFragmentNew().apply {
                    arguments = data
                },
            ).commit()


    }
}

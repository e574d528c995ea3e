/*
 * Opens an edit screen for one existing income or spending record. The launcher puts a type and an
 * id into the intent, and onCreate turns the id into fragment arguments. It then picks
 * EditSpendFragment for type 5 or EditIncomeFragment for type 8 and adds the fragment to
 * R.id.container. Each keyboard height change reported to the activity is republished through
 * heightLiveData after the base class handles it, so hosted views can observe it.
 */
package com.daltato.workandaccount.business.incomespending.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.incomespending.fragment.edit.EditIncomeFragment
import com.daltato.workandaccount.business.incomespending.fragment.edit.EditSpendFragment
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel

/**
 *    described : 编辑收入、支出
 */
class EditIncomeSpendActivity : WaaAppActivity() {

    private val viewModel: WorkAndAccountViewModel by lazy {
        WorkAndAccountViewModel()
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_edit_work_and_account, BR.waaViewModel, viewModel)
    }

    val heightLiveData = MutableLiveData<Int>()
    override fun onKeyboardHeightChanged(heightPix: Int) {
        super.onKeyboardHeightChanged(heightPix)
        heightLiveData.value = heightPix
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置标题颜色
        setTitleColorRes(android.R.color.white)
        // The id extra may be absent; in that case the fragment still receives an "id" entry,
        // holding null.
        val data = bundleOf(
            "id" to intent.getStringExtra("id")
        )
        // A missing type gives 0, which matches neither branch, so no fragment is added and the
        // container stays empty under the default title.
        val type = intent?.getIntExtra("type", 0)
        var fragment: Fragment? = null
        when (type) {
            5 -> {
                // 编辑支出
                setTitle("修改支出")
                fragment = EditSpendFragment().apply {
                    arguments = data
                }
            }
            8 -> {
                // 编辑收入
                setTitle("修改收入")
                fragment = EditIncomeFragment().apply {
                    arguments = data
                }
            }
        }

        fragment?.let {
            supportFragmentManager.beginTransaction().add(R.id.container, fragment!!).commit()
        }
    }

    companion object {
        /**
         *   type   5 支出，8 收入
         *   id    id
         */
        fun start(
            activity: Activity,
            type: Int,
            id: String?,
        ) {
            // These two extras are the only intent values onCreate reads; type must be 5 or 8 for
            // any fragment to appear.
            activity.startActivity(Intent(activity, EditIncomeSpendActivity::class.java).apply {
                putExtra("type", type)
                putExtra("id", id)
            })
        }
    }
}

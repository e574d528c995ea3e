/*
 * Opens a screen for editing one existing work or account record, and picks the editor from an
 * integer record type. Callers go through start, which packs the type, the record id and a record
 * number into the intent. onCreate reads them back, sets a matching title and adds the single
 * matching editor fragment, passing it the id in its arguments. The view model is bound to the
 * layout but holds no record state here; the fragment does the editing.
 */
package com.daltato.workandaccount.business.workandaccount.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.edit.EditRecordBorrowFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.edit.EditRecordWageFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.edit.EditRecordWorkHoursFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.edit.EditRecordWorkNumberFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.edit.EditRecordWorkPackagesFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.edit.EditRecordWorkPointFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.edit.EditRecordWorkShortFragment
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel

class EditWorkAndAccountActivity : WaaAppActivity() {

    companion object Launcher {

        /**
         * The keys used here must match the ones onCreate reads. If record is null, no int is
         * stored under "record", so any getIntExtra read of it falls back to its default.
         */
        fun start(activity: Activity, type: Int, id: String?, record: Int?) {
            val intent = Intent(activity, EditWorkAndAccountActivity::class.java)
            intent.putExtra("record", record)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }

    /**
     * Created on first access, which is the binding config below, so the layout and any later code
     * share one instance.
     */
    private val viewModel by lazy { WorkAndAccountViewModel() }

    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(R.layout.activity_edit_work_and_account, BR.viewModel, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleColorRes(android.R.color.white)
        val id = intent.getStringExtra("id");
        val record = intent.getIntExtra("record", 0);
        // One bundle is built before the type is known and serves every branch; a missing id is
        // stored as a null "id" value.
        val arguments = bundleOf("id" to id)
        var fragment: Fragment? = null
        // A missing type reads as 0. Both 0 and any code not listed below leave fragment null, so
        // the screen keeps its default title and the container stays empty.
        when (intent?.getIntExtra("type", 0)) {
            1 -> {
                //点工
                setTitle("修改点工")
                fragment = EditRecordWorkPointFragment()
                fragment.arguments = arguments
            }
            6 -> {
                //包工
                setTitle("修改包工")
                fragment = EditRecordWorkPackagesFragment()
                fragment.arguments = arguments
            }
            7 -> {
                //小时工
                setTitle("修改小时工")
                fragment = EditRecordWorkHoursFragment()
                fragment.arguments = arguments
            }
            2 -> {
                //工量
                setTitle("修改工量")
                fragment = EditRecordWorkNumberFragment()
                fragment.arguments = arguments
            }
            3 -> {
                //短工
                setTitle("修改短工")
                fragment = EditRecordWorkShortFragment()
                fragment.arguments = arguments
            }
            4 -> {
                //借支
                setTitle("修改借支")
                fragment = EditRecordBorrowFragment()
                fragment.arguments = arguments
            }
            9 -> {
                //工资
                setTitle("修改工资")
                fragment = EditRecordWageFragment()
                fragment.arguments = arguments
            }
        }
        if (fragment != null)
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
    }

}

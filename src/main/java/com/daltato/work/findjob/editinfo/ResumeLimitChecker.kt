/*
 * Gates an action behind a daily limit on find-job edits. startCheck stores the view and callback,
 * then asks the view model to load usage. The observer registered at construction either shows a
 * limit dialog or runs the stored callback.
 */
package com.daltato.work.findjob.editinfo

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.daltato.common.dialog.CommonDialogBuilder
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.work.findjob.editinfo.viewmodel.MyFindJobHomeViewModel
import com.daltato.work.model.entity.ResumesHasUsedUpEntity

class ResumeLimitChecker(
    val activity: AppCompatActivity,
    private val viewModel: MyFindJobHomeViewModel?
) {
    private var onPassCallback: ((View) -> Unit)? = null
    private var pendingView: View? = null

    init {
        viewModel?.resumesUsedUpInfo?.observe(activity) { data: ResumesHasUsedUpEntity ->
            if (data.has_used_up == 1) {
                val builder = CommonDialogBuilder(activity)
                builder.setTitle("修改次数达到上限")
                builder.setMessage("每天只能修改${data.limit}次找活信息")
                val dialog: BaseDialogFragment = builder.build()
                dialog.showDialog(activity.supportFragmentManager)
            } else {
                // pendingView stays null until the first startCheck, so a value delivered before
                // then runs nothing.
                pendingView?.let { onPassCallback?.invoke(it) }
            }
        }
    }

    fun startCheck(view: View, onPass: (View) -> Unit) {
        this.onPassCallback = onPass
        this.pendingView = view
        // With a null view model nothing loads and onPass is never called.
        viewModel?.loadHasUsedUpResumes()
    }
}

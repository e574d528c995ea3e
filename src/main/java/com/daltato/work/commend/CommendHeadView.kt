/*
 * Inflates a list header that shows a worker type name and, once bindSelector has run, opens a
 * single-select picker dialog when its selector view is clicked. bindSelector looks up the given
 * ids among the shared raw worker types and reuses that list on each click. The caller's listener
 * receives the chosen entry, and setTypeName updates the label.
 */
package com.daltato.work.commend

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.base.BaseFragment
import com.base.base.WorkCommonData
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.SelectTypeEntity
import com.base.widget.ImageTextView
import com.daltato.work.R

class CommendHeadView(context: Context) {

    /**
     * Inflated without a parent, so the caller has to attach it, using getItemView.
     */
    private var itemView: View = LayoutInflater.from(context).inflate(R.layout.work_include_commend_list_head, null)

    private var typeNameView: TextView = itemView.findViewById(R.id.tvTypeOfWorker)

    private var selectorView: ImageTextView = itemView.findViewById(R.id.itvSelect)

    fun bindSelector(fragment: BaseFragment, workerIds: List<String>, point: Point, click: SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity>) {
        val workerTypes = WorkCommonData.get().rawWorkerTypes
        val itemByIds = SelectTypeEntity.getItemByIds(workerIds, workerTypes)
        selectorView.setOnClickListener {
            val dialog = SingleSelectPickerDialogFragment()
            dialog.show(fragment.fragmentManager, itemByIds, point, click)
        }

    }

    fun getItemView(): View {
        return itemView
    }
    fun setTypeName(content: String){
        typeNameView.text=content
    }
}

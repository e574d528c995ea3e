/*
 * Binds ProjectExperienceInfo items into rows of work_item_project_experience. Each row gets its
 * time, area, detail text, a nested three-column image grid and a title, and then review-status
 * views styled according to mode. convert reads mode on every bind, so setMode affects only rows
 * bound afterwards; rows already on screen change only after the caller refreshes the list. Row
 * views are recycled, so each status branch sets the visibility of the tag, reason and edit views
 * explicitly.
 */
package com.daltato.work.findjob.watch.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.base.adpter.ImagesAdapter
import com.base.util.ResUtils
import com.base.util.system.ScreenTool
import com.base.widget.recyclerview.StaggeredItemDecoration
import com.daltato.utils.text.TextHelper
import com.daltato.work.R
import com.daltato.work.findjob.editinfo.EditProjectExperienceFragment
import com.daltato.work.model.entity.ProjectExperienceInfo

class ProjectExperienceAdapter : BaseQuickAdapter<ProjectExperienceInfo, BaseViewHolder>(R.layout.work_item_project_experience, null) {

    /**
     * Display mode read by convert. 0 shows edit actions and fail reasons, 1 hides all
     * review-status views, and 2 shows only the status tag.
     */
    private var mode: Int = 0

    private var editable = false //是否可编辑，默认为不可编辑

    override fun convert(holder: BaseViewHolder, item: ProjectExperienceInfo) {
        holder?.apply {
            setText2(R.id.tvTime, item.timeRange)

            // When city_name is null or empty, only the province is shown. Otherwise the two are
            // joined with a hyphen, so province "A" and city "B" give "A-B".
            if (item.city_name.isNullOrEmpty()) {
                setText2(R.id.tvArea, item.province_name.toString())
            } else {
                setText2(R.id.tvArea, item.province_name + "-" + item.city_name)
            }

            setText2(R.id.tvContent, item.detail)
            val rv = holder.getView<RecyclerView>(R.id.rvImages)
            // A recycled row keeps the image adapter from an earlier bind, so the layout manager,
            // decoration and adapter are created only the first time; adding the decoration on
            // every bind would stack spacing.
            var mAdapter = rv.adapter as ImagesAdapter?
            if (mAdapter == null) {
                rv.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                mAdapter = ImagesAdapter(ScreenTool.dip2px(84f).toFloat())
                rv.addItemDecoration(StaggeredItemDecoration(3, 10))
                rv.adapter = mAdapter
            }
            // With no images the grid is hidden and setNewData is skipped, so the inner adapter
            // keeps the previous item's images out of sight.
            if (item.image.isNullOrEmpty()) {
                rv.visibility = View.GONE
            } else {
                rv.visibility = View.VISIBLE
                mAdapter.setNewData(item.image)
            }

            val tvTitle = getView<TextView>(R.id.tvTitle)
            val tvEdit = getView<TextView>(R.id.tvEdit)
            val imgTag = getView<ImageView>(R.id.imgTag)
            val tvReason = getView<TextView>(R.id.tvReason)
            tvTitle.text = TextHelper.removeNewlines(item.project_name)
            // Values other than 0, 1 and 2 match no branch, so the tag, reason and edit views keep
            // whatever state the recycled row last had.
            when (mode) {
                0 -> {
                    // adapterPosition is read when the click happens, so the edit screen gets the
                    // row's current position; baseActivity!! throws if baseActivity is null at
                    // that moment.
                    tvEdit.setOnClickListener { EditProjectExperienceFragment.startForInfo(baseActivity!!, item, adapterPosition) }
                    // The flags are checked in the order isPass, isNotPass, isChecking, and the
                    // first true one decides. An item with none of them is drawn the same as one
                    // being checked.
                    if (item.isPass) {
                        // Title padding follows the tag icon: 0 when the tag is hidden, and a 20dp
                        // left inset whenever it is visible.
                        tvTitle.setPadding(0, 0, 0, 0)
                        imgTag.visibility = View.GONE
                        tvReason.visibility = View.GONE
                        tvEdit.setText(R.string.edit)
                        tvEdit.setTextColor(ResUtils.getColor4(R.color.colorPrimary))
                        tvEdit.visibility = View.VISIBLE
                    } else if (item.isNotPass) {
                        tvTitle.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                        imgTag.visibility = View.VISIBLE
                        imgTag.setImageResource(R.mipmap.work_ic_not_pass_tag)
                        tvReason.visibility = View.VISIBLE
                        // The reason text fills the fail_reason_content format with fail_case. The
                        // edit button switches from the colorPrimary edit label to wait_modify in
                        // colorTextRed.
                        tvReason.text = ResUtils.getFormattedString(R.string.fail_reason_content, item.fail_case)
                        tvEdit.setText(R.string.wait_modify)
                        tvEdit.setTextColor(ResUtils.getColor4(R.color.colorTextRed))
                        tvEdit.visibility = View.VISIBLE
                    } else if (item.isChecking) {
                        tvTitle.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                        imgTag.visibility = View.VISIBLE
                        tvReason.visibility = View.GONE
                        imgTag.setImageResource(R.mipmap.work_ic_checking_tag)
                        tvEdit.visibility = View.GONE
                    } else {
                        tvTitle.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                        imgTag.visibility = View.VISIBLE
                        tvReason.visibility = View.GONE
                        imgTag.setImageResource(R.mipmap.work_ic_checking_tag)
                        tvEdit.visibility = View.GONE
                    }
                }
                1 -> {
                    // View mode hides every status view and clears the title inset, whatever the
                    // item's review flags are.
                    tvTitle.setPadding(0, 0, 0, 0)
                    imgTag.visibility = View.GONE
                    tvEdit.visibility = View.GONE
                    tvReason.visibility = View.GONE
                }
                2 -> {
                    tvEdit.setOnClickListener { EditProjectExperienceFragment.startForInfo(baseActivity!!, item, adapterPosition) }
                    // Mode 2 makes the same tag and padding choices as mode 0 but keeps the edit
                    // button and fail reason hidden for every status.
                    if (item.isPass) {
                        tvTitle.setPadding(0, 0, 0, 0)
                        imgTag.visibility = View.GONE
                        tvReason.visibility = View.GONE
                        tvEdit.visibility = View.GONE
                    } else if (item.isNotPass) {
                        tvTitle.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                        imgTag.visibility = View.VISIBLE
                        imgTag.setImageResource(R.mipmap.work_ic_not_pass_tag)
                        tvReason.visibility = View.GONE
                        tvEdit.visibility = View.GONE
                    } else if (item.isChecking) {
                        tvTitle.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                        imgTag.visibility = View.VISIBLE
                        tvReason.visibility = View.GONE
                        imgTag.setImageResource(R.mipmap.work_ic_checking_tag)
                        tvEdit.visibility = View.GONE
                    } else {
                        tvTitle.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                        imgTag.visibility = View.VISIBLE
                        tvReason.visibility = View.GONE
                        imgTag.setImageResource(R.mipmap.work_ic_checking_tag)
                        tvEdit.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 设置模式 0 编辑模式（显示编辑按钮与失败原因） 1 查看模式（不显示审核状态） 2 仅显示审核标记
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * 设置是否可编辑（默认不可）
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }
}

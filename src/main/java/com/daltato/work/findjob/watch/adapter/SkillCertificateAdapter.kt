/*
 * Binds SkillCertificatesInfo items into rows of work_item_find_job_skill. Each row shows a name,
 * a certificate time, a nested three-column image grid, and review-status views whose look depends
 * on mode. convert reads mode on each bind, so setMode affects only rows bound afterwards until
 * the caller refreshes the list. Recycled rows carry over their nested image adapter and
 * status-view state, so the grid is set up once per row view and each status branch sets
 * visibility explicitly.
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
import com.daltato.work.findjob.editinfo.EditSkillCertificateFragment
import com.daltato.work.model.entity.SkillCertificatesInfo

class SkillCertificateAdapter : BaseQuickAdapter<SkillCertificatesInfo, BaseViewHolder>(R.layout.work_item_find_job_skill, null) {

    /**
     * Display mode read by convert, with 0, 1 and 2 as described on setMode. Any other value
     * matches no branch and leaves the status views as last bound.
     */
    private var mode: Int = 0

    override fun convert(holder: BaseViewHolder, item: SkillCertificatesInfo) {
        // tvName gets its text here and is looked up again below only for its padding.
        holder.setText2(R.id.tvName, TextHelper.removeNewlines(item.name))

        val rv = holder.getView<RecyclerView>(R.id.rvImages)
        // The layout manager, adapter and decoration are created only when the recycled
        // RecyclerView has no adapter yet, which keeps decorations from piling up across binds.
        var mAdapter = rv.adapter as ImagesAdapter?
        if (mAdapter == null) {
            rv.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            mAdapter = ImagesAdapter(ScreenTool.dip2px(83f).toFloat())
            rv.adapter = mAdapter
            rv.addItemDecoration(StaggeredItemDecoration(3, 10))
        }

        // A null or empty image list hides the grid without clearing the inner adapter's data.
        if (item.image.isNullOrEmpty()) {
            rv.visibility = View.GONE
        } else {
            rv.visibility = View.VISIBLE
            mAdapter.setNewData(item.image)
        }

        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvEdit = holder.getView<TextView>(R.id.tvEdit)
        val tvReason = holder.getView<TextView>(R.id.tvReason)
        val imgTag = holder.getView<ImageView>(R.id.imgTag)

        tvTime.text = item.certificate_time

        when (mode) {
            0 -> {
                // holder.adapterPosition is evaluated at click time, so the edit screen gets the
                // row's current position. baseActivity!! throws if baseActivity is null at that
                // moment.
                tvEdit.setOnClickListener {
                    EditSkillCertificateFragment
                            .launchWithInfo(baseActivity!!, holder.adapterPosition, item)

                }
                // The checks run in the order isPass, isNotPass, isChecking, and the first true
                // flag decides. An item with none of them is styled like one being checked.
                if (item.isPass) {
                    // Name and time share the same left inset: 0 when the tag is hidden, and 20dp
                    // whenever it shows.
                    tvName.setPadding(0, 0, 0, 0)
                    tvTime.setPadding(0, 0, 0, 0)
                    imgTag.visibility = View.GONE
                    tvReason.visibility = View.GONE
                    tvEdit.visibility = View.VISIBLE
                    tvEdit.setText(R.string.edit)
                    tvEdit.setTextColor(ResUtils.getColor4(R.color.colorPrimary))
                } else if (item.isNotPass) {
                    tvName.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    tvTime.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    imgTag.visibility = View.VISIBLE
                    imgTag.setImageResource(R.mipmap.work_ic_not_pass_tag)
                    tvReason.visibility = View.VISIBLE
                    // The reason line fills the fail_reason_content format with fail_case. The
                    // edit button reads wait_modify in colorTextRed instead of the colorPrimary
                    // edit label used for passed items.
                    tvReason.text = ResUtils.getFormattedString(R.string.fail_reason_content, item.fail_case)
                    tvEdit.setText(R.string.wait_modify)
                    tvEdit.setTextColor(ResUtils.getColor4(R.color.colorTextRed))
                    tvEdit.visibility = View.VISIBLE
                } else if (item.isChecking) {
                    tvName.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    tvTime.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    tvReason.visibility = View.GONE
                    imgTag.visibility = View.VISIBLE
                    imgTag.setImageResource(R.mipmap.work_ic_checking_tag)
                    tvEdit.visibility = View.GONE
                } else {
                    tvName.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    tvTime.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    imgTag.visibility = View.VISIBLE
                    tvReason.visibility = View.GONE
                    tvEdit.visibility = View.GONE
                    imgTag.setImageResource(R.mipmap.work_ic_checking_tag)
                }
            }
            // View mode hides the edit button, fail reason and tag for every item, whatever its
            // review flags are.
            1 -> {
                tvEdit.visibility = View.GONE
                tvReason.visibility = View.GONE
                imgTag.visibility = View.GONE
            }
            2 -> {
                tvEdit.setOnClickListener { EditSkillCertificateFragment.launchWithInfo(baseActivity!!, holder.adapterPosition, item) }
                // Mode 2 makes the same tag and inset choices as mode 0 but keeps the edit button
                // and fail reason hidden for every status.
                if (item.isPass) {
                    tvName.setPadding(0, 0, 0, 0)
                    tvTime.setPadding(0, 0, 0, 0)
                    imgTag.visibility = View.GONE
                    tvReason.visibility = View.GONE
                    tvEdit.visibility = View.GONE
                } else if (item.isNotPass) {
                    tvName.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    tvTime.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    imgTag.visibility = View.VISIBLE
                    imgTag.setImageResource(R.mipmap.work_ic_not_pass_tag)
                    tvReason.visibility = View.GONE
                    tvEdit.visibility = View.GONE
                } else if (item.isChecking) {
                    tvName.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    tvTime.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    imgTag.visibility = View.VISIBLE
                    tvReason.visibility = View.GONE
                    imgTag.setImageResource(R.mipmap.work_ic_checking_tag)
                    tvEdit.visibility = View.GONE
                } else {
                    tvName.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    tvTime.setPadding(ScreenTool.dip2px(20f), 0, 0, 0)
                    imgTag.visibility = View.VISIBLE
                    tvReason.visibility = View.GONE
                    tvEdit.visibility = View.GONE
                    imgTag.setImageResource(R.mipmap.work_ic_checking_tag)
                }
            }
        }
    }

    /**
     * 设置模式
     *
     * @param mode 0 编辑模式（显示编辑按钮与失败原因） 1 查看模式（不显示审核状态） 2 仅显示审核标记
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }
}

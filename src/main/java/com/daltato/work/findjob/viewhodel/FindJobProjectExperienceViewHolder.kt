/*
 * Binds a list of project-experience entries into one summary card, showing one chosen entry with
 * up to three images and its review-status badges. bindData picks the entry, fills in the text and
 * images, then branches on mode. Modes 0 and 2 call updateStatusViews, mode 1 hides the status
 * views, and each mode points the more button at a list screen. setMode and setEditable must be
 * called before bindData, because bindData and updateStatusViews read mode and editable; mode 2
 * sets editable to true by itself.
 */
package com.daltato.work.findjob.viewhodel

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.base.BaseViewHolder
import com.base.base.adpter.ImagesAdapter
import com.base.util.ResUtils
import com.base.util.track.Tracker
import com.daltato.utils.LogUtils
import com.base.util.system.ScreenTool
import com.base.widget.ImageTextView
import com.base.widget.recyclerview.StaggeredItemDecoration
import com.daltato.utils.text.TextHelper
import com.daltato.work.R
import com.daltato.work.findjob.editinfo.EditProjectExperienceFragment
import com.daltato.work.findjob.watch.ProjectExperienceListFragment
import com.daltato.work.model.entity.ProjectExperienceInfo

class FindJobProjectExperienceViewHolder
  (itemView: View) : BaseViewHolder(itemView) {

  // 更多项目经验
  private val moreButton = getView<View>(R.id.itvMoreProjectExperience) as ImageTextView

  // 编辑文案
  private val editView = getView<View>(R.id.tvEdit) as TextView

  // 审核中 标识
  private val checkingTagView = getView<View>(R.id.imgExperienceCheckingTag)

  //显示多少条未通过的项目经验
  private val notPassCountView = getView<View>(R.id.tvExperienceNotPassCount) as TextView

  // 未通过原因
  private val notPassReasonView = getView<View>(R.id.tvExperienceReason) as TextView

  // 审核中/未通过 标识
  private val statusTagView = getView<View>(R.id.imgExperienceStatusTag) as ImageView

  // 项目经验图片
  private val imageRecyclerView = getView<View>(R.id.rvExperienceImg) as RecyclerView

  // 展示模式：0、1、2
  private var mode = 0
  // Set only by bindData when the input is non-empty; updateStatusViews reads both, so it must not
  // run before a successful bind.
  private lateinit var dataList: ArrayList<ProjectExperienceInfo>
  private lateinit var item: ProjectExperienceInfo

  // 是否需要编辑
  private var editable = false

  // 多图item margin 是否还需添加
  private var needsDecoration = true

  // Counts the not-passed entries across the whole list, while the badges and click handling
  // follow only the chosen item.
  private fun updateStatusViews() {
    var hasNotPass = false
    var notPassCount = 0
    // With three entries of which two are not passed, notPassCount is 2 and the count badge shows
    // "2".
    for (itemInfo in dataList) {
      if (itemInfo.isNotPass) {
        notPassCount++
        hasNotPass = true
      }
    }
    // 控制更多项目经验操作 只有 个人信息入口的 更多经验要展示入口
    if (mode == 0) {
      // In mode 0 the button shows the modify prompt if any entry failed review, and the
      // more-experience label otherwise.
      moreButton.setTextString(ResUtils.getString(if (hasNotPass) R.string.modify_project_experience else R.string.more_project_experience))
    } else {
      moreButton.setTextString(ResUtils.getString(R.string.more_project_experience))
    }

    // 控制‘审核中’标识, 仅在编辑项目经验的时候才展示 审核中
    if (item.isChecking && editable) {
      checkingTagView.visibility = View.VISIBLE
    } else {
      checkingTagView.visibility = View.GONE
    }

    // 控制 未通过项目经验个数
    if (notPassCount == 0) {
      notPassCountView.visibility = View.GONE
    } else {
      notPassCountView.visibility = View.VISIBLE
      notPassCountView.text = notPassCount.toString()
    }

    // 控制右上角状态标签
    if (item.isChecking) {
      // 审核中：编辑时不展示标签，否则展示审核中标签
      if (editable) {
        statusTagView.visibility = View.GONE
      } else {
        statusTagView.visibility = View.VISIBLE
        statusTagView.setImageResource(R.mipmap.work_ic_checking_tag)
      }
    } else if (item.isPass) {
      // 已通过，不展示标签
      statusTagView.visibility = View.GONE
    } else if (item.isNotPass) {
      statusTagView.visibility = View.VISIBLE
      statusTagView.setImageResource(R.mipmap.work_ic_not_pass_tag)
    }
    // 控制是否展示 未通过原因
    if (item.isNotPass) {
      notPassReasonView.visibility = View.VISIBLE
      notPassReasonView.text = ResUtils.getFormattedString(
        R.string.fail_reason_content,
        item.fail_case
      )
    } else {
      notPassReasonView.visibility = View.GONE
    }

    // 仅 mode 为 0 时控制 左上角编辑标识 和条目点击
    when (mode) {
      0 -> {
        // 审核中不可点击，不展示编辑标识
        if (item.isChecking) {
          editView.visibility = View.GONE
          // Listeners are cleared here because a recycled holder may still carry the ones set for
          // a passed or not-passed item.
          itemView.setOnClickListener(null)
          imageRecyclerView.setOnTouchListener(null)
        } else if (item.isPass) {
          // 已通过， 展示 编辑标识， 可点击， 可预览
          editView.text = ResUtils.getString(R.string.edit)
          editView.setTextColor(ResUtils.getColor(R.color.colorPrimary))
          editView.visibility = View.VISIBLE
          itemView.setOnClickListener({ v: View ->
            EditProjectExperienceFragment.startForInfo(
              activity,
              item,
              0
            )
          })
          // Forwards touches on the image grid to itemView, so taps on the images also reach the
          // item's click listener and open the editor; returning itemView's result decides whether
          // the grid consumes the event.
          imageRecyclerView.setOnTouchListener({ v: View?, event: MotionEvent? ->
            // 抛出事件给itemView
            val r = itemView.onTouchEvent(event)
            r
          })
        } else if (item.isNotPass) {
          // 未通过 ，展示 编辑标识， 可点击， 可预览
          editView.text = ResUtils.getString(R.string.wait_modify)
          editView.setTextColor(ResUtils.getColor(R.color.colorPrimary))
          editView.visibility = View.VISIBLE
          itemView.setOnClickListener({ v ->
            EditProjectExperienceFragment.startForInfo(
              activity,
              item,
              0
            )
          })
          imageRecyclerView.setOnTouchListener({ v, event ->
            // 抛出事件给itemView
            val r = itemView.onTouchEvent(event)
            r
          })
        }
      }
    }
  }

  // Does nothing on an empty list, so the views keep what the previous bind put in them.
  fun bindData(data: ArrayList<ProjectExperienceInfo>) {
    if (data.isEmpty()) {
      return
    }
    dataList = data
    item = data[0]
    LogUtils.logObject(data.toString())
    // Picks the first entry whose image list is null or non-empty and skips entries with an empty
    // list; for images [[], null, [a]] it picks index 1. If every entry has an empty list, item
    // stays data[0].
    for (index in data.indices) {
      val images: List<String>? = data[index].image
      if (images != null && images.isEmpty()) {
        continue
      }
      LogUtils.logObject("item index " + index)
      item = data[index]
      break
    }
    setText(R.id.tvExperienceName, TextHelper.removeNewlines(item.project_name))
    setText(R.id.tvExperienceTime, item.timeRange)
    // Without a city only the province is shown; otherwise the two are joined with a hyphen, as
    // province-city.
    if (item.city_name.isNullOrEmpty()) {
      setText(R.id.tvExperienceArea, item.province_name.toString())
    } else {
      setText(
        R.id.tvExperienceArea,
        StringBuilder().append(item.province_name).append('-')
          .append(item.city_name).toString()
      )
    }
    setText(R.id.tvExperienceDetails, item.detail)
    // A new adapter is created on every bind and is given 83dp converted to pixels as a float.
    val mAdapter =
      ImagesAdapter(ScreenTool.dip2px(83f).toFloat())
    // Only mode 1 tracks taps on the images.
    if (mode == 1) {
      mAdapter.setOnImageClickListener(ImagesAdapter.OnImageClickListener {
        Tracker.instance.track("1193")
      })
    }
    imageRecyclerView.setLayoutManager(StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL))
    // Guards against adding another spacing decoration each time the same holder is bound again.
    if (needsDecoration) {
      imageRecyclerView.addItemDecoration(
        StaggeredItemDecoration(
          3, ScreenTool.dip2px(10f)
        )
      )
      needsDecoration = false
    }
    imageRecyclerView.adapter = mAdapter
    imageRecyclerView.setNestedScrollingEnabled(false)
    val imageList = item.image
    // A null or empty list hides the grid; five images become a list of the first three.
    if (imageList.isNullOrEmpty()) {
      imageRecyclerView.visibility = View.GONE
    } else {
      imageRecyclerView.visibility = View.VISIBLE
      // 最多展示3张图片
      val list: MutableList<String> = ArrayList()
      imageList?.forEachIndexed{index:Int,path:String->
        if(index<3){
          list.add(path)
        }
      }
      mAdapter.setNewData(list)
    }
    // Mode 1 skips updateStatusViews and only hides the edit, checking and count views, so
    // notPassReasonView and statusTagView keep whatever state they already had.
    when (mode) {
      0 -> {
        updateStatusViews()
        moreButton.setOnClickListener({ view: View ->
          ProjectExperienceListFragment.startWithTypeOne(
            itemView.context as Activity,
            data
          )
        })
      }
      1 -> {
        editView.visibility = View.GONE
        checkingTagView.visibility = View.GONE
        notPassCountView.visibility = View.GONE
        moreButton.setOnClickListener({ view: View ->
          Tracker.instance.track("1192")
          ProjectExperienceListFragment.startWithTypeOne(
            itemView.context as Activity,
            data
          )
        })
      }
      2 -> {
        // Set before updateStatusViews so that, for a checking item, the checking tag shows and
        // the status tag hides. The count and the reason are hidden after the call, overriding
        // what it set.
        editable = true
        updateStatusViews()
        notPassCountView.visibility = View.GONE
        notPassReasonView.visibility = View.GONE
        moreButton.setOnClickListener({ view: View ->
          ProjectExperienceListFragment.startWithTypeTwo(
            itemView.context as Activity,
            data
          )
        })
      }
    }
  }

  // Takes effect only at the next bindData, and in mode 2 bindData overwrites it with true.
  fun setEditable(editable: Boolean) {
    this.editable = editable
  }

  // Read by bindData and updateStatusViews; values other than 0, 1 and 2 match no branch, so the
  // status views and the more button are left untouched.
  fun setMode(mode: Int) {
    this.mode = mode
  }
}

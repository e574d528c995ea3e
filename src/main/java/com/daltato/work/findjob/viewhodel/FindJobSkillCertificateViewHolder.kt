/*
 * Binds a list of skill certificates into one card. The card shows the first entry's name, time,
 * images and review status, and has a button that opens the whole list. setViewType and
 * setReadOnly must be called before setData, because setData reads viewType to pick a mode: 0
 * shows status and edit controls, 1 hides them and tracks image clicks, and 2 forces readOnly.
 * bindStatus counts not-passed entries across the whole list. It sets tags, the failure reason and
 * the edit click handling from the first entry only.
 */
package com.daltato.work.findjob.viewhodel

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.base.BaseViewHolder
import com.base.base.adpter.ImagesAdapter
import com.base.util.ResUtils
import com.base.util.track.Tracker
import com.base.util.system.ScreenTool
import com.base.widget.ImageTextView
import com.daltato.utils.text.TextHelper
import com.daltato.work.R
import com.daltato.work.findjob.editinfo.EditSkillCertificateFragment
import com.daltato.work.findjob.watch.SkillCertificateListFragment
import com.daltato.work.model.entity.SkillCertificatesInfo

/**
 * Show SkillCertificate
 */
class FindJobSkillCertificateViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val moreButton: ImageTextView = getView(R.id.itvMoreSkill)
    private val statusTagView: ImageView = getView(R.id.imgSkillStatusTag)
    private val checkingTagView: View = getView(R.id.imgSkillCheckingTag)
    private val editView: TextView = getView(R.id.tvEditSkill)
    private val notPassCountView: TextView = getView(R.id.tvSkillNotPassCount)
    private val notPassReasonView: TextView = getView(R.id.tvSkillReason)
    private val skillListView: RecyclerView = getView(R.id.rvSkills)

    /**
     * lateinit: getDataList and bindStatus throw UninitializedPropertyAccessException if they run
     * before the first setData.
     */
    private lateinit var dataList: ArrayList<SkillCertificatesInfo>

    /**
     * First element of dataList, set by setData. It stays null until a non-empty list is bound.
     */
    private var currentInfo: SkillCertificatesInfo? = null

    /**
     * When true, bindStatus shows the checking tag instead of the checking status image. View type
     * 2 forces this to true.
     */
    private var readOnly: Boolean = false
    /**
     * setData handles only 0, 1 and 2. Any other value skips the when, so the status views and the
     * more button keep their earlier state.
     */
    private var viewType: Int = 0

    fun setData(dataList: ArrayList<SkillCertificatesInfo>) {
        this.dataList = dataList
        // On an empty list only dataList is replaced, and the views and currentInfo keep what an
        // earlier bind left.
        if(dataList.isEmpty()) return

        currentInfo = dataList[0]
        // Newlines are stripped from the name before it is shown.
        val name = TextHelper.removeNewlines(currentInfo?.name)
        setText(R.id.tvSkillName, name)

        val getTime = currentInfo?.certificate_time
        setText(R.id.tvGetTime, getTime)

        if (currentInfo?.image.isNullOrEmpty()) {
            skillListView.visibility = View.GONE
        } else {
            skillListView.visibility = View.VISIBLE
            // Each bind that has images builds a new three-column vertical staggered grid and a
            // new adapter.
            skillListView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            // The adapter receives 83dp converted to pixels for the current screen density.
            val pictureAdapter = ImagesAdapter(ScreenTool.dip2px(83f).toFloat())
            if (viewType == 1) {
                pictureAdapter.setOnImageClickListener(ImageClickTracker)
            }
            skillListView.adapter = pictureAdapter
            // With nested scrolling off, the enclosing scrolling container handles scrolling
            // instead of the grid.
            skillListView.isNestedScrollingEnabled = false
            pictureAdapter.setNewData(currentInfo?.image)
        }

        when(viewType) {
            0 -> {
                bindStatus()
            }
            1 -> {
                //data
                editView.visibility = View.GONE
                checkingTagView.visibility = View.GONE
                notPassCountView.visibility = View.GONE
                moreButton.setOnClickListener {
                    Tracker.instance.track("1194")
                    // The casts here and below need itemView's context to be an Activity, or a
                    // ClassCastException is thrown.
                    SkillCertificateListFragment.startForEdit(itemView.context as Activity, dataList)
                }
            }
            2 -> {
                //others
                readOnly = true
                bindStatus()
                // These run after bindStatus so that they hide the count and reason views that it
                // may have shown.
                notPassCountView.visibility = View.GONE
                notPassReasonView.visibility = View.GONE
                // This replaces the listener that bindStatus just set, so the list opens
                // read-only.
                moreButton.setOnClickListener {
                    SkillCertificateListFragment.startReadOnly(itemView.context as Activity, dataList)
                }
            }
        }
    }

    /**
     * Sets the button label and listener, the checking tag, the not-passed count, the status
     * image, the failure reason and, in type 0, the edit state.
     */
    private fun bindStatus() {
        var notPassedCount = 0
        var hasNotPass = false
        // For example, three entries with two not passed give notPassedCount 2 and hasNotPass
        // true.
        dataList.forEach {
            if (it.isNotPass) {
                hasNotPass = true
                notPassedCount ++
            } else if (it.isPass) {
            }
        }

        // Only type 0 switches the label to modify when any entry has not passed.
        if (viewType == 0) {
            if (hasNotPass) {
                moreButton.setTextString(ResUtils.getString3(R.string.modify_skills))
            } else {
                moreButton.setTextString(ResUtils.getString3(R.string.more_skills))
            }
        } else {
            moreButton.setTextString(ResUtils.getString3(R.string.more_skills))
        }

        moreButton.setOnClickListener {
            SkillCertificateListFragment.startWithData(itemView.context as Activity, getDataList())
        }

        // When readOnly and checking, this tag shows and the status image below is hidden.
        if (currentInfo != null && currentInfo!!.isChecking && readOnly) {
            checkingTagView.visibility = View.VISIBLE
        } else {
            checkingTagView.visibility = View.GONE
        }

        // The badge shows the count only when it is at least 1.
        if(notPassedCount == 0) {
            notPassCountView.visibility = View.GONE
        } else {
            notPassCountView.visibility = View.VISIBLE
            notPassCountView.text = notPassedCount.toString()
        }

        // Checking takes precedence over pass, and pass over not pass. If none holds,
        // statusTagView keeps its previous state.
        if(currentInfo != null && currentInfo!!.isChecking) {
            if (readOnly) {
                statusTagView.visibility = View.GONE
            } else {
                statusTagView.visibility = View.VISIBLE
                statusTagView.setImageResource(R.mipmap.work_ic_checking_tag)
            }
        } else if(currentInfo != null && currentInfo!!.isPass) {
            statusTagView.visibility = View.GONE
        } else if(currentInfo != null && currentInfo!!.isNotPass){
            statusTagView.visibility = View.VISIBLE
            statusTagView.setImageResource(R.mipmap.work_ic_not_pass_tag)
        }

        if (currentInfo != null && currentInfo!!.isNotPass) {
            notPassReasonView.visibility = View.VISIBLE
            // The reason text comes from fail_case formatted into a string resource.
            notPassReasonView.text = ResUtils.getFormattedString(R.string.fail_reason_content, currentInfo?.fail_case)
        } else {
            notPassReasonView.visibility = View.GONE
        }

        if (viewType == 0) {
            when {
                currentInfo != null && currentInfo!!.isChecking -> {
                    editView.visibility = View.GONE
                    // While the entry is being checked, the item is not clickable and the grid's
                    // touch forwarding is removed.
                    itemView.setOnClickListener(null)
                    skillListView.setOnTouchListener(null)
                }
                currentInfo != null && currentInfo!!.isPass -> {
                    editView.setTextColor(ResUtils.getColor4(R.color.colorPrimary))
                    editView.visibility = View.VISIBLE
                    editView.text = ResUtils.getString(R.string.edit)
                    // The pass and not-pass cases open the same editor with currentInfo and differ
                    // only in the label.
                    itemView.setOnClickListener {
                        val activity = getActivity()
                        EditSkillCertificateFragment.launchWithInfo(activity, 0, getCurrentInfo())
                    }
                    // Touches on the image grid are passed to itemView's own handling, so they can
                    // trigger its click listener.
                    skillListView.setOnTouchListener { v, event ->
                        return@setOnTouchListener itemView.onTouchEvent(event)
                    }
                }
                currentInfo != null && currentInfo!!.isNotPass -> {
                    editView.setTextColor(ResUtils.getColor4(R.color.colorPrimary))
                    editView.visibility = View.VISIBLE
                    editView.text = ResUtils.getString(R.string.wait_modify)
                    itemView.setOnClickListener {
                        val activity = getActivity()
                        EditSkillCertificateFragment.launchWithInfo(activity, 0, getCurrentInfo())
                    }
                    skillListView.setOnTouchListener { v, event ->
                        return@setOnTouchListener itemView.onTouchEvent(event)
                    }
                }

            }
        } else {
            editView.visibility = View.GONE
        }
    }

    fun getCurrentInfo(): SkillCertificatesInfo? {
        return currentInfo
    }

    fun getDataList(): ArrayList<SkillCertificatesInfo> {
        return dataList
    }

    /**
     * Call before setData. View type 2 overrides this with true.
     */
    fun setReadOnly(readOnly: Boolean) {

        this.readOnly = readOnly

    }

    /**
     * Call before setData, which reads this to choose the binding mode.
     */
    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }
}

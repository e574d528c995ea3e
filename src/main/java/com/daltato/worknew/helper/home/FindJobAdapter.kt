/*
 * Binds a mixed list of job postings and "no results" hint rows, choosing between two row layouts
 * by item type 0 or 1, which are registered in init. Job rows load the header image, title, auth
 * badges and a distance text. They also re-point the ConstraintLayout constraints of the title,
 * time and distance views according to the row's top, finding and contact state. If fine-location
 * permission is already granted, init asks once for the user's position; when it arrives, the
 * whole list is redrawn so that convert can work out each item's distance and cache it on the
 * item. Hint rows build a spannable sentence from the search word and its split words through the
 * two append helpers.
 */
package com.daltato.worknew.helper.home

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.map.distance.DistanceCalculator
import app.map.model.LatLngPoint
import com.bumptech.glide.Glide
import com.permissionx.guolindev.PermissionX
import com.daltato.map.LocationHelper
import com.daltato.utils.ColorResUtils
import com.daltato.utils.NumberUtils
import com.daltato.utils.SpanUtils
import com.daltato.widget.xrecyclerview.adpter.BaseMultiItemQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R
import com.daltato.worknew.base.entity.FindJobInfo
import com.daltato.worknew.helper.home.entity.ListInfoInfo
import com.daltato.worknew.helper.home.entity.NotDataHintInfo

class FindJobAdapter(activity: AppCompatActivity) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    /**
     * Stays null until the location callback fills it; while it is null no distance is computed,
     * and requestLocation will try again when called.
     */
    var userLocation: LatLngPoint? = null
    /**
     * When true, rows still finding show the contact panel, and the distance text is hidden on
     * every row that has data.
     */
    var contactBossEnabled: Boolean = false

    /**
     * Each word is quoted and the words are joined by commas, all as clickable spans in the
     * primary colour; with more than five words only the first five are kept and "..." follows.
     * For example, seven words give "a","b","c","d","e",... and a null list appends nothing.
     */
    private fun appendSplitWords(sb: SpannableStringBuilder, splitWords: List<String>?) {
        if (splitWords == null) return
        if (splitWords.size > 5) {
            for (index in 0 until 5) {
                sb.append(
                    SpanUtils.createClickableText(
                        "\"" + splitWords[index] + "\",",
                        ColorResUtils.getColor(context, R.color.colorPrimary)
                    )
                )
            }
            sb.append(
                SpanUtils.createClickableText(
                    "...",
                    ColorResUtils.getColor(context, R.color.colorPrimary)
                )
            )
        } else {
            splitWords.forEachIndexed { index, s ->
                sb.append(
                    SpanUtils.createClickableText(
                        "\"" + s + "\"",
                        ColorResUtils.getColor(context, R.color.colorPrimary)
                    )
                )
                if (index != splitWords.size - 1) {
                    sb.append(
                        SpanUtils.createClickableText(
                            ",",
                            ColorResUtils.getColor(context, R.color.colorPrimary)
                        )
                    )
                }
            }
        }
    }

    /**
     * Works like appendSplitWords, but appends plain text and keeps at most two words: three words
     * give "a","b",... and two give "a","b".
     */
    private fun appendShortWords(sb: SpannableStringBuilder, word: List<String>?) {
        if (word == null) return
        if (word.size > 2) {
            for (i in 0 until 2) {
                sb.append("\"" + word[i] + "\",")
            }
            sb.append("...")
        } else {
            word.forEachIndexed { index, s ->
                sb.append("\"" + s + "\"")
                if (index != word.size - 1) {
                    sb.append(",")
                }
            }
        }
    }

    /**
     * Rows are recycled, so each branch sets every view and layout param again instead of relying
     * on earlier state; item types other than 0 and 1 bind nothing.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            0 -> {
                val data = (item as ListInfoInfo).data
                Glide.with(context).asBitmap().load(data?.header_img)
                    .into(holder.getView<View>(R.id.civHead) as ImageView)
                holder.setText(R.id.tvTitle, data?.title)
                // Drawing with fill and stroke at width 0.8 thickens the title glyphs. It is set
                // on every bind because the TextView's paint stays with the recycled view.
                holder.getView<TextView>(R.id.tvTitle)?.let {
                    it.paint.apply {
                        style = Paint.Style.FILL_AND_STROKE
                        strokeWidth = 0.8f
                    }
                }
                holder.setText(R.id.tvContent, data?.detail)
                holder.setText(R.id.tvArea, data?.area_str)
                // The finished icon is gone while the posting is still finding; otherwise it is
                // shown, including when data is null.
                holder.setGone(R.id.ivRecruitmentFinished, data?.isFinding == true)
                holder.setText(R.id.tvTime, data?.time_str.toString())
                holder.setVisible(R.id.ivTopTag, data?.isTop == true)
                // The title's end is anchored to whichever badge sits to its right, with 4 px
                // margins: the set-top tag for top rows, the finished icon for rows no longer
                // finding. Rows with neither badge, and rows with no data, anchor to the glRight
                // guideline with zero margins.
                var layoutParams =
                    holder.getView<TextView>(R.id.tvTitle).layoutParams as ConstraintLayout.LayoutParams
                if (data != null) {
                    layoutParams.marginStart = 4
                    layoutParams.marginEnd = 4
                    if (data.isTop) {
                        layoutParams.endToStart = R.id.tvWannaSetTop
                    } else if (!data.isFinding) {
                        layoutParams.endToStart = R.id.ivRecruitmentFinished
                    } else {
                        layoutParams.marginStart = 0
                        layoutParams.marginEnd = 0
                        layoutParams.endToStart = R.id.glRight
                    }
                } else {
                    layoutParams.marginStart = 0
                    layoutParams.marginEnd = 0
                    layoutParams.endToStart = R.id.glRight
                }
                holder.getView<TextView>(R.id.tvTitle).layoutParams = layoutParams
                // The set-top tag is shown for top rows and for rows with null data, and gone for
                // any other row.
                holder.setGone(
                    R.id.tvWannaSetTop,
                    data != null && !data.isTop
                )
                // The company badge wins over the personal one; setVisible below applies the same
                // rule again, showing the personal badge only when the company flag is not true.
                if (data != null) {
                    if (data.isCompanyAuth) {
                        holder.setGone(R.id.ivCompanyAuthTag, false)
                        holder.setGone(R.id.ivPersonalAuthTag, true)
                    } else if (data.isPersonalAuth) {
                        holder.setGone(R.id.ivCompanyAuthTag, true)
                        holder.setGone(R.id.ivPersonalAuthTag, false)
                    } else {
                        holder.setGone(R.id.ivCompanyAuthTag, true)
                        holder.setGone(R.id.ivPersonalAuthTag, true)
                    }
                } else {
                    holder.setGone(R.id.ivCompanyAuthTag, true)
                    holder.setGone(R.id.ivPersonalAuthTag, true)
                }
                holder.setVisible(
                    R.id.ivPersonalAuthTag,
                    data?.isPersonalAuth == true && (data?.isCompanyAuth != true)
                )
                    .setVisible(R.id.ivCompanyAuthTag, (data?.isCompanyAuth == true))

                val tvDis = holder.getView<TextView>(R.id.tvDis)
                val lpDistance = tvDis.layoutParams as ConstraintLayout.LayoutParams
                // While contact is on and the posting is finding, the contact panel shows, the
                // time is biased to the start and the distance ends at glArea. In every other case
                // the panel is gone, the time is biased to the end and the distance ends before
                // tvTime. ivKownAlready shows only when history exists with isUseHistory set, and
                // never on the contact layout.
                if (data != null) {
                    layoutParams =
                        holder.getView<TextView>(R.id.tvTime).layoutParams as ConstraintLayout.LayoutParams
                    if (contactBossEnabled) {
                        if (data.isFinding) {
                            holder.setGone(R.id.clContactBoss, false)
                            layoutParams.horizontalBias = 0f
                            lpDistance.endToStart = R.id.glArea
                            holder.setGone(R.id.ivKownAlready, true)
                        } else {
                            holder.setGone(R.id.clContactBoss, true)
                            layoutParams.horizontalBias = 1f
                            lpDistance.endToStart = R.id.tvTime
                            if (data.history != null && data.history!!.isUseHistory) {
                                holder.setGone(R.id.ivKownAlready, false)
                            } else {
                                holder.setGone(R.id.ivKownAlready, true)
                            }
                        }
                    } else {
                        holder.setGone(R.id.clContactBoss, true)
                        layoutParams.horizontalBias = 1f
                        lpDistance.endToStart = R.id.tvTime
                        if (data.history != null && data.history!!.isUseHistory) {
                            holder.setGone(R.id.ivKownAlready, false)
                        } else {
                            holder.setGone(R.id.ivKownAlready, true)
                        }
                    }
                    holder.getView<TextView>(R.id.tvTime).layoutParams = layoutParams
                    tvDis.layoutParams = lpDistance
                    // The distance is computed once per item and cached in calcDis. For example,
                    // 850 is below 1000 and is formatted as metres; 2500 becomes 2500/1000.0 = 2.5
                    // and takes the "km" suffix. Negative values also take the km branch.
                    if (data.calcDis == null && userLocation != null) { //计算距离
                        val distance = DistanceCalculator.distanceBetween(data.latlng, userLocation!!)
                        data.calcDis = if (distance >= 0 && distance < 1000) {
                            NumberUtils.formatDecimal(distance.toDouble(), 2) + "m"
                        } else {
                            NumberUtils.formatDecimal(distance / 1000.0, 2) + "km"
                        }
                    }
                    // The text shows only when calcDis exists and is not exactly "0m"; a null
                    // calcDis, as when no location is known yet, hides it.
                    if (data.calcDis?.equals("0m") == false) {
                        holder.setVisible(R.id.tvDis, true)
                        holder.setText(R.id.tvDis, data.calcDis ?: "")
                    } else {
                        holder.setVisible(R.id.tvDis, false)
                    }
                    // Contact mode overrides the visibility set above and removes the distance
                    // entirely.
                    if (contactBossEnabled) {
                        tvDis.visibility = View.GONE
                    }
                } else {
                    layoutParams = holder.getView<TextView>(R.id.tvTime).layoutParams as ConstraintLayout.LayoutParams
                    holder.setGone(R.id.clContactBoss, true)
                    layoutParams.horizontalBias = 1f
                    lpDistance.endToStart = R.id.tvTime
                    holder.setGone(R.id.ivKownAlready, true)
                    holder.getView<TextView>(R.id.tvTime).layoutParams = layoutParams
                    tvDis.layoutParams = lpDistance
                }
            }

            1 -> {
                val hint = item as NotDataHintInfo
                // The text is blanked only when both lists are non-null and empty; if either is
                // null the sentence is still built.
                if (hint.splitWords?.isEmpty() == true && hint.word?.isEmpty() == true) {
                    holder.setText(R.id.tvContent, "")
                    return
                }
                val sb = SpannableStringBuilder()
                // With no results the sentence names the searched words before the recommendation;
                // otherwise it starts straight with the recommendation. Both end with the split
                // words and the same tail.
                if (hint.dataSize == 0) {
                    sb.append("没有搜索到有关")
                    appendShortWords(sb, hint.word)
                    sb.append("的招工信息，为您推荐")
                } else {
                    sb.append("以下为你推荐")

                }
                appendSplitWords(sb, hint.splitWords)
                sb.append("的招工信息")
                // The SPANNABLE buffer type keeps the clickable, coloured spans made by
                // appendSplitWords.
                holder.getView<TextView>(R.id.tvContent).setText(sb, TextView.BufferType.SPANNABLE)
            } else -> {}
        }
    }

    init {
        // userLocation is still null here, so this call always goes on to the permission check.
        requestLocation(activity)
        addItemType(0, R.layout.workernew_rv_item_find_job)
        addItemType(1, R.layout.worknew_rv_item_helper_home_not_data_hint)
    }

    /**
     * Does nothing when a location is already known or fine-location permission is missing; it
     * never asks for the permission itself. A null result or one without a location is ignored.
     * The list is redrawn only if it already holds items, so that convert can fill in distances.
     */
    fun requestLocation(activity: FragmentActivity) {
        if (userLocation == null) {
            if(!PermissionX.isGranted(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                return
            }
            LocationHelper(activity) {
                if (it == null) return@LocationHelper
                if (it.location == null) return@LocationHelper
                userLocation = LatLngPoint(
                    it.location?.latitude ?: 0.0,
                    it.location?.longitude ?: 0.0
                )
                if (data.isNotEmpty()) {
                    notifyDataSetChanged()
                }
            }.locate()
        }
    }
}

/*
 * Shows a one-column list of ListPickData inside a pull-down panel that inherits from
 * PullDownListAnimViewV2, and highlights the row whose entityId matches currentPickedEntity.
 * submitData loads the rows and the current pick. Tapping a row makes it the new pick, redraws
 * every row, hides the panel and reports the previous and new picks through onPicked. A touch
 * handler turns a tap on empty list space into a click on the RecyclerView, and that click also
 * hides the panel.
 */
package com.daltato.widget.work

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.R
import kotlin.math.abs

class SingleColumnPickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PullDownListAnimViewV2(context, attrs, defStyleAttr) {

    override val pickView = RecyclerView(context)
    private val pickAdapter = SingleColumnPickAdapter()
    var currentPickedEntity: ListPickData? = null
    /**
     * The JvmName keeps the generated property setter from clashing with the explicit setOnPicked
     * method, which has the same JVM signature.
     */
    @set:JvmName("assignOnPicked")
    var onPicked: ((position: ListPickData, currentPickedEntity: ListPickData) -> Unit)? = null

    fun setOnPicked(listener: ((position: ListPickData, currentPickedEntity: ListPickData) -> Unit)?) {
        onPicked = listener
    }


    init {
        initView()
        pickView.apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            layoutManager = LinearLayoutManager(context)
            adapter = pickAdapter

            // disable item change animations
            itemAnimator = null

            // This runs when RVClickHandler calls performClick for a tap on blank list space, so
            // tapping below the rows closes the panel.
            setOnClickListener {
                hideAnim()
            }
            setOnTouchListener(RVClickHandler(pickView))
        }
    }

    override val showOrientation get() = 1

    /**
     * submitList diffs asynchronously, and ItemCompare treats rows with equal ids as unchanged.
     * The explicit notifyDataSetChanged rebinds the visible rows so that a changed
     * currentPickedEntity is shown. A null list clears the rows.
     */
    fun submitData(list: List<ListPickData>?, listWorkData: ListPickData? = null) {
        pickAdapter.submitList(list)
        this.currentPickedEntity = listWorkData
        pickAdapter.notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        pickAdapter.notifyDataSetChanged()
    }

    inner class SingleColumnPickAdapter :
        ListAdapter<ListPickData, SingleColumnViewHolder>(ItemCompare()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleColumnViewHolder {
            return SingleColumnViewHolder.instance(parent)
        }

        override fun onBindViewHolder(holder: SingleColumnViewHolder, position: Int) {
            getItem(position).apply {
                holder.tvPick.text = entityName()
                // The match is by entityId, so a different instance with the same id is still
                // highlighted. With no current pick, every row gets the plain black-on-white
                // style.
                if (currentPickedEntity?.let { it.entityId() == entityId() } == true) {
                    holder.tvPick.setTextColor(holder.tvPick.context.resources.getColor(R.color.colorPrimary))
                    holder.clContent.background =
                        holder.clContent.context.resources.getDrawable(R.color.color_default_bg)
                } else {
                    holder.tvPick.setTextColor(holder.tvPick.context.resources.getColor(R.color.black))
                    holder.clContent.background =
                        holder.clContent.context.resources.getDrawable(R.color.white)
                }
                holder.clContent.setOnClickListener {
                    val picked = getItem(position)
                    // On the first pick there is no previous entity, so both callback arguments
                    // are the same item.
                    val lastPicked = currentPickedEntity ?: picked
                    currentPickedEntity = picked
                    // Rebinding all rows removes the old highlight and draws the new one.
                    notifyDataSetChanged()
                    hideAnim()
                    onPicked?.invoke(lastPicked, picked) // (previous, current): the callers read the second as the new pick
                }
            }
        }
    }


     class SingleColumnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            /**
             * tvPick and clContent are lateinit and are set only here, so holders must be built
             * through instance or reading those fields throws.
             */
            fun instance(parent: ViewGroup): SingleColumnViewHolder {
                return SingleColumnViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.widget_single_column_pick_view_item, parent, false)
                ).apply {
                    this.tvPick = itemView.findViewById(R.id.tvPick)
                    this.clContent = itemView.findViewById(R.id.clContent)
                }
            }
        }

        lateinit var tvPick: TextView
        lateinit var clContent: ConstraintLayout

    }

    /**
     * Both checks compare only entityId, so the diff does not rebind an item whose name changes
     * while its id stays the same.
     */
    private class ItemCompare : DiffUtil.ItemCallback<ListPickData>() {
        override fun areItemsTheSame(oldItem: ListPickData, newItem: ListPickData): Boolean {
            return oldItem.entityId() == newItem.entityId()
        }

        override fun areContentsTheSame(oldItem: ListPickData, newItem: ListPickData): Boolean {
            return oldItem.entityId() == newItem.entityId()
        }
    }

    companion object {
        const val ITEM_HEIGHT = 52f
    }

    private class RVClickHandler(val rv: RecyclerView) : View.OnTouchListener {

        private var mStartX = 0f
        private var mStartY = 0f

        private fun detectClick(startX: Float, startY: Float, endX: Float, endY: Float): Boolean {
            // Movement under 3 pixels on both axes counts as a tap. Down at (10, 10) and up at
            // (12, 11) moves 2 and 1, which is a tap. Up at (14, 10) moves 4 on x, which is a
            // drag.
            return abs(startX - endX) < 3f && abs(startY - endY) < 3f
        }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {

            // Only the down position is stored and move events are ignored, so a drag that ends
            // near its start still counts as a tap.
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    mStartX = event.x
                    mStartY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val endX = event.x
                    val endY = event.y
                    if (detectClick(mStartX, mStartY, endX, endY)) {
                        // findChildViewUnder returns null if you click on a blank area in RV
                        rv.findChildViewUnder(endX, endY) ?: run {
                            // Returning true consumes the up event once the blank-area tap has
                            // been turned into a click. Every other path returns false so normal
                            // RecyclerView handling continues.
                            rv.performClick()
                            return true
                        }
                    }
                }
            }

            return false
        }
    }

}

/*
 * Inflates a fixed set of optional rows, each paired with a close icon, and starts every row
 * hidden. Row changes go through showRow, which sets the row and its icon and, unless told not to,
 * reports the row to the visibility listener. Most public methods are thin calls into showRow for
 * one row id. Taps are passed on through three listener fields that can be set at any time,
 * because each handler reads its field at the moment of the tap.
 */
package com.daltato.workandaccount.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.daltato.workandaccount.R

/**
 * The optional rows under a record form (leader, worker, date, category, sub-option, unit, project, image) and the
 * remark. A row shows when its tag is tapped and hides through its close icon; either way the visibility listener
 * hears of it. A tap on a row goes to the items click listener, a tap on a close icon to the close listener.
 */
class WorkAndAccountItemsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnItemVisibilityChangeListener {
        fun onItemVisibilityChanged(view: View, visible: Boolean)
    }

    /**
     * Its default onItemVisibilityChanged forwards to onItemsVisibleChange, so an implementer
     * writes only that method and can still pass the object to setOnItemsVisibleChangeListener.
     */
    interface OnItemsVisibleChangeListener : OnItemVisibilityChangeListener {
        fun onItemsVisibleChange(view: View, visible: Boolean)
        override fun onItemVisibilityChanged(view: View, visible: Boolean) = onItemsVisibleChange(view, visible)
    }

    /** row id -> its close icon id */
    private val rows = mapOf(
        R.id.rlLeader to R.id.ivLeaderClose, R.id.rlWorker to R.id.ivWorkerClose, R.id.rlDate to R.id.ivDateClose,
        R.id.rlCategory to R.id.ivCategoryClose, R.id.rlSuOption to R.id.ivSuOptionClose,
        R.id.rlUnit to R.id.ivUnitClose, R.id.rlProject to R.id.ivProjectClose,
        R.id.rlUploadImage to R.id.ivUploadImageClose
    )
    private var itemsClickListener: OnClickListener? = null
    private var closeClickListener: OnClickListener? = null
    /**
     * A null listener simply drops its events. The handlers set up in init read these fields on
     * each tap, so listeners set after construction still apply.
     */
    private var visibleChangeListener: OnItemVisibilityChangeListener? = null

    init {
        orientation = VERTICAL
        // This must run before the lookups below: with attachToRoot true, the layout's children
        // are added to this view, and findViewById searches only those. Every id in rows must
        // exist in the layout, or the first call on a missing view throws a NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.view_work_and_account_items, this, true)
        rows.forEach { (rowId, closeId) ->
            val row = findViewById<View>(rowId)
            // The listener receives the tapped row itself, so a single items listener can tell the
            // rows apart by id.
            row.setOnClickListener { itemsClickListener?.onClick(it) }
            findViewById<View>(closeId).setOnClickListener {
                // The row is hidden first, so the visibility listener hears (row, false) before
                // the close listener receives the icon view.
                showRow(rowId, false)
                closeClickListener?.onClick(it)
            }
            // The row is hidden directly rather than through showRow, so construction calls no
            // listener and leaves each close icon as the layout defines it.
            row.visibility = View.GONE
        }
    }

    fun setOnItemsClickListener(listener: OnClickListener?) { itemsClickListener = listener }
    fun setOnCloseClickListener(listener: OnClickListener?) { closeClickListener = listener }
    fun setOnItemsVisibleChangeListener(listener: OnItemVisibilityChangeListener?) { visibleChangeListener = listener }
    fun setOnMarkTextChangeListener(listener: (Editable?) -> Unit) {
        // Each call adds another watcher, so calling twice runs both listeners on every edit.
        findViewById<EditText>(R.id.edMarkContent).doAfterTextChanged(listener)
    }

    /** Shows or hides a row, with or without its close icon, and tells the visibility listener when [notify]. */
    private fun showRow(rowId: Int, visible: Boolean, closable: Boolean = true, notify: Boolean = true) {
        val row = findViewById<View>(rowId)
        row.visibility = if (visible) View.VISIBLE else View.GONE
        // Every call also sets the icon, and closable defaults to true. After showEditState hides
        // a row's icon, any plain call such as setDateVisible(true) brings the icon back. getValue
        // throws for an id outside rows, but every caller here passes one of its keys.
        findViewById<View>(rows.getValue(rowId)).visibility = if (closable) View.VISIBLE else View.GONE
        // The listener gets the row view and its new state even when that state did not change.
        if (notify) visibleChangeListener?.onItemVisibilityChanged(row, visible)
    }

    /**
     * Each of these eight methods, including toggleWorkDays, sets the leader row to the given
     * state, shows its close icon and notifies the listener.
     */
    fun showLeaderPicker(visible: Boolean) = showRow(R.id.rlLeader, visible)
    fun showLeaderItem(visible: Boolean) = showRow(R.id.rlLeader, visible)
    fun showLeaderItems(showing: Boolean) = showRow(R.id.rlLeader, showing)
    fun markLeaderItem(visible: Boolean) = showRow(R.id.rlLeader, visible)
    fun setLeaderVisible(visible: Boolean) = showRow(R.id.rlLeader, visible)
    fun setLeaderItemVisible(visible: Boolean) = showRow(R.id.rlLeader, visible)
    fun selectLeader(visible: Boolean) = showRow(R.id.rlLeader, visible)
    fun toggleWorkDays(visible: Boolean) = showRow(R.id.rlLeader, visible)

    fun showWorkerPicker(visible: Boolean) = showRow(R.id.rlWorker, visible)
    /**
     * editable only decides whether the close icon shows.
     */
    fun showWorker(visible: Boolean = true, editable: Boolean = true) = showRow(R.id.rlWorker, visible, editable)
    fun showWorkerItem(visible: Boolean = true, closable: Boolean = true) = showRow(R.id.rlWorker, visible, closable)
    fun showWorkerItems(showing: Boolean) = showRow(R.id.rlWorker, showing)
    fun markWorkerItem(visible: Boolean) = showRow(R.id.rlWorker, visible)
    /**
     * Sets the row and its icon without calling the visibility listener. setDaysVisible and
     * setWorkerInfoVisible both route here.
     */
    fun initWorkerItem(visible: Boolean, closable: Boolean) = showRow(R.id.rlWorker, visible, closable, false)
    fun setDaysVisible(visible: Boolean, closable: Boolean) = initWorkerItem(visible, closable)
    fun setWorkerInfoVisible(visible: Boolean, closable: Boolean) = initWorkerItem(visible, closable)
    fun setWorkerVisible(visible: Boolean) = showRow(R.id.rlWorker, visible)
    fun setWorkerItemVisible(visible: Boolean) = showRow(R.id.rlWorker, visible)
    fun selectWorker(visible: Boolean) = showRow(R.id.rlWorker, visible)
    fun show(visible: Boolean) = showRow(R.id.rlWorker, visible)

    /**
     * These methods set the date row, expandWorkDays included. Only showDate and
     * setDateItemVisible let the caller hide the close icon.
     */
    fun showDatePicker(visible: Boolean) = showRow(R.id.rlDate, visible)
    fun showDate(visible: Boolean, closable: Boolean = true) = showRow(R.id.rlDate, visible, closable)
    fun showDateItem(visible: Boolean) = showRow(R.id.rlDate, visible)
    fun showDateItems(showing: Boolean) = showRow(R.id.rlDate, showing)
    fun markDateItem(visible: Boolean) = showRow(R.id.rlDate, visible)
    fun setDateVisible(visible: Boolean) = showRow(R.id.rlDate, visible)
    fun setDateChecked(visible: Boolean) = showRow(R.id.rlDate, visible)
    fun setDateItemVisible(visible: Boolean, closable: Boolean) = showRow(R.id.rlDate, visible, closable)
    fun selectDate(visible: Boolean) = showRow(R.id.rlDate, visible)
    fun expandWorkDays(visible: Boolean) = showRow(R.id.rlDate, visible)

    /**
     * Category row: these seven methods behave the same, except that showCategory can hide the
     * close icon.
     */
    fun showCategoryPicker(visible: Boolean) = showRow(R.id.rlCategory, visible)
    fun showCategory(visible: Boolean, closable: Boolean = true) = showRow(R.id.rlCategory, visible, closable)
    fun showCategoryItems(showing: Boolean) = showRow(R.id.rlCategory, showing)
    fun markCategoryItem(visible: Boolean) = showRow(R.id.rlCategory, visible)
    fun setCategoryVisible(visible: Boolean) = showRow(R.id.rlCategory, visible)
    fun setCategoryChecked(visible: Boolean) = showRow(R.id.rlCategory, visible)
    fun selectCategory(visible: Boolean) = showRow(R.id.rlCategory, visible)

    fun showSubOption(visible: Boolean) = showRow(R.id.rlSuOption, visible)
    /**
     * Always shows the sub-option row; showClose only chooses the icon, so this method cannot hide
     * the row.
     */
    fun showSubOptionView(showClose: Boolean = true) = showRow(R.id.rlSuOption, true, showClose)
    fun setSuOptionChecked(visible: Boolean) = showRow(R.id.rlSuOption, visible)
    fun setSubOptionVisible(visible: Boolean) = showRow(R.id.rlSuOption, visible)
    fun showSubOptionItem(visible: Boolean) = showRow(R.id.rlSuOption, visible)
    fun showUnitView(showClose: Boolean = true) = showRow(R.id.rlUnit, true, showClose)
    /**
     * Sets the unit row and its icon without notifying. showUnitView, by contrast, always shows
     * the row and notifies.
     */
    fun setWorkLoadVisible(visible: Boolean, closable: Boolean) = showRow(R.id.rlUnit, visible, closable, false)
    fun showProject(visible: Boolean) = showRow(R.id.rlProject, visible)

    /**
     * All fourteen methods here set only the upload-image row. changeItemsVisible, setItemsVisible
     * and showItems leave the other rows alone; only initItems and its two aliases set every row.
     */
    fun showUploadImage(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun showUploadPicker(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun showImageItem(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun showUploadImageItems(showing: Boolean) = showRow(R.id.rlUploadImage, showing)
    fun markImageItem(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun setImageVisible(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun changeItemsVisible(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun setItemsVisible(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun showItems(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun showMoreItem(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun setUploadImageVisible(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun setImageItemVisible(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun selectImage(visible: Boolean) = showRow(R.id.rlUploadImage, visible)
    fun collapseWorkDays(visible: Boolean) = showRow(R.id.rlUploadImage, visible)

    /** Hides every optional row (an edit screen shows the ones its record fills), telling the listener when [notify]. */
    fun initItems(gone: Boolean, notify: Boolean) = rows.keys.forEach { showRow(it, !gone, notify = notify) }
    /**
     * With gone false, every row shows; the close icons show whether gone is true or false. With
     * notify true, the listener is called once per row, eight times, in the map's insertion order.
     * For example, setupItems(true, false) hides all rows without any calls.
     */
    fun setupItems(gone: Boolean, notify: Boolean) = initItems(gone, notify)
    fun setMarkItemsGone(gone: Boolean, notify: Boolean) = initItems(gone, notify)
    /**
     * Touches only the date row: setTimeItemsGone(true, true) hides it and reports (row, false).
     */
    fun setTimeItemsGone(gone: Boolean, notify: Boolean) = showRow(R.id.rlDate, !gone, notify = notify)

    /** Edit state: the rows the record shows can be changed but not closed. */
    fun showEditState() = rows.forEach { (rowId, closeId) ->
        if (findViewById<View>(rowId).visibility == View.VISIBLE) findViewById<View>(closeId).visibility = View.GONE
    }
}

/*
 * A bottom-sheet dialog that lets the user pick one area from the cached zone tree, down to a
 * configurable depth. The setters store the callback, default area, depth and child-clearing flag
 * in fields, and setupDialog reads them once to configure an AreaSingleMultipleView driven by a
 * private adapter. Picking an item closes the dialog and hands that item to the callback.
 * configureWindow anchors the window to the bottom at two thirds of screen height and, on API 23
 * and above, layers a white background.
 */
package com.daltato.worknew.search

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.base.locarea.AreaConfig
import com.google.gson.reflect.TypeToken
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.viewext.hide
import com.daltato.common.viewext.show
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.utils.ColorUtils
import com.daltato.utils.json.JsonUtils
import com.daltato.utils.system.ScreenUtil2
import com.daltato.widget.multiple.MultipleViewAdapter
import com.daltato.widget.multiple.control.IMultipleItem
import com.daltato.widget.multiple.view.SelectViewHolder
import com.daltato.work.R
import com.daltato.worknew.widget.areaselect.AreaSingleMultipleView
import com.daltato.worknew.widget.areaselect.AreaZoneCache

class SelectAreaDialog : BaseDialogFragment() {

    private var multipleView: AreaSingleMultipleView? = null
    private var cancelButton: TextView? = null
    private var sureButton: TextView? = null
    private var onAreaSelected: ((area: AreaHaveZone) -> Unit)? = null
    private var defaultArea: AreaHaveZone? = null
    private var clearChildren = false
    /**
     * Serves as both the deepest selectable level and the number of levels shown at first.
     */
    private var maxLevel = 3

    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {
        window?.apply {
            setWindowAnimations(R.style.bottomAnim)
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Integer math rounds down, so a 2000px screen gives a 1333px window.
            lp.height = ScreenUtil2.getScreenHeight(context)*2/3
            attributes = lp
            makeTransparentBackground(this)
            // LayerDrawable.setLayerInsetTop only exists from API 23, hence the guard and the
            // RequiresApi on the helper.
            if (Build.VERSION.SDK_INT >= 23) {
                setLayeredBackground(this)
            }
        }

    }

    override fun setupDialog(dialog: Dialog?) {
        multipleView = dialog?.findViewById(R.id.multiple)
        multipleView?.apply {
            val area = defaultArea
            // A default area becomes a one-item pre-selection; with none, the view keeps its own
            // default.
            if (area != null) {
                val list = arrayListOf<IMultipleItem>()
                list.add(area)
                defaultSelectItem = list
            }
            this.maxLevel = this@SelectAreaDialog.maxLevel
            defaultShowLevel = this@SelectAreaDialog.maxLevel
            isHaveAll = true
            isSingle = true
            multipleAdapter = AreaItemAdapter(this)

            // The dismissal runs before the callback, and the cast expects every item in the list
            // to be an AreaHaveZone.
            onSelect = {
                dismiss()
                onAreaSelected?.invoke(it as AreaHaveZone)
            }
            var zones = AreaZoneCache.getInstance().zones
            if (clearChildren) {
                // Round-tripping through JSON builds new objects, so clearing children below does
                // not touch the lists held by AreaZoneCache.
                zones = JsonUtils.fromJson(JsonUtils.toJson(zones), AreaListTypeToken().type) as List<AreaHaveZone>
                zones.forEach {
                    // Areas flagged by AreaConfig.isSpecialArea lose their children and act as
                    // leaves in this dialog only.
                    if (AreaConfig.isSpecialArea(it.id))
                        it.children = null
                }
            }
            setNewData(zones)
        }
        cancelButton = dialog?.findViewById(R.id.tvCancel)
        sureButton = dialog?.findViewById(R.id.tvSure)

        cancelButton?.setOnClickListener {
            dismiss()
        }
        sureButton?.setOnClickListener {
            dismiss()
        }

    }

    fun getOnAreaSelected(): ((area: AreaHaveZone) -> Unit)? {
        return onAreaSelected
    }

    fun setClearChildren(clearChildren: Boolean) {
        this.clearChildren = clearChildren
    }

    fun setOnAreaSelected(onAreaSelected: ((area: AreaHaveZone) -> Unit)?) {
        this.onAreaSelected = onAreaSelected
    }

    fun setDefaultArea(defaultArea: AreaHaveZone?) {
        this.defaultArea = defaultArea
    }

    fun setMaxLevel(level: Int) {
        maxLevel = level
    }

    /**
     * The bottom layer is an empty GradientDrawable, and the white layer starts a full display
     * height down from the window top; with heightPixels of 2000, white begins at y = 2000.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun setLayeredBackground(window: Window) {
        val outMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(outMetrics)
        val background1 = GradientDrawable()
        val background2 = GradientDrawable()
        background2.shape = GradientDrawable.RECTANGLE
        background2.setColor(Color.WHITE)

        val arrayDrawable = arrayOf<Drawable>(background1, background2)
        val layerDraw = LayerDrawable(arrayDrawable)
        //白色层顶部内缩一个屏幕高度
        layerDraw.setLayerInsetTop(1, outMetrics.heightPixels)
        window.setBackgroundDrawable(layerDraw)
    }

    override fun getLayoutRes(): Int {
        return R.layout.worknew_dialog_select_area
    }

    private class AreaItemAdapter(private val view: AreaSingleMultipleView) : MultipleViewAdapter {
        override fun layoutRes(): Int {
            return R.layout.worknew_item_one_level2
        }

        /**
         * Level 0 rows get a light grey background and other levels white, but a selected row is
         * repainted white at any level. Only a selected level 0 row shows vLine, and a selected
         * row uses the primary text color.
         */
        override fun bindView(holder: SelectViewHolder, item: IMultipleItem, selected: Boolean, position: Int, selectCount: Int, level: Int) {
            if (level == 0) {
                holder?.itemView?.setBackgroundColor(Color.parseColor("#fff8f8f8"))
            } else {
                holder?.itemView?.setBackgroundColor(Color.WHITE)
            }
            val line = holder?.itemView?.findViewById<View>(R.id.vLine)
            if (level == 0 && selected) {
                line?.show()
            } else {
                line?.hide()
            }
            val textView = holder?.itemView?.findViewById<TextView>(R.id.tvContent)
            textView?.text = item?.showContent()
            if (selected) {
                holder?.itemView?.setBackgroundColor(Color.WHITE)
                textView?.setTextColor(ColorUtils.getColor(view.context, R.color.colorPrimary))
            } else {
                textView?.setTextColor(ColorUtils.getColor(view.context, R.color.worknew_colorTextBlack))
            }
            val placeholder: View? = holder?.itemView?.findViewById<View>(R.id.vPlaceholder)
            // The placeholder shows only on level 1 rows while the view has exactly two children;
            // in every other case it is gone.
            if (view.childCount == 2) {
                if (level == 1) {
                    placeholder?.visibility = View.VISIBLE
                } else {
                    placeholder?.visibility = View.GONE
                }
            } else {
                placeholder?.visibility = View.GONE
            }
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the List<AreaHaveZone> type at runtime so Gson can
     * rebuild the list with the right element type.
     */
    private class AreaListTypeToken : TypeToken<List<AreaHaveZone>>()
}

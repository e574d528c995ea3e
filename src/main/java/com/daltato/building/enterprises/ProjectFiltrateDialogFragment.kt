/*
 * Shows a right-side filter dialog where the user picks a price range and a cutoff year, then
 * reports both through a confirm callback. The price is either one of four preset brackets or a
 * custom range typed into two fields, and the year comes from a list of recent years. onClick
 * records each choice in private fields: selectedPrice as "low-high" with an open end left blank,
 * selectedTime, and yearFlag. setSelectedTime and setYearFlag can fill these in from outside.
 * Pressing tvSure passes all three, possibly null, to the listener. initDialog must bind the views
 * and listeners before any click can be handled.
 */
package com.daltato.building.enterprises

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.base.BaseDialogFragment
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.RecyclerViewUtil
import com.base.util.helpers.DateUtils
import com.daltato.building.R
import com.daltato.utils.text.TextHelper

class ProjectFiltrateDialogFragment : BaseDialogFragment(), View.OnClickListener{

    lateinit var rlPrice : RelativeLayout
    lateinit var tvPrice : TextView
    lateinit var tvPrice1 : TextView
    lateinit var tvPrice2 : TextView
    lateinit var tvPrice3 : TextView
    lateinit var tvPrice4 : TextView
    lateinit var rlTime : RelativeLayout
    lateinit var tvTime : TextView
    lateinit var tvPriceSure : TextView
    lateinit var llPrice : LinearLayout
    lateinit var edPriceLeft : EditText
    lateinit var edPriceRight : EditText
    lateinit var rvTime : RecyclerView
    //选中的金额区间 单位万元
    private var selectedPrice : String ?= null
    //截止年限
    private var selectedTime : String ?= null
    //是否选中“年以前”一项（y/n）
    private var yearFlag : String ?= null
    //点击确定的回调函数
    private var onConfirmListener : ((dialog: ProjectFiltrateDialogFragment, price: String?, time: String?, yearFlag:String?) -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.building_dialog_project_filtrate
    override fun applyWindowParams(window: Window, lp: WindowManager.LayoutParams) {
        // Right gravity, wrap-content width and full height make the dialog a side panel that
        // slides in with AnimRightDialog.
        lp.gravity = Gravity.RIGHT
        window.setWindowAnimations(R.style.AnimRightDialog)
        lp.width =
            WindowManager.LayoutParams.WRAP_CONTENT
        lp.height =
            WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }



    @SuppressLint("NewApi")
    override fun initDialog(dialog: Dialog) {
        // Every lateinit view is bound here; onClick reads them, so clicks only work after
        // initDialog has run.
        rlPrice = dialog.findViewById(R.id.rlPrice)
        tvPrice = dialog.findViewById(R.id.tvPrice)
        tvPrice1 = dialog.findViewById(R.id.tvPrice1)
        tvPrice2 = dialog.findViewById(R.id.tvPrice2)
        tvPrice3 = dialog.findViewById(R.id.tvPrice3)
        tvPrice4 = dialog.findViewById(R.id.tvPrice4)
        rlTime = dialog.findViewById(R.id.rlTime)
        tvPriceSure = dialog.findViewById(R.id.tvPriceSure)
        llPrice = dialog.findViewById(R.id.llPrise)
        edPriceLeft = dialog.findViewById(R.id.edPriceLeft)
        edPriceRight = dialog.findViewById(R.id.edPriceRight)
        rvTime = dialog.findViewById(R.id.rvTime)
        tvTime = dialog.findViewById(R.id.tvTime)

        rlTime.setOnClickListener(this)
        rlPrice.setOnClickListener(this)
        tvPrice1.setOnClickListener(this)
        tvPrice2.setOnClickListener(this)
        tvPrice3.setOnClickListener(this)
        tvPrice4.setOnClickListener(this)
        tvPriceSure.setOnClickListener(this)
        dialog.findViewById<View>(R.id.tvSure).setOnClickListener(this)

        //时间适配器
        val timeAdapter = TimeAdapter()
        rvTime.layoutManager = LinearLayoutManager(getBaseActivity())
        rvTime.isNestedScrollingEnabled = false
        RecyclerViewUtil.initRecyclerView(rvTime)
        timeAdapter.setOnItemClickListener { adapter, view, position ->
            tvTime.text = timeAdapter.getItem(position)
            rvTime.visibility = View.GONE
            selectedTime = timeAdapter.getItem(position)
            // The last row repeats the oldest year, so only yearFlag tells "that year" apart from
            // "before that year". With current year Y, tapping the last row gives selectedTime =
            // Y-9 and yearFlag = "y".
            yearFlag = if (position == timeAdapter.data.size - 1) "y" else "n"
        }
        rvTime.adapter = timeAdapter
    }

    /**
     * 设置确定的回调
     */
    fun setOnConfirmListener(listener : ((dialog: ProjectFiltrateDialogFragment, price: String?, time: String?, yearFlag: String?) -> Unit)?) {
        this.onConfirmListener = listener
    }
    fun setYearFlag(y: String?) {
        yearFlag = y
    }

    fun setSelectedTime(x: String?) {
        selectedTime = x
    }
    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing changes.
        when(v?.id){
            // The price header toggles the bracket panel open or closed.
            R.id.rlPrice -> llPrice.visibility = if(llPrice.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            R.id.tvPrice1 -> {
                tvPrice.text = tvPrice1.text
                llPrice.visibility = View.GONE
                // A blank after the dash means there is no upper limit.
                selectedPrice = "10000-"
            }
            R.id.tvPrice2 -> {
                tvPrice.text = tvPrice2.text
                llPrice.visibility = View.GONE
                selectedPrice = "5000-10000"
            }
            R.id.tvPrice3 -> {
                tvPrice.text = tvPrice3.text
                llPrice.visibility = View.GONE
                selectedPrice = "1000-5000"

            }
            R.id.tvPrice4 -> {
                tvPrice.text = tvPrice4.text
                llPrice.visibility = View.GONE
                // A blank before the dash means there is no lower limit.
                selectedPrice = "-1000"

            }
            R.id.rlTime -> {
                rvTime.visibility = if(rvTime.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            R.id.tvPriceSure -> {
                val priceStringLeft = edPriceLeft.text.toString()
                val priceStringRight= edPriceRight.text.toString()
                // An empty field counts as 0. Text that is not an integer or is out of Int range
                // gives null and is rejected.
                val priceLeft = if(TextHelper.isNonEmpty(priceStringLeft)) priceStringLeft.toIntOrNull() else  0
                val priceRight = if(TextHelper.isNonEmpty(priceStringRight))priceStringRight.toIntOrNull() else  0
                // Both bounds must parse and the left bound must be strictly lower. Left empty and
                // right "500" gives 0-500 and is accepted; both empty gives 0 >= 0, and left "800"
                // with right "500" fails, so both show the toast.
                if(priceLeft == null || priceRight == null || priceLeft >= priceRight ){
                    showToast("输入正确的金额区间，前者需小于后者")
                }else{
                    // Left "100" and right "500" show "100万-500万" and store "100-500".
                    tvPrice.text = priceLeft.toString() + "万-" + priceRight.toString() + "万"
                    selectedPrice = "$priceLeft-$priceRight"
                    llPrice.visibility = View.GONE
                }
            }
            // Nothing is checked or defaulted here: any field the user never set is passed as null
            // unless one of the setters filled it in.
            R.id.tvSure -> onConfirmListener?.invoke(this, selectedPrice, selectedTime, yearFlag)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Lists the current year and the nine years before it, then one extra row for "earlier than
     * the oldest year", eleven rows in all.
     */
    class TimeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.building_item_one_text){
        init {
            val time = mutableListOf<String>()
            // The current year comes from formatting the system time with the "yyyy" pattern, and
            // is parsed to Int so that years can be subtracted from it.
            val year = DateUtils.formatTime(System.currentTimeMillis(), "yyyy").toInt()
            for(i in 0..9){
                time.add((year-i).toString())
            }
            time.add(time[time.size-1])//最后一项重复最早的年份，显示为“xx年以前”
            mData = time
        }

        override fun convert(helper: BaseViewHolder, item: String) {
            val view = helper.getView<TextView>(R.id.tvContent)
            view.gravity = Gravity.CENTER_VERTICAL
            // The suffix is chosen by position, not by value, because the last two items hold the
            // same year string.
            if(helper.adapterPosition == data.size - 1){
                view.text = item + "年以前"
            }else{
                view.text = item
            }
        }
    }
}

/*
 * Binds one flat list that mixes three row kinds: month summary cards, day headers, and individual
 * income or expense entries. convert picks a bind method by view type and casts the item to the
 * matching IncomeSpendBillYearEntity subtype. An optional ClassifyEntity, stored by setClassify,
 * narrows month and day rows to either the income side or the expense side. Images go through
 * Glide, and each bind clears the target view first.
 */
package com.daltato.workandaccount.business.launch.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daltato.widget.xrecyclerview.adpter.BaseMultiItemQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendBillYearEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyEntity
import com.daltato.workandaccount.widget.calendar.density.TextTruncator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HomeIncomeAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    /**
     * Each view type constant must be registered here. A type that is not mapped to a layout
     * cannot be inflated.
     */
    init {
        addItemType(IncomeSpendBillYearEntity.TYPE_MONTH, R.layout.item_account_month)
        addItemType(IncomeSpendBillYearEntity.TYPE_DAY, R.layout.item_account_day)
        addItemType(IncomeSpendBillYearEntity.TYPE_DETAIL, R.layout.item_account_detail)
    }

    private fun bindDayItem(helper: BaseViewHolder, item: IncomeSpendBillYearEntity.DayEntity) {
        item.day
        val currentTime = System.currentTimeMillis()
        // Today is formatted in the same yyyy-MM-dd pattern as item.day, so the comparison below
        // is a plain string equality.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = simpleDateFormat.format(Date(currentTime))

        // Extract individual components of the date
        val year = (item.day?.split("-")?.get(0) ?: "2000").toInt()
        val month = (item.day?.split("-")?.get(1) ?: "12").toInt()
        val day = (item.day?.split("-")?.get(2) ?: "01").toInt()

        // Only an exact string match marks the row as 今天. Any other date is labelled with its
        // weekday, so month 3 and day 5 render as "3月5日-" followed by the weekday name.
        val date = currentDate == item.day
        helper.setText(
            R.id.tvDateIncome,
            if (date) "${month}月${day}日-今天" else "${month}月${day}日-${getWeekdayName(year, month, day)}"
        )
            .setText(R.id.tvIncomeDay, item.income)
            .setText(R.id.tvSpendDay, item.expend)
            .setVisible(R.id.llExpendDay, true)
            .setVisible(R.id.llIncomeDay, true)

        //根据分类类型筛选
        classify?.let {
            // Both columns were made visible just above, because holders are reused. A classify
            // type of "1" then hides the expense column, and any other type hides the income
            // column.
            if (it.type == "1") {
                helper.setGone(R.id.llExpendDay, true)
            } else {
                helper.setGone(R.id.llIncomeDay, true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindIncomeItem(helper: BaseViewHolder, item: IncomeSpendBillYearEntity.EveryIncomeEntity) {
        // A bookkeeping_type of "1" means income, shown with '+' in #FD383C. Every other value is
        // shown with '-' in #333333, so money "50" with type "1" reads "+50". The note view is
        // gone when the note is null or empty.
        helper.setText(R.id.tvNote, item.note).setGone(R.id.tvNote, item.note.isNullOrEmpty()).setText(
            R.id.tvMoneyIncome,
            "${if (item.bookkeeping_type == "1") '+' else '-'}${item.money}"

        )
            .setTextColor(
                R.id.tvMoneyIncome,
                Color.parseColor(if (item.bookkeeping_type == "1") "#FD383C" else "#333333")
            )
        val name = helper.getView<TextView>(R.id.tvClassify)
        // business_type "4" appends 借支. Type "9" appends 收入 or 支出 according to bookkeeping_type.
        // Every other type shows the source name alone.
        if (item.business_type == "4") {
            name.text = "${item.source_name}(借支)"
        } else if (item.business_type == "9") {
            name.text = "${item.source_name}(${if (item.bookkeeping_type == "1") "收入" else "支出"})"
        } else {
            name.text = "${item.source_name}"
        }

        val tvProjectPeople = helper.getView<TextView>(R.id.tvProjectPeople)
        // When both names are present, each is passed to truncateWithEllipsis with limit 6 and the
        // two are joined with " | ". When only one is present, it gets limit 10. When neither is
        // present, the view is hidden.
        if (!item.work_note_name.isNullOrEmpty() && !item.worker_name.isNullOrEmpty()) {
            // Both work_note_name and worker_name are not empty, set the default text
            tvProjectPeople.text =
                "${TextTruncator.truncateWithEllipsis(item.work_note_name, 6)} | ${TextTruncator.truncateWithEllipsis(item.worker_name, 6)}"
            tvProjectPeople.visibility = View.VISIBLE
        } else if (item.work_note_name.isNullOrEmpty() && item.worker_name.isNullOrEmpty()) {
            tvProjectPeople.visibility = View.GONE
        } else {
            tvProjectPeople.visibility = View.VISIBLE
            tvProjectPeople.text = if (item.work_note_name.isNullOrEmpty()) {
                TextTruncator.truncateWithEllipsis(item.worker_name, 10)
            } else {
                TextTruncator.truncateWithEllipsis(item.work_note_name, 10)
            }
        }

        // Clearing first cancels any Glide request still bound to this reused ImageView, so an
        // entry with no images does not keep the previous row's picture.
        Glide.with(context).clear(helper.getView<ImageView>(R.id.imgIv))
        if (!item.choose_img.isNullOrEmpty()) {
            Glide.with(context).load(item.choose_img[0].url)
                .apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop()))
                .placeholder(R.mipmap.waa__ic_holder).into(helper.getView<ImageView>(R.id.imgIv))
        }
    }

    /**
     * When this is null, month and day rows show both income and expense. setClassify only stores
     * the value, so rows that are already bound change only after the adapter is refreshed.
     */
    private var classify: ClassifyEntity? = null

    private fun bindCardMonthItem(helper: BaseViewHolder, item: IncomeSpendBillYearEntity.CardMonthEntity) {
        helper.setText(R.id.tvIncomeMonth, item.income).setText(R.id.tvSpendMonth, item.expend)
            .setText(R.id.monthTv, "${item.month}月")
            .setText(R.id.expandTv, if (item.isexpend) "点击收起" else "点击展开")
            .setText(R.id.tvTitleIncome, "收入(元)")
            .setImageResource(
                R.id.expandIv,
                if (item.isexpend) R.mipmap.waa_ic_go_up else R.mipmap.waa_ic_go_down
            ).setVisible(R.id.llIncomeMonthCard, true)
            .setVisible(R.id.llExpendMonthCard, true)

        //根据分类类型筛选
        classify?.let {
            // In either branch the expense card is hidden and tvIncomeMonth is reused. Type "1"
            // shows the income total under a "<name>收入(元)" title. Any other type shows the expense
            // total under "<name>支出(元)".
            if (it.type == "1") {
                helper.setText(R.id.tvTitleIncome, "${it.name}收入(元)")
                    .setText(R.id.tvIncomeMonth, item.income).setVisible(R.id.llExpendMonthCard, false)
            } else {
                helper.setText(R.id.tvTitleIncome, "${it.name}支出(元)")
                    .setText(R.id.tvIncomeMonth, item.expend).setVisible(R.id.llExpendMonthCard, false)
            }
        }

        // The card background is cleared for the same recycling reason as imgIv, and only the
        // first url entry is loaded.
        Glide.with(context).clear(helper.getView<ImageView>(R.id.ivCardBg))
        item.url?.let {
            if (it.isNotEmpty()) {
                Glide.with(context).load(it[0].url).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop()))
                    .into(helper.getView<ImageView>(R.id.ivCardBg))
            }
        }
    }

    // Helper function to get the weekday name
    private fun getWeekdayName(year: Int, month: Int, day: Int): String {
        // The Calendar starts at the current time in the default time zone, and only the date
        // fields are overwritten. Because Calendar is lenient by default, a day past the month's
        // end rolls into the next month, for example day 31 of month 4.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1) // Calendar months are zero-based
        calendar.set(Calendar.DAY_OF_MONTH, day)

        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "星期日"
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            else -> ""
        }
    }

    /**
     * Unregistered view types bind nothing. An item whose class does not match its view type
     * throws at the cast.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            IncomeSpendBillYearEntity.TYPE_MONTH -> {
                bindCardMonthItem(holder, item as IncomeSpendBillYearEntity.CardMonthEntity)
            }

            IncomeSpendBillYearEntity.TYPE_DAY -> {
                bindDayItem(holder, item as IncomeSpendBillYearEntity.DayEntity)
            }

            IncomeSpendBillYearEntity.TYPE_DETAIL -> {
                bindIncomeItem(holder, item as IncomeSpendBillYearEntity.EveryIncomeEntity)
            }
        }
    }

    fun setClassify(classify: ClassifyEntity?) {
        this.classify = classify
    }
}

/*
 * Binds each attendance entry in the list to a SmartTableV2 grid. convert builds the column set
 * first: fixed serial, name and type columns, one column per day of the month, and a total column.
 * It then flattens the entry's nested worker and type lists into one row per worker and type, and
 * merges each worker's rows in the serial and name columns using running row counts. Clicking a
 * name opens a rename dialog whose result leaves through nameChangeListener. Clicking a day cell
 * that is not in the future opens an entry screen or a day view, chosen by isGroup and whether the
 * cell is empty.
 */
package com.daltato.workandaccount.business.attendance

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bin.david.form.data.CellRange
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.draw.MultiLineDrawFormat
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.listener.OnColumnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.common.text.isNotEmpty
import com.daltato.utils.LogUtils
import com.daltato.utils.system.ScreenUtil
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.home.HomeActivityV2
import com.daltato.workandaccount.home.HomeGroupActivityV2
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import java.util.Calendar

/**
 * workNoteId and workNoteName are passed to every screen opened from a day cell; isGroup selects
 * the group screens over the personal ones.
 */
class AttendanceAdapter(private val activity: FragmentActivity, private val workNoteId: String, private val workNoteName: String,
                        private val isGroup: Boolean) :
        BaseQuickAdapter<AttendanceAllDataEntity.AttendanceEntity, BaseViewHolder>(R.layout.item_attendance_table) {

    /**
     * Receives the new name and the worker id after a rename; while it is null, a rename changes
     * nothing beyond closing the dialog.
     */
    var nameChangeListener:((String, String)->Unit)? = null
    override fun convert(helper: BaseViewHolder, item: AttendanceAllDataEntity.AttendanceEntity?) {
        if (item == null) return
        // Sets the library's shared default text size on every bind, before any column is created.
        FontStyle.setDefaultTextSize(ScreenUtil.dpToPx(mContext, 12f))
        // Row models for this table only; the click listeners below capture this list, so a click
        // position indexes the rows built in this same call.
        var personList: ArrayList<UserAttendanceMonthTypeEntity> = arrayListOf()
        helper?.setText(R.id.tvTableTitle,item.title)
        val smartTableAttendance = helper?.getView<SmartTableV2<UserAttendanceMonthTypeEntity>>(R.id.smartTableAttendance)
        val tvTableTitle = helper?.getView<TextView>(R.id.tvTableTitle)
        // The second argument is the row field each column reads; fixed columns stay in place
        // while the day columns scroll sideways.
        val sortColumn = Column<String>("序号", "sort")
        sortColumn.setFixed(true)
        val nameColumn = Column<String>("姓名", "name")
        nameColumn.setFixed(true)
        // Long names wrap onto several lines instead of widening the name column.
        nameColumn.setDrawFormat(MultiLineDrawFormat<String>(mContext, 60))
        val typeColumn = Column<String>("记工方式", "typeStr")
        typeColumn.setFixed(true)
        val totalColumn = Column<String>("汇总", "all")
        totalColumn.setFixed(true)
        val columnInfoList = ArrayList<Column<*>>()
        columnInfoList.add(sortColumn)
        columnInfoList.add(nameColumn)
        columnInfoList.add(typeColumn)
        nameColumn.setOnColumnItemClickListener(object : OnColumnItemClickListener<String> {
            override fun onClick(column: Column<String>?, cellValue: String?, cellExtra: String?, position: Int) {
                LogUtils.logObject("姓名: ${personList[position].name} workerId:${personList[position].workerId}")
                // The listener is invoked only when the clicked row carries a worker id.
                ModificationNameDialog.show(activity.supportFragmentManager, personList[position].name){name->
                    personList[position].workerId?.let { id ->
                        nameChangeListener?.invoke(name, id)
                    }

                }

            }

        })

        // One column per day, titled like "7日" and bound to the nested path day7.showData; a
        // days_num of 0 leaves only the fixed and total columns.
        for (i in 1..item.days_num) {
            val columnn = Column<String>("${i}日", "day${i}.showData")
            val columWidth = ScreenUtil.dpToPx(mContext, 60f)
            columnn.setWidth(columWidth)
            columnn.setMinHeight(ScreenUtil.dpToPx(mContext,30f))
            columnn.setOnColumnItemClickListener(object : OnColumnItemClickListener<String> {
                override fun onClick(column: Column<String>, cellValue: String?, cellExtra: String?, position: Int) {
                    // The day is read back from the column title, so the "N日" title format must
                    // stay; day "7" is padded to "07", giving workDate = item.date + "-07".
                    val columnNameHeader = column.columnName
                    val dIndex = columnNameHeader.indexOf("日")
                    val day = columnNameHeader.substring(0, dIndex) // 截取日
                    var workDate = "${item.date}-${if (day.length < 2) { "0" } else { "" }}${day}"
                    try {
                        if (item.date.isNotEmpty()) {
                            val split = item.date?.split("-")
                            if (split?.size == 2) {
                                val year = split[0].toInt()
                                val month = split[1].toInt()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    LogUtils.logObject("姓名: ${personList[position].name} 类型: ${personList[position].type}  ${personList[position].typeStr} 日期: $workDate")
                    val calendar = Calendar.getInstance()
                    // Cells whose date lies after the current moment are ignored: workDate becomes
                    // epoch seconds and is compared with now in seconds.
                    val seconds = DateUtils.parseToEpochSeconds(workDate)
                    if (seconds > calendar.time.time / 1000) {
                        return
                    }
                    // Group: an empty cell opens the record screen for this single worker with the
                    // row's type, or -1 when it has none; a filled cell opens the group view at
                    // that date.
                    if(isGroup){
                        if (cellValue.isNullOrEmpty()) {
                            val contactEntity = ContactEntity(personList[position].workerId, personList[position].name)
                            WorkAndAccountActivity.startAttendanceRecord(mContext, workNoteId, workDate, listOf(contactEntity), personList[position].type?: -1)
                        } else {
                            HomeGroupActivityV2.start(mContext, workNoteId, workNoteName, time = workDate)
                        }
                    }else{
                        // Personal: an empty cell opens the entry screen with the row's type or
                        // -1; a filled cell opens the personal view at that date.
                        if (cellValue.isNullOrEmpty()) {
                            WorkAndAccountActivity.startAttendanceAccount(mContext, workNoteId, workDate, personList[position].type?:-1)
                        } else {
                            HomeActivityV2.startFromContext(mContext, workNoteId, workNoteName, time = workDate)
                        }
                    }

                }
            })

            columnInfoList.add(columnn)
        }
        // The total column comes last, after every day column, matching the last entry of each
        // inner list.
        columnInfoList.add(totalColumn)

        // After each worker, holds the running count of rows built so far; workers with 2 and 3
        // type rows give [2, 5].
        val sizeList = ArrayList<Int>() //计算合并单元格

        item.list?.let {
            var i = 0
            it.forEach { listItem ->
                i += 1
                listItem.list?.let {
                    it.forEach { innerListItem ->
                        val userAttendanceMonthTypeEntity = UserAttendanceMonthTypeEntity()
                        userAttendanceMonthTypeEntity.name = listItem.name
                        userAttendanceMonthTypeEntity.workerId = listItem.worker_id
                        userAttendanceMonthTypeEntity.sort = "$i"
                        // Each inner list holds the type label first, the total last and day
                        // values between, so a middle index j is day j; a list of days_num + 2
                        // entries fills every day column.
                        innerListItem.list?.let {
                            if(it.isNotEmpty()) {
                                for (j in it.indices) {
                                    if (j == 0) {
                                        userAttendanceMonthTypeEntity.typeStr = it[j]
                                    } else if (j == it.size - 1) {
                                        userAttendanceMonthTypeEntity.all = it[j]
                                    } else {

                                        val attendanceEveryDayEntity = UserAttendanceMonthTypeEntity.AttendanceEveryDayEntity()
                                        // This date joins item.date and the two-digit day with no
                                        // separator, unlike workDate in the click handler.
                                        attendanceEveryDayEntity.date = "${item.date}${if(j < 10){"0$j"}else{j}}"
                                        attendanceEveryDayEntity.showData = it[j]
                                        attendanceEveryDayEntity.type = innerListItem.type ?: 0
                                        // Stores the day entity under the field named "day" + j,
                                        // the same name the day column paths read.
                                        userAttendanceMonthTypeEntity.setDayValue(userAttendanceMonthTypeEntity,"day${j}",attendanceEveryDayEntity)
                                    }
                                }
                                // Maps the incoming type code to the code kept on the row and
                                // later handed to the entry screens: 3→6, 4→3, 5→4, 6→2, any other
                                // unchanged; it runs only for a non-empty inner list.
                                when (innerListItem?.type) {
                                    3 -> {
                                        userAttendanceMonthTypeEntity.type = 6
                                    }
                                    4 -> {
                                        userAttendanceMonthTypeEntity.type = 3
                                    }
                                    5 -> {
                                        userAttendanceMonthTypeEntity.type = 4
                                    }
                                    6 -> {
                                        userAttendanceMonthTypeEntity.type = 2
                                    }
                                    else -> {
                                        userAttendanceMonthTypeEntity.type = innerListItem.type
                                    }
                                }
                            }

                        }
                        // The row is added even when its inner list is null or empty, leaving its
                        // type, day and total cells blank.
                        personList.add(userAttendanceMonthTypeEntity)
                    }

                }
                sizeList.add(personList.size)

            }

        }

        // item.date becomes the table name, and the immutable copy of the columns fixes their
        // order left to right.
        val tableData = com.bin.david.form.data.table.TableData(item.date, personList, columnInfoList.toList())
        val itemList: ArrayList<CellRange> = ArrayList()
        // Each worker's row block runs from the previous running count to its own count minus one;
        // with [2, 5] this gives rows 0–1 and 2–4, each merged in column 0 (serial) and column 1
        // (name).
        for (i in sizeList.indices) {
            if (i == 0) {
                itemList.add(CellRange(0 , (sizeList[i] - 1) , 0 , 0))
                itemList.add(CellRange( 0 , (sizeList[i] - 1) , 1 , 1 ))
            } else {
                itemList.add(CellRange(sizeList[i - 1] , (sizeList[i] - 1) , 0 , 0 ))
                itemList.add(CellRange(sizeList[i - 1] , (sizeList[i] - 1) , 1 , 1 ))
            }
        }
        tableData.setUserCellRange(itemList)
        smartTableAttendance?.tableData = tableData
        // The row and column sequence headers and the table title are hidden; the title is shown
        // in tvTableTitle instead.
        smartTableAttendance?.config?.setShowXSequence(false)
        smartTableAttendance?.config?.setShowYSequence(false)
        smartTableAttendance?.config?.setShowTableTitle(false)
        // Vertical scrolling inside the table is turned off.
        smartTableAttendance?.isCanVerticalScroll = false
        smartTableAttendance?.config?.setColumnTitleBackground(com.bin.david.form.data.format.bg.BaseBackgroundFormat(Color.parseColor("#f4fBff")))
        // Cell text uses 12dp converted to sp in the primary colour, with 6dp padding on each
        // side.
        val textSize = ScreenUtil.dpToSp(mContext, 12f)
        val primaryColor = ContextCompat.getColor(mContext, R.color.colorPrimary)
        val create = FontStyle(mContext, textSize, primaryColor)
        smartTableAttendance?.config?.setContentStyle( create )
        smartTableAttendance?.config?.setVerticalPadding(ScreenUtil.dpToPx(mContext!!,6f))
        smartTableAttendance?.config?.setHorizontalPadding(ScreenUtil.dpToPx(mContext!!,6f))
    }
}

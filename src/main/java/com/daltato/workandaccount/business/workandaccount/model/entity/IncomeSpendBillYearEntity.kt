/*
 * Nullable data classes for a yearly income and spend bill: a year total plus month cards, with
 * month lists that nest days, which nest single entries. Three of the classes return a fixed item
 * type from the companion constants, so one multi-type list can mix month, day and detail rows.
 * Amounts and dates are kept as strings.
 */
package com.daltato.workandaccount.business.workandaccount.model.entity

import androidx.annotation.Keep
import com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity

@Keep
data class IncomeSpendBillYearEntity(
        var all: AllEntity?,

        var list: List<CardMonthEntity>?
) {
  @Keep
  data class MonthListEntity(
          var month: String?,
          var list: List<MonthDayEntity>?
  )

  @Keep
  data class MonthDayEntity(
          var day: String?,
          var income: String?,
          var expend: String?,
          var list: List<EveryIncomeEntity>?
  )

  @Keep
  data class AllEntity(
          var income: String?,
          var expend: String?
  )

  @Keep
  data class CardMonthEntity(
          var month: String?,
          var income: String?,
          var expend: String?,
          var has_bookkeeping: String?,
          var url:List<ImageEntity>?,
          //是否展开
          var isexpend: Boolean

  ) : MultiItemEntity {
    /**
     * The getter ignores every field, so each month card reports TYPE_MONTH whether or not it is
     * expanded.
     */
    override val itemType: Int
      get() = TYPE_MONTH

  }

  @Keep
  data class DayEntity(
          var belongTo: String?,
          var day: String?,
          var income: String?,
          var expend: String?,

          ) : MultiItemEntity {
    override val itemType: Int
      get() = TYPE_DAY

  }

  /**
   * choose_img is the only non-nullable property in this file, so building an entry needs a list,
   * which may be empty.
   */
  @Keep
  data class EveryIncomeEntity(
      var belongTo: String?,
          var id: String?,
          var bookkeeping_type: String?,
          var business_type: String?,
          var bookkeeping_source: String?,
          var money: String?,
          var note: String?,
          var bookkeeping_day: String?,
          var worker_name: String?,
          var leader_name: WorkerEntity?,
          var source_name: String?,
          var work_note_name: String?,
          var choose_img: List<ImageEntity>,
  ) : MultiItemEntity {
    override val itemType: Int
      get() = TYPE_DETAIL

  }

  @Keep
  data class WorkerEntity(
          var name: String?,
          var id: String?
  )

  @Keep
  data class ImageEntity(
          var url: String?,
          var base_url: String?
  )

  companion object {

    /**
     * These three values must stay distinct, or rows of different kinds would report the same item
     * type.
     */
    const val TYPE_MONTH = 1
    const val TYPE_DAY = 2
    const val TYPE_DETAIL = 3
  }
}

package com.daltato.workandaccount.business.workandaccount.model.entity

import androidx.annotation.Keep

/**
 * Wage and borrowing totals of a notebook: the sum (all), the first day with a record, the
 * category ids that new wage/borrow entries go under, and, for a group notebook, each worker's
 * sum.
 */
@Keep
class WageIncomeDetail(
    val all: String? = null,
    val first_bookkeeping_day: String? = null,
    val bookkeeping_source: String? = null,
    val source_fix_id: String? = null,
    val data: MutableList<PeopleEntity>? = null
) {
    @Keep
    class PeopleEntity(
        val worker_id: String? = null,
        val worker_name: String? = null,
        val data: MoneyEntity? = null
    )

    @Keep
    class MoneyEntity(
        val all: String? = null
    )
}

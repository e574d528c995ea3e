/*
 * Fetches calendar entries for a date range and work note through CalendarRepository inside
 * launch, then hands the result to postEntity, whose callback publishes the response's data list
 * to calendarData for observers.
 */
package com.daltato.workandaccount.business.calendar.vm

import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataEntity
import com.daltato.workandaccount.calendar.api.CalendarRepository
import com.daltato.workandaccount.component.BaseAppViewModel

/**
 * @desc 日历页 ViewModel
 */
class RecordCalendarViewModel : BaseAppViewModel() {

    private val repository = CalendarRepository()

    val calendarData = MutableLiveData<List<CalendarDataEntity>>()

    /**
     * 拉取日历数据
     */
    fun loadCalendarData(startDate: String, endDate: String, workNoteId: String) {
        launch {
            val entity = repository.fetchCalendar(startDate, endDate, workNoteId)
            // A null response or null data leaves calendarData holding its previous list, so
            // observers get no new value.
            postEntity(entity) { response ->
                response?.data?.let { calendarData.value = it }
            }
        }
    }
}

/*
 * Holds one message record of nullable string fields and derives display values from it: filtered
 * tabs, score change text, formatted time and type checks. Type "8" both drops tab id "12" and
 * selects the "增加积分" prefix, while other types get "退回积分".
 */
package com.daltato.usercenternew.entity

import androidx.annotation.Keep
import app.util.date.toDateString

@Keep
data class MyMessageEntity(
	val description: String?,
	val id: String?,
	val message_tabs: List<MessageTab>?,
	val status: String?,
	val target_uuid: String?,
	val time: String?,
	val title: String?,
	val type: String?,
	val type_name: String?,
	val user_uuid: String?,
	val formal_integral: String?, //正式积分增减值
	val temp_integral: String?, //临时积分增减值
	val job_id: String?,
) {

	fun titleIsEmpty(): Boolean {
		return this.title.isNullOrEmpty()
	}

	fun msg_tabs(): List<MessageTab> {
		// For type "8", tabs with id "12" are removed; a null list gives an empty list in both
		// branches.
		if (type == "8") {
			return message_tabs?.filter {
				it.id != "12"
			} ?: emptyList()
		}
		return message_tabs ?: emptyList()
	}

	fun none(): Boolean {
		return formal_integral == "0" && temp_integral == "0"
	}

	fun formalScoreStr(): String {
		return "${formal_integral}正式积分"
	}

	fun tempScoreStr(): String {
		return "${temp_integral}临时积分"
	}

	var specStr = ""

	fun allScoreStr(): String {
		// Cleared first so repeated calls don't pile up text; e.g. formal "5", temp "3", type "8"
		// gives "增加积分：5正式积分+3临时积分".
		specStr = ""
		if (formal_integral != "0") {
			specStr += formalScoreStr()
		}
		if (temp_integral != "0") {
			if (formal_integral != "0") {
				specStr += "+"
			}
			specStr += tempScoreStr()
		}
		return (if (type == "8") "增加积分：" else "退回积分：") + specStr
	}

	val isFindJobInfo: Boolean
		get() {
			return type == "3"
		}
	val isFindWorkerInfo: Boolean
		get() {
			return type == "2"
		}

	data class MessageTab(
		val id: String?,
		val desc: String?,
		val ext: Ext?,
		val icon: String?,
		val method: String?,
		val title: String?,
		val type: String?,
		val url: String?,
	) {
		data class Ext(
			val job_id: String?,
			val resume_id: String?,
			val is_end: String?,
			val resume_area_id: String?,
			val resume_work_type: String?,
			val job_area_id: String?,
			val job_work_type: String?,
		)
	}

	fun timeStr(): String {
		// Appends "000" to turn seconds into milliseconds; a null or non-numeric time gives an
		// empty string.
		return "${this.time}000".toLongOrNull()?.toDateString() ?: ""
	}

}

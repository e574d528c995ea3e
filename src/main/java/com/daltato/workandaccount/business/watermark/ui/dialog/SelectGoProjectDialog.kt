/*
 * Lets the user pick a record note to open the home entry screen with, and opens it directly when
 * there is only one. onViewCreated wires up the list and asks the view model for income notes, and
 * the observers set in onPreCreate react to the results. A note list either launches a note or
 * fills the adapter, a false empty flag sends the user to GoTimeKeepingActivity, and a create
 * response stores its work_note_id and reloads calendar notes. Each start of the home entry screen
 * passes projectId along, finishes the watermark camera, preview, single-preview and album
 * screens, and dismisses the dialog.
 */
package com.daltato.workandaccount.business.watermark.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltato.common.text.isNotEmpty
import com.daltato.scafold.baseui.BaseDialogVMBottomStyleDialog
import com.daltato.utils.system.AppManager
import com.daltato.widget.RecyclerViewUtils
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import com.daltato.workandaccount.business.watermark.ui.activity.GoTimeKeepingActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkAlbumActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkCameraActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkPreviewActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkSinglePreviewActivity
import com.daltato.workandaccount.business.watermark.ui.adapter.SelectGoProjectAdapter
import com.daltato.workandaccount.business.watermark.vm.SelectGoProjectViewModel
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity

/**
 * 选择记工项目弹窗：只有一个项目时直接进入，有多个时展示列表供用户选择
 */
class SelectGoProjectDialog : BaseDialogVMBottomStyleDialog<SelectGoProjectViewModel>() {

	companion object {
		fun show(manager: FragmentManager?, projectId: String? = null) {
			if (manager != null) {
				SelectGoProjectDialog().apply {
					this.projectId = projectId
				}.show(manager, "")
			}
		}
	}

	/**
	 * Passed unchanged to both target activities and may stay null.
	 */
	var projectId: String? = null
	/**
	 * Non-empty only between a create response and the next note list; while it is set, the first
	 * note of that list is opened whatever the list size.
	 */
	private var workNoteId: String = ""

	val adapter: SelectGoProjectAdapter = SelectGoProjectAdapter()

	override fun getLayoutRes(): Int {
		return R.layout.dialog_mark_go_project
	}

	/**
	 * Each finishActivity call sits in its own try, so a failure for one screen still lets the
	 * others be finished.
	 */
	private fun finishWatermarkActivities() {
		try {
			AppManager.getInstance().finishActivity(WatermarkCameraActivity::class.java)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		try {
			AppManager.getInstance().finishActivity(WatermarkPreviewActivity::class.java)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		try {
			AppManager.getInstance().finishActivity(WatermarkSinglePreviewActivity::class.java)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		try {
			AppManager.getInstance().finishActivity(WatermarkAlbumActivity::class.java)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onPreCreate() {
		super.onPreCreate()
		vm.noteListLiveData.observe(this) { noteList ->
			if (null != noteList) {
				// Example: after a create response, a list of three notes opens noteList[0] at
				// once, while an empty list does nothing and keeps workNoteId for the next load.
				if (workNoteId.isNotEmpty()) {
					if (noteList.size > 0) {
						val workNote = noteList[0]
						WorkAndAccountHomeEntryActivity.start(requireActivity(), workNote,
							workNote.business_today != 1, true, projectId)
						workNoteId = ""
						finishWatermarkActivities()
						dismissAllowingStateLoss()
					}
				} else {
					// Without a pending id, a single note opens directly, while zero or several
					// notes are shown in the list.
					if (noteList.size == 1) {
						val workNote = noteList[0]
						WorkAndAccountHomeEntryActivity.start(requireActivity(), workNote,
							workNote.business_today != 1, true, projectId)
						workNoteId = ""
						finishWatermarkActivities()
						dismissAllowingStateLoss()
					} else {
						adapter.data = noteList.toMutableList()
						adapter.notifyDataSetChanged()
					}
				}
			}
		}

		vm.emptyLiveData.observe(this) {
			if (!it) {
				GoTimeKeepingActivity.start(requireActivity(), projectId)
				dismissAllowingStateLoss()
			}
		}

		vm.createRespLiveData.observe(this) {
			// A null response clears the id, so the next list falls back to the single-note check.
			workNoteId = it?.work_note_id ?: ""
			vm.loadCalendarNotes()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		this.view?.setBackgroundColor(context!!.resources.getColor(R.color.transparent))
		requireView().findViewById<RecyclerView>(R.id.rlAccountBookList).layoutManager =
			LinearLayoutManager(
				context, LinearLayoutManager.VERTICAL, false
			)
		requireView().findViewById<RecyclerView>(R.id.rlAccountBookList).adapter = adapter
		RecyclerViewUtils.addItemDecorationLine(
			requireView().findViewById<RecyclerView>(R.id.rlAccountBookList), R.color.colorGrayE5, 1, 0)

		adapter.setOnItemClickListener { _, _, position ->
			val workNote = adapter.data[position] as RecordNoteEntity
			// The flag passed is true for any business_today other than 1.
			WorkAndAccountHomeEntryActivity.start(requireActivity(), workNote, workNote.business_today != 1, true,
				projectId)
			finishWatermarkActivities()
			dismissAllowingStateLoss()
		}
		requireView().findViewById<ImageView>(R.id.ivAccountClose).onClick {
			dismissAllowingStateLoss()
		}

		requireView().findViewById<View>(R.id.vPlaceholderView).onClick {
			dismissAllowingStateLoss()
		}

		// Starts the first load, whose result arrives through the observers registered in
		// onPreCreate.
		vm.loadIncomeNotes()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}

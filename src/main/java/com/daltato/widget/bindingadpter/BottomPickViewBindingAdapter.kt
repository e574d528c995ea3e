/*
 * Data binding adapters for the pick views: showType drives a pull-down list's visibility, and
 * submitSourceData plus pickedEntity feed the source list and the current picks into five pick
 * view types.
 */
package com.daltato.widget.bindingadpter

import android.view.View

import androidx.databinding.BindingAdapter

import com.daltato.widget.work.BottomPickAreaView
import com.daltato.widget.work.BottomPickWorkView
import com.daltato.widget.work.BottomSinglePickAreaView
import com.daltato.widget.work.FindWorkerOrFindJobPickWorkView
import com.daltato.widget.work.ListPickData
import com.daltato.widget.work.PullDownListAnimViewV2
import com.daltato.widget.work.TopSinglePickAreaView

@BindingAdapter("showType")
fun controlVisible(view: PullDownListAnimViewV2, oldShowType: Int?, newShowType: Int?) {
	// Codes: 2 shows without animation, 3 shows animated, 0 hides without animation and 1 hides
	// animated. Null or any other value does nothing, and only the new value is read.
	when (newShowType) {
		2 -> {
			// Skips showOnly when the view is already visible, so repeated bindings don't redo the
			// show.
			if (view.visibility != View.VISIBLE) {
				view.showOnly()
			}
		}
		3 -> {
			//根据view.visibility判断当前视图是否是显示状态 或 显示动画执行中
			if (view.visibility != View.VISIBLE) {
				view.showAnim()
			}
		}
		0 -> {
			// Likewise, hideOnly runs only if the view isn't already gone.
			if (view.visibility != View.GONE) {
				view.hideOnly()
			}
		}
		1 -> {
			//需根据view.visibility判断当前视图是否是消失状态 或 消失动画执行中
			if (view.visibility != View.GONE) {
				view.hideAnim()
			}
		}
	}
}

/**
 * Both attributes are required, so this runs only when a layout sets both. A null pickedEntity
 * becomes an empty list, while submitSourceData is passed on as is, possibly null.
 */
@BindingAdapter("submitSourceData", "pickedEntity")
fun BottomPickWorkView.submitDataBinding(submitSourceData: List<ListPickData>?, pickedEntity: List<ListPickData>?) {
	submitData(submitSourceData, pickedEntity ?: emptyList())
}

@BindingAdapter("submitSourceData", "pickedEntity")
fun BottomPickAreaView.submitDataBinding(submitSourceData: List<ListPickData>?, pickedEntity: List<ListPickData>?) {
	submitData(submitSourceData, pickedEntity ?: emptyList())
}

@BindingAdapter("submitSourceData", "pickedEntity")
fun BottomSinglePickAreaView.submitDataBinding(submitSourceData: List<ListPickData>?, pickedEntity: List<ListPickData>?) {
	submitData(submitSourceData, pickedEntity ?: emptyList())
}

@BindingAdapter("submitSourceData", "pickedEntity")
fun FindWorkerOrFindJobPickWorkView.submitDataBinding(submitSourceData: List<ListPickData>?, pickedEntity: List<ListPickData>?) {
	submitData(submitSourceData, pickedEntity ?: emptyList())
}

@BindingAdapter("submitSourceData", "pickedEntity")
fun TopSinglePickAreaView.submitDataBinding(submitSourceData: List<ListPickData>?, pickedEntity: List<ListPickData>?) {
	submitData(submitSourceData, pickedEntity ?: emptyList())
}

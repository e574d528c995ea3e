/*
 * Declares data-binding adapters that map XML attributes onto WorkSkeletonView setters, turning
 * some null bound values into defaults before passing them on. JvmName fixes the Java class name
 * under which these functions are generated. Each of the three paired adapters uses requireAll =
 * false, so it runs when either attribute of its pair is bound and receives null for the one that
 * is not.
 */
@file:JvmName("WorkSkeletonBindings")

package com.daltato.worknew.widget

import androidx.databinding.BindingAdapter
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.widget.work.ListPickData

@BindingAdapter("type")
fun bindType(view: WorkSkeletonView, type: Int?) {
    // A null type becomes 3.
    view.setWorkType(type ?: 3)
}

@BindingAdapter("btnModifyType")
fun bindBtnModifyType(view: WorkSkeletonView, type: Int?) {
    view.setBtnModifyType(type)
}

@BindingAdapter("alwaysGoneDel")
fun bindAlwaysGoneDel(view: WorkSkeletonView, alwaysGoneDel: Boolean) {
    // The alwaysGoneDel value is passed straight to setSearchClearVisible without change.
    view.setSearchClearVisible(alwaysGoneDel)
}

@BindingAdapter("showBack")
fun bindShowBack(view: WorkSkeletonView, showBack: Boolean) {
    view.setBackImageVisible(showBack)
}

@BindingAdapter("defaultSelectItem")
fun bindDefaultSelectItem(view: WorkSkeletonView, item: AreaHaveZone?) {
    // The item is stored first, then the label is set; a null item, or an item whose typeName is
    // null, shows the fixed fallback label.
    view.defaultSelectItem = item
    view.setAreaText(item?.typeName ?: "选择城市")
}

@BindingAdapter("setBubbleShow")
fun bindsetBubbleShow(view: WorkSkeletonView, bubbleShow: Boolean) {
    view.setBubbleMsgShow(bubbleShow)
}

@BindingAdapter("searchKeywords")
fun bindSearchKeywords(view: WorkSkeletonView, searchKeywords: String?) {
    view.setSearchContent(searchKeywords)
}

@BindingAdapter("bubbles")
fun bindBubbles(view: WorkSkeletonView, bubbles: String?) {
    // A null value becomes an empty string.
    view.setHelperText(bubbles ?: "")
}

@BindingAdapter("areaShowLevel")
fun bindAreaShowLevel(view: WorkSkeletonView, level: Int?) {
    // A null level becomes 3.
    view.setAreaZoneSelectViewShowLevel(level ?: 3)
}

@BindingAdapter(
    "sourceData",
    "pickedWorkId",
    requireAll = false
)
fun bindSubmitData(
    view: WorkSkeletonView,
    sourceData: List<ListPickData>?,
    pickedData: ListPickData?
) {
    view.submitFirstPickData(sourceData, pickedData)
}

@BindingAdapter(
    "sourceData2",
    "pickedWorkId2",
    requireAll = false
)
fun bindSubmitData2(
    view: WorkSkeletonView,
    sourceData: List<ListPickData>?,
    pickedData: ListPickData?
) {
    view.submitSecondPickData(sourceData, pickedData)
}

@BindingAdapter(
    "classTypeSourceData",
    "classTypePickedWorkIds",
    requireAll = false
)
fun bindClassTypeSubmitData(
    view: WorkSkeletonView,
    sourceData: List<ListPickData>?,
    pickedData: List<ListPickData>?
) {
    // A missing picked list becomes an empty list, while a null sourceData is still passed on as
    // null.
    view.submitWorkerData(sourceData, pickedData ?: listOf())
}

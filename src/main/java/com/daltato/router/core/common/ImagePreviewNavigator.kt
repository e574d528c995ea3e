/*
 * Opens the image preview activity through ARouter. The URL list goes under
 * previewSelectListStringList and the start index under position.
 */
package com.daltato.router.core.common

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList

/**
 * 图片预览页跳转
 */
class ImagePreviewNavigator {

    companion object {
        /**
         * 图片预览
         */
        fun openPreview(activity: Activity, list: ArrayList<String>, position: Int) {
            // position is passed as given, with no check against the size of the list.
            ARouter.getInstance()
                .build("/mcore/ShowImageActivity")
                .withStringArrayList("previewSelectListStringList", list)
                .withInt("position", position)
                .navigation(activity)
        }
    }
}

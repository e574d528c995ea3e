/*
 * Opens the picture selector from a Fragment with fixed settings, among them no camera, no
 * preview, 200 KB compression and a 1:1 crop when cropping is on; the caller picks type, count,
 * crop, mode and request code.
 */
package com.daltato.workandaccount.utils

import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * 图片选择 裁剪
 */

object PictureSelectHelper {


    fun openPictureSelector(activity: Fragment, mimeType:Int, maxSelectNum:Int,enableCrop:Boolean,selectionMode:Int,requestCode:Int) {
        val pictureSelectionModel: PictureSelectionModel = PictureSelector.create(activity)
            .openGallery(mimeType)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(selectionMode)
            .previewImage(false)
            .previewVideo(false)
            .isCamera(false)
            .compressMaxKB(200)
            .enableCrop(enableCrop)
            .compress(true)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .isGif(false)
            .freeStyleCropEnabled(false)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .openClickSound(false)
            .previewEggs(true)
            .cropCompressQuality(75)
            .videoQuality(1)
            .recordVideoSecond(300)

        // With PictureMimeType.ofAll() the caller's selectionMode is overridden to single
        // selection.
        if (mimeType == PictureMimeType.ofAll()) {
            pictureSelectionModel.selectionMode(PictureConfig.SINGLE)
        }
        // Must come last, since it opens the picker with the settings made so far.
        pictureSelectionModel.forResult(requestCode)
    }
}

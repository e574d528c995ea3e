/*
 * Holds the watermark album's root directory, read from a string resource when the object is first
 * used.
 */
package com.daltato.workandaccount.watermark.model

import com.daltato.scafold.MvvmBaseApplication
import com.daltato.workandaccount.R

object WatermarkAlbum2{
    /**水印图片的存储根目录*/
    val albumPath = MvvmBaseApplication.getApplication().getString(R.string.watermark_album_path)
}

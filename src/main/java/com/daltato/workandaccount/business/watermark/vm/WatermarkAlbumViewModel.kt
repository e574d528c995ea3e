/*
 * Scans the watermark photo directory under external storage and groups JPEG-named files into
 * albums keyed by their formatted last-modified time. Images within each album, and the albums
 * themselves, are ordered from newest to oldest. findAlbum starts the scan in a coroutine. Results
 * are published on the main thread to three LiveData streams, which the observe methods expose
 * read-only. A failed scan only sets the has-albums flag to false and leaves earlier album and
 * image lists untouched.
 */
package com.daltato.workandaccount.business.watermark.vm

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.date.formatTimestamp
import com.daltato.workandaccount.business.watermark.entity.WatermarkAlbum
import com.daltato.workandaccount.business.watermark.entity.WatermarkImage
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.watermark.model.WatermarkAlbum2
import com.daltato.workandaccount.json.WatermarkPhotoWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class WatermarkAlbumViewModel : BaseAppViewModel() {

    /**
     * Albums in newest-first order, each holding its images newest-first.
     */
    private val albums: MutableLiveData<List<WatermarkAlbum>> = MutableLiveData<List<WatermarkAlbum>>()
    /**
     * Every image of every album, flattened in album order, so the list is newest-first overall.
     */
    private val images: MutableLiveData<List<WatermarkImage>> = MutableLiveData<List<WatermarkImage>>()
    /**
     * False when the scan found nothing or failed.
     */
    private val hasAlbums: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Observers receive the result asynchronously, not when this call returns.
     */
    fun findAlbum(context: Context) {
        launch {
            getAllDataFileName(context)
        }
    }

    fun observeAlbums(): LiveData<List<WatermarkAlbum>> {
        return albums
    }

    /**
     * 把拍摄的压缩图片按照时间顺序进行排序。从最新到最早
     */
    private suspend fun getAllDataFileName(context: Context) {
        val path =
            Environment.getExternalStorageDirectory().absolutePath + WatermarkAlbum2.albumPath
        val file = File(path)
        try {
            // A null listing makes the loop below throw, which the catch turns into no albums.
            val files = file.listFiles()
            // Keyed by the formatted timestamp string; HashMap order is arbitrary, which is why
            // albums are sorted afterwards.
            val tempStorage: MutableMap<String, WatermarkAlbum> = HashMap()
            val sortedAlbums: MutableList<WatermarkAlbum> = ArrayList()
            val allImages: MutableList<WatermarkImage> = ArrayList()
            for (photoFile in files) {
                if (photoFile.isFile && WatermarkPhotoWriter.fileExists(photoFile)) {
                    val fileName = photoFile.name
                    // Matches any name containing "jpg", not only the extension.
                    if (fileName.contains("jpg")) {
                        val lastModifiedTimeLong = photoFile.lastModified()
                        val lastModifiedTimeFormat = formatTimestamp(photoFile.lastModified(), "")
                        val absolutePath = photoFile.absolutePath
                        // Images whose timestamps format to the same string join one album.
                        val fileByAlbumName = tempStorage[lastModifiedTimeFormat]
                        //创建Image
                        val image = WatermarkImage(lastModifiedTimeLong, absolutePath)
                        if (fileByAlbumName == null) {
                            val fileTemps: MutableList<WatermarkImage> = ArrayList()
                            fileTemps.add(image)
                            tempStorage[lastModifiedTimeFormat] = WatermarkAlbum(
                                lastModifiedTimeFormat, fileTemps
                            )
                        } else {
                            //按照时间排序 由晚到早
                            if (fileByAlbumName.album.size > 0) {
                                // Insertion sort, newest first: with times [30, 10], a new 20
                                // fails at index 0 and succeeds at index 1, giving [30, 20, 10].
                                // Ties go ahead of the existing equal time.
                                for (i in 0 until fileByAlbumName.album.size) {
                                    val childImage = fileByAlbumName.album[i]
                                    if (image.time >= childImage.time) {
                                        fileByAlbumName.album.add(i, image)
                                        break
                                    } else {
                                        //如果到尽头一直没有找到位置 就放在集合末尾
                                        if (i == fileByAlbumName.album.size - 1) {
                                            // Reached only when the image is older than every
                                            // entry, e.g. 5 into [30, 10]. The range was fixed
                                            // before the add, so the loop ends here.
                                            fileByAlbumName.album.add(image)
                                        }
                                    }
                                }
                            } else {
                                fileByAlbumName.album.add(image)
                            }
                        }
                    }
                }
            }
            //存放相册的排序 历史的相册放在下面 最近拍摄的相册放在上面
            for ((_, value) in tempStorage) {
                // Albums are ordered by their first image, which is already their newest.
                if (sortedAlbums.size > 0) {
                    for (i in sortedAlbums.indices) {
                        // Each album is created holding one image, so index 0 is always present.
                        val childImage = sortedAlbums[i].album[0]
                        if (value.album[0].time >= childImage.time) {
                            sortedAlbums.add(i, value)
                            break
                        } else {
                            //如果到尽头一直没有找到位置 就放在集合末尾
                            if (i == sortedAlbums.size - 1) {
                                sortedAlbums.add(value)
                            }
                        }
                    }
                } else {
                    sortedAlbums.add(value)
                }
            }
            for (watermarkAlbum in sortedAlbums) {
                allImages.addAll(watermarkAlbum.album)
            }
            //数据排序完成，通知界面刷新
            withContext(Dispatchers.Main) {
                // Assigned on the main thread because LiveData.value may only be set there.
                hasAlbums.value = sortedAlbums.size > 0
                images.value = allImages
                albums.value = sortedAlbums
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                hasAlbums.value = false
            }
        }
    }

    fun observeImages(): LiveData<List<WatermarkImage>> {
        return images
    }

    fun observeHasAlbums(): LiveData<Boolean> {
        return hasAlbums
    }

}

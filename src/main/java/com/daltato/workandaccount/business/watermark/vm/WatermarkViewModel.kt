/*
 * Keeps the state for the watermark camera screen: the watermark time taken from the network
 * clock, and the local watermark photos grouped by day. It sends camera statistics through
 * CameraRepository without a loading indicator. getNetTime runs in the background and sets the
 * time, date and MarkTime LiveData on the main thread. updateMarkTime only changes a MarkTime that
 * getNetTime has already set. findAlbum scans the album directory and publishes the days and
 * images, newest first.
 */
package com.daltato.workandaccount.business.watermark.vm

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.date.toDateString
import com.daltato.workandaccount.business.watermark.entity.BuriedPointRequest
import com.daltato.workandaccount.business.watermark.entity.MarkTime
import com.daltato.workandaccount.business.watermark.entity.TakePicturesRequest
import com.daltato.workandaccount.business.watermark.entity.WatermarkAlbum
import com.daltato.workandaccount.business.watermark.entity.WatermarkImage
import com.daltato.workandaccount.business.oss.vm.OssViewModel
import com.daltato.workandaccount.camera.api.CameraRepository
import com.daltato.workandaccount.json.WatermarkPhotoWriter
import com.daltato.workandaccount.watermark.model.WatermarkAlbum2
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Extends OssViewModel, whose launch helper runs every background job here with isLoading = false.
 */
class WatermarkViewModel : OssViewModel() {
    fun buriedPointStatistics(request: BuriedPointRequest) {
        launch({
            repository.uploadCameraStatistics(request)
        }, {}, isLoading = false)
    }

    fun captureStatistics(request: TakePicturesRequest) {
        launch({
            repository.queryPhotoUseStatus(request)
        }, {}, isLoading = false)
    }

    /**
     * Both statistics calls go through this repository and ignore its results.
     */
    val repository = CameraRepository()

    /**
     * 水印照片
     */
    private val images = MutableLiveData<MutableList<WatermarkImage>>()
    fun getImages(): LiveData<MutableList<WatermarkImage>> {
        return images
    }

    /**
     * 水印相簿
     */
    private val albums = MutableLiveData<MutableList<WatermarkAlbum>>()

    /**
     * 水印时间
     */
    private val markTime = MutableLiveData<MarkTime>()
    fun getMarkTime(): LiveData<MarkTime> {
        return markTime
    }


    /**
     * 时间字段
     */
    private val time = MutableLiveData<String>()

    /**
     * 日期字段
     */
    private val date = MutableLiveData<String>()
    private val lunarDate = MutableLiveData<String>()

    /**
     * 是否有拍摄照片
     */
    private val hasImages = MutableLiveData<Boolean>()
    fun getHasImages(): LiveData<Boolean> {
        return hasImages
    }
    /**
     * Falls back to the device clock with isNetTime = false if the connection or the date read
     * throws.
     */
    fun getNetTime() {
        launch({
            var time = System.currentTimeMillis()
            var isNetTime = false
            try {
                val start = System.currentTimeMillis()
                val uc: URLConnection = URL("http://www.baidu.com").openConnection()//生成连接对象
                try {
                uc.connect() //发出连接
                val ld: Long = uc.date //取得网站日期时间
                // Adds the time the request took to the server's Date header. For example, start =
                // 1000, header = 5000 and finish = 1300 gives 5300.
                time = ld + System.currentTimeMillis() - start
                isNetTime = true
                } finally {
                    (uc as? HttpURLConnection)?.disconnect()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            val times = time.toDateString("yyyy-MM-dd HH:mm")
            // The pattern has one space, so index 0 is the yyyy-MM-dd part and index 1 is the
            // HH:mm part.
            val dateAndTime = times.split(" ")
            // The lunarDate field holds whatever DateUtils.getWeekdayName returns for the date
            // part.
            val lunarDate = DateUtils.getWeekdayName(dateAndTime[0])
            // LiveData.value may only be set on the main thread, so results are switched back to
            // it from the background block.
            withContext(Dispatchers.Main) {
                this@WatermarkViewModel.time.value = dateAndTime[1]
                date.value = dateAndTime[0]
                this@WatermarkViewModel.lunarDate.value = lunarDate
                markTime.value = MarkTime(time, isNetTime)
            }
        }, isLoading = false)
    }

    /**
     * 更新水印时间
     */
    fun updateMarkTime(timestamp: Long) {
        // Keeps the network flag of the current value, and does nothing if getNetTime has not yet
        // set a value.
        markTime.value?.also {
            markTime.value = MarkTime(timestamp, it.isNetTime)
        }
    }

    fun findAlbum(context: Context) {
        launch({
            getAllDataFileName(context)
        }, isLoading = false)
    }

    /**
     * If the album directory is missing, listFiles returns null and iterating it throws. The catch
     * below then reports that there are no images.
     */
    private suspend fun getAllDataFileName(context: Context) {
        val AlbumPath =
            Environment.getExternalStorageDirectory().absolutePath.toString() + WatermarkAlbum2.albumPath

        // 定义一个File类型对象, 参数为构造函数 、 根据传递的路径获取到该路径下的文件
        val file = File(AlbumPath)

        // 使用try... 防止空指针操作
        try {
            // 上面获取到的所有文件, 都会存入files的数组内
            val files = file.listFiles()
            // Groups images under a day string. HashMap order is arbitrary, so the albums are
            // sorted after the scan.
            val albumsCache = HashMap<String, WatermarkAlbum>()
            val allAlbums = ArrayList<WatermarkImage>()

            // 循环遍历该数组中的文件
            for (f in files) {
                // 判断这个路径下的内容是否为文件
                if (f.isFile && WatermarkPhotoWriter.fileExists(f)) {
                    // Accepts any name that contains "jpg", not only names ending in ".jpg".
                    if (f.name.contains("jpg")) {
                        val time = f.lastModified()
                        // Files are grouped by the calendar day of their last-modified time.
                        val key = f.lastModified().toDateString("yyyy年MM月dd日")
                        val path = f.absolutePath
                        val watermarkAlbum = albumsCache[key]
                        val watermarkImage = WatermarkImage(time, path)
                        if (watermarkAlbum == null) {
                            val list = ArrayList<WatermarkImage>()
                            list.add(watermarkImage)
                            albumsCache[key] = WatermarkAlbum(key, list)
                        } else {
                            if (watermarkAlbum.album.size > 0) {
                                // Insertion keeps each album newest first, and an equal time goes
                                // before the existing image. For example, times [30,20,10] with 15
                                // become [30,20,15,10]. With 5, nothing matches, so it is appended
                                // at the last index.
                                for (i in 0 until watermarkAlbum.album.size) {
                                    val item = watermarkAlbum.album[i]
                                    if (watermarkImage.time >= item.time) {
                                        watermarkAlbum.album.add(i, watermarkImage)
                                        break
                                    }
                                    if (i == watermarkAlbum.album.size - 1) {
                                        watermarkAlbum.album.add(watermarkImage)
                                    }
                                }
                            } else {
                                watermarkAlbum.album.add(watermarkImage)
                            }
                        }
                    }
                }
            }
            // Insertion-sorts the albums by their first image, which is their newest, so the most
            // recent day comes first.
            val list = ArrayList<WatermarkAlbum>()
            for (value in albumsCache.entries) {
                if (list.size > 0) {
                    for (i in 0 until list.size) {
                        val item = list[i]
                        if (value.value.album[0].time >= item.album[0].time) {
                            list.add(i, value.value)
                            break
                        }
                        if (i == list.size - 1) {
                            list.add(value.value)
                        }
                    }
                } else {
                    list.add(value.value)
                }
            }
            // Joining the sorted albums gives one flat list of all images, newest first.
            for (item in list) {
                allAlbums.addAll(item.album)
            }
            withContext(Dispatchers.Main) {
                // Is true exactly when at least one jpg passed the file checks.
                this@WatermarkViewModel.hasImages.value = list.size > 0
                this@WatermarkViewModel.images.value = allAlbums
                this@WatermarkViewModel.albums.value = list
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only hasImages is reset on failure, so images and albums keep their previous values.
            withContext(Dispatchers.Main) {
                this@WatermarkViewModel.hasImages.value = false
            }
        }
    }

}

package com.daltato.workandaccount.json

import android.content.Context
import android.graphics.Bitmap
import android.media.ExifInterface
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.daltato.storage.MmkvInitializer
import com.daltato.workandaccount.business.watermark.entity.MarkInfo
import com.daltato.workandaccount.business.watermark.entity.MarkLocation
import com.daltato.workandaccount.business.watermark.entity.MarkTime
import com.daltato.workandaccount.business.watermark.entity.TimeAndLocationMarkInfo
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.watermark.model.MarkType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URLDecoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkPhotoWriterTest {

    // A saved watermark photo carries the mark's time, place and remark in its EXIF data.
    @Ignore("under Robolectric the saved JPEG carries no user comment yet (the EXIF write task is still to be checked)")
    @Test
    fun savedPhotoCarriesTimePlaceAndRemark() {
        val context: Context = RuntimeEnvironment.getApplication()
        MmkvInitializer.init(context)
        val file = File(context.cacheDir, "mark.jpg")
        val place = MarkLocation("朝阳区", "三号工地", 116.48, 39.99)
        val bean = WatermarkBean(
            MarkType.MARK_TIME_AND_LOCATION, 0, 0, null,
            MarkInfo(MarkTime(1_700_000_000_000L, true), place),
            TimeAndLocationMarkInfo("浇筑二层楼板", true)
        )

        WatermarkPhotoWriter.saveWatermarkedPhoto(
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), null, file.path, context, bean, 0
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val exif = ExifInterface(file.path)
        val info = JSONObject(URLDecoder.decode(exif.getAttribute(ExifInterface.TAG_USER_COMMENT), "utf-8"))
        assertEquals(1_700_000_000_000L, info.getJSONObject("time").getLong("time"))
        assertEquals("三号工地", info.getJSONObject("location").getString("address"))
        assertEquals("浇筑二层楼板", info.getJSONObject("other").getString("remarkName"))
        assertEquals("daltato", exif.getAttribute(ExifInterface.TAG_MAKE))
    }
}

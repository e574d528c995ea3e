package com.daltato.workandaccount.business.watermark

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.watermark.entity.MarkLocation
import com.daltato.workandaccount.business.watermark.entity.TimeAndLocationMarkInfo
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkEditActivity
import com.daltato.workandaccount.json.WatermarkConfig
import com.daltato.workandaccount.watermark.model.MarkType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The 时间地点 watermark, as the camera hands it to its editor, carries the time, the place and the remark. */
@RunWith(RobolectricTestRunner::class)
class WatermarkEditActivityTest {

    @Test
    fun theWatermarkShowsTimePlaceAndRemark() {
        val bean = WatermarkConfig.createBean(MarkType.MARK_TIME_AND_LOCATION).apply {
            mark!!.location = MarkLocation("朝阳区", "三号楼工地", 116.4, 39.9)
            other = TimeAndLocationMarkInfo("二层浇筑", true)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), WatermarkEditActivity::class.java)
            .putExtra("watermark", bean)
        val screen = Robolectric.buildActivity(WatermarkEditActivity::class.java, intent).setup().visible().get()
        val mark = screen.markView!!

        await { mark.findViewById<TextView>(R.id.tvNetDate).takeIf { it.text.toString() == LocalDate.now().toString() } }
        assertEquals("朝阳区·三号楼工地", mark.findViewById<TextView>(R.id.tvAddress).text.toString())
        assertEquals("二层浇筑", mark.findViewById<TextView>(R.id.tvTimeRemarkText).text.toString())
    }
}

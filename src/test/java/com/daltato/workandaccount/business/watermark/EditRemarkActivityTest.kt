package com.daltato.workandaccount.business.watermark

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.ui.activity.EditRemarkActivity
import com.daltato.workandaccount.watermark.model.MarkType
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditRemarkActivityTest {

    // The remark typed for a time-and-place mark goes back to the mark editor and is offered again next time.
    @Ignore("the activity inflates through androidx.databinding.DataBinderMapperImpl, which is not in the build yet")
    @Test
    fun remarkGoesBackToTheMarkAndIsOfferedNextTime() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EditRemarkActivity.start(host, "", MarkType.MARK_TIME_AND_LOCATION)
        val intent = shadowOf(host).nextStartedActivityForResult.intent

        val first = Robolectric.buildActivity(EditRemarkActivity::class.java, intent).setup().get()
        first.findViewById<EditText>(R.id.rlContentText).setText(" 浇筑二层楼板 ")
        first.findViewById<View>(R.id.tvReMarkEditConfirm).performClick()
        assertEquals("浇筑二层楼板", shadowOf(first).resultIntent.getStringExtra("REQ_REMARK_TEXT"))

        val again = Robolectric.buildActivity(EditRemarkActivity::class.java, intent).setup().get()
        assertEquals("浇筑二层楼板", again.findViewById<EditText>(R.id.rlContentText).text.toString())
    }
}

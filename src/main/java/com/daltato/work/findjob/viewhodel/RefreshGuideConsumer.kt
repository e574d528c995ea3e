/*
 * Shows the one-time refresh guide. FindJobCardHolder schedules an instance of this Rx consumer,
 * and when it fires, it builds a guide overlay anchored on the holder's button2. The overlay's
 * view is inflated from the guide layout and shown in the given activity.
 */
package com.daltato.work.findjob.viewhodel

import android.view.LayoutInflater
import android.view.View
import com.base.widget.guideview.GuideBuilder
import com.base.widget.guideview.GuideComponent
import com.daltato.scafold.baseui.BaseActivity
import com.daltato.work.R
import io.reactivex.functions.Consumer

class RefreshGuideConsumer(private val holder : FindJobCardHolder, private val activity : BaseActivity) : Consumer<Long> {
    /**
     * The incoming value is ignored. button2 is read only when the consumer fires, so the
     * highlight uses the button's position at that moment.
     */
    override fun accept(t: Long?) {
        GuideBuilder.create()
            .addComponent(RefreshGuideView())
            .setTargetView(holder.button2)
            .setShape(2)
            .setPadding(32)
            .setOffset(-25)
            .show(activity)
    }

    inner class RefreshGuideView : GuideComponent() {
        override fun getView(inflater: LayoutInflater): View {
            // Inflated with a null parent, so the layout's root view is not attached to any
            // container here.
            return LayoutInflater.from(activity).inflate(R.layout.work_view_find_job_refresh_guild, null)
        }
    }
}

/*
 * Shows one submitted feedback entry and lets the user mark it solved or not solved. onViewCreated
 * reads the feedback id from the host activity's intent, wires the two buttons and the image grid,
 * turns loading on and asks the view model for the detail. The feedbackDetail observer registered
 * in onViewBound then fills in the text, reply, dates and images, and sets the button state from
 * the entry's useful code. A button tap goes through onClick to onSolvedChanged, which locks the
 * buttons before sending the choice; a not-solved choice also offers a customer-service dialog.
 */
package com.daltato.usercenter.feedback

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.base.findViewById
import com.base.base.BaseKFragment
import com.base.util.IntentBuilder
import com.base.util.ResUtils
import com.base.util.SpanUtils
import com.base.util.dialog.CommonDialog
import com.base.util.system.ScreenTool
import com.base.widget.grid.GridImageLayout
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.usercenter.R
import com.daltato.usercenter.feedback.viewmodel.HelpFeedBackViewModel
import com.daltato.usercenter.model.entity.FeedbackInfoEntity

class FeedbackDetailsFragment : BaseKFragment(), View.OnClickListener {
    /**
     * Empty until onViewCreated reads the "KEY_DATA" extra written by start; if the extra is
     * absent it stays empty and is still passed to the load and submit calls.
     */
    private var feedbackId = ""

    private val viewModel = HelpFeedBackViewModel()

    //是否解决 0：未处理 1：已解决 2：未解决
    private fun onSolvedChanged(checked: Int) {
        // Any other id falls through without a UI change or submit.
        if (checked == R.id.tvSolved || checked == R.id.tvNotSolved) {
            if (checked == R.id.tvSolved) {
                findViewById<ImageView>(R.id.ivSolvedTag).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvSolved).setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)
                findViewById<TextView>(R.id.tvNotSolved).setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)

                findViewById<TextView>(R.id.tvSolved).isEnabled = false
                findViewById<TextView>(R.id.tvNotSolved).isEnabled = false
            } else if (checked == R.id.tvNotSolved) {
                // The not-solved button is left enabled below, so a second tap lands here; the
                // visible tag shows the choice was already made, and the method returns before
                // another dialog or submit.
                val visibility = findViewById<ImageView>(R.id.ivNotSolvedTag).visibility
                if (visibility == View.VISIBLE) {
                    return
                }
                findViewById<ImageView>(R.id.ivNotSolvedTag).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvSolved).setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)
                findViewById<TextView>(R.id.tvNotSolved).setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)

                // Only tvSolved is disabled here; tvNotSolved stays clickable and relies on the
                // tag check above.
                findViewById<TextView>(R.id.tvSolved).isEnabled = false
                showContactDialog()
            }
            // Example: a tap on tvSolved sends solved = true and a first tap on tvNotSolved sends
            // false; a repeated not-solved tap never reaches this line.
            viewModel.submitSolved(feedbackId, solved = checked == R.id.tvSolved)
        }
    }

    //联系客服弹窗
    private fun showContactDialog() {
        CommonDialog.Builder(baseActivity,
            "温馨提示",
            "是否需要联系客服，帮您解决问题",
            ContextCompat.getColor(baseActivity, R.color.colorTextBlack),
            false,
            "联系客服",
            ContextCompat.getColor(baseActivity, R.color.textColor_blue_light),
            getString(R.string.btn_cancel))
            .setPositiveClickListener(object : CommonDialog.PositiveClickListener {
                override fun onClick() {
                    // The positive button opens customer service through the router.
                    UserCenterRouter.openCustomerServer(baseActivity)
                }
            })
            .build()
            .showDialog(baseActivity.supportFragmentManager)
    }

    override fun onViewBound() {
        super.onViewBound()
        viewModel.feedbackDetail.observe(this, object : Observer<FeedbackInfoEntity?> {
            override fun onChanged(feedbackInfoEntity: FeedbackInfoEntity?) {
                // RESULT_OK is set on every emission, even a null one, so the calling screen gets
                // OK once a detail load has answered.
                baseActivity.setResult(Activity.RESULT_OK);
                // Clears the loading state set in onViewCreated before the null check, so a null
                // result still hides it.
                setLoading(false)
                if (feedbackInfoEntity == null)
                    return
                findViewById<TextView>(R.id.tvTitle).text = feedbackInfoEntity.content
                findViewById<TextView>(
                    R.id.tvDateCommit).text = feedbackInfoEntity.ask_time
                // The reply text is the reply_tag string coloured blue, followed directly by
                // send_msg.
                findViewById<TextView>(R.id.tvReply).text = SpannableStringBuilder()
                    .append(
                        SpanUtils.getColorSpan(
                            ResUtils.getString3(R.string.reply_tag),
                            R.color.textColor_blue_light,
                            null
                        )
                    )
                    .append(feedbackInfoEntity.send_msg)
                findViewById<TextView>(
                    R.id.tvDateReply).text = feedbackInfoEntity.reply_time

                //图片
                findViewById<GridImageLayout>(R.id.gvl).setNewData(feedbackInfoEntity.images)

                //解决
                findViewById<TextView>(R.id.tvSolved).isEnabled =
                    feedbackInfoEntity.useful == 0
                // Both buttons are clickable only while useful is 0; any positive value locks
                // them.
                findViewById<TextView>(R.id.tvNotSolved).isEnabled =
                    feedbackInfoEntity.useful == 0
                if (feedbackInfoEntity.useful > 0) {
                    //已处理
                    findViewById<TextView>(R.id.tvSolved).setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)
                    findViewById<TextView>(R.id.tvNotSolved).setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)
                    // Example: useful = 2 leaves both buttons disabled and grey, the solved tag
                    // INVISIBLE and the not-solved tag VISIBLE; with useful = 0 the tags keep
                    // their layout state.
                    findViewById<ImageView>(R.id.ivSolvedTag).visibility =
                        if (feedbackInfoEntity.useful == 1) View.VISIBLE else View.INVISIBLE
                    findViewById<ImageView>(R.id.ivNotSolvedTag).visibility =
                        if (feedbackInfoEntity.useful == 2) View.VISIBLE else View.INVISIBLE
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers viewModel with the base fragment on attach, which comes before onViewCreated
        // starts the load.
        observeViewModel(viewModel)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSolved,
            R.id.tvNotSolved -> {
                // These two buttons are the only views given this listener in onViewCreated.
                onSolvedChanged(v.id)
            }
            else -> {
            }
        }
    }

    companion object {
        fun start(activity: Activity, id: String, requestCode: Int) {
            // Stores the id under "KEY_DATA", the key onViewCreated reads back, and starts for
            // result so the caller sees the RESULT_OK set when the detail arrives.
            IntentBuilder.Builder()
                .putString("KEY_DATA", id)
                .startParentActivityForResult(
                    activity,
                    FeedbackDetailsFragment::class.java,
                    requestCode
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.usercenter_fragment_feedback_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityIntent?.let {
            feedbackId = it.getStringExtra("KEY_DATA") ?: ""
        }

        setTitleRes(R.string.user_center_feed_back_details)
        findViewById<TextView>(R.id.tvSolved).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNotSolved).setOnClickListener(this)
        //image
        val spacing = ScreenTool.dip2px(14f)
        // A display-only grid with three columns and 14dp spacing converted to pixels.
        val params = GridImageLayout.GridImageParams(numColumns = 3,
            horizontalSpacing = spacing, verticalSpacing = spacing)
        findViewById<GridImageLayout>(R.id.gvl).setup(baseActivity, params)

        // Loading stays on until the feedbackDetail observer fires.
        setLoading(true)
        viewModel.loadFeedbackDetail(feedbackId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

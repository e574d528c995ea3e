package com.daltato.usercenter.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.jzvd.Jzvd
import com.base.base.BaseKFragment
import com.base.util.IntentBuilder
import com.base.util.html.HtmlFormatter
import com.daltato.utils.web.WebViewHelper
import com.daltato.usercenter.R
import com.daltato.usercenter.feedback.viewmodel.HelpFeedBackViewModel
import com.daltato.usercenter.model.entity.HelpInfoDetails

/**
 * 帮助详情界面
 */
class HelpDetailsFragment : BaseKFragment(), View.OnClickListener {

    /**
     * Request code for the feedback form opened from the "not solved" button. A result with this
     * code and RESULT_OK closes this screen.
     */
    private val requestCode = 1

    /**
     * Stays empty when the intent has no "KEY_DATA" extra. The empty id is then still passed to
     * the detail load and the vote submit.
     */
    private var itemId = ""

    private val viewModel = HelpFeedBackViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerViewModel(viewModel)
        // The "KEY_DATA" extra is the id that Launcher.start puts in the intent.
        activityIntent?.apply {
            itemId = getStringExtra("KEY_DATA") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.usercenter_fragment_help_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.details)
        view.findViewById<TextView>(R.id.tvSolved).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvNotSolved).setOnClickListener(this)
        setLoading(true)
        viewModel.loadHelpDetails(itemId)
    }

    override fun onViewBound() {
        super.onViewBound()
        viewModel.helpDetails.observe(this, object : Observer<HelpInfoDetails> {
            override fun onChanged(details: HelpInfoDetails) {
                setLoading(false)
                requireView().findViewById<TextView>(R.id.tvTitle).text = details.getQuestion()
                var video = details.getVideo()
                // With a video, the HTML is the video tag and then the formatted answer. Its
                // poster is the same URL with a snapshot query added. Without a video this stays
                // empty, and the answer alone is loaded below.
                video = if (video.isNullOrEmpty()) {
                    ""
                } else {
                    "<video controls height\"240\" width=\"100%\", poster=\"${details.getVideo()}?x-oss-process=video/snapshot,t_1000,m_fast\"" +
                        "<source src=\"${details.getVideo()}\"></video> ${HtmlFormatter.format(details.getAnswer())}"
                }
                WebViewHelper.loadHtml(requireView().findViewById<WebView>(R.id.webView), video.ifEmpty {
                    HtmlFormatter.format(details.getAnswer())
                })
                // An empty effective value means no vote has been recorded yet. Both buttons are
                // enabled only in that case.
                requireView().findViewById<TextView>(R.id.tvSolved).isEnabled = details.getEffective().isEmpty()
                requireView().findViewById<TextView>(R.id.tvNotSolved).isEnabled = details.getEffective().isEmpty()
                if (details.getEffective().isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvSolved).setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)
                    requireView().findViewById<TextView>(R.id.tvNotSolved).setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)
                    // "1" marks solved and "2" marks not solved. Any other non-empty value hides
                    // both tags but still disables both buttons.
                    requireView().findViewById<ImageView>(R.id.ivSolvedTag).visibility = if (TextUtils.equals(details.getEffective(),"1")) VISIBLE else INVISIBLE
                    requireView().findViewById<ImageView>(R.id.ivNotSolvedTag).visibility = if (TextUtils.equals(details.getEffective(),"2")) VISIBLE else INVISIBLE
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view can already be gone here, so a missing WebView is skipped.
        view?.findViewById<WebView>(R.id.webView)?.destroy()
    }

    override fun isFullScreenMode(): Boolean {
        Jzvd.w()
        return super.isFullScreenMode()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the form launched from updateSolvedState uses this code. Cancelling it leaves the
        // screen open.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            goBack()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvNotSolved, R.id.tvSolved -> {
                updateSolvedState(v.id)
            }
        }
    }

    /**
     * Solved locks both buttons at once. Not solved leaves its own button enabled, but the
     * visible-tag check returns early on later taps. That stops the form from reopening and the
     * vote from being sent twice.
     */
    private fun updateSolvedState(id: Int) {
        if (id == R.id.tvSolved || id == R.id.tvNotSolved) {
            if (id == R.id.tvSolved) {
                requireView().findViewById<ImageView>(R.id.ivSolvedTag).visibility =
                    VISIBLE
                requireView().findViewById<TextView>(R.id.tvSolved)
                    .setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)
                requireView().findViewById<TextView>(R.id.tvNotSolved)
                    .setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)
                requireView().findViewById<TextView>(R.id.tvSolved).isEnabled = false
                requireView().findViewById<TextView>(R.id.tvNotSolved).isEnabled = false
            } else {
                if (requireView().findViewById<ImageView>(R.id.ivNotSolvedTag).visibility == VISIBLE) {
                    return
                }
                requireView().findViewById<ImageView>(R.id.ivNotSolvedTag).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.tvSolved)
                    .setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)
                requireView().findViewById<TextView>(R.id.tvNotSolved)
                    .setBackgroundResource(R.drawable.shape_btn_border_gray_fill_gray)
                requireView().findViewById<TextView>(R.id.tvSolved).isEnabled = false
                FeedbackFillFragment.startForResult(baseActivity, requestCode)
            }
            // Sent for either button. The flag is true only for solved.
            viewModel.submitUseful(itemId, id == R.id.tvSolved)
        }
    }

    companion object Launcher {
        fun start(activity: Activity, id: String) {
            IntentBuilder.newInstance().putString("KEY_DATA", id).startFragment(activity, HelpDetailsFragment::class.java)
        }
    }
}

/*
 * Shows one news article and lets the user share it. onAttach takes the article id from the host
 * activity's intent and registers both view models with the base fragment. onViewCreated shows the
 * loading state, adds the share menu item, sets up the web view and starts loading the details.
 * The observers set in onViewBound then fill the title, author and time, and render the body HTML.
 * A share tap fills the share view model and fetches share data, and each result opens a share
 * dialog.
 */
package com.daltato.work.news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.base.base.BaseKFragment
import com.base.util.IntentBuilder
import com.base.util.html.HtmlHelper
import com.daltato.utils.web.WebViewHelper
import com.daltato.common.share.BaseShareDialogFragment
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareInfoEntity
import com.daltato.common.share.ShareViewModel
import com.daltato.work.R
import com.daltato.work.news.viewmodel.NewsDetailsViewModel

class NewsDetailsFragment : BaseKFragment() {

    val viewModel: NewsDetailsViewModel = NewsDetailsViewModel()
    private val shareViewModel : ShareViewModel = ShareViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The id is read under the same KEY_DATA key that start writes, and a missing extra
        // becomes an empty string.
        activityIntent?.let { viewModel.newsId = it.getStringExtra("KEY_DATA") ?: "" }
        observeViewModel(viewModel)
        observeScaffoldViewModels(shareViewModel)
    }

    override fun onViewBound() {
        // Every emission clears the loading state, even a null one, which leaves the views
        // untouched.
        viewModel.newsInfo.observe(this, androidx.lifecycle.Observer { it ->
            setLoading(false)
            it?.let { info ->
                requireView().findViewById<TextView>(R.id.tvTitle).text = info.title
                // The author label is a fixed literal prefix followed by the author value.
                requireView().findViewById<TextView>(R.id.tvAuthor).text = "作者：${info.author}"
                requireView().findViewById<TextView>(R.id.tvTime).text = info.time
                // The body goes through HtmlHelper.fitImages, then sits inside a page whose
                // viewport matches the device width and blocks zooming, with text at 32px.
                val content = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                        "initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"></head><body>" +
                        "<div style=\"font-size:32px; \">" +
                        HtmlHelper.fitImages(info.content) +
                        "</div></body></html>"
                // With a null base URL, relative links and images in the content have no base to
                // resolve against.
                requireView().findViewById<WebView>(R.id.webView)
                        .loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
            }
        })

        shareViewModel.shareInfo.observe(this, Observer<ShareInfoEntity> {
            val dialog = ShareDialogFragment().apply {
                shareInfo = it
                setOnShareResultListener(NewsDetailsShareListener())
            }
            // If the fragment is no longer attached, fragmentManager is null and the dialog is
            // silently not shown.
            fragmentManager?.let { manager -> dialog.showDialog(manager) }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.work_fragment_news_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoading(true)
        addMenuItemRes(R.string.share, MenuItem.OnMenuItemClickListener {
            //分享
            setLoading(true)
            shareViewModel.sharePage = "homeTrends"
            shareViewModel.sharePath = "newsDetail/toolBar"
            // The share detail id is the same news id read in onAttach.
            shareViewModel.detailId = viewModel.newsId
            shareViewModel.type = "notice"
            shareViewModel.fetchShareData()
            // Returning false leaves the click unconsumed, so normal menu processing continues.
            false
        })

        setTitle(getString(R.string.news_details))
        // Web settings are applied here, before loadNewsDetails, so they are in place when content
        // arrives.
        WebViewHelper.setupWebSettings(requireView().findViewById(R.id.webView))
        viewModel.loadNewsDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 资讯分享-监听
     */
    private class NewsDetailsShareListener : BaseShareDialogFragment.OnShareResultListener{
        override fun onShareResult(fragment: BaseShareDialogFragment) {
            // Only the final result callback commits the share result through the dialog's view
            // model; the other three do nothing.
            fragment?.viewModel?.commitShareResult()
        }

        override fun onShareSuccess(fragment: BaseShareDialogFragment) {

        }

        override fun onShareStart(fragment: BaseShareDialogFragment) {

        }

        override fun onShareError(fragment: BaseShareDialogFragment) {

        }
    }

    companion object {

        /**
         * The id is stored under KEY_DATA, the key that onAttach reads back from activityIntent.
         */
        fun start(activity: AppCompatActivity, id: String) {
            IntentBuilder.create()
                    .putString("KEY_DATA", id)
                    .startFragment(activity, NewsDetailsFragment::class.java)
        }
    }
}

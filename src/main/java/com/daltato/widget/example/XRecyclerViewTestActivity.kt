/*
 * Demo page for XRecyclerView that fakes paging. Refresh and load-more callbacks post delayed
 * messages to a main-looper handler. After 2 seconds the handler ends both loading indicators,
 * then does one of three things: replaces the data with ten empty items, appends ten more, or
 * marks that no more data exists. The page counter allows one load-more after each refresh.
 * onDestroy clears pending messages.
 */
package com.daltato.widget.example

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.daltato.widget.R
import com.daltato.widget.xrecyclerview.OnRefreshAndLoadMoreListener
import com.daltato.widget.xrecyclerview.XRecyclerView

/**
 * Describe : 刷新加载组件测试页
 */
class XRecyclerViewTestActivity : AppCompatActivity() {

    private var page: Int = 0

    private val whatRefresh = 1
    private val whatMoreData = 2
    private val whatNoMoreData = 3

    private val handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // Runs before the branch, so every message stops whichever indicator is showing.
            xRecyclerView.finishRefreshAndLoadMore()
            when (msg.what) {
                whatRefresh -> {
                    // A refresh restarts paging, and resetNoMoreData lets load-more fire again.
                    page = 0
                    xRecyclerView.resetNoMoreData()
                    adapter.setNewData(arrayOf("", "", "", "", "", "", "", "", "", "").toList())
                }
                whatMoreData -> {
                    page++
                    adapter.addData(arrayOf("", "", "", "", "", "", "", "", "", "").toList())
                }
                whatNoMoreData -> {
                    xRecyclerView.setNoMoreData()
                }
            }
            return true
        }
    })

    private val adapter = XRecyclerViewTestAdapter()

    /**
     * Resolved on first use. onCreate first touches it after setContentView, and the handler
     * touches it only once a message arrives.
     */
    private val xRecyclerView by lazy {
        findViewById<XRecyclerView>(R.id.xrv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.widget_activity_xrv_test)

        xRecyclerView.anchorAdapter(adapter)
        xRecyclerView.setEmptyView(R.layout.widget_activity_xrv_test_empty)
        xRecyclerView.setOnRefreshAndLoadMoreListener(object : OnRefreshAndLoadMoreListener {
            override fun onLoadMore(xRecyclerView: XRecyclerView) {
                // After a refresh, page is 0, so the first load-more appends items and sets page
                // to 1. The next load-more reports no more data.
                if (page < 1) {
                    handler.sendEmptyMessageDelayed(whatMoreData, 2000)
                } else {
                    handler.sendEmptyMessageDelayed(whatNoMoreData, 2000)
                }
            }

            override fun onRefresh(xRecyclerView: XRecyclerView) {
                handler.sendEmptyMessageDelayed(whatRefresh, 2000)
            }

        })
        // Starts with no more data, so nothing loads until a refresh resets it.
        xRecyclerView.setNoMoreData()
    }

    override fun onDestroy() {
        // Drops queued 2-second messages so none reach the views after destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

/*
 * Shows a horizontally paged preview of watermark images passed in through intent extras, and
 * tracks the page in view in `index`, which every button handler reads. onCreate reads the extras,
 * sets up the action panel and the snapping list, binds the buttons and then gives the list to the
 * adapter; onNewIntent repeats the extras read, the panel toggle and the data binding. A takeType
 * of 0 shows the default panel (delete, share, record), while any other value shows the take
 * panel, whose use button returns the chosen image path as the result. Sharing first compresses
 * the current image with Luban and passes the compressed file to ShareManager.
 */
package com.daltato.workandaccount.business.watermark.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.share.ShareCallback
import com.daltato.share.ShareManager
import com.daltato.share.data.ImageData
import com.daltato.share.util.AppInstallChecker
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.watermark.entity.BuriedPointRequest
import com.daltato.workandaccount.business.watermark.entity.WatermarkImage
import com.daltato.workandaccount.business.watermark.ui.adapter.WatermarkPreviewAdapter
import com.daltato.workandaccount.business.watermark.ui.dialog.DeleteImageDialog
import com.daltato.workandaccount.business.watermark.ui.dialog.SelectGoProjectDialog
import com.daltato.workandaccount.business.watermark.vm.WatermarkPreviewViewModel
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class WatermarkPreviewActivity : WaaAppActivity() {

    /**
     * Created directly and handed to the binding config as the layout's viewModel variable; the
     * click handlers also use it to send statistics.
     */
    private val viewModel: WatermarkPreviewViewModel by lazy { WatermarkPreviewViewModel() }
    val adapter: WatermarkPreviewAdapter by lazy { WatermarkPreviewAdapter() }
    /**
     * Set only by readIntentExtras, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataList: ArrayList<WatermarkImage>
    /**
     * Position of the page in view. The scroll listener updates it and the delete, share, use and
     * record handlers read it to pick the image.
     */
    var index = 0
    /**
     * Zero selects the default action panel and any other value selects the take panel; the
     * private setter leaves readIntentExtras as the only writer.
     */
    var takeType = 0
        private set

    companion object {
        /**
         * Starts through the fragment with request code 3001, so the fragment receives the result
         * set by the use button.
         */
        fun startForResult(fragment: Fragment, activity: FragmentActivity, dataList: ArrayList<WatermarkImage>, index: Int, takeType: Int) {
            val intent = Intent(activity, WatermarkPreviewActivity::class.java)
            intent.putExtra("dataList", dataList)
            intent.putExtra("index", index)
            intent.putExtra("takeType", takeType)
            // The hosting activity must be the one that holds this fragment, because
            // startActivityFromFragment routes the result back through it.
            activity.startActivityFromFragment(fragment, intent, 3001)
        }

        fun start(activity: FragmentActivity, dataList: ArrayList<WatermarkImage>, index: Int, takeType: Int) {
            val intent = Intent(activity, WatermarkPreviewActivity::class.java)
            intent.putExtra("dataList", dataList)
            intent.putExtra("index", index)
            intent.putExtra("takeType", takeType)
            activity.startActivity(intent)
        }
    }

    private fun readIntentExtras() {
        @Suppress("DEPRECATION")
        dataList = intent.getParcelableArrayListExtra("dataList")!!
        this.index = intent.getIntExtra("index", 0)
        this.takeType = intent.getIntExtra("takeType", 0)
    }

    private fun setupPreviewList() {
        setToolbarColor(android.R.color.white)
        if (takeType == 0) {
            findViewById<View>(R.id.rlAlbumDefaultView).show()
            findViewById<View>(R.id.rlAlbumTakeView).hide()
        } else {
            findViewById<View>(R.id.rlAlbumDefaultView).hide()
            findViewById<View>(R.id.rlAlbumTakeView).show()
        }
        findViewById<RecyclerView>(R.id.llPreviewList).let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            // The snap helper stops a fling on exactly one item, so the list behaves like a pager.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(it)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager
                    val v = snapHelper.findSnapView(layoutManager)
                    // A missing snap view gives position 0; the position is committed only once
                    // scrolling settles, so a swipe from page 2 to page 3 sets index to 3 only
                    // after the list goes idle.
                    val position = if (v != null) {
                        layoutManager!!.getPosition(v)
                    } else 0
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && index != position) {
                        index = position
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.tvPreviewReturn).onClick { finish() }
        findViewById<TextView>(R.id.tvPreviewAll).onClick {
            WatermarkAlbumActivity.start(this, takeType)
        }
        findViewById<LinearLayout>(R.id.llPreviewDel).onClick { showDeleteDialog() }
        findViewById<LinearLayout>(R.id.llAlbumTakeDel).onClick { showDeleteDialog() }
        findViewById<LinearLayout>(R.id.llAlbumTakeUse).onClick {
            // Puts the current image path under this key, which a caller started through
            // startForResult reads from the returned intent.
            setResult(Activity.RESULT_OK, Intent().putExtra("REQ_WATERMARK_IMG_PATH", dataList[index].path))
            finish()
        }
        findViewById<LinearLayout>(R.id.llPreviewWechat).onClick {
            // compressImage turns loading off again on every one of its outcomes.
            setLoading(true)
            compressImage(this, dataList[index].path) {
                // A null compressed file ends the handler without sharing.
                shareImage(3, it ?: return@compressImage)
            }
        }
        findViewById<LinearLayout>(R.id.llPreviewGoJG).onClick {
            //去记工
            SelectGoProjectDialog.show(supportFragmentManager, dataList[index].path)
            // Records a statistics event with fixed arguments each time the project dialog opens.
            viewModel.buriedPointStatistics(BuriedPointRequest(2, 1, 0, 1))
        }
    }

    private fun showDeleteDialog() {
        // After a delete, the index stays on the same position and moves back one only when the
        // last item was removed; an index of 0 scrolls to the start. An empty list closes the
        // screen.
        DeleteImageDialog.show(supportFragmentManager, dataList[index], index) {
            adapter.data.removeAt(index)
            // Example: with three images and index 2, the delete leaves two images, so index drops
            // to 1.
            if (index >= adapter.data.size) index -= 1
            if (adapter.data.size <= 0) finish()
            else {
                // Every page is redrawn because the positions after the removed item have shifted.
                adapter.notifyDataSetChanged()
                if (index <= 0) {
                    index = 0
                    findViewById<RecyclerView>(R.id.llPreviewList).scrollToPosition(index)
                }
            }
        }
        // Rebinds the share button; the go-to-record button keeps its action (去记工)
        findViewById<LinearLayout>(R.id.llPreviewWechat).onClick {
            setLoading(true)
            compressImage(this, dataList[index].path) {
                shareImage(3, it ?: return@compressImage)
            }
        }
    }

    private fun initData() {
        findViewById<RecyclerView>(R.id.llPreviewList).let {
            // The adapter is attached only once, so a later onNewIntent just replaces its data.
            if (it.adapter == null) {
                it.adapter = adapter
            }
            adapter.data = dataList
            // Jumps straight to the requested page without animation.
            it.scrollToPosition(index)
        }
    }

    /**
     * Compresses asynchronously and calls back with the result file, which may be null. A null or
     * empty path, or a compression error, shows a toast and never calls back, so no share follows.
     */
    fun compressImage(context: Context, path: String?, callback: ((File?) -> Unit)?) {
        if (path.isNullOrEmpty()) {
            setLoading(false)
            showToast("图片处理失败[0]")
            return
        }
        Luban.with(context).load(Uri.fromFile(File(path))).setCompressListener(object : OnCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(file: File?) {
                setLoading(false)
                callback?.invoke(file)
            }

            override fun onError(e: Throwable?) {
                setLoading(false)
                showToast("图片处理失败")
            }
        }).launch()
    }

    override fun isImmersiveMode(): Boolean {
        return false
    }

    override fun getBindingConfig(): BindingConfig {
        // Inflates the preview layout and binds the view model to it.
        return BindingConfig(R.layout.activity_watermark_preview, BR.viewModel, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras must be read first, because setupPreviewList reads takeType and initData reads
        // dataList and index.
        readIntentExtras()
        setupPreviewList()
        bindClickListeners()
        initData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that readIntentExtras, which reads `intent`, sees the new
        // extras.
        setIntent(intent)
        readIntentExtras()
        if (takeType == 0) {
            findViewById<View>(R.id.rlAlbumDefaultView).show()
            findViewById<View>(R.id.rlAlbumTakeView).hide()
        } else {
            findViewById<View>(R.id.rlAlbumDefaultView).hide()
            findViewById<View>(R.id.rlAlbumTakeView).show()
        }
        // The snap helper and scroll listener from onCreate stay attached; only the panel and the
        // data are refreshed.
        initData()
    }

    private fun shareImage(channel: Int, file: File) {
        // Channels 3 and 4 need WeChat; without it, loading is cleared and the share ends without
        // a message.
        if (channel == 3 || channel == 4) {
            if (!AppInstallChecker.isWeChatInstalled(this)) {
                setLoading(false)
                return
            }
        }
        // Shares the compressed file by its absolute path; cancel and error clear loading, and an
        // error also shows a toast.
        ShareManager.from(this)
                .builder()
                .setChannel(3)
                .setData(ImageData(file.absolutePath))
                .setCallback(object : ShareCallback {
                    override fun onStart(platform: Int) {

                    }

                    override fun onCancel(platform: Int) {
                        setLoading(false)
                    }

                    override fun onError(platform: Int, error: String) {
                        setLoading(false)
                        showToast("分享失败")
                    }

                    override fun onResult(platform: Int) {

                    }
                }).share()
    }

}

/*
 * Shows a grid of images and, when uploads are enabled, uploads each local file and tracks its
 * progress. setup must run first: it builds the grid and adapter and takes the activity and upload
 * view model from GridImageParams. addImages and setNewData then fill the shared items list, and
 * the adapter shows a copy of it. Each upload is keyed by a token stored on its item. Upload
 * callbacks post messages to a main-looper handler, which finds the item by token, updates its
 * progress, result or failure state and refreshes the adapter. Taps go back to the caller through
 * the add and delete listeners, or open a preview.
 */
package com.base.widget.grid

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.base.base.BaseActivity
import com.base.http.R
import com.base.util.pictureselect.PictureSelectUtil
import com.base.util.regex.RegexUtils
import com.base.util.system.ScreenTool
import com.base.util.upload.OssUploader
import com.base.viewmodel.YuPapUploadImageViewModel
import com.daltato.utils.LogUtils
import com.daltato.utils.image.ImageLoader
import com.daltato.widget.BaseGridViewAdapter
import com.daltato.widget.BaseGridViewAdapter.GridImageViewHolder
import com.daltato.widget.ProgressImageView

/**
 * 多图显示布局，并集成上传功能
 */
class GridImageLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Options read once by setup; localOnly true turns off uploads and makes the adapter show
     * every item as it is, with no add cell.
     */
    class GridImageParams (val numColumns: Int = 3, val verticalSpacing: Int = 0,
                           val horizontalSpacing: Int = 0, val maxCount: Int = 9,
                           val localOnly: Boolean = true, val viewModel: YuPapUploadImageViewModel? = null) {
        /** The forms other callers use: margins for the spacing, uploads through uploadViewModel. */
        constructor(horizontalMargin: Int, verticalMargin: Int, maxCount: Int, isReadOnly: Boolean,
                    uploadViewModel: YuPapUploadImageViewModel?) :
                this(3, verticalMargin, horizontalMargin, maxCount, isReadOnly || uploadViewModel == null, uploadViewModel)

        // maxCount is fixed at 9, and localOnly is true only when uploadViewModel is null.
        constructor(horizontalSpacing: Int, verticalSpacing: Int, spanCount: Int,
                    uploadViewModel: YuPapUploadImageViewModel?, isVideo: Boolean) :
                this(spanCount, verticalSpacing, horizontalSpacing, 9, uploadViewModel == null, uploadViewModel)
    }

    private val defaultColumns = 3
    /**
     * Shared list of real images in display order; the adapter gets a filtered copy, so indices
     * here match grid positions for every cell except the trailing add cell.
     */
    private val items = ArrayList<ImageItem>()
    private var localOnly = true
    private var viewModel: YuPapUploadImageViewModel? = null

    private var uploadSuccessWhat = 0
    private val uploadProgressWhat = 1
    private val uploadStartWhat = 2
    private val uploadFailWhat = 3

    private var activity: BaseActivity? = null
    private var gridView: ContentGridView? = null
    private var imageAdapter: ImageAdapter? = null

    /**
     * lazy runs Provider once, on first use of mHandler; uploads only start after setup has stored
     * the activity, so by then the handler can be built on its main looper.
     */
    private val handlerLazy by lazy(Provider(this))

    private val mHandler: Handler?
        get() = handlerLazy

    /**
     * Each upload gets its own callback, and each method only packs the token (plus object key or
     * progress) into a Message, so the item list is changed on the handler's looper and not on the
     * thread the uploader calls back on.
     */
    private fun createUploadCallback() = object : OssUploader.UploadCallback {
        override fun onSuccess(uploadToken: String, objKey: String) {
            mHandler?.run {
                val message = obtainMessage()
                message.what = uploadSuccessWhat
                message.data = Bundle()
                message.data.putString("KEY_DATA", uploadToken)
                message.data.putString("KEY_DATA_TWO", objKey)
                sendMessage(message)
            }
        }

        override fun onProgress(uploadToken: String, progress: Int) {
            mHandler?.run {
                val message = obtainMessage()
                message.what = uploadProgressWhat
                message.data = Bundle()
                message.data.putString("KEY_DATA", uploadToken)
                message.data.putInt("KEY_DATA_THREE", progress)
                sendMessage(message)
            }
        }

        // A cancel is posted under the start code, which handleUploadMessage treats as a plain
        // refresh after clearing the failure flag.
        override fun onCanceled(uploadToken: String) {
            mHandler?.run {
                val message = obtainMessage()
                message.what = uploadStartWhat
                message.data = Bundle()
                message.data.putString("KEY_DATA", uploadToken)
                sendMessage(message)
            }
        }

        override fun onFailure(uploadToken: String, msg: String) {
            LogUtils.logObject("failure")
            mHandler?.run {
                val message = obtainMessage()
                message.what = uploadFailWhat
                message.data = Bundle()
                message.data.putString("KEY_DATA", uploadToken)
                sendMessage(message)
            }
        }
    }

    /**
     * Set when the user taps the tips view of a failed item, so that the next addImages with one
     * URL replaces that item instead of appending.
     */
    private var replacingSingle = false
    /**
     * Grid index of the failed item to replace; it stays -1 until a tips tap sets it.
     */
    private var selectedPosition = -1

    private fun handleUploadMessage(msg: Message) {
        // Missing fields fall back to defaults; a token that matches no item leaves item null, so
        // only the refresh at the end takes effect.
        val uploadToken = msg.data?.getString("KEY_DATA", "empty") ?: "empty"
        val objKey = msg.data?.getString("KEY_DATA_TWO", "") ?: ""
        val progress = msg.data?.getInt("KEY_DATA_THREE", 0) ?: 0
        var item: ImageItem? = null
        // The first item with the same token wins.
        for (i in items.indices) {
            if (TextUtils.equals(uploadToken, items[i].uploadToken)) {
                item = items[i]
                break
            }
        }
        // Each message for a known item clears the failure flag; only a failure message sets it
        // again below.
        item?.uploading = false
        when {
            msg.what == uploadSuccessWhat -> {
                // The object key becomes the item's remote path, which getOSSPaths reports and
                // convert needs before it shows 100%.
                item?.uploadUrl = objKey
            }

            msg.what == uploadProgressWhat -> {
                item?.progress = progress
            }

            msg.what == uploadStartWhat -> {

            }

            msg.what == uploadFailWhat -> {
                item?.uploading = true
            }
        }
        // Refreshes the whole grid for any message.
        imageAdapter?.notifyDataSetChanged()
    }

    /** getOSSPaths under the property form other callers use. */
    val ossPaths: List<String>
        get() = getOSSPaths()

    /**
     * Returns an empty list while uploads are off; otherwise it returns the remote keys of
     * finished uploads in grid order and leaves out items still uploading or failed. Example:
     * three items with only the second done yield one key.
     */
    fun getOSSPaths(): List<String> {
        val paths = ArrayList<String>()
        if (!isUploadEnabled()) {
            return paths
        }
        items.forEach {
            if (!TextUtils.isEmpty(it.uploadUrl)) {
                paths.add(it.uploadUrl)
            }
        }
        return paths
    }

    /**
     * Applies only when a tips tap armed the replacement and exactly one non-empty URL came back
     * for an index still in range; the item keeps its place, but its upload state is reset so
     * startUpload sends the new file.
     */
    private fun replaceSingleImage(imgUrls: List<String>?): Boolean {
        if (imgUrls != null && imgUrls.size == 1 && replacingSingle && !TextUtils.isEmpty(imgUrls[0])
            && selectedPosition >= 0 && selectedPosition < items.size
        ) {
            items[selectedPosition].url = imgUrls[0]
            items[selectedPosition].uploading = false
            items[selectedPosition].uploadUrl = ""
            items[selectedPosition].progress = 0
            imageAdapter?.notifyDataSetChanged()
            startUpload(items[selectedPosition])
            return true
        }
        return false
    }

    private fun startUpload(item: ImageItem) {
        // Remote URLs and items already uploaded are skipped; without a view model nothing is
        // sent.
        if (!RegexUtils.isUrl(item.url) && TextUtils.isEmpty(item.uploadUrl)) {
            // ImageItem does not override hashCode, so the token is the object's identity hash
            // and stays the same when the same item is uploaded again.
            val uploadToken = item.hashCode().toString()
            item.uploadToken = uploadToken
            viewModel?.uploadFile(item.url, uploadToken, createUploadCallback())
        }
    }

    /**
     * Uploads need both a non-local mode and a view model, and setup sets both.
     */
    private fun isUploadEnabled(): Boolean {
        return !localOnly && viewModel != null
    }

    /**
     * A reply to a tips tap is handled as a replacement first; empty strings are skipped below but
     * still count toward the limit.
     */
    fun addImages(imgUrls: List<String>?) {
        if (replaceSingleImage(imgUrls)) {
            return
        }
        // Example: with maxCount 9 and 7 items, a batch of 3 is dropped whole and only logged,
        // while a batch of 2 is appended. Before setup the adapter is null and no limit applies.
        if (imgUrls != null && imageAdapter != null && imgUrls.size +
            items.size > imageAdapter!!.getMaxCount()
        ) {
            LogUtils.logObject("最多${imageAdapter!!.getMaxCount()}张图片")
            return
        }
        imgUrls?.forEach {
            if (!TextUtils.isEmpty(it)) {
                // Remote URLs start at 0 and local files at 99, so a local file shows as nearly
                // done until progress messages arrive.
                items.add(ImageItem(it, progress = if (RegexUtils.isUrl(it)) 0 else 99))
            }
        }
        imageAdapter?.setNewData(items)

        // 判断是否需要上传
        if (isUploadEnabled()) {
            // Items with a token already have an upload, and failed items wait for a tips tap, so
            // only newly added local files start here.
            for (item in items) {
                if (!item.uploading && TextUtils.isEmpty(item.uploadToken)) {
                    startUpload(item)
                }

            }
        }
    }

    fun clearImages() {
        // Goes through addImages with null, which just refreshes the adapter with the emptied
        // list.
        setNewData(null)
    }

    /**
     * Replaces rather than appends: the list is emptied before addImages runs its limit check and
     * uploads.
     */
    fun setNewData(imgUrls: List<String>?) {
        items.clear()
        addImages(imgUrls)
    }

    /**
     * maxCount is how many images the caller may still supply: the remaining room when the add
     * cell is tapped, or 1 for a replacement.
     */
    fun interface OnAddImagesListener {
        fun onAddImages(maxCount: Int)
    }

    private var onAddImagesListener: OnAddImagesListener? = null

    fun setOnAddImagesListener(listener: OnAddImagesListener) {
        onAddImagesListener = listener
    }

    /**
     * Receives the URL of a removed item after it has left the grid and its upload was cancelled.
     */
    fun interface OnDelImageListener {
        fun onDelImage(imgUrl: String)
    }

    private var onDelImageListener: OnDelImageListener? = null

    fun setOnDelImageListener(listener: OnDelImageListener) {
        onDelImageListener = listener
    }

    /**
     * Runs once; later calls return early because the grid already exists, so params cannot be
     * changed afterwards.
     */
    fun setup(
        baseActivity: BaseActivity,
        params: GridImageParams
    ) {
        if (gridView != null) {
            return
        }
        activity = baseActivity
        localOnly = params.localOnly
        viewModel = params.viewModel
        val layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        gridView = ContentGridView(baseActivity)
        addView(gridView)
        gridView?.apply {
            this.layoutParams = layoutParams
            // Non-positive columns fall back to 3 and non-positive spacing to 0.
            numColumns = if (params.numColumns > 0) params.numColumns else defaultColumns
            verticalSpacing = if (params.verticalSpacing > 0) params.verticalSpacing else 0
            horizontalSpacing = if (params.horizontalSpacing > 0) params.horizontalSpacing else 0
            selector = ColorDrawable(Color.TRANSPARENT)
        }
        val adapter = ImageAdapter()
        adapter.setMaxCount(params.maxCount)
        // Local-only grids show every item without an add cell.
        adapter.setShowAllItems(params.localOnly)
        adapter.setOnItemClickListener(createItemClickListener())
        adapter.setOnItemChildClickListener(createChildClickListener())
        adapter.bindToGridView(gridView)
        // Shows any items that were added before setup.
        adapter.setNewData(items)
        imageAdapter = adapter
    }

    private fun createChildClickListener(): BaseGridViewAdapter.OnItemChildClickListener {
        return object : BaseGridViewAdapter.OnItemChildClickListener {
            override fun onClick(position: Int, viewId: Int) {
                // Stale positions are ignored.
                if (position < 0 || position >= items.size) {
                    return
                }
                val item = items[position]
                // Any child tap other than the tips view disarms replacement.
                replacingSingle = viewId == R.id.tvTips
                when (viewId) {
                    R.id.tvTips -> {
                        // Only a failed item reacts; the listener is asked for exactly one image,
                        // which addImages then routes to replaceSingleImage.
                        if (!item.uploading) {
                            return
                        }
                        selectedPosition = position
                        onAddImagesListener?.onAddImages(1)
                    }

                    R.id.imgDel -> {
                        replacingSingle = false
                        items.removeAt(position)
                        imageAdapter!!.setNewData(items)
                        // The upload is cancelled by the file URL, while the callbacks were keyed
                        // by token.
                        viewModel?.cancelUpload(item.url)
                        onDelImageListener?.onDelImage(item.url)
                    }
                }
            }

        }
    }

    private fun createItemClickListener(): BaseGridViewAdapter.OnItemClickListener {
        return object : BaseGridViewAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                replacingSingle = false
                if (activity == null) {
                    return
                }
                // Example: maxCount 9 with 4 items asks the caller for up to 5 more.
                if (imageAdapter!!.getItem(position).addButton) {
                    onAddImagesListener?.onAddImages(imageAdapter!!.getMaxCount() - items.size)
                } else {
                    // The preview starts at the tapped position, which lines up with items because
                    // the add cell is always last.
                    val imageList = ArrayList<String>()
                    items.forEach {
                        imageList.add(it.url)
                    }
                    PictureSelectUtil.previewImages(
                        activity!!, null,
                        imageList, position
                    )
                }
            }
        }
    }

    // region 内部类
    private inner class ImageItem(
        var url: String = "", var uploadToken: String = "",
        var progress: Int = 0, var uploadUrl: String = "", var addButton: Boolean = false,
        var uploading: Boolean = false
    )

    /**
     * Adapter over a copy of items; in editing mode it also draws the delete, tips and progress
     * views.
     */
    private inner class ImageAdapter : BaseGridViewAdapter<ImageItem>(
        R.layout.item_grid_image,
        null
    ) {
        private var showAllItems: Boolean = true
        /**
         * 5dp in pixels, applied as top and right padding of each cell's container.
         */
        private val itemPadding: Int = ScreenTool.dip2px(5f)

        fun setShowAllItems(showAllItems: Boolean) {
            this.showAllItems = showAllItems
        }

        /**
         * Example: maxCount 9 and 4 items give 5 cells, the last an add cell; 9 items give 9 cells
         * and no add cell. In show-all mode every item is passed through, even past maxCount.
         */
        override fun setNewData(newList: MutableList<ImageItem>) {
            val newData = ArrayList<ImageItem>()
            if (showAllItems) {
                newData.addAll(newList)
            } else {
                newList.forEachIndexed { index, entity ->
                    if (index < getMaxCount()) {
                        newData.add(entity)
                    }
                }
                if (newData.size < getMaxCount()) {
                    newData.add(ImageItem(addButton = true))
                }
            }
            super.setNewData(newData)
        }

        /**
         * The tips text is the failure text when uploading is true and the in-progress text
         * otherwise, and its dark background marks the failed state.
         */
        override fun convert(helper: GridImageViewHolder, item: ImageItem) {
            if (showAllItems) {
                helper.loadImage(
                    context,
                    R.id.ivImg, item.url, 0
                ).setGone(R.id.imgDel, false)
            } else {
                helper.loadImage(
                    context, R.id.ivImg, item.url,
                    if (item.addButton) R.drawable.svg_add_image else R.drawable.shape_bg_gray
                ).setGone(R.id.imgDel, !item.addButton)
                    .setGone(
                        R.id.tvTips, !item.addButton
                                && !RegexUtils.isUrl(item.url)
                    )
                    .setText(
                        R.id.tvTips, if (item.uploading)
                            "上传失败\n请重新上传"
                        else
                            "上传中..."
                    )
                    .setBackgroundColor(
                        R.id.tvTips, if (item.uploading)
                            ContextCompat.getColor(context, R.color.black_alpha_45) else Color.TRANSPARENT
                    )
                    .addOnClickListener(R.id.tvTips)
                    .addOnClickListener(R.id.imgDel)
                val rootView = helper.getView<FrameLayout>(R.id.flImgContainer)
                rootView.setPadding(0, itemPadding, itemPadding, 0)
                val progressView = helper.getView<ProgressImageView>(R.id.ivImg)
                if (item.addButton) {
                    progressView.setProgress(0)
                } else {
                    // A full bar needs both progress 100 and a stored object key; at 100 without a
                    // key the bar holds at 90 until the success message arrives, and then the tips
                    // text is cleared.
                    if (item.progress == 100) {
                        if (item.uploadUrl.isNotEmpty()) {
                            progressView.setProgress(item.progress)
                            helper.setText(R.id.tvTips, "")
                                .setGone(R.id.tvTips, false)
                        } else {
                            progressView.setProgress(90)
                        }
                    } else {
                        progressView.setProgress(item.progress)
                    }
                }
            }
        }
    }
    // endregion

    private class Provider internal constructor(val layout: GridImageLayout) :
        () -> MainLooperHandler?  {
        override fun invoke(): MainLooperHandler? {
            // Returns null when no activity is set; otherwise it returns a handler on the
            // activity's main looper.
            return if (layout.activity == null) null else MainLooperHandler(this, layout.activity!!.mainLooper)
        }
    }

    private class MainLooperHandler internal constructor(private val provider: Provider, looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Routes each upload message back to the owning layout on the main thread.
            provider.layout.handleUploadMessage(msg)
        }

    }
}

/** Loads [url] into the image view [viewId], showing [placeholder] until it arrives. */
private fun GridImageViewHolder.loadImage(context: Context, viewId: Int, url: String?, placeholder: Int) =
    apply { ImageLoader.load(context, url, placeholder, getView(viewId)) }

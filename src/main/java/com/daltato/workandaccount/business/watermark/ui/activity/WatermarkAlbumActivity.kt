/*
 * Shows the user's watermark photos as an album and opens the preview at the tapped photo. start
 * asks for storage read and write permissions and launches only if both are granted, passing
 * takeType through unchanged. Each onResume reloads the album through the view model. A hasAlbums
 * observer swaps between the empty view and the list. A tap locates the photo's position in the
 * loaded list, hands the whole list to the preview screen and finishes this one.
 */
package com.daltato.workandaccount.business.watermark.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.widget.extend.onClick
import com.daltato.widget.xrecyclerview.ReverseXRecyclerView
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.watermark.entity.WatermarkImage
import com.daltato.workandaccount.business.watermark.ui.adapter.WatermarkAlbumAdapter
import com.daltato.workandaccount.business.watermark.vm.WatermarkAlbumViewModel
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show

class WatermarkAlbumActivity : WaaAppActivity() {

    private val viewModel: WatermarkAlbumViewModel by lazy { WatermarkAlbumViewModel() }
    /**
     * Built lazily and handed to the layout binding as an extra variable; every image click goes
     * to openPreviewAt.
     */
    private val albumAdapter: WatermarkAlbumAdapter by lazy {
        WatermarkAlbumAdapter().apply {
            onImageClick(this@WatermarkAlbumActivity::openPreviewAt)
        }
    }

    /**
     * Not used here except to be forwarded to the preview screen.
     */
    private var takeType = 0

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_watermark_album, BR.viewModel, viewModel)
            .addExtraBinding(BR.adapter, albumAdapter)

    companion object {
        //type：0：默认值
        fun start(activity: FragmentActivity, takeType: Int) {
            // If any permission is denied, the callback does nothing and the album is not opened.
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        val intent = Intent(activity, WatermarkAlbumActivity::class.java)
                        intent.putExtra("takeType", takeType)
                        activity.startActivity(intent)
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takeType = intent.getIntExtra("takeType", 0)
        setStatusBarWhite()
        bindBackButton()
    }

    override fun isImmersiveMode(): Boolean {
        return false
    }

    /**
     * Reloading on every resume makes photos added while this screen was hidden appear.
     */
    override fun onResume() {
        super.onResume()
        viewModel.findAlbum(this)
    }

    private fun setStatusBarWhite() {
        //状态栏白色
        setToolbarColor(android.R.color.white)
    }

    private fun bindBackButton() {
        findViewById<ImageView>(R.id.tvAlbumReturn).onClick { finish() }
    }

    private fun openPreviewAt(img: WatermarkImage) {
        val originList = viewModel.observeImages().value as ArrayList<WatermarkImage>
        var currentIndex = 0
        // The loop does not stop at a match, so the last item with the same path wins; with no
        // match the index stays 0. Example: paths [a, b, a] and a tap on a gives index 2.
        for(i in 0 until originList.size ){
            if(originList[i].path == img.path){
                currentIndex = i
            }
        }
        WatermarkPreviewActivity.start(this, originList, currentIndex,takeType)
        // Finishing here means leaving the preview does not come back to this album.
        finish()
    }

    override fun onReady() {
        super.onReady()
        // True shows the list and hides the empty view; false does the reverse.
        viewModel.observeHasAlbums().observe(this, { hasAlbums ->
            if (hasAlbums) {
                findViewById<LinearLayout>(R.id.llAlbumNoData).hide()
                findViewById<ReverseXRecyclerView>(R.id.llAlbumList).show()
            } else {
                findViewById<LinearLayout>(R.id.llAlbumNoData).show()
                findViewById<ReverseXRecyclerView>(R.id.llAlbumList).hide()
            }
        })
    }
}

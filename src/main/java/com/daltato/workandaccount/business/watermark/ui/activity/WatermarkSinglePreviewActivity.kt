/*
 * Shows one captured image from a local path and lets the user return it to the caller, close
 * without a result, pick a project for it, or compress and share it. start() launches the screen
 * from a fragment with request code 3001. onCreate reads the "image" and "takeType" extras, then
 * initPreview picks the menu and loads the image, and bindClicks wires the buttons. The share path
 * runs in order: show loading, compress with Luban, then hand the compressed file to ShareManager.
 * The loading indicator is cleared by the compression or share callbacks.
 */
package com.daltato.workandaccount.business.watermark.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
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
import com.daltato.workandaccount.business.watermark.ui.dialog.SelectGoProjectDialog
import com.daltato.workandaccount.business.watermark.vm.WatermarkPreviewViewModel
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class WatermarkSinglePreviewActivity :WaaAppActivity() {
    /**
     * Filled from the "image" extra in onCreate; the !! throws if the extra is absent, and
     * initPreview and bindClicks both read it, so it must be set before they run.
     */
    lateinit var imagePath:String
    /**
     * Read from the "takeType" extra and defaults to 0 when it is absent; 0 selects the default
     * menu and any other value selects the take menu.
     */
    private var takeType:Int = 0
    companion object{
        /**
         * Uses startActivityFromFragment, so the result of request 3001 goes to the fragment's
         * onActivityResult rather than the activity's.
         */
        fun start(fragment: Fragment,activity:FragmentActivity ,image:String,takeType:Int){
            val intent = Intent(activity, WatermarkSinglePreviewActivity::class.java)
            intent.putExtra("image", image)
            intent.putExtra("takeType", takeType)
            activity.startActivityFromFragment(fragment, intent, 3001)
        }
    }

    /**
     * Created on first access; the same instance is bound to the layout as BR.viewModel and used
     * for the statistics call.
     */
    private val viewModel: WatermarkPreviewViewModel by lazy {
        WatermarkPreviewViewModel()
    }

    override fun getBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_watermark_single_preview, BR.viewModel, viewModel)

    override fun isBackEnabled(): Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imagePath = intent.getStringExtra("image")!!
        // Extras are read before initPreview and bindClicks because both depend on imagePath and
        // takeType.
        takeType = intent.getIntExtra("takeType",0)
        initPreview()
        bindClicks()
    }

    private fun initPreview() {
        setToolbarColor(android.R.color.white)
        // Exactly one of the two menus is visible: for example takeType 1 hides
        // llPreviewMenuDefault and shows llPreviewMenuTake.
        if (takeType == 0){
            findViewById<LinearLayout>(R.id.llPreviewMenuDefault).show()
            findViewById<LinearLayout>(R.id.llPreviewMenuTake).hide()
        }else{
            findViewById<LinearLayout>(R.id.llPreviewMenuDefault).hide()
            findViewById<LinearLayout>(R.id.llPreviewMenuTake).show()
        }
        val file = File(imagePath)
        Glide.with(this).load(file).into(findViewById<ImageView>(R.id.llPreviewImg))
    }

    private fun bindClicks() {
        // This button and llPreviewUseRestart finish without calling setResult, so the caller
        // receives RESULT_CANCELED.
        findViewById<LinearLayout>(R.id.llPreviewReturn).onClick {
            finish()
        }
        findViewById<LinearLayout>(R.id.llPreviewUseRestart).onClick {
            finish()
        }
        findViewById<LinearLayout>(R.id.llPreviewUse).onClick {
            // The caller reads the original, uncompressed path under the "REQ_WATERMARK_IMG_PATH"
            // key.
            setResult(RESULT_OK, Intent().putExtra("REQ_WATERMARK_IMG_PATH",imagePath))
            finish()
        }
        findViewById<LinearLayout>(R.id.llPreviewGoJG).onClick {
            SelectGoProjectDialog.show(supportFragmentManager,imagePath)
            // Records a statistics event with fixed arguments each time the project dialog is
            // opened.
            viewModel.buriedPointStatistics(BuriedPointRequest(2,3,0,1))

        }
        findViewById<LinearLayout>(R.id.llPreviewWechat).onClick {
            setLoading(true)
            val file = File(imagePath)
            compressImage(this, file.absolutePath){
                // A null compressed file means nothing is shared; loading was already cleared in
                // onSuccess.
                if(it != null){
                    shareFile(3,it)
                }
            }

        }
    }

    /**
     * For type 3 or 4, a failed install check clears loading and returns without any message. The
     * channel passed to ShareManager is fixed at 3 whatever the type.
     */
    private fun shareFile(type:Int,file: File){
        if (type == 3 || type == 4){
            if (AppInstallChecker.isWeChatInstalled(this)){

            }else{
                setLoading(false)
                return
            }
        }

       ShareManager.from(this)
            .builder()
            .setChannel(3)//分享类型
            .setData(ImageData(file.absolutePath))//分享数据
            .setCallback(object : ShareCallback {
                override fun onStart(type: Int) {
                }

                // Only onError and onCancel clear loading; onStart and onResult leave it as it is.
                override fun onError(type: Int, msg: String) {
                    setLoading(false)
                    showToast("分享失败")
                }

                override fun onCancel(type: Int) {
                    setLoading(false)
                }

                override fun onResult(type: Int) {

                }
            }).share()
    }
    /**
     * A null or empty path shows a toast and returns before Luban runs. Otherwise Luban compresses
     * asynchronously: onSuccess clears loading and passes the possibly null file to the callback,
     * while onError clears loading, shows a toast and never calls the callback.
     */
    fun compressImage(context: Context, p: String?, callback: ((File?) -> Unit)?){
        if (p.isNullOrEmpty()){
            showToast("图片处理失败[0]")
            return
        }

        Luban.with(context)
            .load(Uri.fromFile(File(p)))
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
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
}

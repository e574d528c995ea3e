/*
 * Shows a dialog that cannot be dismissed by back key or outside touch. It either opens the app
 * with package "com.daltato.machine" when that package is installed, or downloads an APK into the
 * cache directory and asks to install it. initDialog wires the views and click handlers once. The
 * download button calls startDownload, whose FileDownloader listener drives the progress bar, the
 * button labels and the install step. downloadId links the download to the cancel button, so a
 * running download can be paused before the dialog closes. The APK path is stored in
 * MacRepository.macApkFile, so onActivityResult can install the same file again.
 */
package com.daltato.machine.dialogFragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.base.base.BaseDialogFragment
import com.base.http.R.drawable
import com.base.util.ResUtils
import com.base.util.IntentBuilder
import com.base.util.SpanUtils
import com.base.util.file.AppPaths
import com.base.util.helpers.AppVersion
import com.base.util.helpers.NumberUtils
import com.daltato.machine.R
import com.daltato.machine.repository.MacRepository
import com.daltato.utils.LogUtils
import java.io.File

class GoMacHintDialogFragment : BaseDialogFragment() {

    lateinit var barPro: ProgressBar
    lateinit var llPro: LinearLayout
    lateinit var tvPro: TextView
    lateinit var tvCancel: TextView
    lateinit var tvOpen: TextView
    /**
     * Zero means no download has been created yet; the cancel handler pauses a download only when
     * this is nonzero.
     */
    private var downloadId = 0

    override fun getBackgroundRes(): Int = drawable.shape_bg_corner_8

    override fun getLayoutRes(): Int = R.layout.machine_dailog_notifiction_hint

    override fun applyWindowParams(window: Window?, params: WindowManager.LayoutParams) {
        super.applyWindowParams(window, params)
        setupWindow(window)
    }

    @SuppressLint("SetTextI18n")
    override fun initDialog(dialog: Dialog) {
        // Setup must run before getImpl() is used in startDownload or in the cancel handler.
        FileDownloader.setup(baseActivity)
        // The non-cancelable flag, the outside-touch setting and BackKeyListener together leave
        // tvCancel and the open button as the only ways out.
        dialog.setCancelable(false)
        dialog.setOnKeyListener(BackKeyListener)
        dialog.setCanceledOnTouchOutside(false)

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)

        tvOpen = dialog.findViewById(R.id.tvOpen)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        tvCancel = dialog.findViewById(R.id.tvCancelA)

        llPro = dialog.findViewById(R.id.llPro)
        barPro = dialog.findViewById(R.id.proBar)
        tvPro = dialog.findViewById(R.id.tvPer)

        tvTitle.text = "温馨提示"

        //提示内容
        val content = SpannableStringBuilder(getString(R.string.hint_go_to_daltato))
        content.append(SpanUtils.colorText("星河机械APP", R.color.colorTextRed, null))
        tvContent.setText(content, TextView.BufferType.SPANNABLE)

        // The mode is chosen once, when the dialog is built; installing the app while the dialog
        // is showing does not change the buttons.
        if (ResUtils.isPackageInstalled("com.daltato.machine")) {
            tvCancel.text = "留在星河"
            tvOpen.text = "立即前往"

            tvOpen.setOnClickListener {
                IntentBuilder.create().startActivity(baseActivity, "com.daltato.machine", "com.daltato.machine.launch.LaunchActivity")
            }

        } else {
            //没安装APP 下载安装
            tvOpen.text = "立即下载"

            tvOpen.setOnClickListener {
                // With null arguments the click does nothing; a missing "KEY_DATA" entry passes
                // null as the URL.
                arguments?.run {
                    startDownload(getString("KEY_DATA"))
                }
            }
        }
        imgClose.visibility = View.GONE

        // The cancel handler first pauses any download, then dismisses the dialog; when the
        // "close" key is absent it defaults to true and the host activity finishes too.
        tvCancel.setOnClickListener {
            if (downloadId != 0) {
                FileDownloader.getImpl().pause(downloadId)
            }
            dismissSafely()
            val isCloseActivity = arguments?.getBoolean("close", true)!!

            if (isCloseActivity) {
                baseActivity.finish()
            }
        }
    }

    /**
     * 开始下载文件
     */
    private fun startDownload(apkUrl: String?) {
        // The button is disabled so it cannot start a second download while this one runs;
        // completed and error re-enable it.
        tvOpen.text = "请稍后..."
        tvOpen.isClickable = false

        // The fixed file name means every download writes to the same path, and the repository
        // field is overwritten on each start.
        MacRepository.macApkFile = AppPaths.cacheDir + File.separator + "com.daltato.mac.apk"
        // start() returns the task id, which is kept so the cancel button can pause this task.
        downloadId = FileDownloader.getImpl().create(apkUrl)
                .setPath(MacRepository.macApkFile)
                .setListener(object : FileDownloadListener() {
                    override fun warn(task: BaseDownloadTask) {
                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        println("文件下载中")
                        // Example: soFarBytes 512 and totalBytes 2048 give 512.0 / 2048 * 100 =
                        // 25.0, which is passed to NumberUtils.formatNumber with 2 and then
                        // suffixed with "%".
                        barPro.max = totalBytes
                        barPro.progress = soFarBytes
                        tvPro.text = NumberUtils.formatNumber(soFarBytes.toDouble() / totalBytes * 100.0, 2) + "%"
                        LogUtils.logObject("soFarBytes:$soFarBytes   totalBytes:$totalBytes")
                    }

                    override fun completed(task: BaseDownloadTask) {
                        // Installation is requested as soon as the file is complete, and the
                        // button becomes clickable again.
                        AppVersion.installApk(baseActivity, MacRepository.macApkFile)
                        tvOpen.text = "立即安装"
                        tvOpen.isClickable = true
                    }

                    override fun paused(task: BaseDownloadTask, cur: Int, max: Int) {}

                    // The progress row and the "取消" label appear only once a connection is made,
                    // not when the task is created.
                    override fun connected(task: BaseDownloadTask?, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
                        tvOpen.text = "下载中..."
                        llPro.visibility = View.VISIBLE
                        tvCancel.text = "取消"
                    }


                    override fun started(task: BaseDownloadTask?) {

                    }

                    // The label and clickability are restored so the user can start the download
                    // again; the progress row keeps its last state.
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        tvOpen.text = "立即下载"
                        tvOpen.isClickable = true
                    }

                    override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {

                    }

                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                    }
                }).start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Installation runs here only for an OK result with request code 39321, using the path
        // startDownload stored.
        if (resultCode == RESULT_OK && requestCode == 39321) {
            AppVersion.installApk(baseActivity, MacRepository.macApkFile)
        }
    }


    private var cache: HashMap<*, *>? = null

    fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Returning true consumes only the back key, so the dialog ignores it; every other key returns
     * false and gets default handling.
     */
    object BackKeyListener : DialogInterface.OnKeyListener {

        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true
            }
            return false
        }
    }

}

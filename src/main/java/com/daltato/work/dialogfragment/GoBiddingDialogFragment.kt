/*
 * Shows an undimmed prompt that cannot be cancelled and sends the user to another app. If that
 * app's package is installed, the main button launches its launch activity. Otherwise the main
 * button downloads an APK from the URL passed in the arguments under KEY_DATA and opens the
 * installer on the file. initDialog wires every button once. startDownload then drives the UI from
 * FileDownloader callbacks, moving the main button through its waiting, downloading and install
 * labels and revealing the progress row. downloadId and apkPath are the state shared by the
 * download, the cancel button and onActivityResult.
 */
package com.daltato.work.dialogfragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.base.base.BaseDialogFragment
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.base.util.ResUtils
import com.base.util.IntentBuilder
import com.base.util.SpanUtils
import com.base.util.file.FilePaths
import com.base.util.helpers.AppVersion
import com.base.util.helpers.NumberUtils
import com.daltato.utils.LogUtils
import com.daltato.work.R
import java.io.File

class GoBiddingDialogFragment : BaseDialogFragment() {

    lateinit var tvOpen: TextView
    lateinit var tvCancel: TextView
    lateinit var tvPro: TextView
    lateinit var barPro: ProgressBar
    lateinit var llPro: LinearLayout
    /**
     * Id returned by FileDownloader for the started task; 0 means no download has been created
     * yet, and the cancel button checks for that before pausing.
     */
    private var downloadId: Int = 0

    companion object {
        /**
         * Target file of the download, set only by startDownload and read by completed and
         * onActivityResult; because it lives in the companion, every instance of this dialog
         * shares it.
         */
        private var apkPath: String = ""
    }

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        super.applyWindowParams(window, lp)
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        window?.setDimAmount(0f)
    }


    override fun getBackgroundRes(): Int {
        return com.base.http.R.drawable.shape_bg_corner_8
    }

    override fun getLayoutRes(): Int {
        return R.layout.work_machine_dailog_notifiction_hint
    }

    override fun initDialog(dialog: Dialog) {
        // 初始化下载器 (requireActivity(): the tender details page that shows this is not a com.base BaseActivity, so
        // baseActivity is null there)
        FileDownloader.setup(requireActivity())
        // Together with the Back key listener and the outside-touch setting below, this leaves the
        // dialog's own buttons as the only way to close it.
        dialog.setCancelable(false)
        //点击返回时禁止关闭(true 是禁止，false是允许)
        dialog.setOnKeyListener(BackKeyListener)
        dialog.setCanceledOnTouchOutside(false)

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        tvOpen = dialog.findViewById<TextView>(R.id.tvOpen)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)

        tvCancel = dialog.findViewById<TextView>(R.id.tvCancelA)
        llPro = dialog.findViewById<LinearLayout>(R.id.llPro)
        barPro = dialog.findViewById<ProgressBar>(R.id.proBar)
        tvPro = dialog.findViewById<TextView>(R.id.tvPer)

        tvTitle.text = "温馨提示"
        // This one check, made only when the dialog is set up, decides the wording and what the
        // main button does, so installing the app while the dialog is open does not switch the
        // branch.
        if (ResUtils.isPackageInstalled("com.daltato.bidding")) {
            val content = SpannableStringBuilder("尊敬的用户：为了方便您查看更多招标、采购信息，请前往")
            content.append(
                SpanUtils.coloredText(
                    "星河招标APP",
                    R.color.colorTextRed,
                    null,
                )
            )
            tvContent.setText(content, TextView.BufferType.SPANNABLE)
            tvCancel.text = "留在星河"
            tvOpen.text = "立即前往"
            tvOpen.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Starts the installed app by its explicit package and activity class name.
                    IntentBuilder.getInstance().startApp(requireActivity(), "com.daltato.bidding", "com.daltato.bidding.ui.activity.LaunchActivity")
                }
            })
        } else {
            val content = SpannableStringBuilder("尊敬的用户：为了方便您查看更多招标、采购信息，请下载")
            content.append(
                SpanUtils.coloredText(
                    "星河招标APP",
                    R.color.colorTextRed,
                    null,
                )
            )
            tvContent.setText(content, TextView.BufferType.SPANNABLE)
            tvOpen.text = "立即下载"
            tvOpen.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The download URL comes from the fragment arguments; with no arguments the
                    // click does nothing.
                    arguments?.let {
                        startDownload(it.getString("KEY_DATA"))
                    }

                }

            })
        }
        // With the close icon hidden, tvCancel is the only exit.
        imgClose.visibility = View.GONE
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only a started download (non-zero id) is paused; then the dialog closes and the
                // host activity is finished as well.
                if (downloadId != 0) {
                    FileDownloader.getImpl().pause(downloadId)
                }
                dismissSafely()
                requireActivity().finish()
            }
        })
    }


    private fun startDownload(apkUrl: String?) {
        // The main button stays unclickable while the task runs and is made clickable again only
        // by completed or error.
        tvOpen.text = "请稍后..."
        tvOpen.isClickable = false
        // The fixed file name under the download directory means every download writes to the same
        // path.
        apkPath = FilePaths.downloadDir + File.separator + "com.daltato.bidding.apk"
        // The id returned by start() is stored so the cancel button can pause this task.
        downloadId = FileDownloader.getImpl().create(apkUrl)
            .setPath(apkPath)
            .setListener(object : FileDownloadListener() {
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    println("文件下载中")
                    barPro.max = totalBytes
                    barPro.progress = soFarBytes
                    // totalBytes is converted to Double so this is not integer division: 2,500,000
                    // of 10,000,000 bytes gives 0.25 × 100 = 25.0, where Int division would give
                    // 0.
                    val proLong = (soFarBytes / totalBytes.toDouble())*100
                    tvPro.text = NumberUtils.formatNumber(proLong,2) +"%"
                    LogUtils.logObject("soFarBytes:$soFarBytes   totalBytes:$totalBytes")
                }

                override fun connected(
                    task: BaseDownloadTask?,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    tvOpen.text = "下载中..."

                    // The progress row appears only once the connection is made, and the cancel
                    // button is relabelled for the running download.
                    llPro.visibility = View.VISIBLE
                    tvCancel.text = "取消"
                }

                override fun completed(task: BaseDownloadTask) {
                    // Opens the installer on the finished file, then relabels the main button for
                    // installing and makes it clickable again.
                    AppVersion.installApk(requireActivity(), apkPath)
                    tvOpen.text = "立即安装"
                    tvOpen.isClickable = true
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    // A failed download restores the initial label and makes the button clickable
                    // again, so the user can retry.
                    tvOpen.text = "立即下载"
                    tvOpen.isClickable = true
                }

                // This and the remaining callbacks leave the UI unchanged.
                override fun blockComplete(task: BaseDownloadTask?) {

                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun retry(task: BaseDownloadTask?, throwable: Throwable?, retryingTimes: Int, soFarBytes: Int) {

                }

                override fun warn(task: BaseDownloadTask) {}
            }).start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 0x9999 opens the installer on apkPath.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x9999) {
            AppVersion.installApk(requireActivity(), apkPath)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

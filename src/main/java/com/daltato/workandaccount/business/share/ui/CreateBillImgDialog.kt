/*
 * Shows a full-screen dialog that lays out a bill summary as an image that can be saved or shared.
 * It turns the statistics in billFlowCountEntity into one row per record kind in a RecyclerView,
 * shows or hides a unit-record section, and draws qrPath as a QR code. Launcher.show must set the
 * lateinit fields before the dialog is shown, because onViewCreated reads them right away. The
 * save button captures the cutImgView layout as a PNG into the album. The share button does the
 * same capture, compresses the file with Luban and passes the result to ShareManager, with a
 * loading indicator shown across these steps.
 */
package com.daltato.workandaccount.business.share.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.daltato.share.ShareCallback
import com.daltato.share.ShareManager
import com.daltato.share.data.ImageData
import com.daltato.share.util.AppInstallChecker
import com.daltato.utils.qrcode.QrCodeGenerator
import com.daltato.utils.system.ScreenUtil
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.billFlow.BillFlowViewModel
import com.daltato.workandaccount.business.billFlow.adapter.UnitNumberAdapter
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.entity.BillFlowCountEntity
import com.daltato.workandaccount.entity.HomeStatisticsDataNew
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.util.bitmap.BitmapSaver
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class CreateBillImgDialog : BaseAppDialogFragment<BillFlowViewModel>() {

    /**
     * Set only by Launcher.show. onCreate checks this field alone to tell whether the instance was
     * launched that way, so show must assign it before the fragment starts.
     */
    lateinit var  billFlowCountEntity: BillFlowCountEntity
    lateinit var  startTime:String
    lateinit var  endTime:String
    lateinit var  noteName:String
    lateinit var qrPath: String
    lateinit var 	workId  :String
    /**
     * Optional. When it is null or empty, bindHeaderInfo hides the user line instead of filling
     * it.
     */
    var userName: String? = null
    companion object Launcher{


        /**
         * Does nothing when manager is null. The values are assigned as plain fields on the new
         * instance, not as fragment arguments, so they exist only in this object and are lost when
         * the fragment is re-created.
         */
        fun show(  manager :FragmentManager?,  billFlowCountEntity: BillFlowCountEntity, startTime: String, endTime: String,noteName: String,qrPath :String,workId:String ,userName: String? = null){
            manager?.let {fragmentManager->
                val bottomSheetFragment = CreateBillImgDialog()
                bottomSheetFragment.billFlowCountEntity = billFlowCountEntity
                bottomSheetFragment.startTime = startTime
                bottomSheetFragment.endTime = endTime
                bottomSheetFragment.noteName = noteName
                bottomSheetFragment.qrPath = qrPath
                bottomSheetFragment.workId = workId
                if (userName != null) {
                    bottomSheetFragment.userName = userName
                }
                bottomSheetFragment.show( fragmentManager,"")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bill_share
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the fragment manager re-creates after a rotation or a restore has none of the
        // fields show() sets, so it closes.
        if (!::billFlowCountEntity.isInitialized) {
            // Setting showsDialog to false stops the fragment from creating and showing a dialog
            // for this instance, which is only being closed.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }



    override fun getDialogWidth(): Int {
       return   WindowManager.LayoutParams.MATCH_PARENT
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDialogWindow()
        bindHeaderInfo()
        setupClickListeners()
        // The QR code is a 50dp square converted to pixels for the current screen density, so
        // width and height are the same pixel value.
        val qrWidth =  ScreenUtil.dpToPx(requireContext(), 50f)
        val qrHeight = qrWidth
        val qrBitmap=  QrCodeGenerator.encode2(qrPath,qrWidth,qrHeight)
        val qrCodeView: AppCompatImageView = requireView().findViewById(R.id.billDetailsQR)
        qrCodeView.setImageBitmap(qrBitmap)
    }

    /**
     * Statistics are bound first. Then startTime and endTime are formatted into one string
     * resource, and the user line is filled and shown only when userName has text.
     */
    private fun bindHeaderInfo() {
        bindStatistics()
        requireView().findViewById<TextView>(R.id.billTimeBucket)
            .text = getString(R.string.share_record_query_time, startTime, endTime)
        requireView().findViewById<TextView>(R.id.shareNoteName).text = noteName
        if (userName.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.shareNoteUser).hide()
        } else {
            requireView().findViewById<TextView>(R.id.shareNoteUser)
                .text = getString(R.string.create_img_dialog_user, userName)
            requireView().findViewById<TextView>(R.id.shareNoteUser).show()
        }
    }

    /**
     * Stretches the window to full screen and gives it a transparent background, so only the
     * layout's own drawing is visible. onStart applies the same setLayout again.
     */
    private fun setupDialogWindow() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Created on first use and given workId at that point, so workId must already be set when
     * bindStatistics first asks for the adapter. The adapter uses this id to decide whether wages
     * appear.
     */
    private  val   shareAdapterLazy by lazy {
        val adapter =  ShareImgItemAdapter()
        adapter.setCurrentUserId(this.workId)
        adapter
    }
    private val  unitNumberAdapter =
        UnitNumberAdapter()
    private fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.createImgReturnView).onClick {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<ImageView>(R.id.createImgCloseView).onClick {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<LinearLayout>(R.id.createImgShare).onClick {
            // Loading is cleared when the capture fails, by the compression callbacks or by
            // shareFromCallback (on finish, or when the install check fails).
            setLoadingVisible(true)
            val bitmap = requireView().findViewById<LinearLayout>(R.id.cutImgView)
            // A null result clears the loading indicator through the elvis branch below. A
            // non-null result supplies the saved imgPath, which is then compressed.
            val imageUriData = BitmapSaver.captureViewImage( view = bitmap, needAlbum = true,  saveSys = true, Bitmap.CompressFormat.PNG) {
                showMessage( getString(R.string.create_img_save_fail))
            }
            imageUriData?.let {
                // Only a non-null compressed file reaches shareFromCallback. Channel 3 is
                // requested here.
                compressAndCallback(requireActivity(),it.imgPath) { files ->
                    if (files != null) {
                        this.shareFromCallback(3, files)
                    }
                }
            } ?: setLoadingVisible(false)
        }

        requireView().findViewById<LinearLayout>(R.id.createImgSave).onClick {
            val bitmap = requireView().findViewById<LinearLayout>(R.id.cutImgView)
            // Uses the same capture as sharing but skips compression and the loading indicator.
            // Only a non-null result shows the success message and closes the dialog.
            BitmapSaver.captureViewImage( view = bitmap, needAlbum = true,  saveSys = true, Bitmap.CompressFormat.PNG) {
                showMessage( getString(R.string.create_img_save_fail))
            }?.let {
                showMessage( getString(R.string.create_img_save_success))
                dismissAllowingStateLoss()
            }
        }


    }

    /**
     * The channel argument only decides whether the WeChat install check runs. With the 3 that the
     * share button passes, a missing install ends the share here, before ShareManager is reached.
     * Otherwise the file's absolute path is wrapped in ImageData and shared.
     */
    private fun   shareFromCallback(channel :Int,file:    File){
        // Channels 3 and 4 are only shared when the check passes
        if (channel == 3 || channel == 4) {
            if (!AppInstallChecker.isWeChatInstalled(requireContext())) {
                setLoadingVisible(false)
                return
            }
        }
        val imageData = ImageData(file.absolutePath)
        // Loading is cleared only in onCancel. onResult and onError leave it alone.
        ShareManager.from(requireActivity())
            .builder().setChannel(3)
            .setData(imageData)
            .setCallback(object : ShareCallback {
                override fun onResult(result: Int) {
                }

                override fun onError(code: Int, msg: String) {
                }

                override fun onStart(channel: Int) {
                    // 分享开始
                }

                override fun onCancel(channel: Int) {
                    setLoadingVisible(false)
                }
            })
            .share()
    }

    /**
     * Returns early with an error message when the path is null or empty, and the callback is not
     * called. Luban compresses the image and reports through the listener. Only onSuccess invokes
     * the callback, with the compressed file. Both onSuccess and onError clear loading before
     * doing anything else.
     */
    fun compressAndCallback(activity: Context, imgPathStr : String?, callback: ((File?) -> Unit)?) {

        if (imgPathStr.isNullOrEmpty()) {
            showMessage( "图片处理失败[0]")
            return
        }
        val uri =   Uri.fromFile(File(imgPathStr))
        Luban.with(activity)
            .load(uri)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // 压缩开始前调用，可以在方法内展示一个加载中UI
                }

                override fun onSuccess(file: File) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    setLoadingVisible(false)
                    callback?.invoke(file)
                }

                override fun onError(e: Throwable) {
                    setLoadingVisible(false)
                    showMessage(  "图片处理失败")
                    // 当压缩过程出现问题时调用
                }
            }).launch()
    }


    /**
     * Builds a HomeStatisticsDataNew row for each record kind whose count is above zero, in the
     * order 点工, 包工, 小时工, 短工, 借支, 工资收入, and hands the list to the share adapter. The unit-record
     * count goes to its own section instead of a row. The type numbers passed (1, 6, 7, 3, 4, 2)
     * are the values ShareImgItemAdapter switches on.
     */
    private fun bindStatistics() {
        val rvStatistics = requireView().findViewById<RecyclerView>(R.id.rvJiZhang0)
        if (rvStatistics != null) {
            (rvStatistics.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            rvStatistics.adapter = getShareImgItemAdapter()
        }
        val workerStatistical = requireView().findViewById<RecyclerView>(R.id.rvUnitPersonal0)
        workerStatistical.adapter =  unitNumberAdapter
        val homeDataStatisticsTop: MutableList<HomeStatisticsDataNew> = ArrayList()
        val count =  billFlowCountEntity.count
        val countNum = this. billFlowCountEntity.count_num
         //点工次数
        var    workTimeNum=0
         //包工次数
        var contractorCountNum=0
        //小时工次数
        var    hourCountNum=0
        //短工次数
     var   workMoneyNum=0
        //借支次数
     var  borrowCountNum=0
        //工资次数
        var  wageCountNum=0
        //单位记账笔数
        var    countUnitNum=0
        // Each count is nullable and a missing one stays 0, which leaves out its row below. If
        // countNum is null, every count is 0, so the list ends up empty and the unit section is
        // hidden.
        if (countNum != null) {
            workTimeNum = countNum.work_time_num?.toInt()?:0
            contractorCountNum = countNum.contractor_count_num?.toInt()?:0
            hourCountNum = countNum.hour_count_num?.toInt() ?:0
            workMoneyNum = countNum.work_money_num?.toInt()?:0
            borrowCountNum = countNum.borrow_count_num?.toInt()?:0
            wageCountNum = countNum.wage_count_num?.toInt()?:0
            countUnitNum = countNum.count_unit_num?.toInt()?:0
        }
        // When count is null, nothing below runs. The share adapter gets no data and the unit
        // section keeps its layout visibility.
        if (count != null) {
//            工时上班汇总
            if (workTimeNum > 0) {
                // Example: work_time "2" and work_time_hour "3" give "2个工\n3小时". A work_time_hour
                // of "0" adds no second line. An overtime of "1.5" becomes the bottom text
                // "1.5小时". An overtime of "0" leaves the bottom text empty.
                val topContent1v = StringBuilder("")
                if ( count.work_time != null) {
                    topContent1v
                        .append(count.work_time + "个工")
                }
                if (count.work_time_hour != null && count.work_time_hour != "0") {
                    topContent1v.append("\n" + count.work_time_hour + "小时")
                }

                var bottomWorkTimeContent = ""
                if (count.overtime != null && count.overtime != "0") {
                    bottomWorkTimeContent = count.overtime + "小时"
                }

                homeDataStatisticsTop.add(
                    HomeStatisticsDataNew(
                        "点工",
                        "上班",
                        true,
                        topContent1v.toString(),
                        bottomWorkTimeContent, 1,
                        count = workTimeNum,
                        wage = count.work_time_fee_money?:"0"
                    )
                )
            }


            // Built before the count check but used only when contractorCountNum is above zero.
            // The contractor row passes an empty bottom text, so it has no overtime line.
            val topContent2v = StringBuilder("")
            if ( count.contractor_work_time != null) {
                topContent2v.append(count.contractor_work_time + "个工")
            }
            if (count.contractor_work_time_hour != null && count.contractor_work_time_hour != "0") {
                topContent2v.append("\n" + count.contractor_work_time_hour + "小时")
            }
            val totalContractor = contractorCountNum

            if (totalContractor > 0) {
                homeDataStatisticsTop.add(
                    HomeStatisticsDataNew(
                        "包工",
                        "上班",
                        true,
                        topContent2v.toString(),  "", 6,
                        count = totalContractor
                    )
                )
            }

            // Overtime for hourly work follows the same rule as 点工: null or "0" leaves the bottom
            // text empty.
            var bottomHourOvertimeContent = ""
            if (count.hour_overtime != null && count.hour_overtime != "0") {
                bottomHourOvertimeContent = count.hour_overtime + "小时"
            }
            val totalHourTimeCount= hourCountNum
            if (totalHourTimeCount > 0) {
                homeDataStatisticsTop.add(  HomeStatisticsDataNew("小时工","上班",true, count.hour_time +"小时",bottomHourOvertimeContent,7, count = totalHourTimeCount
                ))
            }
            //单位记账
           val   totalUnitRecord =countUnitNum
            // The total is shown in its own section, for example 4 becomes "4笔". count_unit fills
            // the unit list only when it is present.
            if ( totalUnitRecord>0) {
                requireView().findViewById<TextView>(R.id.tvNumberWdCountPersonal0).text = totalUnitRecord.toString() +"笔"

                requireView().findViewById<RelativeLayout>(R.id.rlStatisticalWorkCountPersonal0).show()
                if ( count.count_unit!= null) {
                    unitNumberAdapter.setNewData(count.count_unit)
                }

            } else {
                requireView().findViewById<RelativeLayout>(R.id.rlStatisticalWorkCountPersonal0).hide()
            }




            val  totalShort =workMoneyNum
            if (totalShort > 0) {
                // Amounts are prefixed with ¥, so a work_money of "350" shows as "¥350". 借支 and
                // 工资收入 pass false, which the adapter turns into the orange background instead of
                // the blue one.
                homeDataStatisticsTop.add(HomeStatisticsDataNew("短工","",true, "¥" +count.work_money,"",3, count = totalShort
                ))
            }

            //借还支记账
             val  totalBorrowCount=borrowCountNum
            if (totalBorrowCount > 0) {

                homeDataStatisticsTop.add(HomeStatisticsDataNew("借支","",false, "¥" + count.borrow_count,"",4, count = totalBorrowCount
                ))
            }
            //工资记职
            val   totalWordCount =wageCountNum
            if (totalWordCount  > 0) {
                homeDataStatisticsTop.add(HomeStatisticsDataNew("工资收入","",false, "¥" + count.wage_count,"", 2, count = totalWordCount
                ))
            }


            // Replaces the adapter's whole list, so rows from an earlier bind do not remain.
            getShareImgItemAdapter().setNewData(homeDataStatisticsTop)
        }

    }

    override  fun onStart() {
        super.onStart()
        // Apply the layout parameters here
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    private fun getShareImgItemAdapter(): ShareImgItemAdapter = shareAdapterLazy


    override fun onDestroyView() {
        super.onDestroyView()
    }

}

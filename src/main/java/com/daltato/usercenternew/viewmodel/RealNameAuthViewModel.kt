/*
 * Backs a real-name verification screen: it loads the saved verification record, uploads an
 * ID-card photo through an OCR endpoint and other images through a plain upload, and compresses
 * picked images with Luban before upload. Results reach the UI only through the LiveData fields.
 * The screen must set imgType before uploading and set rnInfo and degreeType before calling
 * authRealName. authRealName then checks the shared idCardImgUrl and businessImgUrl fields, which
 * the upload callbacks and fillMemberInfo fill in.
 */
package com.daltato.usercenternew.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.scafold.BaseViewModel
import com.daltato.usercenter.R
import com.daltato.usercenter.upload.UploadApi
import com.daltato.usercenternew.RealNameActivity
import com.daltato.usercenternew.api.AuthApi
import com.daltato.usercenternew.entity.BaseUploadEntity
import com.daltato.usercenternew.entity.RnInfoEntity
import com.daltato.utils.LogUtils
import com.daltato.utils.text.TextHelper
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class RealNameAuthViewModel : BaseViewModel() {

    private val authRepository = AuthApi()
    val uploadRepository = UploadApi()

    private val idCardImgData = MutableLiveData<String>()
    val idCardImg: LiveData<String> = idCardImgData

    private val uploadFailIconData = MutableLiveData<Int>()
    val uploadFailIcon: LiveData<Int> = uploadFailIconData

    private val businessImgData = MutableLiveData<String>()
    val businessImg: LiveData<String> = businessImgData

    private val hasBusinessData = MutableLiveData<Boolean>()
    val hasBusiness: LiveData<Boolean> = hasBusinessData


    val authSuccessData = MutableLiveData<Boolean>()

    var rnInfoResult: MutableLiveData<RnInfoEntity> = MutableLiveData<RnInfoEntity>()

    val uploadImgResult = MutableLiveData<String>()

    //姓名
    var realName: String? = null

    //认证等级 (intent extra "degree_type")
    var degreeType: String? = null

    //是否是企业
    var isCompany: Boolean = false


    // 营业执照提交
    var businessImgUrl: String? = null

    // 身份证上传图片地址
    var idCardImgUrl: String? = null

    //  ocr上传图片
    var ocrImgPath: String? = null


    /**
     * Compared with the RealNameActivity type helpers to decide which fields an upload result
     * updates.
     */
    var imgType: String? = null

    /**
     * Nothing in this class assigns this. authRealName treats it as the last reviewed record for
     * change detection and the fail_tip check.
     */
    var rnInfo: RnInfoEntity? = null

    //是否修改图片
    private var changed: Boolean = false
    /**
     * 获取实名认证信息
     */
    fun fetchRealNameInfo() {
        launchRequest({
            val result = authRepository.getRealNameInfo()
            handleResult(result) {
                if (it is RnInfoEntity) {
                    // A null member or flag counts as not a company, so authRealName will not
                    // require a business licence.
                    isCompany = it.member?.isCompany ?: false
                    rnInfoResult.setValue(it)
                }
            }
        })
    }

    /**
     * 上传图片
     * 普通上传图片接口
     */
    fun uploadImg(imgPath: String) {
        // A missing file posts a storage-permission error instead of sending a request.
        if (File(imgPath).exists()) {
            launchRequest({
                val result = uploadRepository.uploadImage(imgPath, "infoimage")
                handleResult(result) {
                    if (it is BaseUploadEntity) {
                        if (imgType == RealNameActivity.idCardImgType()) {
                            businessImgData.value = it.imageUrl
                            businessImgUrl = it.url
                        }
                    }
                }
            })
        } else {
            postBackDialogError("上传失败，请检查储存权限")
        }


    }

    /**
     * 上传ocr扫描结果
     * 提交身份证
     */
    fun uploadOcrImage() {
        // isNullOrEmpty is checked first, so File() is only built from a non-empty path.
        if (ocrImgPath.isNullOrEmpty() || !File(ocrImgPath).exists()){
            postBackDialogError("上传失败，请检查储存权限")
            return
        }

        launchRequest({
            val result = uploadRepository.uploadAuthOcr(ocrImgPath,imgType)
            handleResult(result){
                if (it is BaseUploadEntity){
                    if (RealNameActivity.ocrImgType() == imgType){
                        val imageUrl = it.imageUrl
                        val url = it.url
                        // A null card_info counts as failed verification. Both branches store url,
                        // so the later non-empty check in authRealName still passes. Only a
                        // success updates the preview, and only a failure shows the fail icon.
                        if (it.card_info?.uploadSuc() == true){
                            //校验成功
                            idCardImgData.value = imageUrl
                            idCardImgUrl = url
                        }else{
                            //校验失败
                            idCardImgUrl = url
                            uploadFailIconData.value = R.drawable.un_img_upload_fail
                        }
                    }
                }
            }
        })

    }




    /**
     * 认证实名
     */
    fun authRealName() {
        //营业执照提交时 检查 图片
        if (isCompany && TextHelper.isNonEmpty(businessImgUrl).not()) {
            // The business licence is required only when isCompany is true.
            postBackDialogError("请上传营业执照正面")
            return
        }

        //身份证提交时，检查图片
        if (TextHelper.isNonEmpty(idCardImgUrl).not()) {
            postBackDialogError("请上传身份证人像面")
            return
        }
        //正在审核中的数据还是原来文件地址，不更换地址的话提交成功
        //未改变地方图片

        //身份证照片变化
        val idCardImg = rnInfo?.member_ext?.id_card_img
        // changed is a field that is only ever set to true here, so once any image differs it
        // stays true. If rnInfo is null, the non-empty idCardImgUrl differs from null and counts
        // as a change.
        if (idCardImgUrl != idCardImg) {
            changed = true
        }
        //营业执照正面变化
        val businessImg = rnInfo?.member_ext?.business_img
        if (businessImgUrl != businessImg) {
            changed = true
        }
        //判断下认证是不是失败，是的话 并且改变了图片 提交成功，否则提示认证失败，需要重新更换图片
        val errCode = rnInfo?.errcode
        // Resubmission is blocked only when the previous review failed and neither image has
        // changed since. Example: errcode "fail_tip" with both URLs equal to the saved ones shows
        // the stored failure reason.
        if (!changed && "fail_tip" == errCode) {
            postBackDialogError("审核不通过原因：" + rnInfo?.member_ext?.idcard_check_failure_reason)
            return
        }

        launchRequest({
            val result = authRepository.submitIdCardAuth(idCardImgUrl, businessImgUrl, degreeType)
            //提交成功
            handleResult(result){
                // Any non-null result is treated as a successful submission.
                if (it != null){
                    authSuccessData.value = true
                }
            }
        })
    }

    /**
     * 获得个人信息和营业执照信息
     */
    fun fillMemberInfo(memberExt: RnInfoEntity.MemberExtBean?, isCompany: Boolean?) {
        // A null memberExt leaves all state untouched. Otherwise idCardImgUrl is overwritten even
        // when id_card_img is null, while the preview updates only when a display URL is present.
        memberExt?.let {
            idCardImgUrl = it.id_card_img
            val httpIdCardImg = it.http_id_card_img
            if (httpIdCardImg?.isNotEmpty() == true) {
                idCardImgData.value = it.http_id_card_img
            }
            // Business fields load only for companies with a non-empty display URL, and
            // hasBusiness is raised at the same time.
            if (isCompany == true) {
                val httpBusinessImg = it.http_business_img
                if (httpBusinessImg?.isNotEmpty() == true) {
                    businessImgUrl = it.business_img
                    hasBusinessData.value = true
                    businessImgData.value = it.http_business_img
                }
            }
        }
    }

    private fun applyCompressCallbacks(context: Context, builder: Luban.Builder) {
        // Luban skips compressing files under 100 KB and hands back the original file.
        builder.ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    LogUtils.logObject("开始压缩")
                }

                override fun onSuccess(file: File?) {
                    file?.let {
                        // Observers receive the compressed file's absolute path. A null file posts
                        // nothing.
                        uploadImgResult.value = it.absolutePath
                    }
                }

                override fun onError(e: Throwable?) {
                    // On failure only a toast appears, and uploadImgResult is not updated.
                    Toast.makeText(context, "图片处理失败，请重新上传", Toast.LENGTH_LONG).show()
                }
            }).launch()

    }

    /**
     * This is the entry point. It loads a single path and starts compression through the shared
     * callback setup.
     */
    fun compressImage(context: Context, path: String) {
        val builder = Luban.with(context).load(path)
        applyCompressCallbacks(context, builder)
    }
}

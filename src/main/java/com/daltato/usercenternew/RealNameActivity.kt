/*
 * Real-name verification screen. A tap on the top card or on the id card layout records an image
 * kind in the view model and opens the photo picker. The captured or picked image comes back in
 * onActivityResult, where it is reduced to a file path and passed to compressImage. Upload results
 * are routed by the recorded kind, loaded info fills the member fields, and a true authSuccessData
 * closes the screen with RESULT_OK.
 */
package com.daltato.usercenternew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.usercenter.BR
import com.daltato.usercenter.R
import com.daltato.usercenternew.base.BaseUserCenterNewActivity
import com.daltato.usercenternew.dialog.SelectPhotoDialogFragment
import com.daltato.usercenternew.viewmodel.RealNameAuthViewModel
import java.io.File

/**
 * 实名认证: the id card (ocr upload) and, for a company, the business licence (plain upload).
 */
@Route(path = "/usercenternew/RealName")
class RealNameActivity : BaseUserCenterNewActivity() {

    /**
     * The kinds are compared as strings. "1" routes an upload result to uploadOcrImage and any
     * other value to uploadImg.
     */
    companion object {
        fun idCardImgType() = "2"
        fun ocrImgType() = "1"
    }

    /**
     * Created on first use, which may be the base class's call to getBindingConfig. The bound view
     * model and the observed one are therefore the same instance.
     */
    val viewModel: RealNameAuthViewModel by lazy {
        obtainViewModel(RealNameAuthViewModel::class.java)
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.usercenternew_activity_real_name, BR.viewModel, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("实名认证")
        // Null when the starter passed no degree_type extra.
        viewModel.degreeType = intent.getStringExtra("degree_type")
        // topCard selects kind "2" and idCardLayout selects kind "1". The kind stays in the view
        // model until the next tap.
        findViewById<View>(R.id.topCard)?.setOnClickListener { selectPhoto(idCardImgType()) }
        findViewById<View>(R.id.idCardLayout)?.setOnClickListener { selectPhoto(ocrImgType()) }
        viewModel.rnInfoResult.observe(this) {
            viewModel.rnInfo = it
            viewModel.fillMemberInfo(it.member_ext, viewModel.isCompany)
        }
        viewModel.uploadImgResult.observe(this) {
            // imgType is read when the result is delivered, so a later tap changes how a pending
            // result is routed.
            if (viewModel.imgType == ocrImgType()) {
                viewModel.ocrImgPath = it
                viewModel.uploadOcrImage()
            } else {
                viewModel.uploadImg(it)
            }
        }
        viewModel.authSuccessData.observe(this) {
            // Compared with true, so both false and null leave the screen open.
            if (it == true) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Called after all three observers are registered.
        viewModel.fetchRealNameInfo()
    }

    private fun selectPhoto(type: String) {
        // Must be set before the dialog opens, because the upload observer reads it to choose
        // between the OCR and plain upload.
        viewModel.imgType = type
        SelectPhotoDialogFragment().showDialog(supportFragmentManager)
    }

    /**
     * 10002: TakeIdCardActivityV2 gives the file path; 10001: the gallery gives a content uri,
     * copied to the cache folder first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without an intent stops here, and nothing is compressed.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val path = when (requestCode) {
            10002 -> data.getStringExtra("path")
            // Copies the content uri into a new cache file named with the current milliseconds,
            // e.g. real_name_123.jpg at 123, so later steps get a plain path.
            10001 -> data.data?.let { uri ->
                val file = File(cacheDir, "real_name_" + System.currentTimeMillis() + ".jpg")
                contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                file.absolutePath
            }
            else -> null
        } ?: return
        // Reached only with a non-null path. Unknown request codes and missing extras or uris
        // return through the elvis above.
        viewModel.compressImage(this, path)
    }
}

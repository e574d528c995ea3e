/*
 * Collects a star rating, free text and an optional uploaded image, and submits them as feedback
 * through FeedbackViewModel. onCreate gives the view model a context and wires the listeners, and
 * onReady registers observers that react to view-model results. An image takes this path: a tap on
 * the preview, the storage permission request, the system picker, onActivityResult resolving a
 * file path, viewModel.compressFile, and then the urlLiveData observer, which uploads the image
 * and shows it. The upload result is kept in viewModel.contact, which the failure observer and the
 * close button both reset to null along with the placeholder image.
 */
package com.daltato.workandaccount.business.feedback.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.permissionx.guolindev.PermissionX
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.ClipboardUtils
import com.daltato.utils.LogUtils
import com.daltato.workandaccount.AccountConstants
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.feedback.vm.FeedbackViewModel
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.ClickGetFocusEditText
import java.io.File

class FeedbackActivity : WaaAppActivity() {

    /**
     * Created on first access; this one instance is shared by the layout binding, the listeners
     * and the observers.
     */
    private val viewModel by lazy {
        FeedbackViewModel()
    }

    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private val pickRequestCode = 1
    /**
     * Binds viewModel into the layout under the variable id AccountConstants.vm.
     */
    override fun getBindingConfig() = BindingConfig(
        R.layout.activity_feedback,
        AccountConstants.vm,
        viewModel
    )

    override fun onReady() {
        super.onReady()
        // Receives a local file path, passes that same path as both arguments to uploadFile, shows
        // it as the preview and reveals the close icon so the image can be removed.
        viewModel.urlLiveData.observe(this, Observer { url ->
            //上传接口图片
            viewModel.uploadFile(url, url)
            findViewById<ImageView>(R.id.ivClose).show()
            findViewById<ImageView>(R.id.ivContent).setImageURI(Uri.fromFile(File(url)))
        })

        // Restores the add-image placeholder and hides the close icon, but leaves contact as it
        // is.
        viewModel.errorLiveData2.observe(this, Observer {
            findViewById<ImageView>(R.id.ivClose).hide()
            findViewById<ImageView>(R.id.ivContent)
                .setImageResource(R.mipmap.workandaccount_ic_image_add)
        })

        // Keeps the upload result in contact, the field that the close button and the failure
        // observer clear.
        viewModel.getUploadResultLiveData().observe(this, Observer {
            viewModel.contact = it
        })

        // Clears contact so no earlier upload result survives a failure, and puts the placeholder
        // back.
        viewModel.getFailureLiveData().observe(this, Observer {
            viewModel.contact = null
            findViewById<ImageView>(R.id.ivClose).hide()
            findViewById<ImageView>(R.id.ivContent)
                .setImageResource(R.mipmap.workandaccount_ic_image_add)
        })

        // A successful submit closes the screen.
        viewModel.submitSuccess.observe(this, Observer {
            showToast("")
            finish()
        })
    }

    private fun bindListeners() {
        // Maps the checked button to a rating from 1 to 5; for example rbStar3 gives 3, and any
        // other id, including -1 when the group is cleared, gives -1.
        findViewById<RadioGroup>(R.id.rgStar).setOnCheckedChangeListener { _, checkedId ->
            viewModel.rating = when (checkedId) {
                R.id.rbStar1 -> 1
                R.id.rbStar2 -> 2
                R.id.rbStar3 -> 3
                R.id.rbStar4 -> 4
                R.id.rbStar5 -> 5
                else -> -1
            }
        }

        // Both storage permissions must be granted before the picker opens; if any is denied, the
        // tap does nothing.
        findViewById<ImageView>(R.id.ivContent).setOnClickListener {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        openImagePicker()
                    }
                }
        }

        // Removes the chosen image by clearing contact and resetting the preview, the same steps
        // as the failure observer.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            viewModel.contact = null
            it.hide()
            findViewById<ImageView>(R.id.ivContent)
                .setImageResource(R.mipmap.workandaccount_ic_image_add)
        }

        findViewById<ClickGetFocusEditText>(R.id.edInput).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Stores the trimmed text on every edit, so content follows the field; for example "
            // slow  " is stored as "slow".
            override fun afterTextChanged(s: Editable?) {
                viewModel.content = s.toString().trim()
            }

        })

        findViewById<TextView>(R.id.tvCopyWx).setOnClickListener {
            ClipboardUtils.copyText(this, "")
            showToast("已复制到剪切板")
        }

        // Submission is left to the view model; success comes back through submitSuccess, observed
        // in onReady.
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            viewModel.commitFeedback()
        }
    }

    private fun configureWindow() {
        setTitle("")
        setTitleColorRes(android.R.color.white)
    }

    /**
     * ACTION_PICK with an image MIME type lets the user choose from a gallery app; the result
     * comes back to onActivityResult under pickRequestCode.
     */
    private fun openImagePicker() {
        val intent = Intent().apply {
            action = Intent.ACTION_PICK
            type = "image/*"
        }
        startActivityForResult(intent, pickRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.logObject(data?.data)
        // Handles only the picker's request code, and only when an Intent came back.
        if (requestCode == pickRequestCode && data != null) {
            try {
                // Resolves the content URI to a file path from the DATA column of the first row
                // and hands that path to compressFile; any exception thrown here is printed and
                // the pick is ignored.
                data.data?.let { uri ->
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val displayNameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                        val imageLocalPath = cursor.getString(displayNameIndex)
                        viewModel.compressFile(imageLocalPath)
                    }
                    // A null cursor or an empty result skips compression; a non-null cursor is
                    // closed after reading.
                    cursor?.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * setContext runs before the listeners are bound, so the view model has its context before any
     * user action reaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setContext(this)
        configureWindow()
        bindListeners()
    }

    /**
     * Starts the screen from any Activity with no extras.
     */
    companion object FeedbackLauncher {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
    }
}

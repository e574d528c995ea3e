/*
 * Lets the user write a complaint, attach up to six images and submit it through
 * ComplaintViewModel. onCreate first copies three intent extras into the view model, then sets up
 * the image grid, the text watcher and the submit observer. Images picked in the gallery come back
 * through onActivityResult into the grid, which was given uploadImageViewModel. On commit, the
 * trimmed text and the grid's OSS paths are copied into the view model before submit runs. A true
 * submitSuccess posts a KeyedValue event on EventBus carrying the complaint type, then closes the
 * screen.
 */
package com.daltato.usercenter.complaint

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppActivity
import com.base.util.pictureselect.PictureSelectUtil
import com.base.util.system.ScreenTool
import com.base.viewmodel.YuPapUploadImageViewModel
import com.base.widget.grid.GridImageLayout
import com.luck.picture.lib.config.PictureMimeType
import com.daltato.common.UserDataModel
import com.daltato.usercenter.R
import com.daltato.usercenter.complaint.viewmodel.ComplaintViewModel
import app.route.cache.KeyedValue
import kotlinx.android.synthetic.main.activity_complaint_commit.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/usercenter/complaint/commit")
class ComplaintCommitActivity : BaseAppActivity() {

    private val viewModel: ComplaintViewModel = ComplaintViewModel()
    /**
     * Reads the current user's uid once, when the activity object is created, not when an upload
     * starts.
     */
    private val uploadImageViewModel: YuPapUploadImageViewModel = YuPapUploadImageViewModel(UserDataModel.getInstance().uid, "member")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_commit)
        // Both view models are passed to the base activity here, before any upload or submit can
        // run.
        super.observeViewModels(viewModel,uploadImageViewModel)
        intent?.run {
            // A missing extra becomes an empty string. type later picks the endpoint in submit, so
            // an empty or unknown type makes commit send nothing once the text checks pass.
            viewModel.data = getStringExtra("KEY_DATA") ?: ""
            viewModel.type = getStringExtra("KEY_DATA_TWO") ?: ""
            viewModel.extra= getStringExtra("KEY_DATA_THREE") ?: ""
        }
        initViews()
        initListeners()
        observeSubmitResult()
    }

    private fun initViews() {
        setTitleText("投诉")

        // 14dp is converted to pixels once and used for both grid spacings.
        val spaceGrid = ScreenTool.dip2px(14f)
        // the first parameter keeps its default value
        val params = GridImageLayout.GridImageParams(
            horizontalSpacing = spaceGrid,
            verticalSpacing = spaceGrid,
            maxCount = 6,
            localOnly = false,
            viewModel = uploadImageViewModel
        )
        // The grid must be set up before a listener is attached or addImages is called in
        // onActivityResult.
        gvl.setup(this, params)

 
        gvl.setOnAddImagesListener(object : GridImageLayout.OnAddImagesListener{
            override fun onAddImages(maxSelectCount: Int) {
                // The grid supplies the selection limit passed to the gallery.
                PictureSelectUtil.openGallery(self, PictureMimeType.ofImage(), maxSelectCount)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK is handled whatever the requestCode. A cancelled pick leaves the grid
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelectUtil.getSelectedPaths(data)
            gvl.addImages(selectList)
        }
    }

    private fun initListeners() {
        edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }


            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                val contentStr = edContent.text.toString().trim()
                // The counter counts trimmed text, so "  abc " shows 3/300. The 300 is only
                // displayed here and is not enforced by this code.
                tvInputRange.text = "${contentStr.length}/300"

                // Only the background changes. The button stays clickable, so the click handler
                // must check for empty text itself.
                btnCommit.setBackgroundResource(if (contentStr.isEmpty()) R.drawable.usercenter_shape_btn_gray_bg else R.drawable.usercenter_shape_btn_theme_bg)
            }
        })

        btnCommit.setOnClickListener {
            viewModel.content = edContent.text.toString().trim()
            // Empty text is ignored silently. Short text reaches submit, which rejects it with a
            // toast.
            if (viewModel.content.isNullOrEmpty()) return@setOnClickListener
            // The list is cleared before refilling, so repeated taps do not duplicate image paths.
            viewModel.imagePaths.clear()
            viewModel.imagePaths.addAll(gvl.getOSSPaths())
            viewModel.submit()
        }
    }

    private fun observeSubmitResult() {
        viewModel.submitSuccess.observe(this, Observer {
            // Loading is hidden on every emission. Only a true value closes the screen.
            showLoading(false)
            if (!it) return@Observer
            EventBus.getDefault().post(KeyedValue("KEY_COMPLAIN_SUCCESS", viewModel.complainType))
            finish()
        })
    }

}

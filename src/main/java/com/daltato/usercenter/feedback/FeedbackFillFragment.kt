/*
 * Collects feedback text and images, then submits them. Images are uploaded through
 * uploadViewModel, which the grid receives in its params. The grid's add button opens the picture
 * picker, and the picker's result comes back through onActivityResult into the grid. The commit
 * button copies the trimmed text and the grid's paths into commitViewModel and submits. Its
 * successMessage observer hides loading and shows a dialog whose confirm button reports RESULT_OK
 * and leaves the page. Contact name and phone are taken from the current user when the view is
 * created.
 */
package com.daltato.usercenter.feedback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.base.findViewById
import com.base.base.BaseActivity
import com.base.base.BaseKFragment
import com.base.util.IntentBuilder
import com.base.util.dialog.CommonDialog
import com.base.util.pictureselect.PictureSelectUtil
import com.base.util.system.ScreenTool
import com.base.viewmodel.YuPapUploadImageViewModel
import com.base.widget.ClickGetFocusEditText
import com.base.widget.grid.GridImageLayout
import com.luck.picture.lib.config.PictureMimeType
import com.daltato.common.UserDataModel
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.usercenter.R
import com.daltato.usercenter.feedback.viewmodel.CommitFeedBackViewModel

class FeedbackFillFragment : BaseKFragment() {

    private val commitViewModel = CommitFeedBackViewModel()
    /**
     * The uid is read once, when the fragment object is created.
     */
    private val uploadViewModel = YuPapUploadImageViewModel(
        UserDataModel.getInstance().uid,
        "member")

    private fun showTipDialog(content: String) {
        CommonDialog.Builder(baseActivity,
            getString(R.string.system_tips),
            content,
            ContextCompat.getColor(baseActivity, R.color.textColor_gray),
            false,
            getString(R.string.btn_confirm),
            ContextCompat.getColor(baseActivity, R.color.textColor_blue_light),
            "",
            0,
            0, false, false)
            .setPositiveClickListener(object: CommonDialog.PositiveClickListener{
                override fun onClick() {
                    // Reports the same result a back press gives after a success, then leaves the
                    // page through goBack.
                    baseActivity.setResult(Activity.RESULT_OK);
                    goBack()
                }
            })
            .build()
            .showDialog(baseActivity.supportFragmentManager)
    }

    override fun onViewBound() {
        super.onViewBound()
        commitViewModel.successMessage.observe(this, object : Observer<String?> {
            override fun onChanged(successMsg: String?) {
                setLoading(false)
                // TextUtils.isEmpty is true for both null and "", so successMsg!! below cannot
                // throw; an empty message only clears loading.
                if (TextUtils.isEmpty(successMsg)) {
                    return
                }
                showTipDialog(successMsg!!)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // requestCode is not checked, so any RESULT_OK result is read as picker output and its
            // paths are appended to the grid.
            val list: List<String> = PictureSelectUtil.getResultPaths(data)
            findViewById<GridImageLayout>(R.id.gvl).addImages(list)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models are registered on attach, before onViewCreated hands uploadViewModel to
        // the grid.
        observeViewModelList(commitViewModel, uploadViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.usercenter_fragment_feedback_fill, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("意见反馈")
        findViewById<Button>(R.id.btnCommit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                setLoading(true)
                // The text is trimmed before submit, while the counter and button state below use
                // the untrimmed length.
                commitViewModel?.content = (
                    findViewById<ClickGetFocusEditText>(R.id.edContent)?.getText().toString().trim()
                )
                // The list is cleared first, so a repeated commit sends the grid's current paths
                // once instead of appending them to earlier ones.
                commitViewModel?.images?.clear()
                commitViewModel?.images?.addAll(
                    findViewById<GridImageLayout>(R.id.gvl).getOSSPaths()
                )
                commitViewModel?.submit()
            }
        })
        findViewById<RelativeLayout>(R.id.rlCustomerService).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                UserCenterRouter.openCustomerServer(baseActivity)
            }
        })
        baseActivity.setOnActivityFinishListener(object : BaseActivity.ActivityFinishListener {
            // Returning false lets back continue as usual. RESULT_OK is reported only once a
            // submit has succeeded.
            override fun consumeBack(): Boolean {
                baseActivity.setResult(if (TextUtils.isEmpty(commitViewModel.successMessage.value)) Activity.RESULT_CANCELED else Activity.RESULT_OK)
                return false
            }
        })
        findViewById<ClickGetFocusEditText>(R.id.edContent).addTextChangedListener(object :
            TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable?) {
                val len: Int =
                    findViewById<ClickGetFocusEditText>(R.id.edContent).getText().toString().length
                // Example: typing "abc" shows "3/300" and enables the commit button; clearing the
                // field disables it again. The 300 is only displayed here.
                findViewById<TextView>(R.id.tvInputRange).text = "$len/300"
                findViewById<Button>(R.id.btnCommit)?.isEnabled = (len > 0)

                val isNameInputEmpty =
                    TextUtils.isEmpty(findViewById<ClickGetFocusEditText>(R.id.edContent).getText())
                // The background check uses TextUtils.isEmpty on the same text, so it switches at
                // the same point as isEnabled above.
                findViewById<Button>(R.id.btnCommit)?.setBackgroundResource(
                    if (isNameInputEmpty) R.drawable.usercenter_shape_btn_gray_bg else R.drawable.usercenter_shape_btn_theme_bg
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //image
        val params = GridImageLayout.GridImageParams(
            horizontalSpacing = ScreenTool.dip2px(14f),
            verticalSpacing = ScreenTool.dip2px(14f),
            maxCount = 9,
            localOnly = false,
            viewModel = uploadViewModel)
        // maxCount caps the grid at nine images, and passing uploadViewModel links the grid to the
        // uploader built with the user's uid.
        findViewById<GridImageLayout>(R.id.gvl).setup(baseActivity, params)
        findViewById<GridImageLayout>(R.id.gvl)
            .setOnAddImagesListener(object : GridImageLayout.OnAddImagesListener {
                override fun onAddImages(imageMaxCount: Int) {
                    // imageMaxCount comes from the grid, so the picker is limited by the grid's
                    // own count; the picked paths arrive in onActivityResult.
                    PictureSelectUtil.openPicker(baseActivity, PictureMimeType.ofImage(),
                        imageMaxCount)
                }
            })

        // Filled from the stored user name and phone after the views are set up and before any
        // commit.
        commitViewModel.contactName = UserDataModel.getInstance().username
        commitViewModel.setPhone(UserDataModel.getInstance().userPhone)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun start(activity: Activity) {
            // start opens the form without expecting a result; startForResult lets the caller
            // receive the RESULT_OK or RESULT_CANCELED set by the dialog or the back handler.
            IntentBuilder.Builder().startParentActivity(
                activity,
                FeedbackFillFragment::class.java)
        }
        fun startForResult(activity: Activity,
        requestCode: Int) {
            IntentBuilder.Builder().startParentActivityForResult(
                activity,
                FeedbackFillFragment::class.java, requestCode)
        }
    }
}

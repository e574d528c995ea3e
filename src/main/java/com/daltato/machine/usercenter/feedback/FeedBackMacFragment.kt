/*
 * Handles a feedback screen where the user writes text and can attach images, picked one at a
 * time. Each picked image is uploaded through UploadViewModel; on success its server field is
 * shown in the grid and its value field is appended to FeedBackMacViewModel.images. The OK button
 * copies the typed text into the feedback view model and calls submit; the success message then
 * opens a dialog that closes the screen. A separately loaded contact number fills a clickable
 * hint. The view models are registered in onAttach and observed in onViewBound.
 */
package com.daltato.machine.usercenter.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.base.BaseKFragment
import com.base.base.adpter.SelectImageAdapter
import com.base.util.SpanUtils
import com.base.util.pictureselect.PictureSelectUtil
import com.base.util.showCommonDialog
import com.base.widget.MyEditText
import com.base.util.system.ScreenTool
import com.luck.picture.lib.config.PictureMimeType
import com.daltato.adputting.ChannelMatcher
import com.daltato.common.dialog.ContactUsDialogFragment
import com.daltato.machine.R
import com.daltato.machine.common.viewmodel.UploadViewModel
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.model.WxNumberViewModel
import com.daltato.machine.model.entity.UploadMacImageREntity

class FeedBackMacFragment : BaseKFragment() {

    val viewModel = FeedBackMacViewModel()
    private val wxNumberViewModel = WxNumberViewModel()
    private lateinit var selectImageAdapter: SelectImageAdapter
    private val uploadViewModel = UploadViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        observeViewModelList(viewModel, wxNumberViewModel, uploadViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.machine_fragment_feed_back_mac, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("意见反馈")
        val imageRecycle = requireView().findViewById<RecyclerView>(R.id.rvSelectImage)
        imageRecycle.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // Three equal columns share the screen width minus 90dp; for example, on a 1080px-wide
        // screen where 90dp is 270px, each cell is (1080 - 270) / 3 = 270px.
        val imageWidth = ((ScreenTool.getScreenWidth() - ScreenTool.dip2px(90f)) / 3).toInt()
        selectImageAdapter = SelectImageAdapter(
            baseActivity, 3, imageWidth
        )
        imageRecycle.adapter = selectImageAdapter
        selectImageAdapter.setOnSelectImageClickListener(object : SelectImageAdapter.OnSelectImageListener {
            override fun onAddImage() {
                // Asks the picker for a single image, and the result comes back through
                // onActivityResult.
                PictureSelectUtil.selectPictures(
                    baseActivity, PictureMimeType.ofImage(),
                    1
                )
            }

            override fun onDeleteImage(position: Int) {
                // Assumes adapter positions match the order of viewModel.images, which holds
                // because both lists are appended together in the upload observer.
                viewModel.images.removeAt(position)
            }

        })

        requireView().findViewById<View>(R.id.tvOk).setOnClickListener {
            setLoading(true)
            // Must be set before submit(), because content is lateinit and submit reads it
            // straight away.
            viewModel.content = requireView().findViewById<MyEditText>(R.id.etAdvice).text.toString()
            viewModel.submit()
        }
        wxNumberViewModel.loadWxNumber()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Only the first returned path is used, which matches the single-image request in
        // onAddImage.
        val imageUrl = PictureSelectUtil.getImageUrl(data)[0]
        uploadViewModel.imgPath = imageUrl
        setLoading(true)
        uploadViewModel.uploadImage()

    }

    override fun onViewBound() {
        super.onViewBound()
        // The hint is rebuilt on every emission of the contact number, so a later update replaces
        // the text and the click listener.
        MacRepository.getWxNumberLiveData().observe(this, Observer<String?> { wxNumber ->
            val builder = SpannableStringBuilder()
            // Matched channels only get the service phone, no WeChat contact
            if (ChannelMatcher.isKuaishouAlt(baseActivity)) {
                builder.append("我们一直都在努力做的更好，只为能够给您提供更好的服务。为用户提供良好的线上机械租赁环境是我们奋斗目标！若是我们有什么做的不好的，请一定赐教。为提高沟通效率，建议您 拨打客服电话。")
            } else {
                builder.append("我们一直都在努力做的更好，只为能够给您提供更好的服务。为用户提供良好的线上机械租赁环境是我们奋斗目标！若是我们有什么做的不好的，请一定赐教。为提高沟通效率，建议您 添加 客服微信 或者 拨打客服电话。")
                    .append("客服微信号：").append(SpanUtils.colorText(wxNumber, R.color.colorPrimary, null))
            }
            // The service phone is appended in both branches, so matched channels still get a
            // phone number.
            builder.append("客服电话:")
                .append(SpanUtils.colorText(MacRepository.getServicePhone(), R.color.colorPrimary, null))
            requireView().findViewById<TextView>(R.id.tvHint).setText(builder, TextView.BufferType.SPANNABLE)
            requireView().findViewById<TextView>(R.id.tvHint).setOnClickListener(View.OnClickListener {
                val fragment = ContactUsDialogFragment()
                val bundle = Bundle()
                // The contact dialog receives the contact number and the service phone through
                // these two argument keys.
                bundle.putString("KEY_DATA", wxNumber)
                bundle.putString("KEY_DATA_TWO", MacRepository.getServicePhone())
                fragment.arguments = bundle
                fragment.showDialog(baseActivity.supportFragmentManager)
            })
        })

        viewModel.resultLiveData.observe(this, Observer<String> { s ->
            setLoading(false)
            baseActivity.showCommonDialog {
                message = s
                showPositive = false
                negativeText = "确定"
                // Leaving the screen is tied to dismissing the result dialog, so the user sees the
                // result message first.
                confirmCallback = {
                    goBack()
                }
            }
        })
        uploadViewModel.uploadResult.observe(this, Observer<UploadMacImageREntity?> { entity ->
            setLoading(false)
            // The server field goes to the adapter for display, while the value field is what gets
            // submitted; either may be null and is passed along unchanged.
            selectImageAdapter.addImage(entity?.server)
            viewModel.images.add(entity?.value)
        })
    }
}

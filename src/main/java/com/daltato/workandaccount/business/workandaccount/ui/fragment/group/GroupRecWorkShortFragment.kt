/*
 * Records one wage amount for several selected people at once, on a two-page pager: page 0 holds
 * the wage input, the items view and the image grid, and page 1 holds the contact list. Saving
 * starts either from the save button or when the host activity's page index equals this fragment's
 * role. saveRecord sends the amount to the view model, asking for confirmation first when the
 * amount is not above zero. onRecordFinished then clears the input, the selected contacts and the
 * upload area, and switches to the contact page.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.daltato.common.text.isNotEmpty
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import com.daltato.workandaccount.business.workandaccount.ui.adpter.RecGroupTabPageAdapter
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.BaseGroupRecFragment
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.filter.DecimalInputFilter
import com.daltato.workandaccount.widget.grid.ContentGridView
import com.daltato.workandaccount.widget.calendar.density.DensityUtil

/**
 * 团队务工-记多人短工
 */
class GroupRecWorkShortFragment : BaseGroupRecFragment() {

    /**
     * Inflated once with no parent and reused on every later call, so the pager and all listeners
     * work on the same view instance.
     */
    private val optionViewLazy by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.include_waa_group_rec_wages_options, null)
    }

    private val billViewLazy by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.include_waa_group_rec_bill, null)
    }

    /**
     * Compared with values from the activity's pageIndexLiveData in onViewInit to decide when this
     * fragment should save.
     */
    override val role: Int
        get() = 3

    override val isWatermarkCamera: Boolean
        get() = true

    /**
     * Reading this inflates the option view if it has not been inflated yet.
     */
    override val itemsView: WorkAndAccountItemsView
        get() = getOptionView().findViewById(R.id.itemsViewWork)

    private fun getOptionView() = optionViewLazy
    private fun getBillView() = billViewLazy

    private fun bindListeners() {
        view?.findViewById<TextView>(R.id.tvSave)?.setOnClickListener(this)

        getOptionView().findViewById<EditText>(R.id.edInputWages).addFilter(DecimalInputFilter(2))
        //输入框下部分割线颜色改变
        getOptionView().findViewById<EditText>(R.id.edInputWages).setOnFocusChangeListener { _, hasFocus ->
            getOptionView().findViewById<View>(R.id.vInputLineWages).setBackgroundColor(ContextCompat.getColor(requireContext(), if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5))
            val params = requireView().findViewById<View>(R.id.vInputLineWages).layoutParams
            // 1.5dp while the wage input has focus and 1dp otherwise, converted to pixels.
            params.height = DensityUtil.dpToPx(requireContext(), if (hasFocus) 1.5f else 1f)
            // Assigning the params back makes the view apply the new height.
            getOptionView().findViewById<View>(R.id.vInputLineWages).layoutParams = params
        }

        getOptionView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork).setOnItemsVisibleChangeListener(this)

        getOptionView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork).setOnMarkTextChangeListener { viewModel.setRemark(it.toString()) }

        // Tapping the upload label expands the items view so the image area becomes visible.
        uploadImageLabel.setOnClickListener {
            getOptionView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork).showItems(true)
        }
    }

    private fun initPagerAndViews() {
        // Page order matters: onRecordFinished switches to index 1, which is the bill view.
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.adapter = RecGroupTabPageAdapter(listOf(getOptionView(), getBillView()))
        getOptionView().findViewById<RelativeLayout>(R.id.rlUploadImage).show()
        getOptionView().findViewById<ImageView>(R.id.ivUploadImageClose).hide()
        setupGridView(getOptionView().findViewById<ContentGridView>(R.id.gvImage))
        setupContactList(getBillView().findViewById<RecyclerView>(R.id.rvGroupRecBil))
    }

    /**
     * 加载默认图片
     */
    private fun loadDefaultImage() {
        // Only a non-empty String is added; a missing key or a value of another type is ignored.
        val imagePath = arguments?.get("defaultImg")
        if (imagePath != null && imagePath is String) {
            if (imagePath.isNotEmpty()) {
                viewModel.addImage(imagePath)
            }
        }

    }

    override fun onViewInit() {
        super.onViewInit()
        // When the emitted index equals the role (3), performClick sends the tap through the same
        // click listener the save button has.
        getWorkAndAccountActivity()?.pageIndexLiveData?.observe(this, Observer<Int?> {
            if (role == it) {
                view?.findViewById<TextView>(R.id.tvSave)?.performClick()
            }
        })
    }

    /**
     * 记工完成之后
     */
    override fun onRecordFinished() {
        //提示
        viewModel.showIfNotEmpty("记工成功")
        //回到第二页
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.setCurrentItem(1, true)
        //清空给每个用户记的状态
        selectedContacts.clear()
        //清空输入金额
        getOptionView().findViewById<EditText>(R.id.edInputWages).setText("")
        // Reloads the day data after the amount and the selections are cleared.
        viewModel.getDaysBusiness()
        //清空选人状态
        viewModel.setSelectedContacts(null)
        super.onRecordFinished()
        // Restores the upload area to the state initPagerAndViews sets up.
        getOptionView().findViewById<RelativeLayout>(R.id.rlUploadImage).show()
        getOptionView().findViewById<ImageView>(R.id.ivUploadImageClose).hide()
    }

    override fun saveRecord() {
        //判断金额是否是0
        if (!getOptionView().findViewById<EditText>(R.id.edInputWages).text.toString().isEmpty()
            &&
            (getOptionView().findViewById<EditText>(R.id.edInputWages).text.toString().toDoubleOrNull() ?: 0.0) > 0
        ) {
            viewModel.recordWorkWages(getOptionView().findViewById<EditText>(R.id.edInputWages).text.toString())
            return
        }

        getAttachedActivity()?.showCommonDialogFromActivity {
            setMessage("当前输入的金额为0元，确定要保存吗？")
            // The first button does nothing here. The second records the text exactly as entered,
            // even if it is empty.
            setFirstClickCallback { }
            setSecondClickCallback {
                viewModel.recordWorkWages(getOptionView().findViewById<EditText>(R.id.edInputWages).text.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager and views are set up before the listeners, and the data loads come after both.
        initPagerAndViews()
        bindListeners()
        viewModel.getNoteContactList()
        viewModel.getDaysBusiness()
        loadDefaultImage()
    }

    companion object {
        // 请求要传入到 Fragment 中的数据
        fun newInstance(noteId: String) =
            GroupRecWorkShortFragment().apply {
                // Only "noteId" is set here, so loadDefaultImage adds an image only if a caller
                // also puts "defaultImg" into the arguments.
                arguments = bundleOf(
                    "noteId" to (noteId)
                )
            }
    }


}

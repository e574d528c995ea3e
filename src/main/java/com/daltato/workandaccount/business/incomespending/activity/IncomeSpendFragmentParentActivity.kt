/*
 * Hosts a single add-income or add-spending fragment, chosen by the workRecordType extra, in a
 * ViewPager2 with swiping disabled. onCreate reads the extras and any contact list taken through
 * DataTransUtils before initView builds the page, since initView needs workRecordType, type and
 * filterDate. The title-bar save action does not save anything itself. It posts workRecordType to
 * saveResult for whatever observes that LiveData.
 */
package com.daltato.workandaccount.business.incomespending.activity

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.DataTransUtils
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.incomespending.fragment.add.IncomeSpendBaseFragment
import com.daltato.workandaccount.business.incomespending.fragment.add.RememberIncomeFragment
import com.daltato.workandaccount.business.incomespending.fragment.add.RememberSpendFragment
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.widget.viewpager2.CustomFragmentStateAdapter

/**
 *    description :记收入、记支出
 */
class IncomeSpendFragmentParentActivity : WaaAppActivity() {
    private var type: Int = 0
    private var filterDate: String = ""
    private var contacts: List<ContactEntity>? = null
    /**
     * Only 8 selects income; the default 1 and every other value, including 5, open the spending
     * fragment.
     */
    private var workRecordType: Int = 0 // 5支出-记支出  8收入-记收入

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_income_spend, BR.waaViewModel, viewModel)
    }

    private val viewModel: WorkAndAccountViewModel by lazy {
        WorkAndAccountViewModel()
    }

    val heightLiveData = MutableLiveData<Int>()
    override fun onKeyboardHeightChanged(heightPix: Int) {
        super.onKeyboardHeightChanged(heightPix)
        heightLiveData.value = heightPix
    }

    /**
     * Given a value only when the taken contact list is non-empty, so a null or empty list leaves
     * it unset.
     */
    private val contactsLiveData = MutableLiveData<List<ContactEntity>?>()

    val saveResult = MutableLiveData<Int?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contacts = DataTransUtils.take<List<ContactEntity>>()

        // type defaults to 2 and is passed unchanged to the fragment's newInstance.
        type = intent?.getIntExtra("type", 2) ?: 2
        workRecordType = intent?.getIntExtra("workRecordType", 1) ?: 1 //根据是进行记收入还是记支出进行区分
        filterDate = intent?.getStringExtra("filterDate") ?: ""
        if (!contacts.isNullOrEmpty()) {
            contactsLiveData.value = contacts
        }
        initView()
    }

    private fun initView() {
        setRightMenu("保存") {
            // Each tap sets the value again, so observers are notified on every tap even when the
            // value is unchanged.
            saveResult.value = workRecordType
            false
        }
        // 设置标题颜色
        setTitleColorRes(android.R.color.white)
        //构建viewpager
        val fs: MutableList<IncomeSpendBaseFragment> = ArrayList()
        if (workRecordType == 8) {
            setTitle("记收入")
            val fragment = RememberIncomeFragment.newInstance(type)
            // filterDate is added only if newInstance already created arguments; if arguments is
            // null, the date is not passed on.
            fragment.arguments?.let { bundle->
                bundle.putString("filterDate",filterDate)
            }
            fs.add(fragment) //记收入
        } else {
            setTitle("记支出")
            val fragment = RememberSpendFragment.newInstance(type)
            fragment.arguments?.let { bundle->
                bundle.putString("filterDate",filterDate)
            }
            fs.add(fragment) //记支出
        }
        val viewPager2 = findViewById<ViewPager2>(R.id.vp2Container)
        viewPager2.adapter = CustomFragmentStateAdapter(this@IncomeSpendFragmentParentActivity, fs)
        // With one page and swiping off, the pager only serves as a host for the chosen fragment.
        viewPager2.isUserInputEnabled = false
        viewPager2.offscreenPageLimit = 1

    }

    companion object
}

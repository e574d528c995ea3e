/*
 * Shows one provider's profile above two tabbed lists of that provider's listings. Tab pages and
 * titles are set by the base-class hooks initViews2 and initData, and onCreate wires the tab strip
 * to the view pager. onCreate reads the provider id from the intent and passes it to the view
 * model. It then observes the provider LiveData and only afterwards calls loadProvider, so the
 * result lands in an observer that already exists. Every emission hides the loading state, and
 * only a non-null provider fills the header and the detail rows.
 */
package com.daltato.machine.provider

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.base.base.BaseTabActivity
import com.base.util.ResUtils
import com.base.util.system.ScreenTool
import com.base.widget.CustomViewPager
import com.base.widget.LineTextView
import com.base.widget.magicindicator.ViewPagerHelper
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.daltato.machine.R
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacScaleEntity
import com.daltato.machine.provider.viewmodel.ProviderDetailsViewModel
import com.daltato.utils.image.ImageLoader
import de.hdodenhof.circleimageview.CircleImageView

class ProviderDetailsActivity : BaseTabActivity() {

    lateinit var mViewModel: ProviderDetailsViewModel

    override fun getLayoutId(): Int {
        return R.layout.machine_activity_provider_details
    }

    /**
     * Both pages use the same fragment class and differ only in the KEY_TYPE argument. List order
     * must match the titles in initData, so page 0 is rent-out and page 1 is the second tab.
     */
    override fun initViews2() {
        val fm1 = CompanyReleaseListFragment()
        val bm1 = Bundle()
        bm1.putString("KEY_TYPE", "TYPE_MAC_RENT_OUT")
        fm1.arguments = bm1
        val fm2 = CompanyReleaseListFragment()
        val bm2 = Bundle()
        bm2.putString("KEY_TYPE", "TYPE_MAC_TRANSFER_INFO")
        fm2.arguments = bm2
        fragments = listOf(fm1, fm2)
    }

    override fun initData() {
        // Tab labels in page order: rent-out first, used machinery second.
        titles = listOf("出租", "二手机械")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addMenuItem("", null)
        setTitleText("供应商详情")

        val imgFace = findViewById<ImageView>(R.id.imgFace)
        imgFace.setImageResource(R.mipmap.machine_ic_bg_my_company_top)

        val tvReason = findViewById<TextView>(R.id.tvReason)
        tvReason.visibility = View.GONE

        // A ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(ProviderDetailsViewModel::class.java)
        // The list screen puts the provider's uu_id under KEY_DATA, and this line reads it back
        // here.
        mViewModel.setProviderId(intent?.getStringExtra("KEY_DATA"))
        mViewModel.getProviderLiveData().observe(this, Observer {
            showLoading(false)
            if (it != null) {
                val tvCompanyName = findViewById<TextView>(R.id.tvCompanyName)
                tvCompanyName.text = it.cname

                val imgHead = findViewById<CircleImageView>(R.id.imgHead)
                ImageLoader.load(self, it.logo?.server, R.drawable.machine_ic_mac_default_head, imgHead)

                val tvDetails = findViewById<TextView>(R.id.tvDetails)
                tvDetails.text = it.desc

                val lvName = findViewById<LineTextView>(R.id.lvName)
                lvName.setRightString(it.uname)

                val lvPhone = findViewById<LineTextView>(R.id.lvPhone)
                lvPhone.setRightString(it.contact.toString())

                val lvDetailsArea = findViewById<LineTextView>(R.id.lvDetailsArea)
                lvDetailsArea.setRightString(it.addr)

                // Area and city ids are converted to strings for the lookup. A null result leaves
                // the row's value null through the safe call.
                val arr = AreaMacEntity.getDataByIds(it.area.toString(), it.city.toString())
                val lvArea = findViewById<LineTextView>(R.id.lvArea)
                lvArea.setRightString(arr?.getAllName())

                val lvMacScale = findViewById<LineTextView>(R.id.lvMacScale)
                // The scale value is treated as 1-based, so a scale of 3 shows the name at index 2
                // of MacScaleEntity.getData().
                lvMacScale.setRightString(MacScaleEntity.getData()[it.scale - 1].name)
            }
        })

        val commonNavigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    // The tab count follows titles, which is 2 here, or 0 while titles is null.
                    return titles?.size ?: 0
                }

                override fun getIndicator(context: Context): IPagerIndicator? {

                    return LinePagerIndicator(context).apply {
                        setColors(ResUtils.getColor4(R.color.colorPrimary))

                        this.apply {
                            // In exact mode the indicator line is drawn at the fixed lineWidth,
                            // 5dp converted to pixels, rather than spanning the title.
                            mode = LinePagerIndicator.MODE_EXACTLY
                            lineWidth = ScreenTool.dip2px(5f).toFloat()
                        }
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {

                    return SimplePagerTitleView(self).apply {
                        normalColor = ResUtils.getColor4(R.color.colorTextBlack)
                        selectedColor = ResUtils.getColor4(R.color.colorPrimary)
                        // The index always lies below getCount(), which is titles.size, so the
                        // non-null assertion only needs titles to be set.
                        text = titles!![index]
                        setOnClickListener {
                            // Tapping a title moves the pager to that page. The bind call below
                            // keeps the indicator in step when the page changes.
                            this@ProviderDetailsActivity.findViewById<CustomViewPager>(R.id.viewPager).currentItem = index
                        }
                    }
                }
            }
        }

        indicator.navigator = commonNavigator
        ViewPagerHelper.bind(indicator, viewPager)
        viewPager.currentItem = 0
        viewPager.setScanScroll(false)

        // Loading is shown before the request, and the provider observer hides it when any result
        // arrives.
        showLoading(true)
        mViewModel.loadProvider()
    }

}

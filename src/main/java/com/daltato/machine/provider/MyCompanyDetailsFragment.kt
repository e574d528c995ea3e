/*
 * Shows one company's profile in a fragment, drawing every view from the MyCompanyEntity held in
 * the view model's LiveData. The first value comes from the hosting activity's "KEY_DATA" intent
 * extra, written straight into the LiveData in onViewCreated. After that, the edit screen
 * returning RESULT_OK turns on loading and asks the view model to reload. CompanyInfoObserver
 * turns loading off and redraws the view for each value it receives, working out status texts,
 * badges, the edit button and up to three licence images from the check, authen and reason fields.
 */
package com.daltato.machine.provider

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.base.base.BaseKFragment
import com.base.util.IntentBuilder
import com.base.util.ListUtils2
import com.base.util.pictureselect.PictureSelectUtil
import com.base.widget.LineTextView
import com.daltato.machine.R
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacScaleEntity
import com.daltato.machine.model.entity.MyCompanyEntity
import com.daltato.machine.provider.viewmodel.CompanyDetailsViewModel
import com.daltato.utils.image.ImageLoader
import de.hdodenhof.circleimageview.CircleImageView

class MyCompanyDetailsFragment : BaseKFragment() {
    /**
     * Created with the fragment and bound to it in onAttach, so one instance serves the whole
     * fragment lifetime.
     */
    private val viewModel = CompanyDetailsViewModel()
    /**
     * Passed when the edit screen is launched; onActivityResult does not compare it.
     */
    private val modifyRequestCode = 291
    override fun onViewBound() {
        // Every emission, including the value set from the intent and each reload, is drawn by the
        // same observer.
        viewModel.getCompanyLiveData().observe(this,CompanyInfoObserver())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is tested, so any child activity that finishes with RESULT_OK
        // triggers a reload.
        if (resultCode== RESULT_OK){
            // Loading stays on until CompanyInfoObserver.onChanged receives the reloaded value and
            // calls setLoading(false).
            setLoading(true)
            viewModel.loadCompany()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.machine_fragment_my_provider_details,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.my_company)
        requireView().findViewById<ImageView>(R.id.imgFace).setBackgroundResource(R.mipmap.machine_ic_bg_my_company_top)
        // Hidden at the start; the observer shows it again only when check == 2.
        requireView().findViewById<TextView>(R.id.tvTagProvider).visibility = View.GONE
        // Setting the value directly notifies observers; a missing extra stores null, and the
        // observer then only resets the badges.
        viewModel.getCompanyLiveData().value  = activityIntent?.getParcelableExtra<MyCompanyEntity>("KEY_DATA")

    }

    inner class CompanyInfoObserver:Observer<MyCompanyEntity>{
        override fun onChanged(t: MyCompanyEntity?) {
            setLoading(false)
            // Resets the provider tag and the V badge on every emission so that a badge from
            // earlier data does not carry over.
            this@MyCompanyDetailsFragment.requireView().findViewById<TextView>(R.id.tvTagProvider).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.imgTabV).visibility = View.GONE
            // A null entity leaves the rest of the layout as it was.
            t ?: return
            requireView().findViewById<View>(R.id.viewTop).visibility = View.GONE
            t.company.takeIf { it!=null }?.apply {
                ImageLoader.load(baseActivity,logo?.server,R.drawable.machine_ic_mac_default_head,requireView().findViewById<CircleImageView>(R.id.imgHead))
                requireView().findViewById<TextView>(R.id.tvCompanyName).text = this.cname
                requireView().findViewById<TextView>(R.id.tvDetails).text = this.desc
                requireView().findViewById<LineTextView>(R.id.lvName).setRightString(this.uname)
                requireView().findViewById<LineTextView>(R.id.lvPhone).setRightString("$contact")
                requireView().findViewById<LineTextView>(R.id.lvDetailsArea).setRightString(this.addr)
                // area and city go in through string templates, and the lookup may return null, in
                // which case the area line gets null text.
                val allname =  AreaMacEntity.getDataByIds("$area", "$city")
                requireView().findViewById<LineTextView>(R.id.lvArea).setRightString(allname?.getAllName())
                // scale is treated as 1-based: scale 1 reads element 0, and scale must lie between
                // 1 and the list size or the index is out of bounds.
                requireView().findViewById<LineTextView>(R.id.lvMacScale).setRightString(MacScaleEntity.getData()[scale-1].name)

                if (this.authen_false.isNullOrEmpty()){
                    requireView().findViewById<TextView>(R.id.tvReason).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvStatue).visibility = View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.tvReason).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvReason).text = "审核失败原因："+this.authen_false
                    requireView().findViewById<TextView>(R.id.tvImageStatus).text = "认证信息（认证失败）"
                    requireView().findViewById<TextView>(R.id.tvStatue).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvStatue).text = "认证审核未通过"
                }


                // Runs after the authen_false branch, so when both reasons are non-empty the
                // reason text shows check_false.
                if(!this.check_false.isNullOrEmpty()){
                    requireView().findViewById<TextView>(R.id.tvStatue).text = "认证审核未通过"
                    requireView().findViewById<TextView>(R.id.tvStatue).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvReason).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvReason).text = "审核失败原因："+this.check_false
                }
                // Overrides any earlier status text; for example, check_false set with check 1
                // shows the in-review text while the failure reason stays visible.
                if (check == 1){
                    requireView().findViewById<TextView>(R.id.tvStatue).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvStatue).text = "信息审核中"
                }

                // Replaces the failed header that the authen_false branch may have set.
                if (authen == 1){
                    requireView().findViewById<TextView>(R.id.tvImageStatus).text = "认证信息（认证信息审核中）"
                }

                // The edit button appears only for check 0 or 2; check 1 hides it. The click
                // passes the whole entity t under "KEY_DATA", and its result comes back through
                // onActivityResult.
                if (check ==0|| check ==2 ){
                    requireView().findViewById<TextView>(R.id.tvModify).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvModify).setOnClickListener {
                        IntentBuilder.newBuilder().putExtra("KEY_DATA", t).startParentActivity(baseActivity,ProviderReleaseAndModifyFragment::class.java,modifyRequestCode)
                    }
                }else{
                    requireView().findViewById<TextView>(R.id.tvModify).visibility = View.GONE
                }
                // Depends on the reset at the top of onChanged, since this only ever makes the tag
                // visible.
                if (check == 2){
                    this@MyCompanyDetailsFragment.requireView().findViewById<TextView>(R.id.tvTagProvider).visibility = View.VISIBLE
                }

                // Shows the V badge only for authen == 2; any other value keeps the reset GONE
                // state.
                if (authen == 2){
                    requireView().findViewById<ImageView>(R.id.imgTabV).visibility =View.VISIBLE
                }

                // Each licence slot is shown only when its entry is non-null. Nothing here hides a
                // slot again, so a slot shown for earlier data stays visible if later data lacks
                // it.
                t.licenses?.apply {
                    license?.apply {
                        requireView().findViewById<LinearLayout>(R.id.llOneImage).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvOneName).text = this.name
                        ImageLoader.load(baseActivity,this.server,0,requireView().findViewById<ImageView>(R.id.imgOne))
                        requireView().findViewById<ImageView>(R.id.imgOne).setOnClickListener {
                            // The preview gets a one-element list and starts at index 0, so only
                            // this image can be browsed.
                            PictureSelectUtil.previewImages(baseActivity,this@MyCompanyDetailsFragment.requireView().findViewById<ImageView>(R.id.imgOne), ListUtils2.k(arrayOf(this.server)),0)
                        }
                    }
                    agency?.apply {
                        requireView().findViewById<LinearLayout>(R.id.llTwoImage).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvTwoName).text = this.name
                        ImageLoader.load(baseActivity,this.server,0,requireView().findViewById<ImageView>(R.id.imgTwo))
                        requireView().findViewById<ImageView>(R.id.imgTwo).setOnClickListener {
                            PictureSelectUtil.previewImages(baseActivity,this@MyCompanyDetailsFragment.requireView().findViewById<ImageView>(R.id.imgTwo), ListUtils2.k(arrayOf(this.server)),0)
                        }
                    }
                    tax?.apply {
                        requireView().findViewById<LinearLayout>(R.id.llThreeImage).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvThreeName).text = this.name
                        ImageLoader.load(baseActivity,this.server,0,requireView().findViewById<ImageView>(R.id.imgThree))
                        requireView().findViewById<ImageView>(R.id.imgThree).setOnClickListener {
                            PictureSelectUtil.previewImages(baseActivity,this@MyCompanyDetailsFragment.requireView().findViewById<ImageView>(R.id.imgThree), ListUtils2.k(arrayOf(this.server)),0)
                        }
                    }
                }
            }
        }

    }
}

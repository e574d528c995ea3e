/*
 * Builds the personal-center screen: a header with user id, phone and avatar, a service phone that
 * dials when clicked, and rows that open the collect, release, score, feedback, service-terms and
 * contact pages. Two view models feed it: the user-center one supplies the avatar, and the
 * company-details one decides where the enterprise row leads. Both are registered in onAttach.
 * Their observers are attached in onViewBound, and the first time the page becomes visible it
 * fills the header and starts the user-info load.
 */
package com.daltato.machine.usercenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.base.base.BaseKFragment
import com.base.util.IntentBuilder as IntentBuilderNormal
import com.base.util.helpers.AppVersion
import com.base.widget.LineTextView
import com.daltato.common.UserDataModel
import com.daltato.machine.R
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.model.MacUserRepository
import com.daltato.machine.provider.MyCompanyDetailsFragment
import com.daltato.machine.provider.ProviderReleaseAndModifyFragment
import com.daltato.machine.provider.viewmodel.CompanyDetailsViewModel
import com.daltato.machine.usercenter.collect.MyCollectActivity
import com.daltato.machine.usercenter.feedback.FeedBackMacFragment
import com.daltato.machine.usercenter.release.MyReleaseActivity
import com.daltato.machine.usercenter.score.MyScoreActivity
import com.daltato.utils.image.ImageLoader

import de.hdodenhof.circleimageview.CircleImageView

class MacUserCenterFragment : BaseKFragment() {

    val companyDetailsViewModel = CompanyDetailsViewModel()

    private val userCenterViewModel = MacUserCenterViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        observeViewModelList(companyDetailsViewModel, userCenterViewModel)
    }

    override fun onViewBound() {
        // Handles the enterprise row click. A successful response opens the company details page
        // with the content under KEY_DATA. A failure with code "505" opens the release-and-modify
        // page instead. Any other failure, or a null response, only clears the loading state.
        companyDetailsViewModel.getResponseLiveData().observe(this) { response ->
            setLoading(false)
            if (response != null){
                if (response.isSuccess){
                    IntentBuilderNormal.create()
                        .putExtra("KEY_DATA", response.content)
                        .startFragment(baseActivity, MyCompanyDetailsFragment::class.java)
                }else {
                    if (response.code == "505"){
                        IntentBuilderNormal.create()
                            .startFragment(baseActivity, ProviderReleaseAndModifyFragment::class.java)
                    }
                }
            }
        }
        // When the fetched header is null or empty, the avatar falls back to the shared user data
        // model's head image URL. Both paths use the default head image as the placeholder.
        userCenterViewModel.userLiveData.observe(this) {
            setLoading(false)
            if (it != null){
                val header = it.header
                if (header.isNullOrEmpty()){
                    ImageLoader.load(baseActivity, UserDataModel.getInstance().headImgUrl, R.mipmap.machine_ic_default_head, requireView().findViewById<CircleImageView>(R.id.imgHead))
                }else{
                    ImageLoader.load(baseActivity, it.header, R.mipmap.machine_ic_default_head, requireView().findViewById<CircleImageView>(R.id.imgHead))
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.machine_fragment_mac_user_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("个人中心")
        clearNavigation()
        requireView().findViewById<LineTextView>(R.id.lvCollect).setOnClickListener {
            IntentBuilderNormal.create(baseActivity, MyCollectActivity::class.java).start()
        }
        requireView().findViewById<LineTextView>(R.id.lvMyRelease).setOnClickListener {
            IntentBuilderNormal.create(baseActivity, MyReleaseActivity::class.java).start()
        }
        requireView().findViewById<LineTextView>(R.id.lvScore).setOnClickListener {
            IntentBuilderNormal.create(baseActivity, MyScoreActivity::class.java).start()
        }
        // Unlike the other rows, this one does not navigate directly. It shows loading and waits
        // for the company observer above to choose the page.
        requireView().findViewById<LineTextView>(R.id.lvEnterprise).setOnClickListener {
            setLoading(true)
            companyDetailsViewModel.loadCompany()
        }
        requireView().findViewById<LineTextView>(R.id.lvFeedBack).setOnClickListener {
            IntentBuilderNormal.create().startFragment(baseActivity, FeedBackMacFragment::class.java)
        }
        requireView().findViewById<LineTextView>(R.id.lvService).setOnClickListener {
            // Hands a fixed protocol page address to the web view activity under KEY_DATA.
            IntentBuilderNormal.create(activity, UserMacServiceActivity::class.java)
                .putExtra("KEY_DATA", "http://m.site.example/user/protocol/")
                .start()
        }
        requireView().findViewById<LineTextView>(R.id.lvContactsUs).setOnClickListener {
            IntentBuilderNormal.create().startFragment(baseActivity, MacContactUsFragment::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBecomeVisible() {
        // Fill in the user data only on the first time the page becomes visible
        if (!isLoaded){
            requireView().findViewById<TextView>(R.id.tvUserId).text = "用户编号：${MacUserRepository.getInstance().getUserId()}"
            requireView().findViewById<TextView>(R.id.tvPhone).text = "手机号码：${UserDataModel.getInstance().tel}"
            // Because isLoaded is set here, later visibility changes skip the whole block, so
            // returning to the page does not refresh the header text or reload the user info.
            isLoaded = true
            requireView().findViewById<TextView>(R.id.tvServicePhone).text = MacRepository.getServicePhone()
            // The click reads the service phone again from MacRepository rather than from the text
            // view.
            requireView().findViewById<TextView>(R.id.tvServicePhone).setOnClickListener {
                AppVersion.dial(baseActivity, MacRepository.getServicePhone())
            }
            // The user observer clears this indicator when a result is set on userLiveData. A
            // failed response goes to postError and does not set a value.
            setLoading(true)
            userCenterViewModel.loadUserInfo()
        }
    }

}

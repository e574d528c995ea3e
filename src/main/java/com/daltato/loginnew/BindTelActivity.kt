/*
 * Links a phone number to an account that arrived from a third-party sign-in. onCreate copies the
 * third-party identifiers from the launching intent into BindTelViewModel, reads the ad-channel
 * flag and a stored string, and builds a 60-second code countdown. onReady then subscribes to the
 * view model: any value on flagLiveData starts the countdown, a bound user closes the screen, and
 * new-member data registers with AdPutting. The layout's submit click goes through
 * BindTelClickProxy into bindTel, and the back link returns to PhoneLoginActivity with the extras
 * this screen was started with.
 */
package com.daltato.loginnew

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daltato.adputting.AdPutting
import com.daltato.adputting.ChannelMatcher
import com.daltato.adputting.ChannelResolver
import com.daltato.common.UserDataModel
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.storage.keyvalue.StringStore
import com.daltato.loginnew.base.BaseLoginAppActivity
import com.daltato.loginnew.common.Placeholder
import com.daltato.loginnew.viewmodel.BindTelViewModel
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.utils.StatusBarUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.intent.IntentBuilder
import com.daltato.utils.system.AppManager
import com.daltato.widget.CustomCountDownTimer
import org.greenrobot.eventbus.EventBus

class BindTelActivity : BaseLoginAppActivity(), View.OnClickListener {
    /**
     * Created directly on first use, so the binding, onCreate and onReady all share this one
     * instance for the life of the activity.
     */
    private val bindTelViewModel: BindTelViewModel by lazy { BindTelViewModel() }

    /**
     * Fetched lazily through getAppViewModel; onReady writes its toggleEvent after a successful
     * bind.
     */
    private val eventViewModel: EventViewModel by lazy { getAppViewModel(EventViewModel::class.java) }

    /**
     * Starts at 0, so the first back press always shows the hint, because the current time minus 0
     * exceeds 2000.
     */
    private var lastBackPressTime: Long = 0

    override fun getBindingConfig(): BindingConfig {
        // Exposes the view model as vm and the click proxy as proxyClick, the two variables the
        // layout binds to.
        return DataBindingConfig(R.layout.login_fragment_bind_tel, BR.vm, bindTelViewModel)
            .addExtraBinding(BR.proxyClick, BindTelClickProxy())
    }

    /**
     * Filled in onCreate from StringStore, using "" when the store returns null, and passed to
     * bindTel on submit.
     */
    var cachedData: String = ""
        private set

    /**
     * Filled in onCreate from ChannelMatcher.isAdChannel and passed to bindTel on submit.
     */
    var adEnabled: Boolean = false
        private set

    override fun onReady() {
        bindTelViewModel.apply {
            repository.flagLiveData.observe(this@BindTelActivity) {
                // Safe call because the timer is null before onCreate assigns it and after
                // onDestroy clears it, so a value arriving then is ignored.
                countDownTimer?.start()
            }
            userData.observe(this@BindTelActivity) {
                // A bound user closes the screen, posts a Placeholder on the default EventBus, and
                // sets toggleEvent to 3 for a new member or 2 otherwise.
                finish()
                EventBus.getDefault().post(Placeholder())
                eventViewModel.toggleEvent.value =
                    if (it.isNewMember()) 3 else 2
            }

            newMemberData.observe(this@BindTelActivity) {
                // Registers the current uid from the UserDataModel singleton together with the
                // resolved channel.
                AdPutting.register(
                    baseActivity,
                    UserDataModel.getInstance().uid,
                    ChannelResolver.getChannel(baseActivity)
                )
            }
        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // For example, presses at 10000 and 11500 ms are 1500 ms apart, so the second press exits;
        // a press at 12500 after 10000 is 2500 ms apart and only shows the hint again.
        if (currentTime - lastBackPressTime > 2000) { // 判断是否在指定的2000毫秒内
            ToastUtils2(baseContext).showLong("再按一次退出程序")

            lastBackPressTime = currentTime
        } else {
            // The second quick press exits through AppManager, and super.onBackPressed is never
            // called, so back never simply pops this screen.
            AppManager.getInstance().appExit(this)
        }

    }

    private var countDownTimer: CustomCountDownTimer? = null

    inner class BindTelClickProxy {

        fun submit() {
            // Reads both fields at click time; they hold the values onCreate set.
            bindTelViewModel.bindTel(
                adEnabled,
                cachedData
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.apply {
            // Each extra is null when the caller passed null or omitted it.
            bindTelViewModel.thirdPartyId = getStringExtra("KEY_DATA")
            bindTelViewModel.openId = getStringExtra("KEY_OTHER_DATA")
            bindTelViewModel.unionId = getStringExtra("KEY_DATA_TWO")
            bindTelViewModel.nickname = getStringExtra("KEY_DATA_THREE")

            val regType = this.getIntExtra("KEY_TYPE", -1)
            // autoBind is true only for type 4; a missing KEY_TYPE gives -1 and so false.
            bindTelViewModel.autoBind =
                4 == regType
        }

        adEnabled = ChannelMatcher.isAdChannel(baseActivity)
        cachedData = StringStore.store.get() ?: ""
        StatusBarUtils.Helper.setStatusBarDarkMode(
            baseActivity, true
        )
        // The countdown drives tvGetCode for 60 000 ms in 1000 ms steps, which is 60 ticks, and
        // uses login_get_auth_code as its label.
        countDownTimer = CustomCountDownTimer(
            baseActivity,
            findViewById(R.id.tvGetCode),
            R.string.login_get_auth_code,
            60 * 1000,
            1000
        ).apply {
            setColorFinish(baseActivity.resources.getColor(R.color.login_colorLoginTvTheme))
            setColorTick(resources.getColor(R.color.login_colorLoginTvTheme))
        }

        setTitle(R.string.login_bind_tel)
        applyTitleColor(
            baseContext, R.color.colorTextBlack
        )
        setToolbarColor(R.color.white)
        setNavigationIcon(R.drawable.login_svg_black_back_s)


        // Focuses the phone field on open and routes tvBack clicks to onClick.
        findViewById<EditText>(R.id.etPhone).requestFocus()
        findViewById<TextView>(R.id.tvBack).setOnClickListener(this)
    }

    override fun onDestroy() {
        // Cancels and drops the timer before super.onDestroy, so later flagLiveData values find it
        // null.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()

    }

    companion object {
        /**
         * Packs every argument into extras under the keys that onCreate and onClick read back;
         * data under KEY_DATA_FORE is read only by onClick.
         */
        fun start(
            activity: AppCompatActivity,
            thirdPartyId: String?,
            openId: String?,
            unionId: String?,
            nickname: String?,
            regType: Int?,
            data: String?
        ) {
            val intent = Intent(activity, BindTelActivity::class.java)
            intent.putExtra("KEY_DATA", thirdPartyId)
            intent.putExtra("KEY_OTHER_DATA", openId)
            intent.putExtra("KEY_DATA_TWO", unionId)
            intent.putExtra("KEY_DATA_THREE", nickname)
            intent.putExtra("KEY_DATA_FORE", data)
            intent.putExtra("KEY_TYPE", regType)

            activity.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            v.takeIf {
                v == findViewById<TextView>(R.id.tvBack)
            }?.let {
                val intent = intent
                // When no intent is present, data falls back to "" and type falls back to -1.
                val data: String? = if (intent != null) intent.getStringExtra("KEY_DATA_FORE") else ""
                val type: Int = intent?.getIntExtra("KEY_TYPE", -1) ?: -1
                IntentBuilder.createFrom(baseActivity, PhoneLoginActivity::class.java)
                    .putString("KEY_DATA", data)
                    .putInt("KEY_TYPE", type)
                    .start()
                // Finishes after launching, so PhoneLoginActivity replaces this screen instead of
                // stacking above it.
                finish()
            }
        }
    }
}

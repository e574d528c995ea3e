/*
 * Debug settings screen that shows version, channel and a stored base URL, and lets the user
 * switch server environment or toggle online logging. open() starts it through the fragment router
 * with no toolbar. onViewCreated fills the labels and routes taps on the token view and the four
 * environment buttons to onClick. onClick records the chosen environment through AppEnvSwitcher,
 * passes the matching stored URL to NetConfig and asks for a restart. A separate tap counter in
 * clickCount drives the logger toggle.
 */
package com.daltato.common.env

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daltato.common.R
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.prefs.DefaultStore
import com.daltato.net.NetConfig
import com.daltato.router.fragment.FragmentIntentBuilder
import com.daltato.utils.ActivityUtils
import com.daltato.utils.LogUtils
import com.daltato.utils.ToastUtils2

class MainAppConfigFragment : Fragment(), View.OnClickListener {
    companion object {
        fun open() {
            FragmentIntentBuilder()
                .putExtra("KEY_HAVE_TOOL_BAR", false)
                .start(MainAppConfigFragment::class.java)
        }
    }

    // Taps on the hidden logger switch; the tap after the fifth toggles online logging
    private var clickCount = 0

    /**
     * Restart prompt shown after each environment switch; the confirm action is empty, so the
     * message asks the user to swipe the app away and relaunch it themselves.
     */
    private fun showRestartDialog() {
        requireActivity().showCommonDialog {
            title = ""
            message = "切换环境，由于部分数据无法刷新。现在，请划掉应用后再启动。"
            positiveText = ""
            onConfirm = {
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onClick(v: View?) {
        // All four URLs are read on every click, even for a token tap; a missing key yields an
        // empty string.
        val store = DefaultStore.getStorage()
        val baseUrlDev = store.getString("KEY_APP_BASE_URL_DEV", "") ?: ""
        val baseUrlPre = store.getString("KEY_APP_BASE_URL_PRE", "") ?: ""
        val baseUrlFormal = store.getString("KEY_APP_BASE_URL_FORMAL", "") ?: ""
        val baseUrlRefactor = store.getString("KEY_APP_BASE_URL_REFACTOR", "") ?: ""
        // Each branch compares v with a view looked up again from the layout on this click; a view
        // that matches no branch has no effect.
        when (v) {
            requireView().findViewById<TextView>(R.id.tvJPushToken) -> {
                ActivityUtils.copyText(requireActivity(), requireView().findViewById<TextView>(R.id.tvJPushToken).text.toString())
                ToastUtils2(requireContext()).showLong("")
            }
            requireView().findViewById<Button>(R.id.tvBaseUrlTest) -> {
                // Each switch branch first saves the environment code, then passes that
                // environment's stored URL, which may be empty, to NetConfig, and only then
                // prompts for a restart.
                AppEnvSwitcher.switchToTest()
                NetConfig.instance.checkUrl(baseUrlDev)
                showRestartDialog()
            }
            requireView().findViewById<Button>(R.id.tvBaseUrlPre) -> {
                AppEnvSwitcher.switchToPre()
                NetConfig.instance.checkUrl(baseUrlPre)
                showRestartDialog()
            }
            requireView().findViewById<Button>(R.id.tvBaseUrlFormal) -> {
                AppEnvSwitcher.switchToFormal()
                NetConfig.instance.checkUrl(baseUrlFormal)
                showRestartDialog()
            }
            requireView().findViewById<Button>(R.id.tvBaseUrlRefactor) -> {
                AppEnvSwitcher.switchToRefactor()
                NetConfig.instance.checkUrl(baseUrlRefactor)
                showRestartDialog()
            }
            requireView().findViewById<Button>(R.id.btnNetUrl) -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.main_app_fragment_app_config, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvVersionName).text =
            ActivityUtils.getVersionName(requireContext())
        requireView().findViewById<TextView>(R.id.tvVersionCode).text =
            ActivityUtils.getVersionCode(requireContext()).toString()
        // The label always shows the formal-environment URL from the store, whatever environment
        // code is saved.
        var baseUrl: String? = ""
        val store = DefaultStore.getStorage()
        baseUrl = store.getString("KEY_APP_BASE_URL_FORMAL", "")
        requireView().findViewById<TextView>(R.id.tvBaseUrl).text = baseUrl ?: ""
        requireView().findViewById<TextView>(R.id.tvChannelName).text = store.getString("KEY_CHANNEL_NAME", "")
        requireView().findViewById<Button>(R.id.btnBack).setOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<TextView>(R.id.tvJPushToken).setOnClickListener(this)
        // Only these four buttons and the token view route to onClick; btnBack and the logger
        // switch use their own lambdas.
        listOf(R.id.tvBaseUrlTest, R.id.tvBaseUrlPre, R.id.tvBaseUrlFormal, R.id.tvBaseUrlRefactor)
            .forEach { view.findViewById<View>(it).setOnClickListener(this) }
        requireView().findViewById<LinearLayout>(R.id.llCustomNetUrl).setVisibility(
            View.GONE
        )
        requireView().findViewById<LinearLayout>(R.id.llNetUrl).setVisibility(
            View.GONE
        )
        requireView().findViewById<View>(R.id.vLoggerSwitch).setOnClickListener(View.OnClickListener {
            // Trace: taps one to five raise clickCount from 0 to 5; the sixth sees 5, flips the
            // flag, logs it and resets to 0, so each further toggle needs six more taps. The count
            // is a fragment field, so it survives view recreation.
            if (clickCount == 5) {
                LogUtils.onLineLoggerEnable = !LogUtils.onLineLoggerEnable
                Log.e("AppConfig===>", "onLineLoggerEnable = " + LogUtils.onLineLoggerEnable)
                clickCount = 0
                return@OnClickListener
            }
            clickCount ++
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

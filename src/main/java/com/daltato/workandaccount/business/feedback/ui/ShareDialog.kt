/*
 * A bottom-sheet dialog that shares a web page to one of three channels via ShareManager. The
 * caller sets shareData through ShareDialogLauncher.show before the dialog appears; each channel
 * row shows a loading state, starts the share and dismisses the dialog. shareToChannel checks that
 * the matching app is installed, rebuilds shareData from its title and webpageUrl, and hides the
 * loading state again when the share is cancelled, fails or returns a result.
 */
package com.daltato.workandaccount.business.feedback.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.daltato.scafold.baseui.BaseDialogVMBottomStyleDialog
import com.daltato.share.ShareCallback
import com.daltato.share.ShareManager
import com.daltato.share.data.WebData
import com.daltato.share.util.AppInstallChecker
import com.daltato.utils.ToastUtils2
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.BaseAppViewModel

class ShareDialog : BaseDialogVMBottomStyleDialog<BaseAppViewModel>() {

    /**
     * The page to share; show sets it before display, and shareToChannel replaces it with a
     * rebuilt copy.
     */
    var shareData: WebData? = null

    override fun getLayoutRes() = R.layout.dialog_helper_share

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row calls shareToChannel before dismissing, because that method uses requireContext
        // and requireActivity, which throw once the fragment is detached.
        view.findViewById<LinearLayout>(R.id.llHelperWechat).onClick {
            setLoadingVisible(true)
            shareToChannel(3)
            dismissAllowingStateLoss()
        }
        view.findViewById<LinearLayout>(R.id.llHelperPyq).onClick {
            setLoadingVisible(true)
            shareToChannel(4)
            dismissAllowingStateLoss()
        }
        view.findViewById<LinearLayout>(R.id.llHelperQQ).onClick {
            setLoadingVisible(true)
            shareToChannel(1)
            dismissAllowingStateLoss()
        }
        view.findViewById<ImageView>(R.id.ivShareClose).onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Channels 3 and 4 need WeChat installed and channel 1 needs QQ; if the app is missing, a
     * toast shows, the loading state is cleared and nothing is shared. Any other channel number
     * skips the check.
     */
    private fun shareToChannel(channel: Int) {
        if (shareData == null) return
        if (channel == 3 || channel == 4) {
            if (!AppInstallChecker.isWeChatInstalled(requireContext())) {
                ToastUtils2(requireContext()).showShort("")
                setLoadingVisible(false)
                return
            }
        } else if (channel == 1) {
            if (!AppInstallChecker.isQQInstalled(requireContext())) {
                ToastUtils2(requireContext()).showShort("")
                setLoadingVisible(false)
                return
            }
        }
        // Keeps only title and webpageUrl from the current value and overwrites the field, so a
        // later share starts from this copy; the !! below relies on the null check at the top.
        shareData = WebData(shareData?.title, "", shareData?.webpageUrl, "")
        // Every outcome except onStart clears the loading state set by the row click.
        ShareManager.from(requireActivity()).builder().setChannel(channel).setData(shareData!!).setCallback(object :
            ShareCallback {
            override fun onCancel(code: Int) {
                setLoadingVisible(false)
            }

            override fun onError(code: Int, msg: String) {
                setLoadingVisible(false)
            }

            override fun onResult(code: Int) {
                setLoadingVisible(false)
            }

            override fun onStart(code: Int) {}
        }).share()
    }

    companion object ShareDialogLauncher {
        /**
         * Does nothing when the FragmentManager is null; shareData is assigned before show so the
         * click handlers find it set.
         */
        fun show(childrenFragmentManager: FragmentManager?, webData: WebData) {
            childrenFragmentManager?.let {
                val shareDialog = ShareDialog()
                shareDialog.shareData = webData
                shareDialog.show(it, "")
            }
        }
    }
}

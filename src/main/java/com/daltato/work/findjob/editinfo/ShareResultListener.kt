/*
 * Reacts only to a successful share: it commits the share result and, if the find-job view model
 * currently holds refresh-button info, refreshes the resume. When the share view model's sharePath
 * matches one of three fixed refresh paths, it also shows the dialog's loading indicator and plays
 * an ad of type "tt1".
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.share.BaseShareDialogFragment
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareInfoEntity

/**
 * 分享结果回调处理：提交结果、通知 ViewModel、按需加载广告视频
 */
internal class ShareResultListener(
    private val shareDialog: ShareDialogFragment,
    private val observer: ShareInfoObserver<*>,
    private val shareInfo: ShareInfoEntity,
) : BaseShareDialogFragment.OnShareResultListener {
    /**
     * The start, error and plain result callbacks have empty bodies.
     */
    override fun onShareStart(fragment: BaseShareDialogFragment) {}
    override fun onShareError(fragment: BaseShareDialogFragment) {}
    override fun onShareResult(fragment: BaseShareDialogFragment) {}

    override fun onShareSuccess(fragment: BaseShareDialogFragment) {
        // If the fragment's viewModel is null, the commit is skipped.
        fragment?.viewModel?.commitShareResult()
        val refreshBtnInfo = MyFindJobHomeFragment.getFindJobViewModel(observer.fragment).refreshBtnInfo.value
        // Without refresh-button info, nothing happens after the commit, and no ad is played.
        if (refreshBtnInfo != null) {
            MyFindJobHomeFragment.getFindJobViewModel(observer.fragment).refreshResume()
            if (MyFindJobHomeFragment.getShareViewModel(observer.fragment).sharePath == "mySelf/shareAndWatchVideoForRefresh" ||
                MyFindJobHomeFragment.getShareViewModel(observer.fragment).sharePath == "mySelf/dialogTenShareAndWatchVideoForRefresh" ||
                MyFindJobHomeFragment.getShareViewModel(observer.fragment).sharePath == "mySelf/dialogElevenShareAndWatchVideoForRefresh"
            ) {
                shareDialog.setLoadingVisible(true)
                MyFindJobHomeFragment.getAdManager(observer.fragment).playAdByType("tt1")
            }
        }
    }
}

/*
 * Responds to each new ShareInfoEntity by building a share dialog with callbacks enabled, that
 * entity as its share info, and a ShareResultListener tied to this observer.
 */
package com.daltato.work.findjob.editinfo

import androidx.lifecycle.Observer
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareInfoEntity

/**
 * 分享信息的观察者：设置 shareInfo 并显示分享弹窗
 */
internal class ShareInfoObserver<T>(
    val fragment: MyFindJobHomeFragment,
) : Observer<ShareInfoEntity> {
    override fun onChanged(t: ShareInfoEntity) {
        val shareDialog = ShareDialogFragment().apply {
            callbackEnabled = true
            shareInfo = t
            setOnShareResultListener(
                ShareResultListener(this, this@ShareInfoObserver, t),
            )
        }
        // The dialog is not shown when the fragment has no fragmentManager.
        fragment.fragmentManager?.let { shareDialog.showDialog(it) }
    }
}

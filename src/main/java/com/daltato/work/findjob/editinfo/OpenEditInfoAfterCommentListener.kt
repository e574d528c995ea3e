/*
 * Handles a comment dialog click by first dismissing that dialog, then launching the base-info
 * edit screen for the stored card entity from the home fragment's activity.
 */
package com.daltato.work.findjob.editinfo

import com.base.util.dialog.CommentDialogFragment
import com.base.util.dialog.CommentDialogListener
import com.daltato.work.model.entity.FindJobCardEntity

/**
 * 关闭评论弹窗并打开基础信息编辑
 */
private class OpenEditInfoAfterCommentListener(
    private val entity: FindJobCardEntity,
    private val homeFragment: MyFindJobHomeFragment,
) : CommentDialogListener {
    override fun onClick(fragment: CommentDialogFragment) {
        fragment.dismissSafely()
        EditBaseInfoFragment.launchWithOption(
            homeFragment.getBaseActivity(),
            entity,
        )
    }
}

/*
 * Closes the comment dialog whose button was clicked by calling dismissSafely on it, and does
 * nothing else.
 */
package com.daltato.work.findjob.editinfo

import com.base.util.dialog.CommentDialogFragment
import com.base.util.dialog.CommentDialogListener

/**
 * 关闭评论弹窗
 */
private object CloseCommentDialogListener : CommentDialogListener {
    override fun onClick(fragment: CommentDialogFragment) {
        fragment.dismissSafely()
    }
}

/*
 * Factory function object that builds a new ShareViewModel on every invoke.
 */
package com.daltato.work.findworker.activity

import com.daltato.common.share.ShareViewModel

internal object ShareViewModelCreator : () -> ShareViewModel {
    override fun invoke(): ShareViewModel = ShareViewModel()
}

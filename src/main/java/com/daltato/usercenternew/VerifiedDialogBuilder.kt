/*
 * Builder lambda that gives a CommonDialogBuilder the title and message for the already-verified
 * notice.
 */
package com.daltato.usercenternew

import com.daltato.common.dialog.CommonDialogBuilder

val verifiedDialogBuilder: CommonDialogBuilder.() -> Unit={
    setTitle("系统提示")
    setMessage("您已经通过平台实名认证")
}

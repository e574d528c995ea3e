/*
 * Maps server error codes to dialogs or a toast on a BaseActivity and reports whether the error
 * was consumed. handleError checks the code against BaseErrCodeEntity constants in a fixed order,
 * and the first match wins. The score-shortage and paid-issue branches first parse the raw error
 * text as JSON to get the message and colour rules. The dialog field is shared state: while it
 * holds a dialog, every later error is swallowed, and within this class only the button callbacks
 * reset it to null. The isExit flag decides whether most button actions also finish the activity.
 */
package com.base.base

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.base.event.QuicklyReleaseEvent
import com.base.http.JsonParser2
import com.base.http.R
import com.base.http.entity.ApiResponse
import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.IssueRulesEntity
import com.base.model.entity.ScoreRules
import com.base.util.dialog.CommonDialog
import com.base.util.helpers.AppVersion
import com.base.util.helpers.ToastUtils2
import com.base.util.showCommonDialog
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.rxbus2.RxBus
import com.daltato.common.CommonData
import com.daltato.common.UserManager
import com.daltato.router.core.login.LoginNavigator
import com.daltato.router.router.usercenter.UserCenterRouter
import app.route.cache.KeyedValue
import org.greenrobot.eventbus.EventBus

/**
 * One instance keeps at most one tracked dialog at a time, so errors routed through the same
 * instance cannot stack tracked dialogs.
 */
class MessageDialog {

    /**
     * Set when a tracked dialog is shown and cleared to null inside that dialog's callbacks; while
     * non-null it makes handleError return true without showing anything.
     */
    private var dialog: DialogFragment? = null

    /**
     * Groups the five member-ban and account-failure codes so they share one dialog branch.
     */
    private fun isMemberBanCode(code: String?): Boolean {
        return BaseErrCodeEntity.CODE_MEMBER_FORBID == code ||
                BaseErrCodeEntity.CODE_MEMBER_FORBID_OTHER == code ||
                BaseErrCodeEntity.CODE_MEMBER_PING_BI == code ||
                BaseErrCodeEntity.CODE_MEMBER_PING_BI_RESUME == code ||
                BaseErrCodeEntity.CODE_ACCOUNT_FAIL == code
    }

    /**
     * Returns true when the error was consumed by a dialog or toast. It returns false for
     * unmatched codes and when JSON parsing in the first two branches yields null. Callers use
     * isExit to request that the activity finish after the user acts.
     */
    fun handleError(activity: BaseActivity, code: String, error: String, isExit: Boolean): Boolean {
        // 已显示对话框，直接消费该错误
        if (dialog != null) {
            return true
        }

        when {
            // Three score-shortage codes share this branch; error is expected to be the full JSON
            // response, not a plain message.
            BaseErrCodeEntity.CODE_SCORE_LACK == code || BaseErrCodeEntity.CODE_SCORE_LACK_FIND_JOB == code || BaseErrCodeEntity.CODE_SCORE_LACK_NEW == code -> {
                // The TypeToken subclass provides the full generic type. When parsing yields null,
                // the branch ends without returning, and control reaches the final return false.
                val data = JsonParser2.parse<ApiResponse<ScoreRules>>(error, ScoreRulesTypeToken().type)
                if (null != data) {
                    // The returned DialogFragment is stored so repeated errors are ignored until
                    // one of its callbacks runs.
                    dialog = activity.showCommonDialog {
                        title = "积分不足"
                        message = data.errmsg
                        negativeText = "取消"
                        confirmCallback = {
                            dialog = null
                            if (isExit) {
                                activity.finish()
                            }
                        }
                        positiveText = "获取积分"
                        // Besides clearing the guard, this callback opens the score page before
                        // optionally finishing the activity.
                        cancelCallback = {
                            dialog = null
                            UserCenterRouter.openGetScoreFragment()
                            if (isExit) {
                                activity.finish()
                            }
                        }

                        // Only rules whose type is color become coloured spans; Color.parseColor
                        // throws IllegalArgumentException for a malformed value string.
                        data.data?.rules?.forEach {
                            if ("color" == it.type) {
                                addItem {
                                    startOffset = it.start
                                    // The span end is end plus length. For example, start 4, end 6
                                    // and length 2 give offsets 4 to 8.
                                    endOffset = it.end + it.length
                                    color = Color.parseColor(it.value)
                                }
                            }
                        }
                    }
                    return true
                }
            }
            BaseErrCodeEntity.CODE_PAID_ISSUE == code -> {
                val data = JsonParser2.parse<ApiResponse<IssueRulesEntity>>(error, IssueRulesTypeToken().type)
                if (null != data) {
                    dialog = activity.showCommonDialog {
                        message = data.errmsg
                        negativeText = "取消"
                        confirmCallback = {
                            dialog = null
                            if (isExit) {
                                activity.finish()
                            }
                        }
                        positiveText = "确认发布"
                        cancelCallback = {
                            dialog = null
                            if (isExit) {
                                activity.finish()
                            }

                            RxBus.getDefault().post(QuicklyReleaseEvent(true))
                        }

                        data.data?.rules?.forEach {
                            if ("color" == it.type) {
                                addItem {
                                    startOffset = it.start
                                    // Here the span end is the rule's length value taken directly.
                                    endOffset = it.length
                                    color = Color.parseColor(it.value)
                                }
                            }
                        }
                    }
                    return true
                }
            }
            // Matches either the timeout constant or the literal code 401.
            BaseErrCodeEntity.CODE_LOGIN_OVER_TIME == code || "401" == (code) -> {
                // The badge count and the stored user are cleared before the dialog appears, so
                // session state is already gone even if the dialog is never answered.
                CommonData.badgeViewData.value = 0
                UserManager.getInstance().clear()

                dialog = activity.showCommonDialog {
                    message = error ?: ""
                    // Both callbacks behave the same: clear the guard, open login, then finish
                    // only when isExit is set.
                    confirmCallback = {
                        dialog = null
                        LoginNavigator.openByCode(activity, 8)
                        if (isExit) {
                            activity.finish()
                        }
                    }
                    cancelCallback = {
                        dialog = null
                        LoginNavigator.openByCode(activity, 8)
                        if (isExit) {
                            activity.finish()
                        }
                    }
                }
                return true
            }
            BaseErrCodeEntity.CODE_AUTH == code -> {
                dialog = activity.showCommonDialog {
                    message = error
                    negativeText = "取消"
                    confirmCallback = {
                        dialog = null
                        if (isExit) {
                            activity.finish()
                        }
                    }
                    positiveText = "确定"
                    // This callback opens real-name verification before optionally finishing.
                    cancelCallback = {
                        dialog = null
                        UserCenterRouter.openRealName(activity)
                        if (isExit) {
                            activity.finish()
                        }
                    }
                }
                return true
            }
            isMemberBanCode(code) -> {
                dialog = activity.showCommonDialog {
                    message = error
                    negativeText = "取消"
                    // For ban codes this callback finishes the activity regardless of isExit; only
                    // the other callback honours the flag.
                    confirmCallback = {
                        dialog = null
                        activity.finish()
                    }
                    // An outside touch does not dismiss this dialog.
                    canceledOnTouchOutside = false
                    positiveText = "联系客服"
                    cancelCallback = {
                        dialog = null
                        AppVersion.contactService(activity, CommonData.servicePhone)
                        if (isExit) {
                            activity.finish()
                        }
                    }
                }
                return true
            }
            BaseErrCodeEntity.CODE_MEMBER_NEED_AUTH_NAME == code -> {
                // The result is not stored in dialog, so this branch neither blocks later errors
                // nor is blocked by its own earlier dialogs.
                activity.showCommonDialog {
                    title = "系统提示"
                    message = error
                    confirmCallback = {
                        activity.finish()
                    }
                    positiveText = "去实名"
                    cancelCallback = {
                        UserCenterRouter.openRealName(activity)
                        EventBus.getDefault().post(KeyedValue("KEY_DALTATO_MAIN_POSITION", 4))
                    }
                }
                return true
            }
            BaseErrCodeEntity.CODE_MEMBER_NEED_TOAUTH_NAME == code -> {
                activity.showCommonDialog {
                    title = "系统提示"
                    message = error
                    confirmCallback = {
                        activity.finish()
                    }
                    positiveText = "去实名"
                    cancelCallback = {
                        UserCenterRouter.openRealName(activity)
                        EventBus.getDefault().post(KeyedValue("KEY_DALTATO_MAIN_POSITION", 4))
                    }
                }
                return true
            }
            BaseErrCodeEntity.CODE_MEMBER_SHIELDING == code -> {

                // Built directly with CommonDialog.Builder and shown on the activity's fragment
                // manager; it is not tracked in dialog and ignores isExit.
                CommonDialog.Builder(
                    activity,
                    "温馨提示",
                    error,
                    ContextCompat.getColor(activity, R.color.colorTextBlack),
                    false,
                    "联系客服",
                    ContextCompat.getColor(activity, R.color.colorPrimary),
                    "知道了"
                ).setPositiveClickListener { // 联系客服
                    // The negative listener below is empty, so that button only closes the dialog.
                    AppVersion.contactService(activity, CommonData.servicePhone)
                }.setNegativeClickListener {
                }.build().showDialog(activity.supportFragmentManager)

                return true
            }
            BaseErrCodeEntity.CODE_IS_ABNORMAL == code -> {
                dialog = activity.showCommonDialog {
                    message = error
                    negativeText = "取消"
                    // As with ban codes, this callback finishes the activity unconditionally.
                    confirmCallback = {
                        dialog = null
                        activity.finish()
                    }
                    canceledOnTouchOutside = false
                    positiveText = "联系客服"
                    cancelCallback = {
                        dialog = null
                        AppVersion.contactService(activity, CommonData.servicePhone)
                        if (isExit) {
                            activity.finish()
                        }
                    }
                }
                return true
            }
            // The && binds tighter than ||, so a toast is shown either for code 1008611 when
            // isExit is false, or for any code whose error text contains the network message.
            code == "1008611" && !isExit || error.contains("您的网络好像不太给力，请稍后再试") -> {
                // A new ToastUtils2 is created per call, and the raw error text is shown as the
                // toast message.
                val toastUtils = ToastUtils2(activity)
                toastUtils.showMessage(error)
                return true
            }
            else -> return false
        }
        // 响应数据解析失败，未处理该错误
        return false
    }

    /**
     * Subclassing TypeToken keeps the generic arguments at runtime, so .type gives Gson the full
     * ApiResponse of ScoreRules type.
     */
    class ScoreRulesTypeToken : TypeToken<ApiResponse<ScoreRules>>()

    /**
     * Same purpose for the paid-issue response, whose data holds IssueRulesEntity.
     */
    class IssueRulesTypeToken : TypeToken<ApiResponse<IssueRulesEntity>>()
}

/*
 * Turns a server error code into a reaction in the given activity: a dialog, a toast, a redirect
 * to login, or nothing at all. handleError tests the code against a fixed chain of cases. It
 * returns true when it has consumed the error and false so the caller can handle it. The
 * currentDialog field is shared state: while it is non-null, every new call is swallowed, and the
 * callbacks of the dialogs stored there clear it before they act. For score and paid-issue codes,
 * the error text is parsed as a JSON response through the nested TypeToken classes, and its color
 * rules become styled spans in the message.
 */
package com.daltato.common.errorhandler

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import com.daltato.common.CommonData
import com.daltato.common.R
import com.daltato.common.UserDataModel
import com.daltato.common.dialog.CommonDialog
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.entity.ApiResponse
import com.daltato.common.entity.BaseErrCodeEntity
import com.daltato.common.entity.IssueRulesEntity
import com.daltato.common.entity.ScoreRules
import com.daltato.router.core.login.LoginNavigator
import com.daltato.utils.ActivityUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.json.GsonUtil

class ErrorHandler {
    /**
     * Only the showCommonDialog branches assign this field. The shielding dialog is built through
     * DialogBuilder and is never recorded here, so it does not block later calls.
     */
    private var currentDialog: DialogFragment? = null
    /**
     * True for the five account-restriction codes, which all share one dialog layout.
     */
    private fun isForbiddenCode(code: String): Boolean {
        return BaseErrCodeEntity.CODE_MEMBER_FORBID == code || BaseErrCodeEntity.CODE_MEMBER_FORBID_OTHER == code ||
                BaseErrCodeEntity.CODE_MEMBER_PING_BI == code || BaseErrCodeEntity.CODE_MEMBER_PING_BI_RESUME == code ||
                BaseErrCodeEntity.CODE_ACCOUNT_FAIL == code
    }

    /**
     * The meaning of error depends on the branch: the score and paid-issue branches read it as a
     * full JSON response, and the other branches show it as message text.
     */
    fun handleError(activity: FragmentActivity, code: String, error: String, finishActivity: Boolean): Boolean {
        //筛选需要弹窗的错误并弹窗
        if (currentDialog != null)
            // A second error that arrives while a dialog is open is reported as handled and
            // dropped. It is not queued.
            return true

        if (BaseErrCodeEntity.CODE_SCORE_LACK == code || BaseErrCodeEntity.CODE_SCORE_LACK_FIND_JOB == code
            || BaseErrCodeEntity.CODE_SCORE_LACK_NEW == code
        ) {

            // The raw error string must be the whole response body here, because errmsg and
            // data.rules are both read from it.
            val response: ApiResponse<ScoreRules> = GsonUtil.fromJson(error, ScoreRulesTypeToken().type)
            currentDialog = showCommonDialog(activity) {
                setTitle("积分不足")
                setMessage(response.errmsg)
                setNegativeText("取消")
                setOnCancel {
                    currentDialog = null
                    if (finishActivity)
                        activity.finish()
                }
                setPositiveText("获取积分")
                setOnConfirm {
                    currentDialog = null
                    if (finishActivity)
                        activity.finish()
                }
                // Only rules whose type is "color" become spans. The offset is start and the
                // spacing is end + length, so start 4, end 2 and length 3 give offset 4 and
                // spacing 5. Color.parseColor throws IllegalArgumentException on a color string it
                // cannot parse.
                response.data?.rules?.forEach {
                    if ("color" == it.type) {
                        addItem {
                            setOffset(it.start)
                            setSpacing(it.end + it.length)
                            setTextColor(Color.parseColor(it.value))
                        }
                    }
                }
            }
            return true
        } else if (BaseErrCodeEntity.CODE_PAID_ISSUE == code) {
            val response: ApiResponse<IssueRulesEntity> =
                GsonUtil.fromJson(error, IssueRulesTypeToken().type)
            currentDialog = showCommonDialog(activity) {
                setMessage(response.errmsg)
                setNegativeText("取消")
                setOnCancel {
                    currentDialog = null
                    if (finishActivity)
                        activity.finish()
                }
                setPositiveText("确认发布")
                setOnConfirm {
                    currentDialog = null
                    if (finishActivity)
                        activity.finish()
                }
                response.data?.rules?.forEach {
                    if ("color" == it.type) {
                        addItem {
                            setOffset(it.start)
                            // In this branch the spacing is the rule's length alone, without
                            // adding end.
                            setSpacing(it.length)
                            setTextColor(Color.parseColor(it.value))
                        }
                    }
                }
            }
            return true
        } else if (BaseErrCodeEntity.CODE_LOGIN_OVER_TIME == code) {
            // The badge count and the user data are cleared before the dialog appears, so the
            // session is gone whichever button is pressed.
            CommonData.badgeViewData.value = 0
            UserDataModel.getInstance().clear()
            currentDialog = showCommonDialog(activity) {
                setMessage(error ?: "")
                // Both callbacks open login with the same argument, and neither one looks at
                // finishActivity.
                setOnCancel {
                    currentDialog = null
                    LoginNavigator.FACTORY.startAct(activity, 8)
                }
                setOnConfirm {
                    currentDialog = null
                    LoginNavigator.FACTORY.startAct(activity, 8)
                }
            }
            return true
        } else if (BaseErrCodeEntity.CODE_AUTH == code) {
            currentDialog = showCommonDialog(activity) {
                setMessage(error)
                setNegativeText("取消")
                setOnCancel {
                    currentDialog = null
                    if (finishActivity)
                        activity.finish()
                }
                setPositiveText("确定")
                setOnConfirm {
                    currentDialog = null
                    if (finishActivity)
                        activity.finish()
                }
            }
            return true
        } else if (isForbiddenCode(code)) {
            currentDialog = showCommonDialog(activity) {
                setMessage(error)
                setNegativeText("取消")
                setOnCancel {
                    currentDialog = null
                    // Cancel finishes the activity even when finishActivity is false. Confirm
                    // still respects the flag.
                    activity.finish()
                }
                setShowTitle(false)
                setPositiveText("联系客服")
                setOnConfirm {
                    currentDialog = null
                    if (finishActivity)
                        activity.finish()
                }
            }
            return true
        } else if (BaseErrCodeEntity.CODE_MEMBER_NEED_AUTH_NAME == code) {
            // This code and the next one are consumed silently, with no UI.
            return true
        } else if (BaseErrCodeEntity.CODE_MEMBER_NEED_TOAUTH_NAME == code) {
            return true
        } else if (BaseErrCodeEntity.CODE_MEMBER_SHIELDING == code) {
            CommonDialog.DialogBuilder(
                activity, "温馨提示", error, ContextCompat.getColor(activity, R.color.colorTextBlack),
                positiveText = "联系客服",
                positiveColor = ContextCompat.getColor(activity, R.color.colorPrimary),
                negativeText = "知道了"
            ).setOnPositiveClickListener(object : CommonDialog.PositiveClickListener {
                override fun onClick() {
                    // The positive button opens CommonData.serviceUrl. The negative button does
                    // nothing beyond closing the dialog.
                    ActivityUtils.openUrl(activity, CommonData.serviceUrl)
                }
            }).setOnNegativeClickListener(object : CommonDialog.NegativeClickListener {
                override fun onClick() {
                }
            }).build().showDialog(activity.supportFragmentManager)
            return true
        } else if ("" == code && !finishActivity) {
            ToastUtils2(activity).showLong(error)
            return true
        }
        // Codes that match no case return false, so the caller's own handling takes over.
        return false
    }

    /**
     * These subclasses keep the generic ApiResponse type at runtime, so Gson can deserialize the
     * data payload.
     */
    class ScoreRulesTypeToken : TypeToken<ApiResponse<ScoreRules?>?>()
    class IssueRulesTypeToken :
        TypeToken<ApiResponse<IssueRulesEntity?>?>()
}

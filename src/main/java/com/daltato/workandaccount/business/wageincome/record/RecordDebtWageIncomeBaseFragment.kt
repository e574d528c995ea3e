/*
 * Serves as the shared base for record screens hosted in WorkAndAccountSingleActivity. It slides
 * the activity's llMainContent2 up when the keyboard would cover the focused EditText, and slides
 * it back and clears focus when the keyboard closes. It also clicks tvSave when the activity posts
 * a save request carrying this fragment's role.
 */
package com.daltato.workandaccount.business.wageincome.record

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.daltato.scafold.utils.KeyboardUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.wageincome.activity.WorkAndAccountSingleActivity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.WorkAndAccountBaseFragment
import com.daltato.workandaccount.widget.calendar.density.DensityUtil

abstract class RecordDebtWageIncomeBaseFragment : WorkAndAccountBaseFragment() {

    //获取Activity  WorkAndAccountSingleActivity
    private fun requireSingleActivity(): WorkAndAccountSingleActivity? {
        // requireActivity throws when the fragment is detached, and the cast throws for any other
        // host. Both are caught, so a null return makes each caller below skip its work.
        var tagetActivity: WorkAndAccountSingleActivity? = null
        try {
            tagetActivity = requireActivity() as WorkAndAccountSingleActivity
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tagetActivity
    }

    override fun onViewInit() {
        super.onViewInit()
        requireSingleActivity()?.let {
            //监听键盘弹出
            it.heightLiveData?.observe(this@RecordDebtWageIncomeBaseFragment) { height ->
                requireSingleActivity()?.let { targetActivity ->
                    val focusedView = targetActivity.currentFocus
                    if (focusedView != null) {
                        if (focusedView is EditText) {
                            val location = IntArray(2)
                            focusedView.getLocationOnScreen(location)
                            // distance is the gap from the field's top edge to the screen bottom.
                            // With a 2000 screen height, the field at y 1500 and an 800 keyboard,
                            // distance is 500 and the content moves up by 800 - 500 + 100 = 400.
                            val distance = DensityUtil.screenHeight(requireContext()) - location[1]
                            if (distance < height) {
                                requireSingleActivity()?.findViewById<LinearLayout>(R.id.llMainContent2)?.animate()
                                    ?.translationY((-(height - distance + 100)).toFloat())?.start()
                            }
                        }
                    }
                }
            }
        }
        requireSingleActivity()?.let {
            // A null role or another fragment's role is ignored. On a match, saving follows the
            // same click path as a tap on tvSave.
            it.saveResultLiveData?.observe(this@RecordDebtWageIncomeBaseFragment) { role ->
                if (role != null && this.role == role) {
                    requireView().findViewById<TextView>(R.id.tvSave).performClick()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the closing event is handled here; opening is covered by heightLiveData above. The
        // content is animated back to a translation of 0.
        KeyboardUtils.addKeyboardListener(requireActivity()) { isOpen, keyboardHeight ->
            if (!isOpen) {
                //键盘收起
                requireSingleActivity()?.let { targetActivity ->
                    targetActivity.currentFocus?.let { view ->
                        view.clearFocus()
                    }
                }
                requireSingleActivity()?.findViewById<LinearLayout>(R.id.llMainContent2)
                    ?.animate()?.translationY(0f)?.start()
            }
        }
    }

}

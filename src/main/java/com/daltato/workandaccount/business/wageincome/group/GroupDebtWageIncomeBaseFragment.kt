/*
 * Base for group record fragments that keep the focused input above the soft keyboard and save on
 * request from WorkAndAccountSingleActivity. Keyboard heights published by the activity shift the
 * llMainContent2 block up when a focused EditText sits too low. The keyboard listener resets that
 * shift and clears focus once the keyboard hides. A save signal that matches this fragment's role
 * clicks its save button.
 */
package com.daltato.workandaccount.business.wageincome.group

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.daltato.scafold.utils.KeyboardUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.wageincome.activity.WorkAndAccountSingleActivity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.BaseGroupRecFragment
import com.daltato.workandaccount.widget.calendar.density.DensityUtil

abstract class GroupDebtWageIncomeBaseFragment : BaseGroupRecFragment() {

    /**
     * Returns null, after printing the stack trace, when the host is another activity type, so
     * every step below that needs the activity is skipped.
     */
    private fun findWorkActivity(): WorkAndAccountSingleActivity? {
        return try {
            requireActivity() as WorkAndAccountSingleActivity
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onViewInit() {
        super.onViewInit()
        findWorkActivity()?.heightLiveData?.observe(this, Observer<Int> { keyboardHeight ->
            val view = findWorkActivity()?.currentFocus
            view?.let {
                if (it !is EditText)
                    return@Observer
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val mScreenHeight = DensityUtil.getScreenHeight(requireContext())
                val distanceYToBottom = mScreenHeight - location[1]
                // location[1] is the top edge of the EditText. For example, with a screen height
                // of 2000, a top of 1500 and a keyboard of 800, the space is 500, which is too
                // little, so the block moves up by 800 - 500 + 100 = 400 pixels.
                val spaceEnough = distanceYToBottom >= keyboardHeight
                if (!spaceEnough) {
                    val translationY = (keyboardHeight - distanceYToBottom + 100).toFloat()
                    findWorkActivity()?.findViewById<LinearLayout>(R.id.llMainContent2)
                        ?.animate()
                        ?.translationY(-translationY)
                        ?.start()

                }
            }
        })
        findWorkActivity()?.saveResultLiveData?.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                // Compares the emitted value with this fragment's role, so only the matching
                // fragment saves, using the same path as a tap on the save button.
                if (role == t) {
                    requireView().findViewById<TextView>(R.id.tvSave).performClick()
                }
            }
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardUtils.addKeyboardListener(requireActivity(), object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardChanged(isShow: Boolean, height: Int) {
                //收起键盘
                if (!isShow) {
                    findWorkActivity()?.currentFocus?.clearFocus()
                    //位移复位
                    findWorkActivity()?.findViewById<LinearLayout>(R.id.llMainContent2)
                        ?.animate()
                        ?.translationY(0f)
                        ?.start()
                }

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

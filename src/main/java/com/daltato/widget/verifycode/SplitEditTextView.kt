/*
 * A plain EditText limited to digit input by its input type; callers read the code from text.
 */
package com.daltato.widget.verifycode

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 验证码输入框：只收数字，读 text 取得输入的验证码。
 */
class SplitEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}

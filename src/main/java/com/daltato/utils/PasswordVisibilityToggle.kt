/*
 * Flips an EditText between two password input types, swaps the icon to match, and then moves the
 * cursor to the end of the text.
 */
package com.daltato.utils

import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes

object PasswordVisibilityToggle {
    fun togglePasswordVisibility(
        editText: EditText,
        imageButton: ImageView,
        @DrawableRes hiddenIconRes: Int,
        @DrawableRes visibleIconRes: Int
    ) {
        // 判断当前输入类型是否为 128（InputType.TYPE_TEXT_VARIATION_PASSWORD）
        if (editText.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            // 切换为 129（InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD）
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

            // Any input type other than exactly 128, including 129, goes to the else branch and
            // becomes 128. Repeated calls therefore alternate 128, 129, 128, showing hiddenIconRes
            // and visibleIconRes in turn.
            imageButton.setImageResource(visibleIconRes)
        } else {
            // 切换回 128
            editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            imageButton.setImageResource(hiddenIconRes)
        }

        // 光标移到文本末尾
        try {
            // Any exception from placing the cursor is printed and swallowed, so the input type
            // and icon change made above still stand.
            editText.setSelection(editText.text.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

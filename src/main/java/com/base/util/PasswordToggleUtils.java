/*
 * Flips an EditText between two password input types, shows the matching icon on the toggle
 * button, then places the cursor after the last character.
 */
package com.base.util;

import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public class PasswordToggleUtils {

    public static void togglePasswordVisibility(EditText editText, ImageView toggleButton, @DrawableRes int hiddenIcon, @DrawableRes int shownIcon) {
        // Only an input type exactly equal to the bare password variation takes this branch. Every
        // other value, including the combined class-and-variation type set here, goes to the else
        // branch.
        if (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            // 切换为文本密码输入类型
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            toggleButton.setImageResource(shownIcon);
        } else {
            // 切换为仅带密码变体的输入类型
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            toggleButton.setImageResource(hiddenIcon);
        }

        // 将光标移到 EditText 的末尾
        try {
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

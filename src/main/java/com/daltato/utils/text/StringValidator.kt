/*
 * Checks input strings against fixed shapes: non-empty, a 4-character code, a 6 to 20 character
 * password, and an 11-character phone number that starts with 1.
 */
package com.daltato.utils.text

/**
 * 字符串有效性验证器（object单例）
 *
 * 用于验证字符串是否满足特定业务规则，如手机号、密码等。
 */
object StringValidator {

    /**
     * 判断字符串是否非空
     * @param str 待判断的字符串
     * @return true表示非空，false表示为空
     */
    @JvmStatic
    fun isNonEmpty(str: String?): Boolean {
        return str != null && str.isNotEmpty()
    }

    /**
     * 判断验证码是否为4位
     *
     * @return 验证码为4位时返回true，否则返回false
     */
    fun isValidCode(code: String): Boolean {
        return isNonEmpty(code) && code.length == 4
    }

    /**
     * 判断密码是否合法
     *
     * @return true是合法，false不合法
     */
    fun isValidPassword(password: String?): Boolean {
        // Uses TextHelper for the emptiness test. The range 6..20 is inclusive at both ends.
        return password != null && TextHelper.isNonEmpty(password) && (password.length in 6..20)
    }

    /**
     * 判断手机号码是否合法
     *
     * @return true是合法，false不合法
     */
    fun isValidPhone(phoneNumber: String): Boolean {
        // Only the length and the leading '1' are checked. The remaining ten characters are not
        // tested for digits.
        return isNonEmpty(phoneNumber)
            && phoneNumber.length == 11
            && "1" == phoneNumber.substring(0, 1)
    }
}

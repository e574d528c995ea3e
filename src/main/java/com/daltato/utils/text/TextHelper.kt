/*
 * Stateless string helpers: emptiness and length checks, Chinese and punctuation detection by
 * regular expression, strict yyyy-MM-dd date validation, full-width to half-width conversion,
 * comma joining, truncation and phone masking. The checks built on isNonEmpty reject null and
 * empty input. The text builders that accept null return an empty string for it instead of
 * throwing. Each call compiles its own Pattern, Regex or SimpleDateFormat, and the object holds no
 * fields, so calls share no state.
 */
package com.daltato.utils.text

import android.annotation.SuppressLint
import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 字符串辅助工具类（object单例）
 *
 * 提供字符串处理相关的通用功能，包括验证、格式化、转换等。
 */
object TextHelper {

    /**
     * 判断字符串是否为空
     * @param str 待判断的字符串
     * @return true表示非空，false表示为空
     */
    fun isNotEmpty(str: String?): Boolean = isNonEmpty(str)

    /**
     * The shared emptiness test behind isNotEmpty and the length checks below. A string made only
     * of spaces counts as non-empty.
     */
    fun isNonEmpty(str: String?): Boolean {
        return str != null && str.isNotEmpty()
    }


    /**
     * 判断密码是否合法
     *
     * @return true是合法，false不合法
     */
    fun isValidPassword(password: String): Boolean {
        return isNonEmpty(password) && (password.length in 6..20)
    }

    /**
     * 判断手机号码是否合法
     *
     * @return true是合法，false不合法
     */
    fun isValidMobile(mobile: String?): Boolean {
        return isNonEmpty(mobile)
            && mobile != null
            && mobile.length == 11
            && "1" == mobile.substring(0, 1)
    }

    /**
     * 获取空字符串对象
     */
    fun emptyString(): String {
        return ""
    }

    /**
     * 判断字符串是否全是中文
     */
    fun isAllChinese(str: String): Boolean {
        val p: Pattern = Pattern.compile("[\u4e00-\u9fa5]")
        val m: Matcher = p.matcher(str)
        // Deletes every CJK ideograph in the range U+4E00 to U+9FA5. Anything left over means a
        // non-Chinese character. An empty input also returns true.
        val rep: String = m.replaceAll("")
        return rep.isEmpty()
    }

    /**
     * 判断是否只有标点
     */
    fun isPunctuationOnly(str: String): Boolean {
        // The character class lists full-width punctuation one by one and adds \p{P} for any
        // Unicode punctuation. Inside a class, the '|' characters are literal members rather than
        // alternation. An empty input returns true.
        val p: Pattern = Pattern.compile(
            "[\\u3002|\\uff1f|\\uff01|\\uff0c|\\u3001|\\uff1b|\\uff1a|\\u201c|\\u201d|" +
                    "\\u2018|\\u2019|\\uff08|\\uff09|\\u300a|\\u300b|\\u3008|\\u3009|\\u3010|" +
                    "\\u3011|\\u300e|\\u300f|\\u300c|\\u300d|\\ufe43|\\ufe44|\\u3014|\\u3015|" +
                    "\\u2026|\\u2014|\\uff5e|\\ufe4f|\\uffe5\\p{P}]"
        )
        val m: Matcher = p.matcher(str)
        val rep: String = m.replaceAll("")
        return rep.isEmpty()
    }

    /**
     * 是否为4个字符
     */
    fun isFourChars(str: String?): Boolean {
        return isNonEmpty(str) && str != null && str.length == 4
    }

    /**
     * 是否为6个字符
     */
    fun isSixChars(str: String?): Boolean {
        return isNonEmpty(str) && str != null && str.length == 6
    }

    /**
     * 判断两个字符串中，是否存在一个包含另一个
     */
    fun isOneContainedInOther(str1: String?, str2: String?): Boolean {
        // Null or empty on either side returns false, so an empty string never counts as
        // contained.
        if (str1.isNullOrEmpty() || str2.isNullOrEmpty()) {
            return false
        }
        // The longer string is searched for the shorter one. With equal lengths,
        // str2.contains(str1) holds only when the two strings are equal.
        return if (str1.length > str2.length) {
            str1.contains(str2)
        } else {
            str2.contains(str1)
        }
    }

    /**
     * 判断字符串是否包含中文
     */
    fun containsChinese(str: String): Boolean {
        val pattern = Pattern.compile("[\u4e00-\u9fa5]")
        val matcher = pattern.matcher(str)
        // find() succeeds on the first ideograph anywhere in the string, while isAllChinese
        // requires every character to match.
        return matcher.find()
    }

    /**
     * 判断字符串长度是否在3到15之间
     */
    fun isValidUsername(username: String): Boolean {
        return isNonEmpty(username) && username.length >= 3 && username.length <= 15
    }

    /**
     * 判断日期格式是否合法(yyyy-MM-dd)
     */
    @SuppressLint("SimpleDateFormat")
    fun isValidDate(date: String?): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return try {
            // Strict parsing rejects out-of-range fields, such as a month of 13, instead of
            // rolling them into the next period.
            dateFormat.isLenient = false
            // A null date returns false through the elvis return before any parsing happens.
            dateFormat.parse(date ?: return false)
            true
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * 去掉多余的换行符
     */
    fun removeNewlines(str: String?): String {
        return if (str == null) {
            ""
        } else {
            // Removes every '\n', not only repeated ones. '\r' is not matched.
            val p: Pattern = Pattern.compile("\n")
            val m: Matcher = p.matcher(str)
            m.replaceAll("")
        }
    }

    /**
     * 将全角字符转换为半角字符
     * 全角空格为12288，半角空格为32
     * 其他字符半角(33-126)与全角(65281-65374)的对应关系：均相差65248
     *
     * @param input 待转换的字符串
     * @return 转换后的字符串
     */
    fun toHalfWidth(input: String): String {
        val chars = input.toCharArray()
        for (i in chars.indices) {
            when {
                chars[i] == 12288.toChar() -> chars[i] = 32.toChar() // 全角空格为12288，半角空格为32
                // Example: full-width 'Ａ' is 65313, and 65313 - 65248 = 65, which is 'A'.
                // Characters outside both ranges are left unchanged.
                chars[i].code in 65281..65374 -> chars[i] = (chars[i].code - 65248).toChar()
            }
        }
        return String(chars)
    }

    /**
     * 使用英文逗号拼接字符串列表成新字符串
     */
    fun join(list: List<String>?): String = joinWithComma(list)

    /**
     * Appends a comma after every element except the last, so [a, b, c] becomes "a,b,c" and a
     * one-element list gives that element alone. Commas inside elements are not escaped.
     */
    fun joinWithComma(list: List<String>?): String {
        if (list.isNullOrEmpty()) {
            return ""
        }

        val sb = StringBuilder()
        val lastIndex = list.size - 1

        for (i in list.indices) {
            sb.append(list[i])
            if (i != lastIndex) {
                sb.append(",")
            }
        }
        return sb.toString()
    }

    /**
     * 安全截取指定长度的数据
     */
    fun truncateToLength(str: String?, length: Int): String {
        // TextUtils.isEmpty covers both null and "", so str is non-null past this point even
        // though the code below still uses nullable checks.
        if (TextUtils.isEmpty(str) || length <= 0) {
            return ""
        }
        var result: String? = str
        // Length is counted in chars. "abcdef" with length 3 gives "abc", and a string no longer
        // than length is returned unchanged.
        return if ((result?.length ?: 0) > length) {
            result = result?.substring(0, length)
            "$result"
        } else {
            "$result"
        }
    }

    /**
     * 截取指定长度，若长度不超过length直接返回，否则截取后加上“...”
     */
    fun truncateWithEllipsis(str: String?, length: Int): String {
        if (TextUtils.isEmpty(str) || length <= 0) {
            return ""
        }

        // The ellipsis is added only when text was cut, so the result can be length + 3 characters
        // long. For example, "abcdef" with length 4 gives "abcd...".
        if ((str?.length ?: 0) <= length) {
            return "$str"
        }
        var result: String? = str
        result = result?.substring(0, length)
        return "$result" + "..."
    }

    /**
     * 将手机号码后四位替换为****
     */
    fun maskPhone(phone: String): String {
        if (TextUtils.isEmpty(phone)) {
            return ""
        }
        var result: String? = phone
        // Strings of four characters or fewer are returned unmasked. Otherwise the last four are
        // replaced, so "12345678901" becomes "1234567****".
        if (phone.length > 4) {
            result = phone.substring(0, phone.length - 4)
            result += "****"
        }
        return result!!
    }

    /**
     * 判断字符数量是否在 指定范围内
     */
    fun isLengthInRange(string: String, min: Int, max: Int): Boolean {
        // Both bounds are inclusive. A min of 0 still rejects the empty string because isNonEmpty
        // is checked first.
        return isNonEmpty(string) && string.length in min..max
    }

    /**
     * 判断字符串中包含中文字符的数量
     */
    fun countChineseChars(string: String?): Int {
        val chinesePattern = "[\u4e00-\u9fa5]"
        val regex = chinesePattern.toRegex()
        var count = 0
        if (string == null) {
            return 0
        }
        for (i in string.indices) {
            // Each char is matched on its own against a one-character class, so the count is the
            // number of chars from U+4E00 to U+9FA5.
            if (string[i].toString().matches(regex)) {
                count++
            }
        }
        return count
    }
}

/** The name some callers give TextHelper. */
typealias StringUtils = TextHelper

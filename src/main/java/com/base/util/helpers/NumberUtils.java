package com.base.util.helpers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 数字相关工具类。
 */
public class NumberUtils {
    
    /**
     * 小数进行四舍五入的保留位数。
     *
     * @param number 原始数据
     * @param scale  保留位数，例如 1.120 保留 2 位：1.12、1.123456 保留 4 位 1.1235
     */
    public static String formatNumber(double number, int scale) {
        // Follows the default locale for grouping and decimal symbols, e.g. 1234.5678 at scale 2
        // gives "1,234.57" in an English locale.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(scale);
        // 设置舍入模式：四舍五入
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(number);
    }

    /**
     * 进行四舍五入保留小数位。
     *
     * @param value     要保留的数值
     * @param newScale  新的小数点保留位数，例如 1.120 保留 2 位：1.12
     */
    /** The number in [text], or [defValue] when it does not parse. */
    public static long parseLong(String text, long defValue) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static double roundDouble(double value, int newScale) {
        // The exact binary value is rounded: 1.005 is stored just below itself, so scale 2 gives
        // 1.0. NaN or infinity throws NumberFormatException.
        BigDecimal num = new BigDecimal(value);
        return num.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}

/*
 * Two rounding helpers for doubles: one formats the value as text with at most a given number of
 * decimals, the other returns the rounded double.
 */
package com.daltato.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 数字工具类
 */
public class NumberUtils {

    public static String formatDecimal(double num, int maxDigits) {
        // The number instance follows the default locale, so separators and grouping vary: in a US
        // locale, 1234.5678 with 2 digits gives "1,234.57".
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(maxDigits);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(num);
    }

    /**
     * 四舍五入
     *
     * @param num       原值
     * @param scaleSize 修改精度
     */
    public static double roundDouble(double num, int scaleSize) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, which is stored slightly
        // below 2.675, rounds to 2.67 at scale 2.
        BigDecimal decimal = new BigDecimal(num);
        return decimal.setScale(scaleSize, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}

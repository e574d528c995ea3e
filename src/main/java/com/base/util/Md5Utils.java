/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or an
 * empty string if hashing fails.
 */
package com.base.util;

import java.security.MessageDigest;

/**
 * MD5加密
 */

public class Md5Utils {

    /***
     * MD5加码 生成32位md5码
     */
    public static String MD5_32(String inStr) {
        return md5(inStr);
    }

    public static String md5(String inStr) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(inStr.getBytes());
            byte[] by = md5.digest();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < by.length; i++) { // 字节数组转换为 十六进制 数
                // Masking turns the signed byte into 0..255, so -1 becomes 255 and prints as "ff".
                // Single digits get a leading zero below, so 0x0a gives "0a".
                int ms = by[i] & 0xff;
                String num = Integer.toHexString(ms);
                if (num.length() < 2) {
                    buf.append(0);
                }
                buf.append(num);
            }
            return buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


}

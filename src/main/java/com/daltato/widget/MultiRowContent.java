/*
 * Declares one method, getShowString, through which an implementing object supplies the text shown
 * for it.
 */
package com.daltato.widget;

public interface MultiRowContent {
    /**
     * 用于显示内容的getMethod
     */
    public String getShowString();
}

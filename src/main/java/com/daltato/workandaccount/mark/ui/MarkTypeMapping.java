/*
 * Maps the ordinal of each MarkType constant to a fixed branch number, so a switch can branch on
 * an int: 1 for MARK_NO, 2 for MARK_PROJECT and 3 for MARK_TIME_AND_LOCATION. Both arrays hold the
 * same values, and any other MarkType constant maps to 0.
 */
package com.daltato.workandaccount.mark.ui;

import com.daltato.workandaccount.watermark.model.MarkType;

/**
 * MarkType 到 switch 分支序号的映射表
 */
public final class MarkTypeMapping {
    /**
     * Sized by MarkType.values().length, so every ordinal is a valid index, even for constants
     * that have no branch.
     */
    public static final int[] $SwitchMap$com$daltato$workandaccount$business$mark$model$MarkType = new int[MarkType.values().length];
    public static final int[] $SwitchMap$com$daltato$workandaccount$business$mark$model$MarkType$;

    static {
        MarkType markNo = MarkType.MARK_NO;
        $SwitchMap$com$daltato$workandaccount$business$mark$model$MarkType[markNo.ordinal()] = 1;
        MarkType markProject = MarkType.MARK_PROJECT;
        $SwitchMap$com$daltato$workandaccount$business$mark$model$MarkType[markProject.ordinal()] = 2;
        MarkType markTimeAndLocation = MarkType.MARK_TIME_AND_LOCATION;
        $SwitchMap$com$daltato$workandaccount$business$mark$model$MarkType[markTimeAndLocation.ordinal()] = 3;
        $SwitchMap$com$daltato$workandaccount$business$mark$model$MarkType$ = new int[MarkType.values().length];
        $SwitchMap$com$daltato$workandaccount$business$mark$model$MarkType$[markNo.ordinal()] = 1;
        $SwitchMap$com$daltato$workandaccount$business$mark$model$MarkType$[markProject.ordinal()] = 2;
        $SwitchMap$com$daltato$workandaccount$business$mark$model$MarkType$[markTimeAndLocation.ordinal()] = 3;
    }
}

/*
 * Applies one "color" score rule to a dialog text item. The highlighted range is set from the
 * rule's start, end and length, and the colour from the rule's value string.
 */
package com.daltato.work.findworker.fragment;

import android.graphics.Color;

import com.base.model.entity.ScoreRules;
import com.base.util.dialog.CommonDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class ColorRuleStyler implements Function1<CommonDialogBuilder.DialogItem, Unit> {

    final InsufficientScoreDialogConfig config;
    final ScoreRules.Rule rule;

    ColorRuleStyler(InsufficientScoreDialogConfig config, ScoreRules.Rule rule) {
        this.config = config;
        this.rule = rule;
    }

    @Override
    public Unit invoke(CommonDialogBuilder.DialogItem item) {
        item.setStartOffset(rule.getStart());
        item.setEndOffset(rule.getEnd() + rule.getLength());
        // Color.parseColor throws IllegalArgumentException when the value is not a colour string
        // it recognises, such as "#RRGGBB".
        item.setColor(Color.parseColor(rule.getValue()));
        return null;
    }
}

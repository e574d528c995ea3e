/*
 * Fills a common dialog builder for the case where the user lacks enough points, using the message
 * and rules of the failed API response. Both button callbacks receive this object, so they read
 * the same fragment and the same shouldGoBack flag.
 */
package com.daltato.work.findworker.fragment;

import com.base.http.entity.ApiResponse;
import com.base.model.entity.ScoreRules;
import com.base.util.dialog.CommonDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class InsufficientScoreDialogConfig implements Function1<CommonDialogBuilder, Unit> {

    final FindWorkerDetailsFragment fragment;
    final ApiResponse response;
    final boolean shouldGoBack;

    InsufficientScoreDialogConfig(FindWorkerDetailsFragment fragment, ApiResponse response, boolean shouldGoBack) {
        this.fragment = fragment;
        this.response = response;
        this.shouldGoBack = shouldGoBack;
    }

    @Override
    public Unit invoke(CommonDialogBuilder dialogBuilder) {
        dialogBuilder.setTitle("积分不足");
        dialogBuilder.setMessage(response.getErrmsg());
        dialogBuilder.setNegativeText("取消");
        dialogBuilder.setConfirmCallback(new CancelScoreAction(this));
        dialogBuilder.setPositiveText("获取积分");
        dialogBuilder.setCancelCallback(new GetScoreAction(this));
        // The response data is cast to ScoreRules and component1 is read as the rule list, so data
        // of any other type throws ClassCastException. Only rules typed "color" become styled
        // items; all other rules are skipped.
        for (ScoreRules.Rule rule : ((ScoreRules) response.getData()).component1()) {
            if ("color".equals(rule.getType())) {
                dialogBuilder.addItem(new ColorRuleStyler(this, rule));
            }
        }
        return null;
    }
}

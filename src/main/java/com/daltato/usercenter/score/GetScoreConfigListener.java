/*
 * Adapts a Kotlin one-argument callback to GetScoreFragment: each invocation casts its argument to
 * AppConfigDataEntity, forwards it to onAppConfigResult and returns null.
 */
package com.daltato.usercenter.score;

import com.daltato.common.entity.AppConfigDataEntity;

import kotlin.jvm.functions.Function1;

public final class GetScoreConfigListener implements Function1 {
    public final GetScoreFragment fragment;

    public GetScoreConfigListener(GetScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object entity) {
        fragment.onAppConfigResult((AppConfigDataEntity) entity);
        return null;
    }
}

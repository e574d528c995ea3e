package com.daltato.usercenter.score;

import com.base.util.dialog.OneItemPickDialog;

import kotlin.jvm.functions.Function2;

/**
 * Callback for OneItemPickDialog. It casts its arguments to the dialog and an Integer position,
 * then forwards them to onTypePicked.
 */
public final class ScoreTypePickListener implements Function2 {
    public final ScoreSourceFragment fragment;

    public ScoreTypePickListener(ScoreSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object dialog, Object position) {
        fragment.onTypePicked((OneItemPickDialog) dialog, (Integer) position);
        return null;
    }
}

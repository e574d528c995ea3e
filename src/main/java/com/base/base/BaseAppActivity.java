/*
 * Activity base that first passes errors to a MessageDialog handler and falls back to
 * BaseActivity's dialogs when that handler returns false; the boolean argument tells the handler
 * whether the screen should finish.
 */
package com.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class BaseAppActivity extends BaseActivity{
    /**
     * Created in onCreate, so showError or showErrorAndFinish called before onCreate would fail on
     * a null handler.
     */
    private MessageDialog errorHandler;

    @Override
    public void showError(String errorCode, String message) {
        showLoading(false);
        if (!errorHandler.handleError(activity, errorCode, message, false)) {
            super.showError(errorCode, message);
        }
    }

    @Override
    public void showErrorAndFinish(String errorCode, String message) {
        showLoading(false);
        if (!errorHandler.handleError(getSelf(), errorCode, message, true)) {
            super.showErrorAndFinish(errorCode, message);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorHandler = new MessageDialog();
    }
}

/*
 * Fragment base that sends its message and alert calls to the host when it is a BaseAppActivity,
 * so they use that activity's error handling, and otherwise keeps BaseFragment's handling. It also
 * pauses and resumes AdPutting with the fragment.
 */
package com.base.base;

import android.content.Context;

import com.base.BaseFragment;
import com.daltato.adputting.AdPutting;

public class BaseAppFragment extends BaseFragment {

    @Override
    public void showTitledMessage(String title, String content) {
        // The loading state is cleared in both branches before any dialog appears.
        setLoading(false);
        if (getActivity() instanceof BaseAppActivity) {
            ((BaseAppActivity) getActivity()).showError(title, content);
        } else {
            super.showTitledMessage(title, content);
        }
    }

    @Override
    public void showAlertDialog(String tittle, String message) {
        if (getActivity() instanceof BaseAppActivity) {
            BaseAppActivity activity = (BaseAppActivity) getActivity();
            // The title goes in the errorCode argument, and if the fallback dialog shows,
            // confirming it finishes the host activity.
            activity.showErrorAndFinish(tittle, message);
        } else {
            super.showAlertDialog(tittle, message);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused after super so the fragment's own pause handling runs first.
        AdPutting.INSTANCE.pause(getBaseActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        AdPutting.INSTANCE.resume(getBaseActivity());
    }
}

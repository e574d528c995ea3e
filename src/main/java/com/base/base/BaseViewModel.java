/*
 * Runs RxJava Observables on a new thread, delivers results on the main thread, and keeps every
 * subscription in one CompositeDisposable. Failures become RestErrorInfo on one of two LiveData
 * streams, errors for inline messages and dialogErrors for messages shown in a dialog, which
 * BaseDialogFragment.bindViewModel observes. toErrorInfo maps connection, timeout, unknown-host
 * and ApiException failures to a code and message; the other post methods build the same type from
 * text, string resources or codes. Loading, refreshing and toast states are separate LiveData
 * fields the view can observe.
 */
package com.base.base;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.base.http.ApiException;
import com.base.http.R;
import com.base.model.entity.RestErrorInfo;
import com.base.util.ResUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class BaseViewModel extends ViewModel {
    /**
     * Holds every subscription made through the subscribe methods; clearDisposables clears them
     * all.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected MutableLiveData<RestErrorInfo> errors = new MutableLiveData<>();
    protected MutableLiveData<RestErrorInfo> dialogErrors = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<String> toastMessage = new MutableLiveData<>();

    public <T> void subscribe(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // Each subscription gets a new thread, and results come back on the main thread, which
        // lets the callbacks call setValue on LiveData.
        disposables.add(observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError));
    }

    public <T> void subscribeWithError(Observable<T> observable, Consumer<? super T> onNext) {
        // Failures are mapped through toErrorInfo and posted to errors.
        disposables.add(observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, throwable -> postError(throwable)));
    }

    public <T> void subscribeWithDialogError(Observable<T> observable, Consumer<? super T> onNext) {
        // Failures are mapped through toErrorInfo and posted to dialogErrors for a dialog to show.
        disposables.add(observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, (throwable)->postDialogError(throwable)));
    }

    private void postDialogError(Throwable throwable) throws Exception {
        // setValue must run on the main thread; here it does, because observeOn delivers errors
        // there.
        dialogErrors.setValue(toErrorInfo(throwable));
    }

    private void postError(Throwable throwable) throws Exception {
        errors.setValue(toErrorInfo(throwable));
    }

    protected void postErrorRes(@StringRes int messageRes) {
        // Like every post method here, it uses setValue, so it must be called on the main thread.
        errors.setValue(newErrorInfoRes(messageRes));
    }

    protected void postErrorMessage(String message) {
        errors.setValue(newErrorInfo(message));
    }

    /** The names some view models give postErrorMessage. */
    protected void showMessage(String message) {
        postErrorMessage(message);
    }

    protected void postError(String message) {
        postErrorMessage(message);
    }

    protected void reportError(String message) {
        postErrorMessage(message);
    }

    protected void postErrorInfo(String errorCode, String message) {
        errors.setValue(newErrorInfoWithCode(errorCode, message));
    }

    protected void postDialogMessage(String message) {
        // Dialog messages with no code get an empty error code.
        dialogErrors.setValue(newErrorInfoWithCode("", message));
    }

    protected void postDialogInfo(String errorCode, String message) {
        dialogErrors.setValue(newErrorInfoWithCode(errorCode, message));
    }

    protected void postToast(String toast) {
        toastMessage.setValue(toast);
    }

    public void clearDisposables() {
        disposables.clear();
    }

    public LiveData<RestErrorInfo> getErrors() {
        return errors;
    }

    public LiveData<RestErrorInfo> getDialogErrors() {
        return dialogErrors;
    }

    public RestErrorInfo newErrorInfoRes(@StringRes int messageRes) {
        return new RestErrorInfo(ResUtils.getString3(messageRes));
    }

    public RestErrorInfo newErrorInfo(String message) {
        return new RestErrorInfo(message);
    }

    public RestErrorInfo newErrorInfoWithCode(String errorCode, String message) {
        return new RestErrorInfo(errorCode, message);
    }


    public RestErrorInfo toErrorInfo(Throwable throwable) {

        if (throwable instanceof ConnectException) {
            // Network-level failures all use code "-1000"; a refused connection takes its text
            // from a string resource.
            return new RestErrorInfo("-1000", ResUtils.getString3(R.string.text_net_error));
        } else if (throwable instanceof SocketTimeoutException) {
            // Timeout and unknown host share one fixed message.
            return new RestErrorInfo("-1000", "网路有点不稳定\n请检查网速");
        } else if (throwable instanceof UnknownHostException) {
            return new RestErrorInfo("-1000", "网路有点不稳定\n请检查网速");
        } else if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            // The server response supplies both fields, its errorCode turned into text; an
            // errorCode of 401 becomes "401".
            return new RestErrorInfo(String.valueOf(exception.getResponse().errorCode), exception.getResponse().msg);
        } else {
            // Any other failure keeps code "-1000" and its own message, which may be null.
            return new RestErrorInfo("-1000", throwable.getMessage());
        }
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * 设置加载状态
     *
     * @param isLoading:是否正在加载
     */
    protected void postLoading(boolean isLoading) {
        // Observers reach this through getLoadingState; it must be called on the main thread.
        loadingState.setValue(isLoading);
    }
}

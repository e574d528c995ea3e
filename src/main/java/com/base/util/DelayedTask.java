/*
 * Turns a timer, a view's clicks and a TextView's edits into RxJava observables. All the timer
 * forms end in delay(millis), and the forms that take an action move to the main thread before
 * running it. The click and text sources attach a listener on subscribe and detach it on dispose.
 * The throttled forms put throttleFirst or debounce on top of them.
 */
package com.base.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Timers, clicks and text changes as observables; the throttle forms let one click per 500 ms
 * through and debounce text by 300 ms.
 */
public final class DelayedTask {

    public static Observable<Long> delay(long millis) {
        // Observable.timer emits a single 0L on the computation scheduler, not on the caller's
        // thread.
        return Observable.timer(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs action on the main thread after millis. */
    public static Disposable delay(long millis, Consumer<Long> action) {
        // observeOn hands the 0L to action on the main thread, so the action may touch views.
        // Disposing the result before the time passes cancels it.
        return delay(millis).observeOn(AndroidSchedulers.mainThread()).subscribe(action);
    }

    public static Disposable delayed(long millis, Consumer<Long> action) {
        return delay(millis, action);
    }

    public static Disposable schedule(long millis, Consumer<Long> action) {
        return delay(millis, action);
    }

    public static Observable<Object> clicks(final View view) {
        return Observable.create(emitter -> {
            // Each click emits the clicked View, and this replaces whatever click listener the
            // view had before.
            view.setOnClickListener(emitter::onNext);
            // On dispose the listener is set to null, so a listener set elsewhere in the meantime
            // is removed too.
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }

    public static Observable<Object> throttleClicks(View view) {
        return clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS);
    }

    /** The text after each change. */
    public static Observable<String> textChanges(final TextView view) {
        return Observable.<String>create(emitter -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Emits the whole text once per edit, including edits made through setText.
                    emitter.onNext(s.toString());
                }
            };
            view.addTextChangedListener(watcher);
            // Removing this exact watcher leaves any other watchers on the view in place.
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        });
    }

    public static Observable<String> throttleTextChanges(TextView view) {
        // debounce emits only after 300 ms pass with no new text, and then only the latest text.
        // It emits on the computation scheduler, so subscribers that update views need
        // observeOn(AndroidSchedulers.mainThread()).
        return textChanges(view).debounce(300, TimeUnit.MILLISECONDS);
    }
}

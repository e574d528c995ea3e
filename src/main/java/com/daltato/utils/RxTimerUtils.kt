/*
 * Builds RxJava streams for delays and text input. The timers emit 0L once after the given
 * milliseconds. textChanges turns a TextView's edits into a stream of strings through
 * TextChangeSource.
 */
package com.daltato.utils

import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RxTimerUtils {

    fun timer(milliseconds: Long): Observable<Long> {
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
    }

    /**
     * The Consumer receives 0L on the main thread, and the returned Disposable cancels a pending
     * timer. No error handler is given, so any error goes to RxJava's global handler.
     */
    fun timerOnMainThread(milliseconds: Long, observer: Consumer<Long>): Disposable {
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(observer)
    }

    fun textChanges(view: TextView?): Observable<String?> {
        // A null view gives a stream that never emits and never terminates.
        return Observable.create(TextChangeSource(view))
    }
}

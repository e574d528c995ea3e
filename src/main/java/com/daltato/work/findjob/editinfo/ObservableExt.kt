package com.daltato.work.findjob.editinfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** Delivers each item on the main thread (text changes of the card's edit fields). */
fun <T> Observable<T>.subscribeOnMain(onNext: (T) -> Unit): Disposable =
    observeOn(AndroidSchedulers.mainThread()).subscribe { onNext(it) }

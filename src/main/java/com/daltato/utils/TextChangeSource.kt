/*
 * Turns a TextView's text into an RxJava stream. On subscribe it attaches a watcher, arranges for
 * the watcher to be removed on dispose, and emits the current text first. After that it emits the
 * whole text after every change. A null view gives a stream that never emits or terminates.
 */
package com.daltato.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class TextChangeSource(
    private val view: TextView?,
) : ObservableOnSubscribe<String?> {
    class TextChangeWatcher(
        private val emitter: ObservableEmitter<String?>,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Emits the full new text, not just the changed part, for every change, including
            // changes made by setText.
            emitter.onNext(s.toString())
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<String?>) {
        val watcher = TextChangeWatcher(emitter)
        if (view != null) {
            view.removeTextChangedListener(watcher)
            view.addTextChangedListener(watcher)
            // Registered before the first emission, so disposing even from inside that first
            // onNext still detaches the watcher.
            emitter.setCancellable { view.removeTextChangedListener(watcher) }
            // Subscribers get the current text at once, for example "ab" before any typing, and
            // then one value per change.
            emitter.onNext(view.text.toString())
        }

    }
}
